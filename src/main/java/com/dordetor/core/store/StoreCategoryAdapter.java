/*
 * Shows a flat list of category nodes as an expandable tree, along with price-range editor rows
 * and title rows that are picked out by special categoryId values. Expanding a node inserts its
 * children right after it in categoryList. Collapsing removes all of its shown descendants
 * recursively, and each change is reported with a range notification. A row click goes to the item
 * listener, while a click on the expand wrapper goes through toggle. Price edits are written back
 * into the bound model by text watchers. The RecyclerView reference is set on attach and cleared
 * on detach, and expand uses it, so expand must only run while the adapter is attached.
 */
package com.dordetor.core.store;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreCategoryModel;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StoreCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both special view types are negative, so they cannot clash with the threadLevel - 1 types
     * used for category rows as long as threadLevel is 1 or more.
     */
    private static final int VIEW_TYPE_PRICE_RANGE = -2;
    private static final int VIEW_TYPE_HEADER_TITLE = -3;
    private OnItemClickListener mItemClickListener;
    /**
     * Holds the visible rows, and expand and collapse change it in place. It is the same list
     * object the caller passed to the constructor, not a copy.
     */
    ArrayList<StoreCategoryModel> categoryList;
    private RecyclerView mRecyclerView;


    private int mLevelIndicatorWidth = 0;




    public StoreCategoryAdapter(ArrayList<StoreCategoryModel> categoryList) {
        this.categoryList = categoryList;
        setHasStableIds(false);
    }

    // recursively remove all children below the clicked node
    private int recursiveRemove( StoreCategoryModel categoryModel) {
        // Returns how many rows it removed. A node that is not expanded has no children in the
        // list, so it contributes 0.
        if (!categoryModel.isExpanded) {
            return 0;
        }
        // Counts the direct children first, then adds whatever each expanded child removes. For
        // example, a node with 3 kids, one of them expanded with 2 kids, gives 3 + 2 = 5. kidCount
        // must equal children.size() for the count to match the rows really removed.
        int removed = categoryModel.kidCount;
        categoryModel.isExpanded = false;
        for (StoreCategoryModel node : categoryModel.children) {
            removed += recursiveRemove(node);
            // Each child's own descendants are removed before the child itself.
            // ArrayList.remove(Object) drops the first element that is equal to the node.
            categoryList.remove(node);
        }
        return removed;
    }

    private void setRotateAnimation(final ImageView expandIV, final int drawableResId) {
        // Rotates the arrow 180 degrees around its centre over 200 ms. The drawable is swapped
        // when the animation ends, so the icon left behind points the way the new state needs.
        Animation mAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(200);
        mAnimation.setFillEnabled(true);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(final Animation animation) {

            }

            @Override public void onAnimationEnd(final Animation animation) {
                expandIV.setImageResource(drawableResId);
            }

            @Override public void onAnimationRepeat(final Animation animation) {

            }
        });

        expandIV.startAnimation(mAnimation);
    }

    // sets click listeners for collapse/expand icons
    private void toggleKids( final StoreCategoryViewHolder holder,  final StoreCategoryModel categoryItem) {
        // Set again on every bind because holders are recycled. The listener gets the holder, the
        // bound model and the current layout position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, categoryItem, holder.getLayoutPosition());
                }
            }
        });




        {
            // A leaf hides its wrapper. Top-level leaves use INVISIBLE so they keep the space and
            // stay aligned with top-level parents, while deeper leaves use GONE. The early return
            // means no toggle listener is attached.
            if (categoryItem.kidCount == 0) {
                //if lowest level
                Picasso.with(holder.itemView.getContext()).load(R.drawable.ic_expand_more).into(holder.expandToggleIV);
                holder.expandWrapperLL.setVisibility(categoryItem.threadLevel == 1 ? View.INVISIBLE : View.GONE);
                return;
            } else {
                // The arrow is set from isExpanded on every bind, so a recycled row shows the
                // state of its new item.
                if(!categoryItem.isExpanded){
                    Picasso.with(holder.itemView.getContext()).load(R.drawable.ic_expand_more).into(holder.expandToggleIV);

                }
                else{
                    Picasso.with(holder.itemView.getContext()).load(R.drawable.ic_expand_less).into(holder.expandToggleIV);

                }


            }


            // Every expand or collapse started from the row goes through toggle with the model
            // bound here.
            holder.expandWrapperLL.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View v) {



                        StoreCategoryAdapter.this.toggle(holder, categoryItem);



                }

            });

            // A recycled holder may have been hidden by an earlier leaf bind, so it is shown again
            // here.
            holder.expandWrapperLL.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Collapse an expanded List item.
     *
     * @param parent to collapse.
     */
    public void collapse(StoreCategoryModel parent) {
        if (parent == null) {
            return;
        }
        int pos = categoryList.indexOf(parent);
        // recursiveRemove runs as the argument, so the rows are already gone when the removal is
        // reported. For example, a parent at position 4 with 5 shown descendants reports positions
        // 5 to 9 as removed.
        notifyItemRangeRemoved(pos + 1, recursiveRemove(parent));
        parent.isExpanded = false;
    }

    /**
     * Expand a collapsed list item.
     */
    public void expand(StoreCategoryModel categoryModel) {
        if (categoryModel == null) {
            return;
        }
        int pos = categoryList.indexOf(categoryModel);
        // Only direct children are inserted, just after the parent, and kidCount is used as the
        // inserted count. For example, a parent at position 2 with 3 kids inserts at 3, 4 and 5.
        categoryList.addAll(pos + 1, categoryModel.children);
        notifyItemRangeInserted(pos + 1, categoryModel.kidCount);
        // mRecyclerView is only set while attached, so calling expand when detached throws a
        // NullPointerException here.
        mRecyclerView.post(new Runnable() {
            @Override public void run() {
            }
        });
        categoryModel.isExpanded = true;
    }

    public StoreCategoryModel getItem(int position) {
        // Out-of-range positions return null. Callers such as getItemViewType dereference the
        // result without checking.
        if(position >=0 && position<getItemCount()) {
            return categoryList.get(position);
        }
        else return null;
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public long getItemId(int position) {
        // Long.parseLong throws NumberFormatException for any categoryId that is not numeric. The
        // special ids "-2" and "-3" do parse.
        return Long.parseLong(categoryList.get(position).categoryId);
    }

    @Override
    public int getItemViewType( int position) {

        if(getItem(position).categoryId.equalsIgnoreCase("-2")){
            return VIEW_TYPE_PRICE_RANGE;
        }
        else

        if(getItem(position).categoryId.equalsIgnoreCase("-3")){
            return VIEW_TYPE_HEADER_TITLE;
        }
        else{
            // Plain category rows get threadLevel - 1, so level 1 gives 0 and level 3 gives 2.
            // onCreateViewHolder inflates the same category layout for every non-special type.
            return getItem(position).threadLevel - 1;
        }

    }

    public int getPositionByCategoryId( String categoryId){
        if(categoryId != null) {
            int size = getItemCount();
            // Linear search that returns the first case-insensitive match. It returns -1 for a
            // null id or when nothing matches.
            for (int i = 0; i < size; i++) {
                if (getItem(i).categoryId.equalsIgnoreCase(categoryId)) {
                    return i;
                }

            }
        }
        return -1;
    }

    @Override public void onAttachedToRecyclerView( final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for expand, which posts to this view.
        this.mRecyclerView = recyclerView;
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof StoreCategoryViewHolder)
        {
            StoreCategoryViewHolder categoryHolder = (StoreCategoryViewHolder)holder;


            final  StoreCategoryModel categoryItem = getItem(position);

            final String categoryCountText = categoryItem.totalProduct;



            categoryHolder.categoryTxt.setText(Utils.htmlDecode(categoryItem.categoryName));
            categoryHolder.categoryCountTxt.setText(categoryCountText);
            // The count is hidden when the text is empty, so totalProduct must not be null.
            categoryHolder.categoryCountTxt.setVisibility(categoryCountText.isEmpty() ? View.GONE : View.VISIBLE);

            // INVISIBLE, not GONE, keeps the tick's space so rows stay aligned.
            categoryHolder.selectedTickIV.setVisibility(categoryItem.isSelected ? View.VISIBLE : View.INVISIBLE);

            toggleKids(categoryHolder, categoryItem);
            preSetValue(categoryHolder, categoryItem);
        }
        else if (holder instanceof StoreFilterTitleViewHolder) {
            StoreFilterTitleViewHolder filterTitleViewHolder = (StoreFilterTitleViewHolder) holder;
            // Title rows show categoryName as given, while category rows decode it with
            // Utils.htmlDecode.
            String filterTitle = getItem(position).categoryName;

            filterTitleViewHolder.titleTV.setTextColor(ContextCompat.getColor(filterTitleViewHolder.titleTV.getContext(), R.color.primary_dordetor));
            filterTitleViewHolder.titleTV.setText(filterTitle);
        } else if (holder instanceof StorePriceRangeViewHolder) {

        final   StorePriceRangeViewHolder priceRangeViewHolder = (StorePriceRangeViewHolder)holder ;
        final     StoreCategoryModel  priceItem= getItem(position);

            // The previous bind's watchers still point at the old item. Removing them before
            // setText stops the new values from being written into that old model.
            priceRangeViewHolder.minPriceTV.removeTextChangedListener(priceRangeViewHolder.minWatcher);
            priceRangeViewHolder.maxPriceTV.removeTextChangedListener(priceRangeViewHolder.maxWatcher);
            priceRangeViewHolder.minPriceTV.setText(priceItem.minPrice);
            priceRangeViewHolder.maxPriceTV.setText(priceItem.maxPrice);

            // Captures this bind's priceItem and stores the trimmed text after each edit. For
            // example, typing " 100 " stores "100".
            priceRangeViewHolder.minWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    priceItem.minPrice= s.toString().trim();

                }
            };
            priceRangeViewHolder.minPriceTV.addTextChangedListener(priceRangeViewHolder.minWatcher);

            priceRangeViewHolder.maxWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    priceItem.maxPrice=s.toString().trim();

                }
            };
            priceRangeViewHolder.maxPriceTV.addTextChangedListener(priceRangeViewHolder.maxWatcher);

        }

    }

    /**
     * Combines the id lookup with the position lookup, and returns null when the id is null or not
     * found.
     */
    public StoreCategoryModel getItem(String categoryId){
        if(categoryId != null) {
            int position = getPositionByCategoryId(categoryId);
            if(position>= 0){
                return getItem(position);
            }
        }
        return null;
    }

    private void preSetValue( StoreCategoryViewHolder dataHolder,  StoreCategoryModel categoryItem) {

    }



    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder viewHolder;




        if(viewType == VIEW_TYPE_PRICE_RANGE){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_range, parent, false);
            viewHolder = new StorePriceRangeViewHolder(itemView);
        }
        else  if(viewType == VIEW_TYPE_HEADER_TITLE){
            // Title rows are built in code rather than inflated. The top padding is doubled, so a
            // 16dp margin gives 16, 32, 16 and 16 dp, converted to pixels.
            TextView titleHeaderTV = new TextView(parent.getContext());
            int padding = Utils.pxFromDpRes(parent.getContext(),  R.dimen.activity_vertical_margin);
            titleHeaderTV.setPadding(padding ,padding +padding  , padding,padding);
            titleHeaderTV.setTypeface(null , Typeface.BOLD);
            viewHolder = new StoreFilterTitleViewHolder(titleHeaderTV);
        }
        else{
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_category,
                    parent,
                    false);
            viewHolder = new StoreCategoryViewHolder(itemView);
        }


        return viewHolder;
    }

    @Override public void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After this, expand would hit a null reference until the adapter is attached again.
        mRecyclerView = null;
    }

    public void setOnItemClickListener(final OnItemClickListener onItemClickListener) {
        this.mItemClickListener = onItemClickListener;

    }

    /**
     * The method has an empty default body, so a subclass only overrides it when it needs click
     * events.
     */
    public static abstract class OnItemClickListener {

        public void onItemClick(final StoreCategoryViewHolder holder, final StoreCategoryModel categoryModel, int position) {
        }
    }

    public static class StoreFilterTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTV;
        public StoreFilterTitleViewHolder(View itemView) {
            super(itemView);
            // The item view must itself be a TextView, and onCreateViewHolder passes one.
            titleTV = (TextView)itemView;
        }
    }
    public static class StoreCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView categoryTxt;
        public ViewGroup expandWrapperLL;
        public ImageView expandToggleIV;
        public TextView categoryCountTxt;
        public View levelGroup;
        public ImageView selectedTickIV;

        public StoreCategoryViewHolder(final View itemView) {
            super(itemView);
            categoryTxt = (TextView)itemView.findViewById(R.id.txt_category);
            levelGroup = itemView.findViewById(R.id.level);
            expandWrapperLL = (ViewGroup) itemView.findViewById(R.id.ll_expand_wrapper);
            expandToggleIV = (ImageView)itemView.findViewById(R.id.img_expand_toggle);
            categoryCountTxt = (TextView)itemView.findViewById(R.id.txt_total);
            selectedTickIV = (ImageView)itemView.findViewById(R.id.img_selected);
        }
    }

    public static class StorePriceRangeViewHolder extends RecyclerView.ViewHolder {
        public EditText minPriceTV;
        public EditText maxPriceTV;
        /**
         * Kept on the holder so the next bind can remove them before reusing the EditTexts.
         */
        public TextWatcher minWatcher;
        public TextWatcher maxWatcher;

        public StorePriceRangeViewHolder(final View itemView) {
            super(itemView);
            minPriceTV= (EditText) itemView.findViewById(R.id.txt_min_price);
            maxPriceTV= (EditText) itemView.findViewById(R.id.txt_max_price);
        }
    }


    public void toggle(final StoreCategoryViewHolder holder, final StoreCategoryModel model) {
        // A collapsed node expands and its arrow animates to the less-icon.
        if(!model.isExpanded ) {
            //expand
            expand(model);
            LLog.i("wwwww" , "expand");
            setRotateAnimation(holder.expandToggleIV , R.drawable.ic_expand_less);

        }
        else{
            //collapse or select

            boolean isSomeKidSelected = false;
            // Only direct children are checked, so a selected grandchild does not count.
            for(StoreCategoryModel kidModel: model.children ){
                if(kidModel.isSelected){
                    isSomeKidSelected = true;
                    break;
                }
            }

            // The node collapses when it is itself selected or when none of its direct kids is
            // selected. For example, an unselected parent whose second child is selected stays
            // open, and the listener gets the click instead, so the selected child stays visible.
            if(model.isSelected || !isSomeKidSelected){
                // click when is selected or no any kid is selected
                collapse(model);
                LLog.i("wwwww" , "collapse");
                setRotateAnimation(holder.expandToggleIV , R.drawable.ic_expand_more);
            }
            else{
                // a kid is selected: report the click instead of collapsing
                if(mItemClickListener != null){
                    mItemClickListener.onItemClick( holder, model , holder.getLayoutPosition());
                }
            }

        }
    }


}
