package com.dordetor.library.drawables.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves a view (a toolbar, a header card) out of the way while a RecyclerView is scrolled down
 * and back while it is scrolled up. During the scroll onMoved gives how far the view should be
 * moved (0 to its height); when the scroll stops the view is either hidden (onHide) or shown
 * (onShow) whole, depending on how far it had gone.
 */
public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {

    /** Once hidden past this much the view is hidden whole when the scroll stops. */
    private static final float HIDE_THRESHOLD_DP = 10;
    /** Once brought back this much the view is shown whole when the scroll stops. */
    private static final float SHOW_THRESHOLD_DP = 70;

    private final View view;
    private final float hideThreshold;
    private final float showThreshold;

    /** How far the view is moved out, 0 (shown) to its height (hidden). */
    private int viewOffset = 0;
    private boolean viewVisible = true;
    /** How far the list is scrolled from its top. */
    private int totalScrolledDistance = 0;

    public HidingScrollListener(Context context, View view) {
        this.view = view;
        hideThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HIDE_THRESHOLD_DP,
                context.getResources().getDisplayMetrics());
        showThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SHOW_THRESHOLD_DP,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int viewHeight = view.getHeight();
        if ((viewOffset < viewHeight && dy > 0) || (viewOffset > 0 && dy < 0)) {
            viewOffset = Math.max(0, Math.min(viewHeight, viewOffset + dy));
            onMoved(view, viewOffset);
        }
        totalScrolledDistance = Math.max(0, totalScrolledDistance + dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int viewHeight = view.getHeight();
        if (totalScrolledDistance < viewHeight) {
            // Near the top of the list the view is always shown.
            setVisible();
        } else if (viewVisible) {
            if (viewOffset > hideThreshold) {
                setInvisible(viewHeight);
            } else {
                setVisible();
            }
        } else {
            if (viewHeight - viewOffset > showThreshold) {
                setVisible();
            } else {
                setInvisible(viewHeight);
            }
        }
    }

    private void setVisible() {
        if (viewOffset > 0 || !viewVisible) {
            onShow(view);
            viewOffset = 0;
        }
        viewVisible = true;
    }

    private void setInvisible(int viewHeight) {
        if (viewOffset < viewHeight || viewVisible) {
            onHide(view);
            viewOffset = viewHeight;
        }
        viewVisible = false;
    }

    /**
     * The view should be moved out by distance pixels (0 to its height).
     */
    public abstract void onMoved(View view, int distance);

    /**
     * The view should be hidden whole.
     */
    public abstract void onHide(View view);

    /**
     * The view should be shown whole.
     */
    public abstract void onShow(View view);
}
