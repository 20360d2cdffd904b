/*
 * Binds a tab row to a ViewPager. setViewPager registers a page listener and builds one TextView
 * per page inside a single horizontal LinearLayout child. While pages are swiped, the listener
 * stores the page index and swipe fraction in shared fields, scrolls the row and invalidates it.
 * onDraw reads those same fields to place the indicator between the current tab and the next. The
 * style setters change fields that updateTabStyles applies to every tab, including tabs built
 * later, since notifyDataSetChanged calls it after building.
 */
package com.dordetor.library.drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of text tabs, one per page of a ViewPager, with an indicator line under the current tab
 * that slides along as the pages are swiped. Tapping a tab shows its page. The row scrolls
 * sideways when the tabs do not fit; with setShouldExpand(true) the tabs share the width equally.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int INDICATOR_HEIGHT_DP = 3;
    private static final int UNDERLINE_HEIGHT_DP = 1;
    private static final int TAB_PADDING_DP = 24;
    private static final int DEFAULT_TEXT_SIZE_SP = 14;

    private final LinearLayout tabsContainer;
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ViewPager pager;
    private int tabCount;
    /**
     * Index of the page at the left of the current swipe; the page listener and
     * notifyDataSetChanged write it, and onDraw reads it.
     */
    private int currentPosition = 0;
    /**
     * How far the pager has moved from currentPosition toward the next page, from 0 to below 1.
     */
    private float currentPositionOffset = 0f;
    /**
     * Last value passed to scrollTo, so repeated requests for the same offset are skipped.
     */
    private int lastScrollX = 0;

    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int tabTextColor = 0xFF666666;
    /**
     * Held in pixels; the constructor converts the 14 sp default.
     */
    private int tabTextSize;
    private boolean shouldExpand = false;

    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    /**
     * Kept in a field so setViewPager can remove it from a previously bound pager.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Skips pages that have no tab, for example when the pager reports more pages than
            // tabs were built.
            if (position >= tabsContainer.getChildCount()) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            // The row follows the swipe; an offset of 0.5 on a 200 px tab scrolls 100 px past that
            // tab's left edge.
            scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            invalidate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once the swipe settles, the row snaps to the selected page with no offset.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport lets the container stretch to the strip's width, which the equal weights
        // of setShouldExpand need.
        setFillViewport(true);
        // A ViewGroup skips onDraw unless this is cleared, and onDraw paints the lines.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(INDICATOR_HEIGHT_DP);
        underlineHeight = dp(UNDERLINE_HEIGHT_DP);
        tabPadding = dp(TAB_PADDING_DP);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Truncates the result, so 3 dp at density 1.5 gives 4 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Binds the strip to a pager that already has its adapter: one tab per page, titled with the
     * adapter's page title.
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // The pager must not be null and must already have an adapter, because
        // notifyDataSetChanged reads the adapter at once.
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so the index of each child always equals its page index.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTextTab(i, title == null ? "" : title);
        }
        updateTabStyles();
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        // Scrolling is deferred until after layout, because the new tabs have no positions before
        // then.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTextTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab captures its own position, so a tap selects the matching page.
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tabsContainer.addView(tab, position, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // A width of 0 with weight 1 splits the container's width equally among the tabs.
        return shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // Layout params are replaced on every tab, so a change to shouldExpand also reaches
            // tabs that already exist.
            v.setLayoutParams(tabLayoutParams());
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // The size is applied as pixels because tabTextSize already holds pixels.
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                tab.setTextColor(tabTextColor);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // Keeps the current tab a tab-padding in from the left edge while scrolling.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // The first tab at rest is not offset, so it stays flush with the left edge. Tab 2 with
        // its left at 400 and a padding of 24 scrolls to 376.
        if (position > 0 || offset > 0) {
            newScrollX -= tabPadding;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout previews have no pager, and a position without a tab has nothing to draw under.
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();

        // The indicator spans the current tab, sliding toward the next one by the page offset.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // The indicator is interpolated linearly: an offset of 0.25 with the current tab's
            // left at 0 and the next tab's left at 200 gives 50.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }

        rectPaint.setColor(underlineColor);
        // The underline spans the whole container, which can be wider than the visible strip.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        rectPaint.setColor(indicatorColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    /**
     * Colour of the line under the current tab; the thin line under the whole strip takes it at
     * a tenth of its alpha.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Keeps the indicator's RGB; an alpha of 255 becomes 25.
        this.underlineColor = Color.argb(Color.alpha(indicatorColor) / 10, Color.red(indicatorColor),
                Color.green(indicatorColor), Color.blue(indicatorColor));
        invalidate();
    }

    /**
     * True: the tabs share the strip's width equally. False: each tab is as wide as its title.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
        // A new layout pass is needed for the changed weights to take effect.
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    /**
     * Text size of the tab titles, in pixels.
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }
}
