/*
 * Shows each followed store as a row in a RecyclerView, with its name, rating, feedback and
 * product counts, a coupon list that opens and closes, and a horizontal product strip switched by
 * up to three category buttons. onBindViewHolder reads the row's store from favorStores, pulls its
 * offers and products from three fragment-scoped view models, and wires every button. Click
 * handlers query the view models again at click time, using the holder's current adapter position.
 * Product taps in the nested adapters go to fragment.viewProducts, while delete and store taps go
 * to listeners the owner registers. Paging uses a flag: binding the last row calls onLoadMore and
 * sets loading, and the owner must call setLoaded before another request can fire.
 */
package com.dordetor.core.profile;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferViewModel;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductViewModel;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.store.SellerDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the followed-store rows. All rows share one layout and one view holder type, so
 * every holder passed to bind can be cast to FollowingViewHolder.
 */
public class FollowingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * each time the holder is reused.
     */
    public static class FollowingViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStore;
        private RatingBar rating;
        private TextView tvFeedback;
        private TextView tvTotal;
        private TextView viewMore;
        private ImageView imgDelete;
        private ImageView img;
        private Button selectCoupons;
        private Button btnNewArrival;
        private Button btnBestSeller;
        private Button btnPromotion;
        private RecyclerView promotions;
        private RecyclerView view_products;
        private LinearLayout btnList;
        private LinearLayout line_promotions;
        private LinearLayout view;
        /**
         * Width of the button bar as the layout sets it, kept so a row can return to it after an
         * earlier bind switched the bar to wrap content.
         */
        private int btnListWidth;

        private FollowingViewHolder (View view) {
            super(view);
            this.tvStore = view.findViewById(R.id.tvStoreName);
            this.rating = view.findViewById(R.id.ratingScore);
            this.tvFeedback = view.findViewById(R.id.feedback);
            this.tvTotal = view.findViewById(R.id.totalProduct);
            this.img = view.findViewById(R.id.storeImg);
            this.selectCoupons = view.findViewById(R.id.coupons);
            this.promotions = view.findViewById(R.id.promotions);
            this.line_promotions = view.findViewById(R.id.promotion_line);
            this.btnList = view.findViewById(R.id.btnList);
            this.btnNewArrival = view.findViewById(R.id.btnNewArrival);
            this.btnBestSeller = view.findViewById(R.id.btnBestSeller);
            this.btnPromotion = view.findViewById(R.id.btnPromotion);
            this.view_products = view.findViewById(R.id.view_products);
            this.imgDelete = view.findViewById(R.id.delete);
            this.viewMore = view.findViewById(R.id.viewMore);
            this.view = view.findViewById(R.id.view);
            // Read here, before any bind changes the layout params, so it holds the layout's own
            // width rather than one left by a previous store.
            this.btnListWidth = this.btnList.getLayoutParams().width;
        }
    }

// ============================================================================================================
// interface

    public interface OnLoadMoreListener {
        /**
         * Requested from onBindViewHolder when the last row is bound and no load is pending.
         */
        void onLoadMore();
    }

    public interface OnRetryListener {
        void onRetry();
    }

// ============================================================================================================

//Remove item listener
    private OnItemRemovedClickListener mRemoveClickListener;

    /**
     * An abstract class with an empty default body rather than an interface, so a caller overrides
     * only what it needs; if the method is not overridden, a tap does nothing.
     */
    public static abstract class OnItemRemovedClickListener {
    /**
     * Called when the delete button of an item has been clicked
     *
     * @param v view that clicked
     * @param position position clicked
     */
        public void onItemRemovedClick(View v, int position){
            // override
        }
    }

    /**
     * Replaces any earlier listener. With null, the delete button ignores taps, because its click
     * handler checks for null before calling.
     */
    public void setItemRemovedClickListener(OnItemRemovedClickListener mRemoveClickListener){
        this.mRemoveClickListener = mRemoveClickListener;
    }

// ============================================================================================================

//StoreList Listener
    private OnItemStoreClickedListener mStoreClickedListener;

    /**
     * Like the remove listener, a default that does nothing until overridden; both the row itself
     * and its view-more text report through it.
     */
    public static abstract class OnItemStoreClickedListener {
    /**
     * Called when a store item has been clicked
     *
     * @param v view that clicked
     * @param position position clicked
     */
        public void onItemStoreClicked(View v, int position){
            //override
        }
    }

    /**
     * Replaces any earlier listener; with null, row and view-more taps are ignored.
     */
    public void setItemStoreClickedListener(OnItemStoreClickedListener mStoreClickedListener){
        this.mStoreClickedListener = mStoreClickedListener;
    }

