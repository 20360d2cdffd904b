/*
 * Feeds a RecyclerView with product rows and mixes in progress, ad and search-hint rows, chosen
 * from the content of each list entry. getItemViewType maps each entry to a row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the prices,
 * thumbnail, favourite state, popup menu and click actions. When the layout manager is a grid, the
 * constructor also sets span sizes. It then asks for the next page or a retry as the list end
 * comes near, and logs impressions of newly seen products when scrolling stops. The host drives
 * the loading and loadFailed flags through setLoaded and setLoadFailed, while the retry listener
 * sits in a static field that follows the RecyclerView's window attachment.
 */
package com.dordetor.core.product;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.chat.ChatActivity;
import com.dordetor.core.model.ProductDetailChatModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.store.StoreProductListingActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.core.utils.NetPayText;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the HTTP callback for the chat lookup started by getJabberId; that reply comes
 * back to onReceiveHttpCallBack under request code 123123123.
 */
public class ProductListingAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HttpCallBack {
    /**
     * The methods below compare view types against literal numbers rather than these names, so
     * each constant must stay equal to the literal it stands for in getItemViewType,
     * onCreateViewHolder and the span lookup.
     */
    public static final int NO_RESULT = 1;
    public static final int RECYCLER_LAYOUT_ADS = -5;
    public static final int RECYCLER_LAYOUT_CARD = -2;
    public static final int RECYCLER_LAYOUT_GRID = 0;
    public static final int RECYCLER_LAYOUT_LIST = 2;
    public static final int RECYCLER_LAYOUT_PROGRESS = 5;
    /**
     * Static so that ProgressViewHolder, a static nested class, can reach it; only one listener
     * occupies it at a time, and the attach listener in the constructor swaps it.
     */
    private static OnRetryListener onRetryListener;
    /**
     * The listener this adapter registered. It is put back into the static slot when the
     * RecyclerView is attached again, and the slot is cleared on detach only if it still holds
     * this one.
     */
    private OnRetryListener retryListenerSet;
    private int firstVisibleItem;
    private String jsonStr;
    private int lastVisibleItem;
    /**
     * Row type returned for every real product entry; defaults to 0, the grid row, and changes
     * through setLayoutViewType.
     */
    private int layoutViewType;
    /**
     * When true, the progress row shows its second child and scrolling near the end may fire the
     * retry listener.
     */
    private boolean loadFailed;
    /**
     * Set when onScrolled asks for another page and cleared only by setLoaded; while true, no
     * further page is requested.
     */
    private boolean loading;
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private ProductDetailChatModel productDetailChatModel;
    private ProductListingActivity2 productListActivity;
    private SeeAlsoAdapter seeAlsoAdapter;
    private StoreProductListingActivity storeListActivity;
    private ArrayList<String> suggestions;
    private int totalItemCount;
    private JSONArray typoMsg;
    private boolean showMenuVisitStore;
    private Class<?> storeActivityClass;
    private Class<?> loginActivityClass;
    /**
     * How close to the end a new page is requested; with 40 items, the request fires once the last
     * visible position reaches 35, since 40 <= 35 + 5.
     */
    private int visibleThreshold;
    /**
     * Throttles the automatic retry to at most one call per 5 seconds.
     */
    private boolean canRetry;
    private boolean showStore;
    private boolean clearPage;
    private Activity _instance;
    private Fragment _fragment;
    /**
     * The constructor replaces this with the caller's list, so changes the caller makes to that
     * list appear here once the adapter is notified. Entries may be null for the progress row or
     * have a null id for the hint row.
     */
    public ArrayList<ProductModel.Product> productList = new ArrayList<ProductModel.Product>();
    /**
     * Products already logged as impressions; it only grows, so any product equal to a logged one
     * is never logged again.
     */
    private ArrayList<ProductModel.Product> tempSeenProductList;

