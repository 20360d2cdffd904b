/*
 * Feeds a RecyclerView from a list of StoreModel entries: entries whose type is "data" become
 * product cards, and all other entries become a loading row. When the last position is bound, the
 * adapter calls the load-more listener once and then sets isLoading. The flag stays set until
 * notifyDataChanged clears it, so the owner should append the next page and then call
 * notifyDataChanged. Product cards show the title, the price, a struck-through retail price when
 * it is higher, the watch count and a favourite toggle backed by FavorProductViewModel and
 * ProductHelper. Entries without a product id are drawn as grey placeholder cards.
 */
package com.dordetor.core.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.NetPayText;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class StoreListingAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the adapter position of a tapped product card. While it is null, taps on cards do
     * nothing.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * The activity and fragment this adapter was constructed with.
     */
    Activity _instance;
    Fragment _fragment;
    public static final int GET_PRODUCT_DETAILS = 2;
    /**
     * Held by reference, so entries the owner adds to its own list appear once notifyDataChanged
     * is called.
     */
    List<StoreModel> productListingModels;
    Class productdetailnewactivity;
    /**
     * Rebuilt on every bind. The click listeners created in bindData read this field when clicked,
     * so they use the most recently created helper.
     */
    private ProductHelper productHelper;

    /**
     * Values returned by getItemViewType: 0 means a product card and 1 means a loading row.
     */
    public final int TYPE_MOVIE = 0;
    public final int TYPE_LOAD = 1;

    /**
     * Set when onLoadMore fires and cleared only by notifyDataChanged, so a page request is not
     * repeated while one is still pending.
     */
    boolean isLoading = false;
    /**
     * The owner clears this through setMoreDataAvailable to stop further load-more calls.
     */
    boolean isMoreDataAvailable = true;
    OnLoadMoreListener loadMoreListener;

    public StoreListingAdapter3(Activity instance, Fragment fragment, List<StoreModel> productListingModel, Class productdetailnewactivity) {
        _instance = instance;
        _fragment = fragment;
        this.productListingModels = productListingModel;
        this.productdetailnewactivity = productdetailnewactivity;
    }

    @Override
    public int getItemCount() {
        return productListingModels.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {

        // equals is called on getType(), so every entry needs a non-null type. For example, a type
        // of "load" or any other value other than "data" gives TYPE_LOAD.
        return productListingModels.get(position).getType().equals("data") ? TYPE_MOVIE : TYPE_LOAD;

    }

    /**
     * Clears isLoading after the refresh, which re-arms the load-more trigger. Calling plain
     * notifyDataSetChanged instead would leave paging stopped.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        isLoading = false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        productHelper = new ProductHelper(this);
        productHelper.setContext(_instance);

        // Example: with 10 items, binding position 9 calls onLoadMore once. Later binds of
        // position 9 do nothing until notifyDataChanged runs, or at any time after
        // setMoreDataAvailable(false).
        if (position >= getItemCount() - 1 && isMoreDataAvailable && !isLoading && loadMoreListener != null) {
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        // Only product cards get data. The cast holds because onCreateViewHolder builds a
        // StoreHolder for TYPE_MOVIE.
        if (getItemViewType(position) == TYPE_MOVIE) {
            ((StoreHolder) holder).bindData(productListingModels.get(position), position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Inflates with this adapter's activity, not the parent's context.
        LayoutInflater inflater = LayoutInflater.from(_instance);
        // Any view type other than TYPE_MOVIE gets the row_load layout and an empty LoadHolder.
        if (viewType == TYPE_MOVIE) {
            View v = inflater.inflate(R.layout.product_item_seller, parent, false);
            vh = new StoreHolder(v);
        } else {
            View v = inflater.inflate(R.layout.row_load, parent, false);
            vh = new LoadHolder(v);
        }
        return vh;
    }

    /**
     * Implemented by the owner to fetch the next page. It is called at most once per
     * notifyDataChanged cycle.
     */
    interface OnLoadMoreListener {
        void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Pass false once the last page has arrived, so reaching the end no longer calls onLoadMore.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    static class LoadHolder extends RecyclerView.ViewHolder {


        public LoadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both branches of bindData set the background, the image size and the visibility of the
     * price, retail price, sold count and like/share row. This lets a recycled view switch cleanly
     * between a product card and a placeholder.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        public View parent;

        public ImageView imageIV;
        public TextView titleTV;
        public TextView priceTV;
        public TextView normalPrice_txt;
        public TextView sellerTV;
        public TextView soldCountTV;
        private ImageView imageFav;
        public ImageButton pActionSpinner;
        private ImageView imageShare;
        public LinearLayout lFav;
        public LinearLayout LNetpay;
        public TextView tvCount;
        public LinearLayout lSeller;
        public TextView typeTV;
        public TextView timeLeftTV;
        public LinearLayout product_layout;
        public LinearLayout likeShareBtn;

        public StoreHolder(View itemView) {
            super(itemView);
            parent = itemView;
            imageIV = itemView.findViewById(R.id.pImg);
            titleTV = itemView.findViewById(R.id.pTitle_txt);
            priceTV = itemView.findViewById(R.id.pPrice_txt);
            normalPrice_txt = itemView.findViewById(R.id.normalPrice_txt);
            sellerTV = itemView.findViewById(R.id.pSeller_txt);
            soldCountTV = itemView.findViewById(R.id.pSoldNum_txt);
            tvCount = itemView.findViewById(R.id.tvCount);
            pActionSpinner = itemView.findViewById(R.id.pActionSpinner);
            imageShare = itemView.findViewById(R.id.imgShare);
            imageFav = itemView.findViewById(R.id.imgFav);
            lFav = itemView.findViewById(R.id.lFav);
            lSeller = itemView.findViewById(R.id.lSeller);
            LNetpay = itemView.findViewById(R.id.LNetpay);
            // INVISIBLE keeps the seller row's space. bindData never changes this, so the seller
            // row stays hidden on every card.
            lSeller.setVisibility(View.INVISIBLE);
            product_layout = itemView.findViewById(R.id.product_layout);
            likeShareBtn = itemView.findViewById(R.id.likeShareBtn);
        }


        @SuppressLint("CheckResult")
        void bindData(final StoreModel storeModel, final int position) {
            // An entry without a product id takes the placeholder branch at the end of this
            // method.
            if (storeModel.getProductId() != null) {

                product_layout.setBackgroundColor(_instance.getResources().getColor(R.color.white));
                ViewGroup.LayoutParams layoutParams = imageIV.getLayoutParams();
                // Product cards let the image wrap its height, while placeholders force it to 600.
                // The height must therefore be reset here when a view is recycled.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageIV.setLayoutParams(layoutParams);

                priceTV.setVisibility(View.VISIBLE);
                normalPrice_txt.setVisibility(View.VISIBLE);
                soldCountTV.setVisibility(View.VISIBLE);
                likeShareBtn.setVisibility(View.VISIBLE);

                // The sold count is made visible above and then hidden here, so it never shows on
                // a product card.
                soldCountTV.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemClickListener != null) {
                            // getAdapterPosition reads the position at click time rather than
                            // using the bound position, so the value stays correct after items are
                            // inserted or moved.
                            mItemClickListener.onItemClick(getAdapterPosition());
                        }

                    }
                });

                String productId = storeModel.getProductId();
                String title = storeModel.getTitle();
                String sellerId = storeModel.getSellerId();
                boolean isNetPay = storeModel.isNetPay();
                // Example: currency "USD" with a value of 1234.5 gives "USD 1,234.50".
                // Locale.ENGLISH fixes comma grouping and a dot decimal separator regardless of
                // the device locale.
                String normalPrice = String.format(Locale.ENGLISH, "%s %,.2f", storeModel.getCurrency(), storeModel.getRetailPrice());
                String nPrice = String.format(Locale.ENGLISH, "%s %,.2f", storeModel.getCurrency(), storeModel.getPrice());


                titleTV.setText(Utils.htmlDecode(title));
                priceTV.setText(nPrice);
                new NetPayText(_instance, LNetpay);
                // Example: retail 120 with price 100 shows "USD 120.00" struck through, while
                // retail 100 with price 100 hides the field. Setting the text to null clears a
                // span left by a recycled view.
                if (storeModel.getRetailPrice() == 0 || storeModel.getRetailPrice() <= storeModel.getPrice()) {
                    normalPrice_txt.setVisibility(View.GONE);
                    normalPrice_txt.setText(null, TextView.BufferType.SPANNABLE);
                } else {
                    normalPrice_txt.setVisibility(View.VISIBLE);
                    // With BufferType.SPANNABLE, getText returns a Spannable, which the cast below
                    // relies on.
                    normalPrice_txt.setText(normalPrice, TextView.BufferType.SPANNABLE);
                    StrikethroughSpan strikeSpan = new StrikethroughSpan();
                    ((Spannable) normalPrice_txt.getText()).setSpan(
                            strikeSpan, 0, normalPrice.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isNetPay) {
                    // INVISIBLE rather than GONE keeps the net pay badge's space reserved when the
                    // product has no net pay.
                    LNetpay.setVisibility(View.VISIBLE);
                } else {
                    LNetpay.setVisibility(View.INVISIBLE);
                }
                // This runs after the branch above, so it sets the final visibility: a retail
                // price above 0 and above the price shows the field, otherwise it is INVISIBLE.
                normalPrice_txt.setVisibility(storeModel.getRetailPrice() > 0 && storeModel.getRetailPrice() > storeModel.getPrice() ? View.VISIBLE : View.INVISIBLE);
                // parseInt needs a numeric product id; a non-numeric id throws
                // NumberFormatException. When no URL comes back, the image keeps whatever it
                // showed before.
                String imageUrl = Shared.getThumbnailImageUrl(Integer.parseInt(productId), _instance);

                if (imageUrl != null)
                    Picasso.with(_instance).load(imageUrl).placeholder(R.drawable.ic_place_holder).into(imageIV);

                // The count is shown here from the model and shown again below, after it is
                // reconciled with the stored favourite state.
                tvCount.setText(String.valueOf(storeModel.getWatchList()));
                tvCount.setVisibility(storeModel.getWatchList() > 0 ? View.VISIBLE : View.INVISIBLE);

                pActionSpinner.setTag(R.string.tag_product_id, productId);
                pActionSpinner.setTag(R.string.tag_product_title, title);

                try {
                    imageShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The title and the getVi value are read from the model when the icon
                            // is tapped, not when the card is bound.
                            productHelper.shareProduct(storeModel.getTitle(), storeModel.getVi());
                        }
                    });
                } catch (NullPointerException e) {
                    Utils.printException(e);
                }

                // A one-element array lets the click listener below change the favourite state,
                // because an anonymous class can only capture effectively final locals.
                final boolean[] isproductexist = {false};

                // The ViewModel is scoped to the activity, so the cast requires _instance to be an
                // AppCompatActivity, and every bind gets the same ViewModel instance.
                FavorProductViewModel productViewModel = new ViewModelProvider((AppCompatActivity) _instance).get(FavorProductViewModel.class);
                boolean isProductExist = productViewModel.isProductExists(_instance, storeModel.getProductId());

                isproductexist[0] = isProductExist;
                // The model's watch count moves by one only when the stored favourite state
                // differs from the model's flag. It is never decremented below 0.
                if (isproductexist[0]) {
                    // Example: a model with count 5 and isAddedToFavourite false whose product is
                    // stored becomes 6 with the flag true. Binding it again leaves the count at 6.
                    imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                    if (!storeModel.isAddedToFavourite) {
                        storeModel.setWatchList(storeModel.getWatchList() + 1);
                    }
                    storeModel.isAddedToFavourite = true;
                } else {
                    imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                    if (storeModel.isAddedToFavourite && storeModel.getWatchList() > 0) {
                        storeModel.setWatchList(storeModel.getWatchList() - 1);
                    }
                    storeModel.isAddedToFavourite = false;
                }
                tvCount.setText(String.valueOf(storeModel.getWatchList()));
                tvCount.setVisibility(storeModel.getWatchList() > 0 ? View.VISIBLE : View.INVISIBLE);

                // A tap removes or adds the favourite through ProductHelper. The count, icon and
                // flag change only when the user is logged in. Example: with a count of 3 and the
                // product favourited, a tap gives 2 and the outline icon.
                lFav.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View view) {

                        if (isproductexist[0]) {
                            productHelper.setContext(_instance);
                            productHelper.removeFavorite(_instance, storeModel.getProductId());
                            if (User.isLoggedIn(_instance)) {
                                // At a count of 0 the count is not decremented; the badge is only
                                // hidden.
                                if (storeModel.getWatchList() <= 0) {
                                    tvCount.setVisibility(View.INVISIBLE);
                                } else {
                                    storeModel.setWatchList(storeModel.getWatchList() - 1);
                                    tvCount.setVisibility(storeModel.getWatchList() != 0 ? View.VISIBLE : View.INVISIBLE);
                                }
                                isproductexist[0] = false;
                                imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                                tvCount.setText(String.valueOf(storeModel.getWatchList()));
                                storeModel.isAddedToFavourite = false;
                            }
                        } else {
                            productHelper.setContext(_instance);
                            // Passes the id, title, image URL, price as text, seller id, auction
                            // type and hits. The remaining slots get null, empty strings or 0.
                            productHelper.addToFavorite(storeModel.getProductId(), null, storeModel.getTitle(), storeModel.getImgURL(), String.valueOf(storeModel.getPrice()), storeModel.getSellerId(), storeModel.getAuctionType(), "", "", "", String.valueOf(storeModel.getHits()), "", 0);
                            if (User.isLoggedIn(_instance)) {
                                storeModel.setWatchList(storeModel.getWatchList() + 1);
                                tvCount.setVisibility(View.VISIBLE);
                                isproductexist[0] = true;
                                imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                                tvCount.setText(String.valueOf(storeModel.getWatchList()));
                                storeModel.isAddedToFavourite = true;
                            }
                        }
                    }
                });

            } else {
                // Placeholder card: a grey background and a 600-high image. The prices are hidden
                // but keep their space, while the like/share row is GONE and collapses.
                product_layout.setBackgroundColor(_instance.getResources().getColor(R.color.light_grey));
                ViewGroup.LayoutParams layoutParams = imageIV.getLayoutParams();
                layoutParams.height = 600;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imageIV.setLayoutParams(layoutParams);

                priceTV.setVisibility(View.INVISIBLE);
                normalPrice_txt.setVisibility(View.INVISIBLE);
                soldCountTV.setVisibility(View.INVISIBLE);
                likeShareBtn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Receives an adapter position rather than a model, so the owner looks up the entry in its own
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener can be set at any time, because card taps read the field only when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

}
