/*
 * Sizes a ViewPager to its content when the parent lets its height vary (UNSPECIFIED or AT_MOST):
 * each non-decor page is measured with an unbounded height, and the pager's height becomes the
 * tallest page plus the top and bottom decor views plus vertical padding. That total is passed to
 * ViewPager's own measuring as an EXACTLY spec. Under an EXACTLY height spec the pager measures as
 * a plain ViewPager.
 */
package com.dordetor.library.drawables.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public class WrapHeightViewPager extends ViewPager {

    private int height = 0;
    private int decorHeight = 0;
    private int widthMeasuredSpec;

    public WrapHeightViewPager(Context context) {
        super(context);
    }

    public WrapHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored first because measureViewHeight reads it to build each page's width spec.
        widthMeasuredSpec = widthMeasureSpec;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            // Child heights are measured again on every pass and the tallest is kept in height
            height = 0;
            // decorHeight is recomputed alongside height on every pass.
            decorHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
                if (lp!=null) {
                    if (lp.isDecor) {
                        int vgrav = lp.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                        boolean isTopOrBottom = vgrav == Gravity.TOP || vgrav == Gravity.BOTTOM;
                        if (isTopOrBottom) {
                            // Decor views are not measured in this loop, so this reads the height
                            // from the child's previous measure.
                            decorHeight += child.getMeasuredHeight();
                        }
                    } else {
                        int score = measureViewHeight(child);
                        height = Math.max(height, score);
                    }
                }
            }
            // Example: pages of 300 and 450 px, a 56 px bottom decor and 8 px padding top and
            // bottom give 450 + 56 + 16 = 522 px, EXACTLY.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + decorHeight + getPaddingBottom() + getPaddingTop(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int measureViewHeight(View view){
        // Width comes from the pager's spec minus horizontal padding and the child's layout width;
        // a 0 UNSPECIFIED height lets the child report its natural height.
        int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasuredSpec, getPaddingLeft() + getPaddingRight(), view.getLayoutParams().width);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        return view.getMeasuredHeight();
    }
}
