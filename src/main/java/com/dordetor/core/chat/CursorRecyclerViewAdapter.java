package com.dordetor.core.chat;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a Cursor: row n of the list is row n of the cursor. Subclasses bind
 * and type the row the cursor has been moved to. Swapping returns the previous cursor without
 * closing it, because callers may still hold and read it.
 */
public abstract class CursorRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Cursor mCursor;
    private boolean mDataValid;
    private int mRowIdColumn;
    private final DataSetObserver mDataSetObserver = new NotifyingDataSetObserver();

    public CursorRecyclerViewAdapter(Context context, Cursor cursor) {
        mCursor = cursor;
        mDataValid = cursor != null;
        mRowIdColumn = mDataValid ? mCursor.getColumnIndex("_id") : -1;
        if (mCursor != null) {
            mCursor.registerDataSetObserver(mDataSetObserver);
        }
    }

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public int getItemCount() {
        if (mDataValid && mCursor != null) {
            return mCursor.getCount();
        }
        return 0;
    }

    /**
     * The "_id" column of the row when the cursor has one, otherwise RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int position) {
        if (mDataValid && mCursor != null && mRowIdColumn != -1 && mCursor.moveToPosition(position)) {
            return mCursor.getLong(mRowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    /**
     * Binds the holder to the row the cursor stands on.
     */
    public abstract void onBindViewHolder(VH viewHolder, Cursor cursor);

    /**
     * View type of the row the cursor stands on.
     */
    public abstract int getItemViewType(Cursor cursor);

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        if (!mDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        onBindViewHolder(viewHolder, mCursor);
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataValid && mCursor != null && mCursor.moveToPosition(position)) {
            return getItemViewType(mCursor);
        }
        return 0;
    }

    /**
     * Shows the new cursor and redraws the whole list.
     */
    public Cursor swapCursor(Cursor newCursor) {
        Cursor oldCursor = replaceCursor(newCursor);
        notifyDataSetChanged();
        return oldCursor;
    }

    /**
     * Shows the new cursor, given the item count shown before. Rows present in both are redrawn,
     * rows beyond the old count are announced as inserted and rows beyond the new count as
     * removed, so a message added at the end animates in.
     */
    public Cursor swapCursor(Cursor newCursor, int previousCount) {
        Cursor oldCursor = replaceCursor(newCursor);
        int newCount = getItemCount();
        int common = Math.min(previousCount, newCount);
        if (common > 0) {
            notifyItemRangeChanged(0, common);
        }
        if (newCount > previousCount) {
            notifyItemRangeInserted(previousCount, newCount - previousCount);
        } else if (previousCount > newCount) {
            notifyItemRangeRemoved(newCount, previousCount - newCount);
        }
        return oldCursor;
    }

    /**
     * Shows the new cursor where only the row at position changed, e.g. a message whose status
     * moved to sent.
     */
    public Cursor swapCursorItemChanged(Cursor newCursor, int position) {
        Cursor oldCursor = replaceCursor(newCursor);
        notifyItemChanged(position);
        return oldCursor;
    }

    private Cursor replaceCursor(Cursor newCursor) {
        Cursor oldCursor = mCursor;
        if (oldCursor != null) {
            oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }
        mCursor = newCursor;
        if (mCursor != null) {
            mCursor.registerDataSetObserver(mDataSetObserver);
            mRowIdColumn = newCursor.getColumnIndex("_id");
            mDataValid = true;
        } else {
            mRowIdColumn = -1;
            mDataValid = false;
        }
        return oldCursor;
    }

    /**
     * Follows requery and deactivate of the cursor, so the list never reads an invalid cursor.
     */
    private class NotifyingDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            mDataValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            mDataValid = false;
            notifyDataSetChanged();
        }
    }
}
