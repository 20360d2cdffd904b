package com.dordetor.library.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with a pinned section header: the title of the section at the top of the list
 * stays drawn over the list, and is pushed up (and faded) by the next section's first row. It
 * works with an {@link AmazingAdapter}, which fills the header and knows the sections.
 */
public class AmazingListView extends ListView {

    private View mHeaderView;
    private boolean mHeaderViewVisible;
    private int mHeaderViewWidth;
    private int mHeaderViewHeight;
    private AmazingAdapter adapter;

    public AmazingListView(Context context) {
        super(context);
        init();
    }

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                configureHeaderView(firstVisibleItem - getHeaderViewsCount());
            }
        });
    }

    /**
     * Sets the view drawn as the pinned header. It should be inflated with this list as parent
     * (not attached) so that it has list layout params.
     */
    public void setPinnedHeaderView(View view) {
        mHeaderView = view;
        // A fading edge would fade the pinned header too.
        if (mHeaderView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter instanceof AmazingAdapter ? (AmazingAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderViewWidth = mHeaderView.getMeasuredWidth();
            mHeaderViewHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
            configureHeaderView(getFirstVisiblePosition() - getHeaderViewsCount());
        }
    }

    /**
     * Places and fills the pinned header for the row at the given adapter position, which is the
     * top row of the list.
     */
    void configureHeaderView(int position) {
        if (mHeaderView == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case AmazingAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(mHeaderView, position, 255);
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
                }
                mHeaderViewVisible = true;
                break;

            case AmazingAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    mHeaderViewVisible = false;
                    break;
                }
                // The header moves up with the bottom of the last row of its section and fades as
                // it goes: with a 40 px header and that row's bottom at 10 px, it sits at -30 px
                // with alpha 255 * 10 / 40 = 63.
                int bottom = firstView.getBottom();
                int headerHeight = mHeaderView.getHeight();
                int y;
                int alpha;
                if (headerHeight > 0 && bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = 255 * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = 255;
                }
                adapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
                }
                mHeaderViewVisible = true;
                break;

            default:
                mHeaderViewVisible = false;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderViewVisible && mHeaderView != null) {
            int saveCount = canvas.save();
            canvas.translate(mHeaderView.getLeft(), mHeaderView.getTop());
            mHeaderView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
