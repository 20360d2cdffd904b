/*
 * Outer adapter of a nested list: each row is a titled section that holds a grid of stores.
 * storeListMain and customTitleArray are parallel lists read at the same position. For each
 * non-empty section, binding builds a new StoreListingAdapter3 and grid layout manager, and passes
 * an inner click on as the pair (section position, inner position) to the listener set with
 * setOnItemClickListener. Empty sections hide both the title and the grid.
 */
package com.dordetor.core.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomStoreListAdapter extends RecyclerView.Adapter<CustomStoreListAdapter.ViewHolder> {
     /**
      * The activity and fragment this adapter was constructed with.
      */
     Activity _instance;
     Fragment _fragment;
    /**
     * The constructor replaces this initial empty list with the caller's list, stored by
     * reference.
     */
    ArrayList<List<StoreModel>> storeListMain = new ArrayList<List<StoreModel>>();
    Class productdetailnewactivity;
    /**
     * Holds only the adapter built by the most recent bind, since each bind of a non-empty section
     * replaces it.
     */
    private StoreListingAdapter3 customProductAdapter;
    /**
     * Needs an entry at each position whose section is non-empty, because the title is read with
     * the same index.
     */
    ArrayList<String> customTitleArray;
    public CustomStoreListAdapter(Activity activity, Fragment fragment,
                               ArrayList<List<StoreModel>> storeList, Class productdetailnewactivity, ArrayList<String> customTitleArray) {


        _instance = activity;
        _fragment = fragment;
        this.storeListMain = storeList;
        this.productdetailnewactivity = productdetailnewactivity;
        this.customTitleArray = customTitleArray;


    }

    /**
     * May stay null; it is checked at click time before use.
     */
    private OnItemClickListener mItemClickListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View vi;
        public RecyclerView recyclerView4;
        public TextView custom_item_label;
        public ViewHolder(View v) {

            super(v);

            vi = v;
            recyclerView4 = (RecyclerView) vi.findViewById(R.id.recycler_view4);
            custom_item_label = (TextView)vi.findViewById(R.id.custom_item_label);
        }

    }



    public interface OnItemClickListener {
        /**
         * pos is the section position in this adapter, and nestedpos is the item position inside
         * that section's grid.
         */
        void onItemClick(int pos, int nestedpos);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = _instance.getLayoutInflater();
        View view = inflater.inflate(R.layout.custom_storeby_seller, parent, false);

        ViewHolder vh = new ViewHolder(view);

        return vh;

    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, int position) {

        // An empty section hides its title and grid, so it takes up no space.
        if (storeListMain.get(position).size() > 0) {
            holder.recyclerView4.setVisibility(View.VISIBLE);
            holder.custom_item_label.setVisibility(View.VISIBLE);
            String item_label = customTitleArray.get(position);
            holder.custom_item_label.setText(item_label);
            // A new inner adapter is built on every bind, so the section's stores are read fresh
            // each time.
            customProductAdapter = new StoreListingAdapter3(_instance, _fragment,
                    storeListMain.get(position), productdetailnewactivity);
            customProductAdapter.setOnItemClickListener(new StoreListingAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(int adapter2pos) {

                    if (CustomStoreListAdapter.this.mItemClickListener != null) {
                        // The holder's position is read at click time rather than the bound
                        // position, so it reflects any moves made since the bind.
                        CustomStoreListAdapter.this.mItemClickListener.onItemClick(
                                holder.getAdapterPosition(), adapter2pos);
                    }

                }

            });


            // A width above 600 from Utils.getScreenWidth gives 4 columns, and anything else gives
            // 2; for example, 720 gives 4 and 600 gives 2.
            int columns = Utils.getScreenWidth(_instance.getApplicationContext()) > 600 ? 4 : 2;

            GridLayoutManager gm = new GridLayoutManager(_instance,columns,LinearLayoutManager.VERTICAL,false);
            holder.recyclerView4.setHasFixedSize(true);
            holder.recyclerView4.setLayoutManager(gm);
            // Holders are reused, so the decorator is added only when none exists yet; otherwise
            // spacing would grow on each rebind.
            if (holder.recyclerView4.getItemDecorationCount() == 0) {
                holder.recyclerView4.addItemDecoration(new VerticalLineDecorator(2));
            }
            holder.recyclerView4.setAdapter(customProductAdapter);
            // Nested scrolling is turned off so the inner grid scrolls along with the outer list.
            holder.recyclerView4.setNestedScrollingEnabled(false);
        } else {
            holder.recyclerView4.setVisibility(View.GONE);
            holder.custom_item_label.setVisibility(View.GONE);
        }

    }

    @Override
    public long getItemId(int position) {
        // Keeps the default, which is RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the default single view type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // One row for each section.
        return storeListMain.size();
    }


}
