/*
 * Walks up the parent chain from a view until it reaches the ancestor whose parent is a
 * RecyclerView, which is the item view of the row that holds it.
 */
package com.dordetor.library.common;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterUtils {
    public static View findParentViewHolderItemView(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof RecyclerView) {
            return view;
        } else if (parent instanceof View) {
            return findParentViewHolderItemView((View)parent);
        } else {
            // Reached when the chain ends at a parent that is not a View, such as the view root,
            // or when the view is detached.
            return null;
        }
    }
}