// ============================================================================================================
    private Context context;
    /**
     * Held by reference, not copied, so the owner's adds and removes show here. After changing it,
     * the owner must send the matching notify call, such as addItem for an insert.
     */
    public ArrayList<FavorStore> favorStores;
    RecyclerView recyclerView;

    private OnRetryListener onRetryListener;

    /**
     * Cleared on every bind and flipped by the coupon button. It is one field for all rows, so it
     * reflects whichever row was bound or tapped last.
     */
    private boolean isClicked;
    private boolean loadFailed;
    /**
     * True from the moment onLoadMore is requested until setLoaded is called. While it is true,
     * binding the last row again does not issue a second request.
     */
    public boolean loading;
    public boolean searching;
    private boolean canRetry;
    /**
     * These lists are shared by all rows and overwritten on each bind, so they hold the last-bound
     * store's data. For that reason the click handlers below fetch a fresh list for their own row
     * instead of reading these.
     */
    private List<FavorStore.Offers> offerList;
    private List<FavorStore.Products> newArrivalList;
    private List<FavorStore.Products> bestSellerList;
    private List<FavorStore.Products> promotionList;
    /**
     * The store of the row being bound. Like the lists, it is replaced for each row and is read
     * only during that bind.
     */
    FavorStore favorStore;
    private FollowingFragment fragment;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Obtained from the fragment in every bind. ViewModelProvider returns the existing instance
     * for the same owner, so these fields keep pointing at one set of view models.
     */
    FavorStoreViewModel favorStoreViewModel;
    FavorStoreOfferViewModel favorStoreOfferViewModel;
    FavorStoreProductViewModel favorStoreProductViewModel;

// ============================================================================================================

    protected Class<?> getStoreActivity() {
        // A subclass can override the enclosing method to open a different store screen.
        return SellerDetailActivity.class;
    }

// ============================================================================================================

    public FollowingAdapter(Context context, FollowingFragment fragment, RecyclerView recyclerView, ArrayList<FavorStore> favorStores, boolean searching) {
        // A new adapter starts with retry enabled and no page load pending.
        canRetry = true;
        loading = false;

        this.context = context;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.favorStores = favorStores;
        this.searching = searching;
    }

// ============================================================================================================

    private void setNewArrivalClicked (RecyclerView.ViewHolder holder) {
        // Each of the three highlight methods gives one category button white text on the solid
        // fill colour and resets the other two to black text on the grey border drawable, so
        // exactly one button looks selected. The cast holds because onCreateViewHolder creates
        // only FollowingViewHolder.
        final FollowingViewHolder viewHolder = (FollowingViewHolder) holder;

        viewHolder.btnNewArrival.setTextColor(Color.WHITE);
        viewHolder.btnNewArrival.setBackgroundColor(Color.parseColor("#055D95"));

        viewHolder.btnBestSeller.setTextColor(Color.BLACK);
        viewHolder.btnBestSeller.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));

        viewHolder.btnPromotion.setTextColor(Color.BLACK);
        viewHolder.btnPromotion.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));
    }

    private void setBestSellerClicked(final RecyclerView.ViewHolder holder) {
        final FollowingViewHolder viewHolder = (FollowingViewHolder) holder;

        viewHolder.btnNewArrival.setTextColor(Color.BLACK);
        viewHolder.btnNewArrival.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));

        viewHolder.btnBestSeller.setTextColor(Color.WHITE);
        viewHolder.btnBestSeller.setBackgroundColor(Color.parseColor("#055D95"));

        viewHolder.btnPromotion.setTextColor(Color.BLACK);
        viewHolder.btnPromotion.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));
    }

    private void setPromotionClicked(final RecyclerView.ViewHolder holder) {
        final FollowingViewHolder viewHolder = (FollowingViewHolder) holder;

        viewHolder.btnNewArrival.setTextColor(Color.BLACK);
        viewHolder.btnNewArrival.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));

        viewHolder.btnBestSeller.setTextColor(Color.BLACK);
        viewHolder.btnBestSeller.setBackground(ContextCompat.getDrawable(context,R.drawable.border_grey));

        viewHolder.btnPromotion.setTextColor(Color.WHITE);
        viewHolder.btnPromotion.setBackgroundColor(Color.parseColor("#055D95"));
    }

