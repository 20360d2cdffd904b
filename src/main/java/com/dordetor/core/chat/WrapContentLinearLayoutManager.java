package com.dordetor.core.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.library.util.LLog;

/**
 * LinearLayoutManager for the chat list. Its cursor is swapped from XMPP callbacks while a layout
 * may be running; when RecyclerView then finds the adapter and its own state out of step it throws
 * IndexOutOfBoundsException ("Inconsistency detected"). That layout pass is dropped instead, and
 * the notification that follows the swap lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "WrapContentLinearLayoutManager";

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LLog.e(TAG, "layout skipped: " + e.getMessage());
        }
    }
}
