package com.dordetor.library.drawables;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;

/**
 * A floating action button that slides out of sight while its list is scrolled toward its end
 * and slides back when the list is scrolled back.
 */
public class AnimatedFloatingActionButton extends FloatingActionButton {

    private static final int ANIMATION_DURATION = 200;

    /** 0: slides out through the bottom of its parent; any other value: through the top. */
    private int hideDirection = 0;
    private boolean visible = true;
    private final int scrollThreshold;

    public AnimatedFloatingActionButton(Context context) {
        super(context);
        scrollThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AnimatedFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollThreshold = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets where the button goes when hidden: 0 down (below its parent's bottom edge), any other
     * value up (above its parent's top edge).
     */
    public void setHideDirection(int hideDirection) {
        this.hideDirection = hideDirection;
    }

    /**
     * Hides the button while the list scrolls toward its last row and shows it when the list
     * scrolls back. This takes the list's scroll listener.
     */
    public void attachToListView(AbsListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int lastFirstVisibleItem = -1;
            private int lastTop;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = view.getChildAt(0);
                int top = first == null ? 0 : first.getTop();
                if (lastFirstVisibleItem >= 0) {
                    if (firstVisibleItem != lastFirstVisibleItem) {
                        toggle(firstVisibleItem < lastFirstVisibleItem);
                    } else if (Math.abs(top - lastTop) > scrollThreshold) {
                        // Same top row: rows moving down mean the list scrolls back.
                        toggle(top > lastTop);
                    } else {
                        return;
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
                lastTop = top;
            }
        });
    }

    private void toggle(boolean show) {
        if (show == visible) {
            return;
        }
        visible = show;
        float translationY = 0;
        if (!show) {
            if (hideDirection == 0) {
                int parentHeight = getParent() instanceof ViewGroup ? ((ViewGroup) getParent()).getHeight() : 0;
                translationY = Math.max(parentHeight - getTop(), getHeight());
            } else {
                translationY = -getBottom();
            }
        }
        animate().translationY(translationY)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION);
    }
}
