/*
 * Shows see-also search terms as a row of tappable text items and passes a tapped term to
 * whichever host was given to the constructor. A product listing activity receives it through
 * seeAlsoSearchResult and a store listing fragment through seeAlsoDoStoreSearch. If both are
 * given, both are called, and if neither is given, a tap does nothing.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.store.StoreProductListingActivity;
import com.dordetor.core.store.StoreProductListingFragment;

import java.util.List;

public class SeeAlsoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mDataset;
    private Activity _instance;
    private ProductListingActivity2 productListActivity;
    private StoreProductListingActivity storeProductListingActivity;
    private StoreProductListingFragment storeProductListingFragment;

    public SeeAlsoAdapter(List<String> Dataset, Activity context, ProductListingActivity2 productListActivity, StoreProductListingFragment storeProductListingFragment) {
        mDataset = Dataset;
        _instance = context;
        // A null argument leaves the matching field null, and the click handler checks for that
        // before it calls.
        if (productListActivity != null) this.productListActivity = productListActivity;
        if (storeProductListingFragment != null) this.storeProductListingFragment = storeProductListingFragment;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder Holder = (ViewHolder) holder;

        // Every item except the last gets a trailing comma and space, so the terms red, blue and
        // green render as "red, ", "blue, " and "green".
        if (position != mDataset.size() - 1) {
            Holder.see_also_title.setText(mDataset.get(position) + ", ");
        } else {
            Holder.see_also_title.setText(mDataset.get(position));
        }

        // A new listener is set on each bind, and it reads the term using the position captured at
        // that bind.
        Holder.see_also_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productListActivity != null) productListActivity.seeAlsoSearchResult(String.valueOf(mDataset.get(position)));
                if (storeProductListingFragment != null) storeProductListingFragment.seeAlsoDoStoreSearch(String.valueOf(mDataset.get(position)));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_see_also, parent, false);

        SeeAlsoAdapter.ViewHolder vh = new SeeAlsoAdapter.ViewHolder(v);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView see_also_title;

        public ViewHolder(View v) {
            super(v);
            // The row_see_also layout must contain a TextView with the id see_also_title.
            see_also_title = (TextView) v.findViewById(R.id.see_also_title);
        }
    }

}
