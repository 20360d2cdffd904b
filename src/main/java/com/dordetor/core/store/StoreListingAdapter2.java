/*
 * A RecyclerView adapter that shows StoreModel items as product cards with a price, a
 * struck-through retail price, a watch count, a share button and a favourite toggle. When the last
 * position is bound, onBindViewHolder asks the load-more listener for more items. isLoading then
 * stays true until notifyDataChanged is called, which blocks repeat requests, and
 * setMoreDataAvailable(false) stops them entirely. The adapter keeps a reference to the caller's
 * list and reads it on every call, so the caller appends items to that list and then calls
 * notifyDataChanged. Tapping a card goes to the item click listener when one is set. Otherwise it
 * starts the detail activity class given to the constructor, passing the product id.
 */
package com.dordetor.core.store;

import android.content.Intent;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.NetPayText;
import com.dordetor.library.common.Shared;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

/**
 * Grid of StoreModel items. Rows typed "data" become product cards, and every other row shows the
 * loading layout. _instance is the activity this adapter was built with.
 */
public class StoreListingAdapter2 extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<StoreModel> productListingModels;
    AppCompatActivity _instance;
    private ProductHelper productHelper;
    /**
     * View type for rows whose type is "data". Every other row gets TYPE_LOAD and the loading
     * layout.
     */
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;
    private OnItemClickListener mItemClickListener;
    Class productdetailnewactivity;
    OnLoadMoreListener loadMoreListener;
    /**
     * isLoading blocks a second load-more call while one is pending. isMoreDataAvailable starts as
     * true, and setting it to false switches load-more off.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    /* CONSTRUCTOR */
    public StoreListingAdapter2(AppCompatActivity activity,
                                List<StoreModel> productmodel, Class productdetailnewactivity) {
        _instance = activity;
        productListingModels = productmodel;
        this.productdetailnewactivity = productdetailnewactivity;
    }

    @Override
    public int getItemCount() {
        return productListingModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getType() must be non-null for every item, because equals is called on it. Any value
        // other than "data" maps to TYPE_LOAD.
        return productListingModels.get(position).getType().equals("data") ? TYPE_MOVIE
                : TYPE_LOAD;
    }

    /**
     * Besides refreshing the rows, this clears isLoading, so the next time the last row is bound
     * another load can start. Calling notifyDataSetChanged alone would leave load-more blocked.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new ProductHelper is created on every bind and stored in the shared field. The share
        // and favourite listeners of all cards read this field when clicked, so they use the
        // helper from the most recent bind.
        productHelper = new ProductHelper(this);
        productHelper.setContext(_instance);

        // Example: with 20 items, binding position 19 sets isLoading and calls onLoadMore once.
        // Binding 19 again does nothing until notifyDataChanged. The check runs before the
        // view-type test, so a loading row in the last position also triggers it.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading
                && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }
        // Loading rows have nothing to bind.
        if (getItemViewType(position) == TYPE_MOVIE) {
            StoreHolder mainHolder = (StoreHolder) holder;
            mainHolder.bindData(productListingModels.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(_instance);
        if (viewType == TYPE_MOVIE) {
            itemView = inflater.inflate(R.layout.product_item_grid_fahmi,
                    parent, false);

            return new StoreListingAdapter2.StoreHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.row_load, parent, false);
            return new StoreListingAdapter2.LoadHolder(itemView);
        }
    }

    /**
     * Holder for the loading row. It keeps no references to child views.
     */
    static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(View view) {
            super(view);

        }
    }

    class StoreHolder extends RecyclerView.ViewHolder {
        private OnItemClickListener mItemClickListener;
        public View parent;
        public ImageView imageIV;
        public TextView titleTV;
        public TextView priceTV;
        public TextView normalPrice_txt;
        public TextView sellerTV;
        public TextView soldCountTV;
        public LinearLayout lSeller, lFav, LNetpay;
        public TextView tvCount;
        public TextView typeTV;
        public TextView timeLeftTV;
        public ImageButton pActionSpinner;
        private ImageView imageShare;
        private ImageView imageFav;

        public StoreHolder(View itemView) {
            super(itemView);
            parent = itemView;
            imageIV = (ImageView) itemView.findViewById(R.id.pImg);
            titleTV = (TextView) itemView.findViewById(R.id.pTitle_txt);
            priceTV = (TextView) itemView.findViewById(R.id.pPrice_txt);
            normalPrice_txt = (TextView) itemView.findViewById(R.id.normalPrice_txt);
            sellerTV = (TextView) itemView.findViewById(R.id.pSeller_txt);
            soldCountTV = (TextView) itemView.findViewById(R.id.pSoldNum_txt);
            tvCount = (TextView) itemView.findViewById(R.id.tvCount);
            pActionSpinner = (ImageButton) itemView
                    .findViewById(R.id.pActionSpinner);
            imageShare = (ImageView) itemView.findViewById(R.id.imgShare);
            imageFav = (ImageView) itemView.findViewById(R.id.imgFav);
            lFav = (LinearLayout) itemView.findViewById(R.id.lFav);
            lSeller = (LinearLayout) itemView.findViewById(R.id.lSeller);
            LNetpay = (LinearLayout) itemView.findViewById(R.id.LNetpay);
            // The seller row is hidden once, when the holder is created. bindData never changes
            // its visibility.
            lSeller.setVisibility(View.INVISIBLE);


        }

        void bindData(final StoreModel storeModel) {
            // The sold count is hidden on every bind, whatever the model holds.
            soldCountTV.setVisibility(View.INVISIBLE);
            // The listener is replaced on each bind so that a recycled view opens the item it
            // currently shows. When an item click listener is set, it handles the tap and the
            // detail activity is not started.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StoreListingAdapter2.this.mItemClickListener != null) {
                        StoreListingAdapter2.this.mItemClickListener.onItemClick(v, storeModel);
                        return;
                    }
                    Intent intent = new Intent(_instance, productdetailnewactivity);
                    intent.putExtra("P_ID", storeModel.getProductId());
                    _instance.startActivity(intent);
                }
            });
            final String productId = storeModel.getProductId();
            final String title = storeModel.getTitle();
            final String sellerName = storeModel.getSellerId();
            final boolean isNetPay = storeModel.isNetPay();
            // %,.2f in English format groups thousands with commas and keeps two decimals. For
            // example, currency "USD" and 1234.5 give "USD 1,234.50".
            final String retailPriceFormatted = String.format(Locale.ENGLISH, "%s %,.2f", storeModel.getCurrency(), storeModel.getRetailPrice());
            final String priceFormatted = String.format(Locale.ENGLISH, "%s %,.2f", storeModel.getCurrency(), storeModel.getPrice());

            titleTV.setText(title);
            priceTV.setText(priceFormatted);

            NetPayText netPayText = new NetPayText(_instance,LNetpay);

            // A retail price of zero, or one not above the selling price, counts as no discount.
            // For example, retail 50.00 with price 40.00 shows the old price struck through, while
            // retail 40.00 with price 40.00 hides it.
            if(storeModel.getRetailPrice()==0||storeModel.getRetailPrice()<=storeModel.getPrice()) {
                normalPrice_txt.setVisibility(View.GONE);
                // Setting null clears any text left from the previous item in this recycled view.
                normalPrice_txt.setText(null, TextView.BufferType.SPANNABLE);
            } else {
                normalPrice_txt.setVisibility(View.VISIBLE);
                // BufferType.SPANNABLE makes getText return a Spannable, which the cast below
                // relies on. The strike covers the whole formatted string, from 0 to its length.
                normalPrice_txt.setText(retailPriceFormatted, TextView.BufferType.SPANNABLE);
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                Spannable spannable = (Spannable) normalPrice_txt.getText();
                spannable.setSpan(STRIKE_THROUGH_SPAN, 0, retailPriceFormatted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // INVISIBLE, unlike GONE, keeps the space of the net-pay row in the layout.
            if(isNetPay){
                LNetpay.setVisibility(View.VISIBLE);
            }
            else {
                LNetpay.setVisibility(View.INVISIBLE);
            }

            // This runs after the block above, so the final visibility repeats its rule: shown only
            // when the retail price is above zero and above the selling price, otherwise INVISIBLE.
            normalPrice_txt.setVisibility(storeModel.getRetailPrice()>0 && storeModel.getRetailPrice()>storeModel.getPrice() ? View.VISIBLE : View.INVISIBLE);

            // Integer.parseInt throws NumberFormatException when the product id is null or not a
            // plain integer, and this method does not catch it.
            String thumUrl = Shared.getThumbnailImageUrl(
                    Integer.parseInt(productId), _instance);
            // When no thumbnail URL is returned, the image view keeps whatever it showed before.
            if (thumUrl != null) {
                Picasso.with(_instance).load(thumUrl)
                        .placeholder(R.drawable.ic_place_holder).into(imageIV);
            }
            tvCount.setText(String.valueOf(storeModel.getWatchList()));
            // The watch count appears only when it is above zero. Example: 0 hides it, 1 shows
            // "1".
            tvCount.setVisibility(storeModel.getWatchList()>0?View.VISIBLE:View.INVISIBLE);
            // The product id and title are tagged onto the action button so a handler can read
            // them from the view.
            pActionSpinner.setTag(R.string.tag_product_id, productId);
            pActionSpinner.setTag(R.string.tag_product_title, title);


            try {

                imageShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares the model's title and image URL through the adapter's current
                        // productHelper.
                        productHelper.shareProduct(storeModel.getTitle(), storeModel.getImgURL());
                    }
                });
            } catch (NullPointerException e) {
            }



            // The view model is scoped to the activity, so every card shares one
            // FavorProductViewModel instance.
            FavorProductViewModel productViewModel = new ViewModelProvider(_instance).get(
                    FavorProductViewModel.class);

            // A one-element array lets the click listener below flip the favourite flag, which a
            // captured final boolean could not do. Each bind starts the flag again from the view
            // model.
            final boolean[] isproductexist = new boolean[1];
            isproductexist[0] = productViewModel.isProductExists(_instance, storeModel.getProductId());
            if (isproductexist[0]) {
                imageFav.setImageResource(R.drawable.ic_favorite_24dp);
            } else {
                imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
            }

            lFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isproductexist[0]) {
                        productHelper.setContext(_instance);
                        // removeFavorite runs for every user, but the count, flag and icon only
                        // change here when the user is logged in.
                        productHelper.removeFavorite(_instance, storeModel.getProductId());

                        if(User.isLoggedIn(_instance)) { //If user logged in immediately removed
                            storeModel.setWatchList(storeModel.getWatchList()-1);
                            isproductexist[0] = false;
                            imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                            tvCount.setText(String.valueOf(storeModel.getWatchList()));
                        }

                    } else {
                        productHelper.setContext(_instance);
                        // Passes the model's id, title, image URL, price as text, seller id,
                        // auction type and hit count. The other arguments are fixed values.
                        productHelper.addToFavorite(storeModel.getProductId(), null,
                                storeModel.getTitle() ,
                                storeModel.getImgURL(),
                                String.valueOf(storeModel.getPrice()) , storeModel.getSellerId(), storeModel.getAuctionType(),
                                "", "", "",
                                String.valueOf(storeModel.getHits()), "", 0);

                        if(User.isLoggedIn(_instance)) { //If user logged in immediately added
                            // For a logged-in user the count goes up by one straight away, for
                            // example from 3 to 4, and the filled heart is shown.
                            storeModel.setWatchList(storeModel.getWatchList()+1);
                            isproductexist[0] = true;
                            imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                            tvCount.setText(String.valueOf(storeModel.getWatchList()));
                        }
                    }

                    // Visibility is re-checked after each tap. For example, removing the only
                    // watcher drops the count from 1 to 0 and hides it.
                    tvCount.setVisibility(storeModel.getWatchList()>0?View.VISIBLE:View.INVISIBLE);
                }
            });
        }
    }

    /**
     * Without a listener, reaching the last row starts no load.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    interface OnLoadMoreListener {
        /**
         * Called when user reached the end of the list
         */
        void onLoadMore();
    }

    /**
     * Set this to false once no more pages remain. Load-more then stays off until it is set to
     * true again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, StoreModel model);
    }

    /**
     * Once set, this listener takes over card taps from the built-in detail-activity launch.
     */
    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