// ============================================================================================================

    public void bestSellerProductClicked(BestSellerAdapter xAdapter) {
        // Sends a tap on a product in the strip to the fragment with that product's key; the
        // inherited handler runs first. The two methods below do the same for the other two strip
        // adapters.
        xAdapter.setProductClickedListener(new BestSellerAdapter.OnProductClickedListener() {
            @Override
            public void onProductClicked(View v, int position, int productKey) {
                super.onProductClicked(v, position, productKey);

                fragment.viewProducts(productKey);
            }
        });
    }

    public void newArrivalProductClicked(NewArrivalAdapter xAdapter) {
        xAdapter.setProductClickedListener(new NewArrivalAdapter.OnProductClickedListener() {
            @Override
            public void onProductClicked(View v, int position, int productKey) {
                super.onProductClicked(v, position, productKey);

                fragment.viewProducts(productKey);
            }
        });
    }

    public void promotionProductClicked(PromotionAdapter xAdapter) {
        xAdapter.setProductClickedListener(new PromotionAdapter.OnProductClickedListener() {
            @Override
            public void onProductClicked(View v, int position, int productKey) {
                super.onProductClicked(v, position, productKey);

                fragment.viewProducts(productKey);
            }
        });
    }

// ============================================================================================================

    public void addItem(int position) {
        // Only notifies the RecyclerView. The caller must first insert the store into favorStores
        // at the same position, or the item count and the notice disagree.
        notifyItemInserted(position);
    }

    public FavorStore getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
        return favorStores.get(position);
    }

    @Override
    public int getItemCount() {
        // The row count is the store list size; no extra loading or retry row is added.
        return favorStores.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Cleared for each bind; a later coupon tap sets it again.
        isClicked = false;

        // Example: with 10 stores, binding position 9 (9 >= 10 - 1) requests more if no load is
        // pending, a listener is set and the fragment has not set stopLoad. loading is set before
        // the call so that rebinding the last row during the fetch does not ask twice.
        if (position >= getItemCount() - 1 && !loading && onLoadMoreListener != null && !fragment.stopLoad) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }

        // With the fragment as owner, ViewModelProvider hands back the fragment's existing view
        // models after the first bind, so every row queries the same instances.
        favorStoreViewModel = new ViewModelProvider(fragment).get(FavorStoreViewModel.class);
        favorStoreOfferViewModel = new ViewModelProvider(fragment).get(FavorStoreOfferViewModel.class);
        favorStoreProductViewModel = new ViewModelProvider(fragment).get(FavorStoreProductViewModel.class);

        offerList = new ArrayList<>();
        newArrivalList = new ArrayList<>();
        bestSellerList = new ArrayList<>();
        promotionList = new ArrayList<>();

        // All four queries are keyed by store name, so two stores with the same name get the same
        // offers and products.
        favorStore = getItem(position);
        offerList = favorStoreOfferViewModel.getOffers(getItem(position).getStoreName());
        newArrivalList = favorStoreProductViewModel.getNewArrivalProducts(getItem(position).getStoreName());
        bestSellerList = favorStoreProductViewModel.getBestSellerProducts(getItem(position).getStoreName());
        promotionList = favorStoreProductViewModel.getPromotionProducts(getItem(position).getStoreName());

        final FollowingViewHolder viewHolder = (FollowingViewHolder) holder;
        viewHolder.tvStore.setText(favorStore.getStoreName());
        // Scales storeRating by 5/100 for the star bar. A rating of 80 gives 80 * 5.0 / 100 = 4.0
        // stars.
        viewHolder.rating.setRating((float)(favorStore.getStoreRating() * 5.0)/100.0F);
        viewHolder.tvFeedback.setText(Integer.toString(favorStore.getFeedback()));
        viewHolder.tvTotal.setText(Integer.toString(favorStore.getTotalProduct()));

        if (favorStore != null) {
            // Picasso loads only when the URL is non-empty, showing the placeholder until the
            // download finishes.
            if (!favorStore.getImgUrl().isEmpty())
                Picasso.with(viewHolder.img.getContext()).load(favorStore.getImgUrl()).placeholder(R.drawable.ic_place_holder).into(viewHolder.img);

            //checking exist coupons line
            if (offerList == null || offerList.size() == 0) {
                // The coupon bar is hidden when the store has no offers, whether the query
                // returned null or an empty list.
                viewHolder.line_promotions.setVisibility(View.GONE);
            } else {
                viewHolder.line_promotions.setVisibility(View.VISIBLE);
            }

            //set linear layout manager to an adapter (coupons list item)
            LinearLayoutManager Colayoutmanager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
            viewHolder.promotions.setLayoutManager(Colayoutmanager);
            // A recycled holder may still show the previous store's coupons, so each bind detaches
            // the adapter and hides the list. The first coupon tap then builds it fresh.
            viewHolder.promotions.setAdapter(null);
            viewHolder.promotions.setVisibility(View.GONE);

            //select coupons button
            viewHolder.selectCoupons.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The coupon button toggles. The first tap re-reads the offers for the row's
                    // current store and shows them, and the next tap hides the list. The row's
                    // own coupon list visibility decides which of the two a tap does.
                    if (((FollowingViewHolder) holder).promotions.getVisibility() != View.VISIBLE) {
                        // Uses the holder's current adapter position, because the row may have
                        // moved since it was bound and the shared offerList may now belong to
                        // another row.
                        offerList = favorStoreOfferViewModel.getOffers(getItem(holder.getAdapterPosition()).getStoreName());
                        ((FollowingViewHolder) holder).promotions.setVisibility(View.VISIBLE);

                        OffersAdapter offersAdapter = new OffersAdapter(offerList, context);
                        ((FollowingViewHolder) holder).promotions.setAdapter(offersAdapter);
                        isClicked = true;
                    }
                    else {
                        ((FollowingViewHolder) holder).promotions.setVisibility(View.GONE);
                        isClicked = false;
                    }
                }
            });

            viewHolder.view.setVisibility(View.VISIBLE);
            //checking exist three list button
            if (favorStore.getTotalNewArrival() == 0 && favorStore.getTotalBestSeller() == 0 && favorStore.getTotalPromotion() == 0) {
                // With no product in any category, both the bar and the strip are hidden, and this
                // bind sets no category listeners.
                viewHolder.btnList.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
            }
            else {
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.btnList.setVisibility(View.VISIBLE);

                // Counts the category buttons that stay visible. Each empty category below takes
                // one off, and the final count picks the bar width.
                int combo = 3;

                //new arrival button
                if(favorStore.getTotalNewArrival() == 0) {
                    combo--;
                    viewHolder.btnNewArrival.setVisibility(View.GONE);

                    // Without new arrivals, the strip starts on best sellers when there are any,
                    // and otherwise on promotions. At least one of these is non-zero here, because
                    // the all-zero case was handled above.
                    if(favorStore.getTotalBestSeller() != 0) {
                        viewHolder.btnBestSeller.performClick();
                        // The label is the string resource text followed by the total in brackets;
                        // a total of 12 appends " (12)". The best seller section below sets the
                        // same text again.
                        viewHolder.btnBestSeller.setText(context.getResources().getString(R.string.following_best_seller) + " (" + favorStore.getTotalBestSeller() +")");

                        BestSellerAdapter bestSellerAdapter = new BestSellerAdapter(bestSellerList);
                        viewHolder.view_products.setAdapter(bestSellerAdapter);
                        bestSellerProductClicked(bestSellerAdapter);
                        setBestSellerClicked(holder);

                        // A horizontal layout manager is attached only when the list has items.
                        // With none, the strip keeps whatever layout manager it already had.
                        if (bestSellerList != null && bestSellerList.size() != 0) {
                            LinearLayoutManager Plylayoutmanager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            viewHolder.view_products.setLayoutManager(Plylayoutmanager);
                        }
                    } else if (favorStore.getTotalPromotion() != 0) {
                        viewHolder.btnPromotion.performClick();
                        viewHolder.btnPromotion.setText(context.getResources().getString(R.string.following_promotion) + " (" + favorStore.getTotalPromotion() +")");

                        PromotionAdapter promotionAdapter = new PromotionAdapter(promotionList);
                        viewHolder.view_products.setAdapter(promotionAdapter);
                        promotionProductClicked(promotionAdapter);
                        setPromotionClicked(holder);

                        if (promotionList != null && promotionList.size() != 0) {
                            LinearLayoutManager Plylayoutmanager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            viewHolder.view_products.setLayoutManager(Plylayoutmanager);
                        }
                    }
                } else {
                    // New arrivals come first in the bar, so when the store has any, they are the
                    // starting category and are highlighted at once.
                    viewHolder.btnNewArrival.setVisibility(View.VISIBLE);
                    viewHolder.btnNewArrival.setText(context.getResources().getString(R.string.following_new_arrival) + " (" + favorStore.getTotalNewArrival() + ")");

                    NewArrivalAdapter newArrivalAdapter = new NewArrivalAdapter(newArrivalList);
                    viewHolder.view_products.setAdapter(newArrivalAdapter);
                    newArrivalProductClicked(newArrivalAdapter);
                    setNewArrivalClicked(holder);

                    if (newArrivalList != null && newArrivalList.size() != 0) {
                        LinearLayoutManager Plylayoutmanager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
                        viewHolder.view_products.setLayoutManager(Plylayoutmanager);
                    }

                    //element of button list onclick event
                    viewHolder.btnNewArrival.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setNewArrivalClicked(holder);

                            // Each category tap reads its list again for the store now at this
                            // holder's position. If the result is null or empty, the highlight
                            // moves but the strip keeps its current adapter.
                            newArrivalList = favorStoreProductViewModel.getNewArrivalProducts(getItem(holder.getAdapterPosition()).getStoreName());

                            if (newArrivalList != null && newArrivalList.size() != 0) {
                                NewArrivalAdapter newArrivalAdapter = new NewArrivalAdapter(newArrivalList);
                                ((FollowingViewHolder) holder).view_products.setAdapter(newArrivalAdapter);
                                newArrivalProductClicked(newArrivalAdapter);
                            }
                        }
                    });
                }

                //best seller button
                if(favorStore.getTotalBestSeller() == 0) {
                    // An empty category hides its button and lowers combo. A store with only
                    // promotions ends with combo at 1.
                    combo--;
                    viewHolder.btnBestSeller.setVisibility(View.GONE);
                } else {
                    viewHolder.btnBestSeller.setVisibility(View.VISIBLE);
                    viewHolder.btnBestSeller.setText(context.getResources().getString(R.string.following_best_seller) + " (" + favorStore.getTotalBestSeller() +")");

                    //element of button list onclick event
                    viewHolder.btnBestSeller.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setBestSellerClicked(holder);

                            // Same pattern as the new arrival tap: the list is read again at tap
                            // time, and the adapter is replaced only when the list has items.
                            bestSellerList = favorStoreProductViewModel.getBestSellerProducts(getItem(holder.getAdapterPosition()).getStoreName());

                            if (bestSellerList != null && bestSellerList.size() != 0) {
                                BestSellerAdapter bestSellerAdapter = new BestSellerAdapter(bestSellerList);
                                ((FollowingViewHolder) holder).view_products.setAdapter(bestSellerAdapter);
                                bestSellerProductClicked(bestSellerAdapter);
                            }
                        }
                    });
                }

                //promotion button
                if(favorStore.getTotalPromotion() == 0) {
                    // Last of the three checks, so combo is final after this block.
                    combo--;
                    viewHolder.btnPromotion.setVisibility(View.GONE);
                } else {
                    viewHolder.btnPromotion.setVisibility(View.VISIBLE);
                    viewHolder.btnPromotion.setText(context.getResources().getString(R.string.following_promotion) + " (" + favorStore.getTotalPromotion() +")");

                    //element of button list onclick event
                    viewHolder.btnPromotion.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setPromotionClicked(holder);

                            // Same pattern as the other tabs: the list is read again for the row's
                            // current store, and the adapter is replaced only when the list has
                            // items.
                            promotionList = favorStoreProductViewModel.getPromotionProducts(getItem(holder.getAdapterPosition()).getStoreName());

                            if (promotionList != null && promotionList.size() != 0) {
                                PromotionAdapter promotionAdapter = new PromotionAdapter(promotionList);
                                ((FollowingViewHolder) holder).view_products.setAdapter(promotionAdapter);
                                promotionProductClicked(promotionAdapter);
                            }
                        }
                    });
                }

                //resize button
                if (combo <= 2) {
                    // Example: 5 new arrivals, 0 best sellers and 2 promotions leave combo at 2,
                    // so the bar wraps its two buttons. With all three present, the bar returns to
                    // the width saved in the view holder.
                    viewHolder.btnList.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    viewHolder.btnList.requestLayout();
                } else {
                    viewHolder.btnList.getLayoutParams().width = viewHolder.btnListWidth;
                    viewHolder.btnList.requestLayout();
                }
            }

            // Delete and store taps report getAdapterPosition at tap time, not the bound position,
            // so after rows are added or removed the listener still gets the row's current index.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mRemoveClickListener != null){
                        mRemoveClickListener.onItemRemovedClick(v, holder.getAdapterPosition());
                    }
                }
            });

            viewHolder.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mStoreClickedListener != null){
                        // The view-more text and the whole row send the same store-click event
                        // with the same position.
                        mStoreClickedListener.onItemStoreClicked(v, holder.getAdapterPosition());
                    }
                }
            });

            //select store onclick event
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mStoreClickedListener != null){
                        mStoreClickedListener.onItemStoreClicked(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself. The
        // view type argument is ignored, since there is one row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_following, parent, false);
        return new FollowingViewHolder(view);
    }

    /**
     * The owner calls this once the requested page has been handled. Until then, binding the last
     * row requests nothing.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * With no listener set, reaching the end of the list requests nothing.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
