package com.dordetor.library.drawables;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

/**
 * Adapter for an {@link AmazingListView}: a flat list of rows cut into sections. Each row is
 * built by getAmazingView and then told, through bindSectionHeader, whether it is the first row
 * of its section (and so shows the section title). The list keeps the current section's title
 * pinned at its top through configurePinnedHeader. When the last row is shown, the next page
 * is asked for through onNextPageRequested; it is asked for once per list size, so a page that
 * brings no rows ends the paging.
 */
public abstract class AmazingAdapter extends BaseAdapter implements SectionIndexer {

    /** The pinned header is not shown (no row or no section at the top). */
    static final int PINNED_HEADER_GONE = 0;
    /** The pinned header sits at the top of the list. */
    static final int PINNED_HEADER_VISIBLE = 1;
    /** The top row is the last of its section: the next section's header pushes the pinned one up. */
    static final int PINNED_HEADER_PUSHED_UP = 2;

    /** The last page asked for; the screen loads page 1 itself. */
    private int page = 1;
    /** The row count when the last page was asked for, so each size asks only once. */
    private int requestedAtCount = -1;

    /**
     * Builds (or refills convertView for) the row at the given flat position.
     */
    public abstract View getAmazingView(int position, View convertView, ViewGroup parent);

    /**
     * Shows or hides the section title inside a row; displaySectionHeader is true for the first
     * row of each section.
     */
    protected abstract void bindSectionHeader(View view, int position, boolean displaySectionHeader);

    /**
     * Fills the pinned header for the section of the row at the top of the list. alpha runs from
     * 0 (pushed out) to 255 (fully shown).
     */
    public abstract void configurePinnedHeader(View header, int position, int alpha);

    /**
     * Called when the last row is shown: the subclass loads the given page and adds its rows.
     */
    protected abstract void onNextPageRequested(int page);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View res = getAmazingView(position, convertView, parent);

        int section = getSectionForPosition(position);
        bindSectionHeader(res, position, section >= 0 && getPositionForSection(section) == position);

        int count = getCount();
        if (position == count - 1 && count != requestedAtCount) {
            requestedAtCount = count;
            page++;
            onNextPageRequested(page);
        }
        return res;
    }

    /**
     * Tells the list how to show the pinned header when the row at position is at the top.
     */
    int getPinnedHeaderState(int position) {
        if (position < 0 || getCount() == 0) {
            return PINNED_HEADER_GONE;
        }
        int section = getSectionForPosition(position);
        if (section < 0) {
            return PINNED_HEADER_GONE;
        }
        // The last section's "next" position is clamped back to its own start, which is never
        // position + 1, so the last section is never pushed.
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition == position + 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }
}
