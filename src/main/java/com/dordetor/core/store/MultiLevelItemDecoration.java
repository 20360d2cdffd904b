/*
 * Indents StoreCategoryAdapter rows by nesting level and colors each row's levelGroup view, taking
 * the level from the holder's view type. Other holders get only the default offsets.
 */
package com.dordetor.core.store;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

public class MultiLevelItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by level, so the view types have to fall in 0 to 3.
     */
    int[] colors= new int[]{ R.color.level_one, R.color.level_two, R.color.level_three, R.color.level_four};

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int indicatorWidth = Utils.pxFromDpRes(view.getContext(), R.dimen.level_indicator_width);

        if ( parent.getChildViewHolder(view) instanceof StoreCategoryAdapter.StoreCategoryViewHolder ) {

            StoreCategoryAdapter.StoreCategoryViewHolder viewHolder = (StoreCategoryAdapter.StoreCategoryViewHolder) parent.getChildViewHolder(view);
            int level = viewHolder.getItemViewType();

            // For example, level 2 with an 8 px indicator width gives a 16 px left inset.
            outRect.left = indicatorWidth * level;
            viewHolder.levelGroup.setBackgroundColor(ContextCompat.getColor(view.getContext(), colors[level]));
        }
    }
}