    /**
     * Span sizing, paging, retry and impression tracking are set up only for a GridLayoutManager;
     * with any other manager the adapter does none of these, but the attach listener is still
     * added.
     */
    public ProductListingAdapter(Activity parActivity, Fragment parFragment, ArrayList<ProductModel.Product> parList, RecyclerView parRV) {
        this.showMenuVisitStore = false;
        this.storeActivityClass = null;
        this.loginActivityClass = null;
        this.visibleThreshold = 5;
        this.canRetry = true;
        this.showStore = false;
        this.clearPage = false;
        this._instance = parActivity;
        this._fragment = parFragment;
        this.productList = parList;
        this.tempSeenProductList = new ArrayList<>();
        if (parRV.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) parRV.getLayoutManager();
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                // Grid cells take one column. Every full-width row type takes 4 columns when Utils
                // reports a screen width above 600 and 2 otherwise, so it fills a row only when
                // the grid's span count is that same number. For example, a list row (type 2) on a
                // screen 720 wide gets 4.
                public int getSpanSize(int parPosition) {
                    int viewType = ProductListingAdapter.this.getItemViewType(parPosition);
                    int spanSize;
                    if (viewType == 0) {
                        spanSize = 1;
                    } else if (viewType == -5 || viewType == -2 || viewType == 5 || viewType == 1 || viewType == 2) {
                        // full-width rows take the whole span
                        spanSize = Utils.getScreenWidth(ProductListingAdapter.this._instance.getApplicationContext()) > 600 ? 4 : 2;
                    } else {
                        spanSize = -1;
                    }
                    return spanSize;
                }
            });
            parRV.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is SCROLL_STATE_IDLE, so impressions are logged once the list
                    // settles rather than on every scroll frame.
                    if (newState == 0) {
                        ProductListingAdapter.this.trackImpressionProductsInCatalog(layoutManager);
                    }
                }

                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    // These counts are refreshed on every scroll event and stored in fields that
                    // trackImpressionProductsInCatalog also writes.
                    ProductListingAdapter.this.totalItemCount = layoutManager.getItemCount();
                    ProductListingAdapter.this.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Asks for the next page when the end is within visibleThreshold rows and no
                    // request is pending; the count check keeps an empty adapter from paging.
                    if (!ProductListingAdapter.this.loading && ProductListingAdapter.this.totalItemCount <= ProductListingAdapter.this.lastVisibleItem + ProductListingAdapter.this.visibleThreshold && ProductListingAdapter.this.totalItemCount > 0) {
                        if (ProductListingAdapter.this.onLoadMoreListener != null) {
                            // Posting defers onLoadMore until the current scroll callback has
                            // returned, so the listener can change the adapter's data without
                            // notifying during a scroll callback, which RecyclerView rejects.
                            new Handler().post(new Runnable() {

                                public void run() {
                                    // With exactly one row no page is requested, though loading is
                                    // still set to true below and stays so until setLoaded is
                                    // called.
                                    if (ProductListingAdapter.this.totalItemCount != 1) {
                                        ProductListingAdapter.this.onLoadMoreListener.onLoadMore();
                                    }
                                }
                            });
                        }
                        // Set even when no load-more listener is registered, which keeps this
                        // branch from firing again until setLoaded clears it.
                        ProductListingAdapter.this.loading = true;
                    }
                    // Auto-retry needs four things: a failed load, the end of the list within the
                    // threshold, a listener in the static slot, and a free 5-second window.
                    if (ProductListingAdapter.this.canRetry && ProductListingAdapter.this.loadFailed && ProductListingAdapter.this.totalItemCount <= ProductListingAdapter.this.lastVisibleItem + ProductListingAdapter.this.visibleThreshold && ProductListingAdapter.onRetryListener != null) {
                        // canRetry is cleared before the call and restored by a delayed post, so
                        // scroll events within 5 seconds of a retry do not retry again.
                        ProductListingAdapter.this.canRetry = false;
                        new Handler().postDelayed(new Runnable() {

                            public void run() {
                                ProductListingAdapter.this.canRetry = true;
                            }
                        }, 5000L);
                        ProductListingAdapter.onRetryListener.onRetry();
                    }
                }
            });
        }
        // Swaps the static retry listener as RecyclerViews attach and detach, so the adapter whose
        // list is attached holds the slot.
        parRV.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (ProductListingAdapter.this.retryListenerSet != null) {
                    onRetryListener = ProductListingAdapter.this.retryListenerSet;
                }
            }

            public void onViewDetachedFromWindow(View v) {
                // The identity check avoids clearing a listener that another adapter installed
                // after this one.
                if (onRetryListener == ProductListingAdapter.this.retryListenerSet) {
                    onRetryListener = null;
                }
            }
        });
    }

    private Class<?> getStoreActivityClass() {
        return this.storeActivityClass;
    }

    public void addItem(int parPos) {
        notifyItemInserted(parPos);
    }

    /**
     * Announces the whole list as inserted from position 0, which fits the case where the list was
     * empty before.
     */
    public void addItemRange() {
        notifyItemRangeInserted(0, this.productList.size());
    }

    /**
     * Throws for a position outside the list and returns null for a progress entry.
     */
    public ProductModel.Product getItem(int parPos) {
        return this.productList.get(parPos);
    }

    public int getItemCount() {
        return this.productList.size();
    }

    /**
     * Null entries give the progress row (5) and a null id gives the hint row (1). The id "-5"
     * gives an ad row (-5), and any other id, "dummy" included, gives layoutViewType. For example,
     * with layoutViewType 2 an entry with id "123" becomes a list row.
     */
    public int getItemViewType(int position) {
        if (this.productList.size() <= position) return super.getItemViewType(position);
        if (this.productList.get(position) == null) return 5;
        if (this.productList.get(position).getProductId() == null) return 1;
        if (this.productList.get(position).getProductId().equals("dummy")) {
            return this.layoutViewType;
        }
        if (!this.productList.get(position).getProductId().equalsIgnoreCase("-5")) return this.layoutViewType;
        return -5;
    }

    public void getJabberId(final ProductModel.Product mProduct) {
        if (User.isLoggedIn(this._instance)) {
            String strUrl = DordetorAPI.getJabberId();
            Shared shared = new Shared(this._instance);
            shared.get_udid(this._instance);
            String token = new UserToken(this._instance).getTokenFromLocal().getAccess_token();
            // The third argument is the request code that onReceiveHttpCallBack checks to
            // recognise this reply.
            HttpPostAsync poster = new HttpPostAsync(this._instance, this, 123123123);
            poster.addHeaderField("Authorization", "Bearer " + token);
            ArrayList<List<NameValuePair>> nameValuePairs = new ArrayList<>();
            List<NameValuePair> values = new ArrayList<>();
            values.add(new BasicNameValuePair("userid", mProduct.sellerId + "@1"));
            nameValuePairs.add(values);
            poster.setNameValuePairs(nameValuePairs);
            poster.setSecureProtocol(true);
            poster.setURLs(new String[]{strUrl});
            // Runs on the thread pool executor, so this request is not queued behind other
            // AsyncTasks on the default serial executor.
            poster.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strUrl);
        }
    }

    /**
     * Returns the loading flag itself, so true means a page request is still pending.
     */
    public boolean getLoaded() {
        return this.loading;
    }

    public Class<?> getLoginActivityClass() {
        return this.loginActivityClass;
    }

    public ProductListingActivity2 getProductListActivity() {
        return this.productListActivity;
    }

    public StoreProductListingActivity getStoreListActivity() {
        return this.storeListActivity;
    }

    public ArrayList<String> getSuggestions() {
        return this.suggestions;
    }

    public JSONArray getTypoMsg() {
        return this.typoMsg;
    }

    public boolean isClearPage() {
        return this.clearPage;
    }

    /**
     * Picks a branch by the holder's class rather than by the position's view type, so product,
     * progress, ad and hint rows are each filled by their own branch.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder parHolder, final int position) {
        if (parHolder instanceof ViewHolder) {
            String numSold;
            final ProductModel.Product filmModel = getItem(position);
            final String id = filmModel.getProductId();
            // Entries whose id is "dummy" keep a product layout, but none of the text, images or
            // listeners below is set for them.
            if (!id.equals("dummy")) {
                final ViewHolder holder = (ViewHolder) parHolder;
                // Reports the position captured at bind time to the item click listener, if one is
                // set.
                holder.parent.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (ProductListingAdapter.this.mItemClickListener != null) {
                            ProductListingAdapter.this.mItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                String title = filmModel.getTitle();
                double price = filmModel.getPrice();
                // Builds the sold label from the count and the localized sold string; a count of
                // 12 gives "12", a space, then that string.
                numSold = String.format(Locale.ENGLISH, "%d %s", new Object[]{
                        Integer.valueOf(filmModel.getNumOfSold()),
                        this._instance.getString(R.string.sold)
                });
                String seller = filmModel.getSellerId();
                boolean netpayOk = filmModel.isNetPay();
                filmModel.isStarSeller();
                // Formats the pre-discount price with the currency and thousands grouping; for
                // example, currency "USD" and 1234.5 give "USD 1,234.50".
                String curr = String.format(Locale.ENGLISH, "%s %,.2f", new Object[]{filmModel.getCurrency(), Double.valueOf(filmModel.getNormalPrice())});
                // One helper is made per bind and shared by this row's share and favourite
                // listeners.
                final ProductHelper productHelper = new ProductHelper(this);
                productHelper.setContext(this._instance);
                holder.titleTV.setText(title);
                holder.soldCountTV.setText(numSold);
                new NetPayText(this._instance, holder.LNetpay);
                // INVISIBLE rather than GONE keeps the row's layout the same when the count is
                // zero.
                holder.soldCountTV.setVisibility(filmModel.getNumOfSold() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The struck-through original price appears only when it is non-negative, above
                // the current price, and the current price is non-negative. Normal 120 with price
                // 99 shows it; normal 99 with price 99 hides it.
                if (filmModel.getNormalPrice() < 0.0 || filmModel.getNormalPrice() <= price || filmModel.getPrice() < 0.0) {
                    holder.normalPrice_txt.setVisibility(View.INVISIBLE);
                    // Clearing the text keeps a recycled row from carrying a previous product's
                    // old price.
                    holder.normalPrice_txt.setText(null, TextView.BufferType.SPANNABLE);
                } else {
                    holder.normalPrice_txt.setVisibility(View.VISIBLE);
                    // The SPANNABLE buffer type makes getText return a Spannable, which the cast
                    // on the next line needs.
                    holder.normalPrice_txt.setText(curr, TextView.BufferType.SPANNABLE);
                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    ((Spannable) holder.normalPrice_txt.getText()).setSpan(STRIKE_THROUGH_SPAN, 0, curr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Positive prices are shown in the colours the layout started with, which the
                // holder saved, because a recycled row may have been greyed for an info-only
                // product. A zero or negative price shows a fixed grey label.
                if (filmModel.getPrice() > 0.0) {
                    holder.priceTV.setText(String.format(Locale.ENGLISH, "%s %,.2f", new Object[]{
                            filmModel.getCurrency(), Double.valueOf(filmModel.getPrice())
                    }));
                    holder.priceTV.setTextColor(holder.priceColors);
                } else {
                    holder.priceTV.setText("- Info Only -");
                    holder.priceTV.setTextColor(this._instance.getResources().getColor(R.color.dark_grey));
                }
                if (netpayOk) {
                    holder.LNetpay.setVisibility(View.VISIBLE);
                } else {
                    holder.LNetpay.setVisibility(View.INVISIBLE);
                }
                // Starts from a URL built from the numeric id, so ids that reach here must parse
                // as integers or this throws NumberFormatException. Card rows then switch to the
                // full thumbnail URL, and other rows prefer the lite URL when it is non-empty.
                String thumbImgURI = Shared.getThumbnailImageUrl(Integer.parseInt(id), this._instance);
                if (parHolder.getItemViewType() == -2) {
                    thumbImgURI = filmModel.getThumbnailUrl();
                } else {
                    String mThumbnailUrl = filmModel.getThumbnailLiteUrl();
                    if (mThumbnailUrl != null && !mThumbnailUrl.isEmpty()) {
                        thumbImgURI = filmModel.getThumbnailLiteUrl();
                    }
                }
                // When no URL results, Picasso is not called and the image view keeps whatever
                // drawable it already had.
                if (thumbImgURI != null) {
                    Picasso.with(this._instance).load(thumbImgURI).placeholder(R.drawable.ic_place_holder).into(holder.imageIV);
                }
                holder.sellerTV.setText(seller);
                // The popup menu handler reads these fields back from the anchor's tags rather
                // than from the model.
                holder.pActionSpinner.setTag(R.string.tag_product_id, id);
                holder.pActionSpinner.setTag(R.string.tag_product_title, title);
                holder.pActionSpinner.setTag(R.string.tag_product_img_url, thumbImgURI);
                holder.pActionSpinner.setTag(R.string.tag_product_price, Double.valueOf(price));
                holder.pActionSpinner.setTag(R.string.tag_product_seller_id, seller);
                holder.pActionSpinner.setTag(R.string.tag_product_bid_count, numSold);
                holder.pActionSpinner.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(ProductListingAdapter.this._instance, v);
                        popup.getMenuInflater().inflate(R.menu.product_item, popup.getMenu());
                        MenuItem menuStore = popup.getMenu().findItem(R.id.action_store);
                        // The visit-store item is hidden when the host activity's simple class
                        // name contains StoreProductListingActivity.
                        if (ProductListingAdapter.this._instance.getClass().getSimpleName().contains("StoreProductListingActivity")) {
                            menuStore.setVisible(false);
                        }
                        popup.setOnMenuItemClickListener(ProductListingAdapter.this.onMenuItemClick(v, filmModel));
                        popup.show();
                    }
                });
                try {
                    holder.imageShare.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            productHelper.shareProduct(filmModel.getTitle(), filmModel.getUrl());
                        }
                    });
                } catch (NullPointerException e) {
                    // some layouts have no share button
                }
                // A one-element array lets the click listener below both read and update the
                // favourite flag set during this bind.
                final boolean[] isProductExist = {false};
                AppCompatActivity activity = (AppCompatActivity) _instance;
                // The favourite lookup goes through a ViewModel scoped to the host activity, so
                // the host must be an AppCompatActivity or the cast throws ClassCastException.
                isProductExist[0] = new ViewModelProvider(activity).get(FavorProductViewModel.class).isProductExists(_instance, filmModel.getProductId());
                // Brings the counter in line with the local favourite store. A stored favourite
                // with a zero count shows 1, while a product still flagged as favourite but no
                // longer stored loses one, so flagged with count 3 becomes 2 and the flag is
                // cleared.
                if (isProductExist[0]) {
                    holder.imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                    filmModel.isAddedToFavourite = true;
                    if (filmModel.watchListCount <= 0) {
                        filmModel.watchListCount = filmModel.watchListCount + 1;
                    }
                } else {
                    holder.imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                    if (filmModel.isAddedToFavourite && filmModel.watchListCount > 0) {
                        filmModel.watchListCount = filmModel.watchListCount - 1;
                    }
                    filmModel.isAddedToFavourite = false;
                }
                holder.tvCount.setText(String.valueOf(filmModel.watchListCount));
                holder.tvCount.setVisibility(filmModel.watchListCount > 0 ? View.VISIBLE : View.INVISIBLE);
                holder.lFav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The count, icon and flag change only for logged-in users; for guests the
                        // helper is still called but the row keeps its state.
                        if (isProductExist[0]) {
                            productHelper.setContext(ProductListingAdapter.this._instance);
                            productHelper.removeFavorite(ProductListingAdapter.this._instance, filmModel.getProductId());
                            if (User.isLoggedIn(ProductListingAdapter.this._instance)) {
                                if (filmModel.watchListCount > 0) {
                                    filmModel.watchListCount = filmModel.watchListCount - 1;
                                }
                                isProductExist[0] = false;
                                holder.imageFav.setImageResource(R.drawable.ic_favorite_border_24dp);
                                filmModel.isAddedToFavourite = false;
                            }
                        } else {
                            productHelper.setContext(ProductListingAdapter.this._instance);
                            String empty = "";
                            // Empty strings fill the detail fields that a listing entry does not
                            // carry, and the row position is passed last.
                            productHelper.addToFavorite(filmModel.getProductId(), null, filmModel.getTitle(), filmModel.getThumbnailUrl(), String.valueOf(filmModel.getPrice()), filmModel.getSellerId(), filmModel.getAuctionType(), empty, empty, empty, String.valueOf(filmModel.getNumOfView()), empty, position);
                            if (User.isLoggedIn(ProductListingAdapter.this._instance)) {
                                ProductModel.Product product = filmModel;
                                product.watchListCount++;
                                isProductExist[0] = true;
                                holder.imageFav.setImageResource(R.drawable.ic_favorite_24dp);
                                filmModel.isAddedToFavourite = true;
                            }
                        }
                        // Refreshes the counter after either branch so the text and its visibility
                        // match watchListCount.
                        holder.tvCount.setText(String.valueOf(filmModel.watchListCount));
                        holder.tvCount.setVisibility(filmModel.watchListCount > 0 ? View.VISIBLE : View.INVISIBLE);
                    }
                });
                // Opens the seller's store only when a store activity class was given and the
                // visit-store option is on, passing the seller id and the star-seller flag.
                holder.lSeller.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (ProductListingAdapter.this.getStoreActivityClass() != null && ProductListingAdapter.this.showMenuVisitStore) {
                            Intent intent = new Intent(ProductListingAdapter.this._instance, ProductListingAdapter.this.getStoreActivityClass());
                            intent.putExtra("STORE_ID", filmModel.getSellerId());
                            intent.putExtra("STAR_SELLER", filmModel.isStarSeller);
                            ProductListingAdapter.this._instance.startActivity(intent);
                        }
                    }
                });
                // Same class-name check as the popup menu: inside a store listing the seller area
                // is hidden.
                if (this._instance.getClass().getSimpleName().contains("StoreProductListingActivity")) {
                    holder.lSeller.setVisibility(View.INVISIBLE);
                }
            }
        } else if (parHolder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) parHolder).switcher.setDisplayedChild(this.loadFailed ? 1 : 0);
        } else if (parHolder instanceof AdMobViewHolder) {
            // The card's visibility follows the ad result, and every bind, including each rebind
            // of a recycled row, sends a new ad request.
            final AdMobViewHolder adHolder = (AdMobViewHolder) parHolder;
            adHolder.adView.setAdListener(new AdListener() {
                public void onAdFailedToLoad(@NonNull LoadAdError i) {
                    super.onAdFailedToLoad(i);
                    adHolder.cardView.setVisibility(View.GONE);
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    adHolder.cardView.setVisibility(View.VISIBLE);
                }
            });
            adHolder.adView.loadAd(new AdRequest.Builder().build());
        } else if (parHolder instanceof typoViewHolder) {
            // Two or more hint entries show the see-also strip built from the suggestions, and
            // exactly one hides it. No entries, or the clear-page flag, hide both sections. The
            // typo array must be non-null here or length() throws.
            final typoViewHolder mHolder = (typoViewHolder) parHolder;
            if (getTypoMsg().length() > 1) {
                mHolder.see_also_linear.setVisibility(View.VISIBLE);
                // Each bind creates a new SeeAlsoAdapter, laid out horizontally (orientation 0)
                // without reversal.
                this.seeAlsoAdapter = new SeeAlsoAdapter(getSuggestions(), this._instance, getProductListActivity(), null);
                mHolder.did_you_mean_recycle.setLayoutManager(new LinearLayoutManager(this._instance, 0, false));
                mHolder.did_you_mean_recycle.setAdapter(this.seeAlsoAdapter);
            } else if (getTypoMsg().length() == 1) {
                mHolder.see_also_linear.setVisibility(View.GONE);
            }
            if (getTypoMsg().length() == 0) {
                mHolder.did_you_mean_linear.setVisibility(View.GONE);
                mHolder.see_also_linear.setVisibility(View.GONE);
            }
            if (isClearPage()) {
                mHolder.did_you_mean_linear.setVisibility(View.GONE);
                mHolder.see_also_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps -5 to the ad row, -2 to the card, 5 to progress, 0 to grid, 1 to the hint row and 2 to
     * the list row; any other value falls back to the grid layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == -5) {
            viewHolder = new AdMobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ads, parent, false));
        } else if (viewType == -2) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_card_fahmi, parent, false));
        } else if (viewType == 5) {
            viewHolder = new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progress_wheel, parent, false));
        } else if (viewType == 0) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_grid_fahmi, parent, false));
        } else if (viewType == 1) {
            viewHolder = new typoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.typo_keyword_no_result, parent, false));
        } else if (viewType != 2) {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_grid_fahmi, parent, false));
        } else {
            viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_list, parent, false));
        }
        return viewHolder;
    }

    /**
     * Empties the list object the caller passed in, not just this reference, so the caller sees it
     * cleared too; after this productList is null.
     */
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.productList.clear();
        this.productList = null;
    }

    /**
     * Reads the product fields from the tags onBindViewHolder put on the anchor, so the anchor
     * must have been bound there, because toString on a missing tag throws. The chosen item
     * decides between watchlist, share and visit store.
     */
    protected PopupMenu.OnMenuItemClickListener onMenuItemClick(final View anchor, final ProductModel.Product mFilmModel) {
        return new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String productId = anchor.getTag(R.string.tag_product_id).toString();
                String title = anchor.getTag(R.string.tag_product_title).toString();
                String thumbImgURI = anchor.getTag(R.string.tag_product_img_url).toString();
                String price = anchor.getTag(R.string.tag_product_price).toString();
                String sellerId = anchor.getTag(R.string.tag_product_seller_id).toString();
                String bid = anchor.getTag(R.string.tag_product_bid_count).toString();
                // The share link comes from the shared domain field plus the product id; for id 42
                // it ends in "/Auc/vi.asp?p=42".
                String url = Shared.dordetorDomain + "/Auc/vi.asp?p=" + productId;
                ProductHelper productHelper = new ProductHelper();
                productHelper.setContext(ProductListingAdapter.this._instance);
                if (item.getItemId() == R.id.action_add_to_watchlist) {
                    String empty = "";
                    // Unlike the heart button in the row, this watchlist path passes the login
                    // activity class and position 0 to the helper.
                    productHelper.addToFavorite(productId, null, title, thumbImgURI, price, sellerId, empty, empty, empty, empty, empty, bid, ProductListingAdapter.this.getLoginActivityClass(), 0);
                } else if (item.getItemId() == R.id.action_share) {
                    productHelper.shareProduct(title, url);
                } else if (item.getItemId() == R.id.action_store) {
                    if (ProductListingAdapter.this.getStoreActivityClass() == null) {
                        if (item.getItemId() == R.id.action_share) {
                            productHelper.shareProduct(title, url);
                        }
                    } else if (ProductListingAdapter.this.showMenuVisitStore) {
                        // Opens the store of the tagged seller; the star-seller flag is not passed
                        // on this path.
                        Intent intent = new Intent(ProductListingAdapter.this._instance, ProductListingAdapter.this.getStoreActivityClass());
                        intent.putExtra("STORE_ID", sellerId);
                        ProductListingAdapter.this._instance.startActivity(intent);
                    }
                }
                // Returns true so every item counts as handled.
                return true;
            }
        };
    }

    /**
     * Handles only the chat-id reply. A JSON code of 200 opens ChatActivity with the returned id
     * as both user and jid, plus the chat model as JSON. Other codes are ignored, and malformed
     * JSON is only printed.
     */
    public void onReceiveHttpCallBack(String urlResult, int httpRequestCode) {
        if (httpRequestCode == 123123123) {
            try {
                JSONObject obj = new JSONObject(urlResult);
                if (obj.getInt("code") == 200) {
                    String jabberIdResponse = obj.getString("data");
                    Intent chatIntent = new Intent(this._instance, ChatActivity.class);
                    chatIntent.putExtra("User", jabberIdResponse);
                    chatIntent.putExtra("Jid", jabberIdResponse);
                    chatIntent.putExtra("productDetailChatModel", new Gson().toJson(this.productDetailChatModel));
                    this._instance.startActivityForResult(chatIntent, 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setClearPage(boolean clearMsg) {
        this.clearPage = clearMsg;
    }

    public void setDisplayStore(boolean displayStore) {
    }

    public void setFav(int count) {
    }

    /**
     * Affects only rows bound later; rows already on screen change once the host notifies the
     * adapter.
     */
    public void setLayoutViewType(int parLayoutViewType) {
        this.layoutViewType = parLayoutViewType;
    }

    /**
     * Takes effect on the progress row's next bind, which shows the switcher's child 1 when true
     * and child 0 when false.
     */
    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Must be called after each page request finishes; until then onScrolled asks for no further
     * page.
     */
    public void setLoaded() {
        this.loading = false;
    }

    public void setLoginActivityClass(Class<?> loginActivityClass) {
        this.loginActivityClass = loginActivityClass;
    }

    public void setOnItemClickListener(OnItemClickListener parOnItemClickListener) {
        this.mItemClickListener = parOnItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Sets the static slot, so the listener takes effect at once, and this adapter's own copy,
     * which is used to restore the slot on reattach.
     */
    public void setOnRetryListener(OnRetryListener parOnRetryListener) {
        onRetryListener = parOnRetryListener;
        this.retryListenerSet = parOnRetryListener;
    }

    public void setProductListActivity(ProductListingActivity2 productListActivity) {
        this.productListActivity = productListActivity;
    }

    /**
     * The visit-store menu item and the seller link act only when the flag is true and the class
     * is non-null.
     */
    public void setShowMenuVisitStore(boolean showMenuVisitStore, Class<?> storeActivityClass) {
        this.showMenuVisitStore = showMenuVisitStore;
        this.storeActivityClass = storeActivityClass;
    }

    public void setStoreListActivity(StoreProductListingActivity storeListActivity) {
        this.storeListActivity = storeListActivity;
    }

    public void setSuggestions(ArrayList<String> suggest) {
        this.suggestions = suggest;
    }

    public void setTypoMsg(JSONArray typoMsg) {
        this.typoMsg = typoMsg;
    }

    /**
     * Logs impressions for the visible, non-null products that are not yet in tempSeenProductList,
     * with their adapter positions, under one fixed list name. If positions 4 to 9 are visible and
     * 4 to 6 were seen before, only 7 to 9 are logged. Any exception, such as an index of -1 on an
     * empty list, is printed and swallowed.
     */
    public void trackImpressionProductsInCatalog(GridLayoutManager mLayoutManager) {
        try {
            this.firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
            this.lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            ArrayList<ProductModel.Product> seenProducts = new ArrayList<>();
            ArrayList<Long> positions = new ArrayList<>();
            for (int i = this.firstVisibleItem; i <= this.lastVisibleItem; i++) {
                ProductModel.Product product = this.productList.get(i);
                if (product != null) {
                    if (!this.tempSeenProductList.contains(product)) {
                        this.tempSeenProductList.add(product);
                        seenProducts.add(product);
                        positions.add(Long.valueOf((long) i));
                    }
                }
            }
            // Skips the analytics call when scrolling revealed nothing new.
            if (positions.size() > 0) {
                Analytics.getInstance(this._instance.getApplicationContext()).logProductImpressions(seenProducts, "Product Catalog Search Result", positions);
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Holds the did-you-mean and see-also sections of the hint row, including the horizontal list
     * of suggestions.
     */
    public static class typoViewHolder
            extends RecyclerView.ViewHolder {
        public TextView did_you_mean_word;
        public TextView you_may_interest_text;
        public LinearLayout did_you_mean_linear;
        public LinearLayout see_also_linear;
        public RecyclerView did_you_mean_recycle;

        public typoViewHolder(View parView) {
            super(parView);
            this.did_you_mean_linear = (LinearLayout) parView.findViewById(R.id.did_you_mean_linear);
            this.did_you_mean_word = (TextView) parView.findViewById(R.id.did_you_mean_word);
            this.did_you_mean_recycle = (RecyclerView) parView.findViewById(R.id.did_you_mean_recycle);
            this.see_also_linear = (LinearLayout) parView.findViewById(R.id.see_also_linear);
        }
    }

    /**
     * Wraps a banner AdView in a card whose visibility follows the ad's load result.
     */
    public static class AdMobViewHolder
            extends RecyclerView.ViewHolder {
        public AdView adView;
        public CardView cardView;

        public AdMobViewHolder(View parView) {
            super(parView);
            this.adView = (AdView) parView.findViewById(R.id.adView);
            this.cardView = (CardView) parView.findViewById(R.id.cardView);
        }
    }

    /**
     * Shows the loading state or, after a failed load, the retry area that the switcher reveals.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView retryTV;
        public FrameLayout retryParent;
        public ProgressWheel progressWheel;
        public ViewSwitcher switcher;

        public ProgressViewHolder(View parItemView) {
            super(parItemView);
            this.progressWheel = (ProgressWheel) parItemView.findViewById(R.id.progress_wheel);
            this.retryTV = (TextView) parItemView.findViewById(R.id.txt_retry);
            this.switcher = (ViewSwitcher) parItemView.findViewById(R.id.switcher);
            this.retryParent = (FrameLayout) parItemView.findViewById(R.id.retry_parent);
            this.retryParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap retries at once through the static listener, without the 5-second throttle
            // that auto-retry uses.
            ProductListingAdapter.onRetryListener.onRetry();
        }
    }

    /**
     * Shared by the grid, list and card layouts, so each of them must contain the price view,
     * whose colours are read in this constructor.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        public LinearLayout LNetpay;
        public LinearLayout lFav;
        public LinearLayout lSeller;
        public LinearLayout lStarSeller;
        public TextView normalPrice_txt;
        public View parent;
        public ImageButton pActionSpinner;
        public TextView priceTV;
        /**
         * The price colours the layout started with, put back when a recycled row leaves the grey
         * info-only label.
         */
        private ColorStateList priceColors;
        public TextView sellerTV;
        public TextView soldCountTV;
        private ImageView imageShare;
        public TextView tvCount;
        private ImageView imageFav;
        public ImageView imageIV;
        public TextView typeTV;
        public TextView titleTV;
        public TextView timeLeftTV;

        public ViewHolder(View parItemView) {
            super(parItemView);
            this.parent = parItemView;
            this.imageIV = parItemView.findViewById(R.id.pImg);
            this.titleTV = (TextView) parItemView.findViewById(R.id.pTitle_txt);
            this.priceTV = (TextView) parItemView.findViewById(R.id.pPrice_txt);
            this.priceColors = this.priceTV.getTextColors();
            this.normalPrice_txt = (TextView) parItemView.findViewById(R.id.normalPrice_txt);
            this.sellerTV = (TextView) parItemView.findViewById(R.id.pSeller_txt);
            this.soldCountTV = (TextView) parItemView.findViewById(R.id.pSoldNum_txt);
            this.tvCount = (TextView) parItemView.findViewById(R.id.tvCount);
            this.pActionSpinner = (ImageButton) parItemView.findViewById(R.id.pActionSpinner);
            this.imageShare = parItemView.findViewById(R.id.imgShare);
            this.imageFav = parItemView.findViewById(R.id.imgFav);
            this.lFav = parItemView.findViewById(R.id.lFav);
            this.lSeller = parItemView.findViewById(R.id.lSeller);
            this.lStarSeller = parItemView.findViewById(R.id.LStarSeller);
            this.LNetpay = parItemView.findViewById(R.id.LNetpay);
        }
    }

    /**
     * Receives the row view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * Posted to a Handler from onScrolled when the list end comes within the threshold and no page
     * request is pending.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Called by auto-retry from onScrolled and by taps on the progress row's retry area.
     */
    public interface OnRetryListener {
        void onRetry();
    }

}
