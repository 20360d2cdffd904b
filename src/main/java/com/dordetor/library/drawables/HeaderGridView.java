package com.dordetor.library.drawables;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;

/**
 * A GridView with header views above the grid items, scrolling with them. Each header takes a
 * whole row: it is the row's first cell, drawn across the full width, and the row's other cells
 * are invisible placeholders of the same height. Headers may be added before or after
 * setAdapter.
 *
 * The item click listener gets positions counted in the caller's adapter (headers excluded), so
 * the caller can look the item up in its own adapter; header rows are not clickable.
 */
public class HeaderGridView extends GridView {

    /** The containers that hold the header views, top first. */
    private final ArrayList<FullWidthFixedViewLayout> mHeaderViews = new ArrayList<>();
    private HeaderViewGridAdapter mWrapper;
    /**
     * Set by GridView's constructor (from the layout) and by callers. It has no initializer, so
     * the value set during the super constructor is kept; 0 or AUTO_FIT while unknown.
     */
    private int mRequestedNumColumns;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a header view below the ones already added.
     */
    public void addHeaderView(View v) {
        FullWidthFixedViewLayout container = new FullWidthFixedViewLayout(getContext());
        container.addView(v);
        mHeaderViews.add(container);
        if (mWrapper != null) {
            mWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mWrapper = adapter == null ? null : new HeaderViewGridAdapter(adapter);
        super.setAdapter(mWrapper);
    }

    @Override
    public void setNumColumns(int numColumns) {
        mRequestedNumColumns = numColumns;
        super.setNumColumns(numColumns);
        if (mWrapper != null && numColumns > 0) {
            mWrapper.setNumColumns(numColumns);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With AUTO_FIT the column count is only known after measuring.
        if (mWrapper != null && getNumColumns() > 0) {
            mWrapper.setNumColumns(getNumColumns());
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        if (listener == null) {
            super.setOnItemClickListener(null);
            return;
        }
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int adjusted = position - getHeaderCellCount();
                if (adjusted >= 0) {
                    listener.onItemClick(parent, view, adjusted, id);
                }
            }
        });
    }

    private int getHeaderCellCount() {
        return mWrapper == null ? 0 : mWrapper.getHeaderCellCount();
    }

    /**
     * Holds one header view and measures to the grid's full inner width, so the header spans the
     * row though the grid lays it out as the row's first cell.
     */
    private class FullWidthFixedViewLayout extends FrameLayout {

        FullWidthFixedViewLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int gridWidth = HeaderGridView.this.getMeasuredWidth();
            int targetWidth = gridWidth > 0
                    ? gridWidth - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight()
                    : MeasureSpec.getSize(widthMeasureSpec);
            super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An invisible cell beside a header, as tall as the header so the next row starts below it.
     */
    private static class PlaceholderView extends View {
        private View header;

        PlaceholderView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), header.getMeasuredHeight());
        }
    }

    /**
     * Puts numColumns cells per header (the header and its placeholders) before the caller's
     * items. Example: 1 header, 2 columns and 5 items give 7 cells; grid position 2 is item 0.
     */
    private class HeaderViewGridAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter mAdapter;
        private int mNumColumns;

        HeaderViewGridAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mNumColumns = mRequestedNumColumns > 0 ? mRequestedNumColumns : 1;
        }

        void setNumColumns(int numColumns) {
            if (numColumns > 0 && mNumColumns != numColumns) {
                mNumColumns = numColumns;
                notifyDataSetChanged();
            }
        }

        int getHeaderCellCount() {
            return mHeaderViews.size() * mNumColumns;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return getHeaderCellCount() + mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            int adjusted = position - getHeaderCellCount();
            return adjusted < 0 ? null : mAdapter.getItem(adjusted);
        }

        @Override
        public long getItemId(int position) {
            int adjusted = position - getHeaderCellCount();
            return adjusted < 0 ? -1 : mAdapter.getItemId(adjusted);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mHeaderViews.isEmpty() && mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            int adjusted = position - getHeaderCellCount();
            return adjusted >= 0 && mAdapter.isEnabled(adjusted);
        }

        @Override
        public int getItemViewType(int position) {
            int adjusted = position - getHeaderCellCount();
            if (adjusted >= 0) {
                return mAdapter.getItemViewType(adjusted);
            }
            // Headers are kept (not recycled) and given back each time; placeholders are recycled
            // as one extra view type after the caller's types.
            return position % mNumColumns == 0
                    ? AdapterView.ITEM_VIEW_TYPE_HEADER_OR_FOOTER
                    : mAdapter.getViewTypeCount();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int headerCells = getHeaderCellCount();
            if (position < headerCells) {
                FullWidthFixedViewLayout header = mHeaderViews.get(position / mNumColumns);
                if (position % mNumColumns == 0) {
                    return header;
                }
                PlaceholderView placeholder = convertView instanceof PlaceholderView
                        ? (PlaceholderView) convertView
                        : new PlaceholderView(parent.getContext());
                placeholder.header = header;
                // A recycled placeholder is measured again, as its header may have changed height.
                placeholder.requestLayout();
                return placeholder;
            }
            return mAdapter.getView(position - headerCells, convertView, parent);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
