/*
 * Adds space pixels below every RecyclerView item and above only the first, so with space 8 each
 * gap between items and both list ends get 8 pixels.
 */
package com.dordetor.core.store;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalLineDecorator extends RecyclerView.ItemDecoration {
    private int space;

    public VerticalLineDecorator(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0)
            outRect.top = space;

        outRect.bottom = space;
    }
}
