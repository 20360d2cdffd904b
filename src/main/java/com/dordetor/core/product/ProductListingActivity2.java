/*
 * Runs a product search screen: it turns filter values held in the launching Intent's extras into
 * a paged catalog request, parses each page into the list adapter, and refreshes the brand,
 * category and tag facet lists back into those same extras. The filter fragment receives those
 * extras as its arguments, and saved instance state also carries them. doFilterSearch must copy
 * the extras into the string fields before getSearchResult builds a URL, and in onCreate the sort
 * spinner's selection callback starts the request. When a search returns nothing, a
 * typo-suggestion request follows, and then a one-shot list of related products. Every HTTP reply
 * arrives in onReceiveHttpCallBack and is routed by request code, while a cached count drives the
 * cart badge.
 */
package com.dordetor.core.product;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.dordetor.core.Analytics;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.FilterModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.TagFacestModel;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordViewModel;
import com.dordetor.core.search.SearchManager;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.shoppingcart.ShoppingCartNewFragment;
import com.dordetor.core.store.StoreActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.utils.MoengageAnalytics;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.GSearchAppIndex;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives every HttpGetAsync reply through onReceiveHttpCallBack, keyed by the request codes
 * below, and receives row taps from ProductListingAdapter through onItemClick.
 */
public class ProductListingActivity2 extends AppCompatActivity implements HttpCallBack, ProductListingAdapter.OnItemClickListener {


    /**
     * Overridable hook that the adapter uses as the target of its visit-store menu entry;
     * subclasses can return their own store screen.
     */
    protected Class<?> getStoreActivityClass() {
        return StoreActivity.class;
    }


    private RecyclerView productListRV;
    private GridLayoutManager gridLayoutManager;
    /**
     * Rebuilt from the brand facet of each successful page and published as the "FilterBrand"
     * extra for the filter fragment.
     */
    private ArrayList<FilterModel> brandList;
    /**
     * Sent as the naNetPay query value; it stays empty unless the Intent carries a non-null
     * NA_NETPAY extra.
     */
    private String naNetpay = "";
    private ProductListingAdapter adapter;
    private Spinner sortingSpinner;
    private CardView sub_toolbar;
    /**
     * URL of the most recent listing or related-products request; every product parsed from a
     * reply stores it as its HTTP referrer.
     */
    private String executingURL;
    private TextView failToLoadTV;
    private View errorParent;
    private ViewGroup contentParent;
    private ViewGroup frameListContent;
    protected GoogleApiClient mClient;
    /**
     * Handed to the adapter at construction; onActivityResult reads and updates watch counts in it
     * by row position.
     */
    ArrayList<ProductModel.Product> pList;
    protected String gsearchTitle;
    private LinearLayout no_result;
    private ViewSwitcher switcher;
    private Toolbar toolbar;
    private ArrayList<String> suggestions;
    private ProgressWheel progressWheel;
    /**
     * Set to false at the end of onCreate and not read anywhere else in this class.
     */
    private boolean newKeywordClicked;

    /**
     * Mirrors the icon by scaling X to -1 over 90 ms, then scales it back to 1 over another 90 ms
     * while Picasso loads imgResTo with imgResFrom as the placeholder, so the new icon appears
     * halfway through the flip.
     */
    private void flipAnimation(final ImageView view, final int imgResFrom, final int imgResTo) {
        ViewPropertyAnimator.animate(view).scaleX(-1f).setDuration(90).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewPropertyAnimator.animate(view).scaleX(1f).setDuration(90).start();
                Picasso.with(ProductListingActivity2.this).load(imgResTo).placeholder(imgResFrom).into(view);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * Requests spelling suggestions for a search that found nothing. The key is lowercased and
     * URI-encoded, and an empty key sends "key=" with no value. The reply comes back under
     * GET_SUGGESTION_CODE, and both croutons are off so the user sees no popup for this request.
     */
    private void getTyposgst(String searchKey) {

        String controller = "/prd/typosgst?key=";
        String searchKeyword;
        if (searchKey.isEmpty()) {
            searchKeyword = "";
        } else {
            searchKeyword = Utils.uriencode(searchKey.toLowerCase());
        }
        controller += searchKeyword;

        String urls[] = {Shared.lDordetorOceanDomain + controller};

        HttpGetAsync httpPostAsync = new HttpGetAsync(this, this, GET_SUGGESTION_CODE);
        httpPostAsync.setShowCrouton(false);
        httpPostAsync.setShowErrorCrouton(false);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
    }


    /**
     * Static, so every instance shares it; onCreate resets it to "" and each catalog request sends
     * it as AuctionType.
     */
    public static String auctiontype = "";

    /**
     * 1-based page sent as the "D" parameter. It advances only after a reply with code 200 and
     * returns to 1 when clearPage is consumed.
     */
    private int pageNum = 1;
    /**
     * Set by a sort change, resetAllFilter and seeAlsoSearchResult; the next getSearchResult or
     * getInterestedInProduct empties the list and clears it.
     */
    private boolean clearPage = false;
    private int notifCount = 0;
    TextView cartNotif;

    /**
     * Created with the activity on the main thread, so background work such as cart parsing posts
     * badge updates through it.
     */
    private Handler handler = new Handler();

    /**
     * Sort values sent as the Sort parameter. onCreate puts them into sortArr in the same order as
     * the spinner labels, so spinner position i sends sortArr[i]; relevance sends an empty Sort
     * value.
     */
    private final String SORT_PROD_RELEVANCE = "";
    private final String SORT_PROD_ORDERS = "orders";
    private final String SORT_PROD_LATEST = "latest";
    private final String SORT_PROD_PRICE_LOW_TO_HIGH = "priceasc";
    private final String SORT_PROD_PRICE_HIGH_TO_LOW = "pricedesc";
    private final String SORT_PROD_WISHLIST = "wishlist";

    private final String TAG_FILTER_FRAGMENT = "filter_fragment";

    /**
     * Request codes that tell replies apart. SHOPNOW_RESULT tags the cart screen launch; product
     * detail is launched with code 0 instead.
     */
    private final int FILTER_CODE = 7634;
    private final int GET_PRODUCT_LISTING_CODE = 8586;
    private final int GET_SUGGESTION_CODE = 2018;
    private final int SHOPNOW_RESULT = 7832;
    private final int GET_INTERESTED_PRODUCT = 8587;

    protected String searchKeyword = "";
    private String sortBy = "";
    private String condition = "";
    private String shipWithin = "";
    private String itemLocation = "";
    private String freeShip = "";
    private String minPrice = "";
    private String maxPrice = "";
    private String sellerId = "";
    private String categoryId = "";
    private String categoryName = "";
    private String brands = "";
    private String tags = "";
    private String starSeller = "";
    private String minDiscRate = "";
    private String maxDiscRate = "";

    /**
     * Keys for onSaveInstanceState and onCreate; BUNDLE_KEY holds a snapshot of all Intent extras,
     * which means the whole filter state.
     */
    private final String PAGE_NUM_KEY = "PAGE_NUM_KEY";
    private final String LOADED_LIST_KEY = "LOADED_LIST_KEY";
    private final String TOTAL_ITEM_COUNT_KEY = "TOTAL_ITEM_COUNT_KEY";
    private final String BUNDLE_KEY = "BUNDLE_KEY";
    private final String LAYOUT_MANAGER_STATE_KEY = "LAYOUT_MANAGER_STATE_KEY";
    private final String SORT_BY_KEY = "SORT_BY_KEY";
    private final String LAYOUT_STYLE_KEY = "LAYOUT_STYLE_KEY";
    /**
     * Starts at -1 so the spinner's first selection callback always counts as a change.
     */
    private int prevPosition = -1;
    /**
     * False after a restore, so the first spinner callback shows the list without reloading; that
     * callback then sets it back to true.
     */
    private boolean shouldLoad = true;
    /**
     * Last "Total" from a listing reply. It feeds the subtitle, and while it is 0 an empty reply
     * falls back to suggestions or to the no-result view.
     */
    private int totalItem = 0;
    /**
     * True while the related-products list is shown; load-more requests are ignored then because
     * that list is fetched once with a fixed row count.
     */
    private boolean isInterestedProduct = false;

    /**
     * Shows the list's toString output, brackets included, in a cancelable dialog and logs the
     * same text.
     */
    public void alert(ArrayList<String> message) {
        LLog.d("ALERT", String.valueOf(message));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(String.valueOf(message))
                .setCancelable(true);
        builder.create().show();
    }

    /**
     * Drops the facet list and moves the current tag selection into TagFacest_PREVIOUS. Because
     * doFilterSearch reads only TagFacest_SELECTED, the next call sets tags back to "".
     */
    public void clearFilterAttributes() {
        getIntent().removeExtra("TagFacest"); // remove the fresh data..
        if (getIntent().hasExtra("TagFacest_SELECTED")) {
            final FilterModel filterTagSelected = getIntent().getParcelableExtra("TagFacest_SELECTED");
            getIntent().putExtra("TagFacest_PREVIOUS", filterTagSelected);

            getIntent().removeExtra("TagFacest_SELECTED");
        }
    }

    /**
     * Works in two passes over the Intent extras. First, raw P_* values are wrapped into Filter*
     * FilterModel extras; price, discount, brand, free-ship and condition inputs are removed once
     * converted. Second, each Filter* extra is read into the string field that getSearchResult
     * sends. The first pass must come first, or fresh P_* input would be read only on the next
     * call.
     */
    public void doFilterSearch() {
        // Title precedence: "All", then the category name, then the keyword, then the seller id,
        // and finally "keyword (seller)". For example, keyword "shoes" with store id "abc" gives
        // "shoes (abc)" before capitalizing.
        String actionBarTitle = "All";

        if (this.getIntent() != null) {

            Intent fromIntent = getIntent();

            // P_CATEGORY_ID is kept in the extras, so each call rebuilds FilterCategory from it;
            // that replaces any category list a reply stored under the same key.
            if (fromIntent.hasExtra("P_CATEGORY_ID")) {
                FilterModel filterCategory = new FilterModel();
                filterCategory.setFilterName(fromIntent.getStringExtra("P_CATEGORY_NAME"));
                filterCategory.setFilterValue(fromIntent.getStringExtra("P_CATEGORY_ID"));
                fromIntent.putExtra("FilterCategory", filterCategory);

                if (fromIntent.hasExtra("P_CATEGORY_NAME") && !fromIntent.getStringExtra("P_CATEGORY_NAME").trim().isEmpty()) {
                    actionBarTitle = fromIntent.getStringExtra("P_CATEGORY_NAME");
                }
            }

            if (fromIntent.hasExtra("P_KEYWORD_TO_SEARCH")) {
                this.searchKeyword = fromIntent.getStringExtra("P_KEYWORD_TO_SEARCH");
                saveSearchQuery(searchKeyword);
                actionBarTitle = searchKeyword;
            }

            // Writes FROM_STORE back with its own value (defaulting to true) and copies the store
            // id into SEARCH_HINT.
            if (fromIntent.hasExtra("FROM_STORE")) {
                fromIntent.putExtra("FROM_STORE", fromIntent.getBooleanExtra("FROM_STORE", true));
                fromIntent.putExtra("SEARCH_HINT", fromIntent.getStringExtra("P_STORE_ID"));
            }

            // A null P_STORE_ID becomes "" so the trim and the URL building below never see null.
            if (fromIntent.hasExtra("P_STORE_ID")) {
                sellerId = fromIntent.getStringExtra("P_STORE_ID") != null ? fromIntent.getStringExtra("P_STORE_ID") : "";
                // The title only switches to the seller id when an action bar is already set; this
                // method calls setSupportActionBar only at its end.
                if (getSupportActionBar() != null)
                    if (!sellerId.trim().isEmpty()) {
                        actionBarTitle = sellerId;
                        if (fromIntent.hasExtra("P_KEYWORD_TO_SEARCH")) {
                            String keywordToSearch = fromIntent.getStringExtra("P_KEYWORD_TO_SEARCH");
                            if (!keywordToSearch.trim().isEmpty()) {
                                actionBarTitle = keywordToSearch + " (" + sellerId + ")";
                            }
                        }
                    }
            }

            if (fromIntent.hasExtra("P_SEARCH_PRICE_START")) {
                FilterModel filterMinPrice = new FilterModel();
                filterMinPrice.setFilterName(fromIntent.getStringExtra("P_SEARCH_PRICE_START"));
                filterMinPrice.setFilterValue(fromIntent.getStringExtra("P_SEARCH_PRICE_START"));
                fromIntent.putExtra("FilterMinPrice", filterMinPrice);
                fromIntent.removeExtra("P_SEARCH_PRICE_START");
            }

            if (fromIntent.hasExtra("P_SEARCH_PRICE_END")) {
                FilterModel filterMaxPrice = new FilterModel();
                filterMaxPrice.setFilterName(fromIntent.getStringExtra("P_SEARCH_PRICE_END"));
                filterMaxPrice.setFilterValue(fromIntent.getStringExtra("P_SEARCH_PRICE_END"));
                fromIntent.putExtra("FilterMaxPrice", filterMaxPrice);
                fromIntent.removeExtra("P_SEARCH_PRICE_END");
            }

            if (fromIntent.hasExtra("P_SEARCH_DISC_START")) {
                FilterModel filterMinDiscRate = new FilterModel();
                filterMinDiscRate.setFilterName(fromIntent.getStringExtra("P_SEARCH_DISC_START"));
                filterMinDiscRate.setFilterValue(fromIntent.getStringExtra("P_SEARCH_DISC_START"));
                fromIntent.putExtra("FilterMinDiscRate", filterMinDiscRate);
                fromIntent.removeExtra("P_SEARCH_DISC_START");
            }

            if (fromIntent.hasExtra("P_SEARCH_DISC_END")) {
                FilterModel filterMaxDiscRate = new FilterModel();
                filterMaxDiscRate.setFilterName(fromIntent.getStringExtra("P_SEARCH_DISC_END"));
                filterMaxDiscRate.setFilterValue(fromIntent.getStringExtra("P_SEARCH_DISC_END"));
                fromIntent.putExtra("FilterMaxDiscRate", filterMaxDiscRate);
                fromIntent.removeExtra("P_SEARCH_DISC_END");
            }

            // Brands are joined with commas, so ["a","b"] becomes "a,b"; getSearchResult splits
            // them again and sends them as &Brand=a&Brand=b.
            if (fromIntent.hasExtra("P_BRANDS")) {
                ArrayList<String> selectedBrands = fromIntent.getStringArrayListExtra("P_BRANDS");
                String selectedBrandsStr = TextUtils.join(",", selectedBrands);
                FilterModel filterBrand = new FilterModel();
                filterBrand.setFilterName(selectedBrandsStr);
                filterBrand.setFilterValue(selectedBrandsStr);

                fromIntent.putExtra("FilterBrand_SELECTED", filterBrand);
                fromIntent.removeExtra("P_BRANDS");
            }

            if (fromIntent.hasExtra("P_FREE_SHIPPING")) {
                FilterModel filterFreeShip = new FilterModel();
                filterFreeShip.setFilterName(fromIntent.getStringExtra("P_FREE_SHIPPING"));
                filterFreeShip.setFilterValue(fromIntent.getStringExtra("P_FREE_SHIPPING"));
                fromIntent.putExtra("FilterFreeShip", filterFreeShip);
                fromIntent.removeExtra("P_FREE_SHIPPING");
            }

            if (fromIntent.hasExtra("P_SEARCH_CONDITION")) {
                FilterModel filterFreeShip = new FilterModel();
                filterFreeShip.setFilterName(fromIntent.getStringExtra("P_SEARCH_CONDITION"));
                filterFreeShip.setFilterValue(fromIntent.getStringExtra("P_SEARCH_CONDITION"));
                fromIntent.putExtra("FilterCondition", filterFreeShip);
                fromIntent.removeExtra("P_SEARCH_CONDITION");
            }


            // The null check leaves categoryId and categoryName unchanged when the extra yields no
            // FilterModel.
            if (fromIntent.hasExtra("FilterCategory")) {
                FilterModel filterCategory = fromIntent.getParcelableExtra("FilterCategory");
                if (filterCategory != null) {
                    categoryId = filterCategory.getFilterValue();
                    categoryName = filterCategory.getFilterName();
                }
            }

            if (fromIntent.hasExtra("FilterCondition")) {
                FilterModel filterCondition = fromIntent.getParcelableExtra("FilterCondition");
                condition = filterCondition.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterShipWithin")) {
                FilterModel filterShipWithin = fromIntent.getParcelableExtra("FilterShipWithin");
                shipWithin = filterShipWithin.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterItemLocation")) {
                FilterModel filterItemLocation = fromIntent.getParcelableExtra("FilterItemLocation");
                itemLocation = filterItemLocation.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterFreeShip")) {
                FilterModel filterFreeShip = fromIntent.getParcelableExtra("FilterFreeShip");
                freeShip = filterFreeShip.getFilterValue();
            }

            // Reads "FillerStarSeller", the same key that resetAllFilter removes, so setting and
            // clearing stay matched.
            if (fromIntent.hasExtra("FillerStarSeller")) {
                FilterModel filterStarSeller = fromIntent.getParcelableExtra("FillerStarSeller");
                starSeller = filterStarSeller.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterMinPrice")) {
                FilterModel filterMinPrice = fromIntent.getParcelableExtra("FilterMinPrice");
                minPrice = filterMinPrice.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterMaxPrice")) {
                FilterModel filterMaxPrice = fromIntent.getParcelableExtra("FilterMaxPrice");
                maxPrice = filterMaxPrice.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterMinDiscRate")) {
                FilterModel filterMinDiscRate = fromIntent.getParcelableExtra("FilterMinDiscRate");
                minDiscRate = filterMinDiscRate.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterMaxDiscRate")) {
                FilterModel filterMaxDiscRate = fromIntent.getParcelableExtra("FilterMaxDiscRate");
                maxDiscRate = filterMaxDiscRate.getFilterValue();
            }

            if (fromIntent.hasExtra("FilterBrand_SELECTED")) {
                FilterModel filterBrand = fromIntent.getParcelableExtra("FilterBrand_SELECTED");
                brands = filterBrand.getFilterValue();
            }

            // A null NA_NETPAY leaves the previous naNetpay value in place.
            if (fromIntent.hasExtra("NA_NETPAY")) {
                String na_netpay = fromIntent.getStringExtra("NA_NETPAY");
                if (na_netpay != null) {
                    naNetpay = na_netpay;
                }
            }

            if (fromIntent.hasExtra("FilterBrand_SELECTED")) {
                FilterModel filterBrand = fromIntent.getParcelableExtra("FilterBrand_SELECTED");
                brands = filterBrand.getFilterValue();
            }

            // No selected tag facet means tags are cleared, so a removed tag selection stops being
            // sent.
            if (fromIntent.hasExtra("TagFacest_SELECTED")) {
                FilterModel filterTagSelected = fromIntent.getParcelableExtra("TagFacest_SELECTED");
                tags = filterTagSelected.getFilterValue();
            } else {
                tags = "";
            }
        }

        // Utils.capitalize runs on the chosen title, then the toolbar is set as the support action
        // bar, so later getSupportActionBar() calls see it.
        toolbar.setTitle(Utils.capitalize(actionBarTitle));
        setSupportActionBar(toolbar);

    }

    /**
     * Fetches up to 60 related products for kw under GET_INTERESTED_PRODUCT. A pending clearPage
     * empties the list here but leaves pageNum alone. The URL is stored in executingURL after the
     * request starts, and the reply handler tags each product with it.
     */
    public void getInterestedInProduct(String kw) {
        if (clearPage == true) {
            adapter.productList.clear();
            adapter.notifyDataSetChanged();
            clearPage = false;
            adapter.setClearPage(false);
        }
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        MoengageAnalytics.searchKeyword(this, searchKeyword);

        String url = Shared.lDordetorOceanDomain + "/prd/interestedprd?key=" + Utils.uriencode(kw) + "&rows=60";

        String params[] = {url};

        HttpGetAsync httpPostAsync = new HttpGetAsync(this, this, GET_INTERESTED_PRODUCT);
        httpPostAsync.setShowCrouton(false);
        httpPostAsync.setSecureProtocol(true);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        executingURL = url;
    }

    protected Class<?> getLoginActivityClass() {
        return LoginActivity.class;
    }


    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    /**
     * Builds the catalog GET URL from the current filter fields and sends it under
     * GET_PRODUCT_LISTING_CODE. Only the keyword is URI-encoded; every other value is appended as
     * stored. Call doFilterSearch first so the fields match the Intent extras.
     */
    public void getSearchResult(String auctiontype) {

        // Consumes clearPage: the request restarts at page 1 with an empty list, as after a new
        // sort or reset.
        if (clearPage == true) {
            pageNum = 1;
            adapter.productList.clear();
            adapter.notifyDataSetChanged();
            clearPage = false;
        }


        Shared shared = new Shared(ProductListingActivity2.this);
        String mydid = shared.get_udid(getApplicationContext());
        String myuid = User.getUserName(getApplicationContext());
        String myguid = User.getUserLoginToken(getApplicationContext());

        String url = Shared.dordetorAPIDomain + "/v1/catalog?";
        url += "MyDID=" + mydid;
        url += "&Sort=" + sortBy;
        url += "&AuctionType=" + auctiontype;
        url += "&TheKeyword=" + Utils.uriencode(searchKeyword);
        // "9999" is the value of the "All" category built from listing replies, so the request
        // sends an empty CategoryID for it.
        url += "&CategoryID=" + (categoryId.equals("9999") ? "" : categoryId);
        url += "&Condition=" + condition;
        url += "&ShipDays=" + shipWithin;
        url += "&StateID=" + itemLocation;
        url += "&FreeShip=" + freeShip;
        url += "&PriceLBound=" + minPrice;
        url += "&PriceUBound=" + maxPrice;
        url += "&UserId=" + sellerId;
        url += "&naNetPay=" + naNetpay;
        url += "&StarSeller=" + starSeller;
        url += "&DiscUBound=" + maxDiscRate;
        url += "&DiscLBound=" + minDiscRate;

        // split on an empty string yields one empty element, so no brands still sends a single
        // empty "&Brand="; the tag loop below behaves the same way.
        String[] buffer = brands.split(",");
        for (String faceBrand : buffer) {
            url += "&Brand=" + faceBrand;
        }

        String[] iFaceTags = tags.split(",");
        for (String faceTag : iFaceTags) {
            url += "&Tag=" + faceTag;
        }

        url += "&D=" + (pageNum);

        // The user name and login token are appended only for a logged-in user.
        if (User.isLoggedIn(ProductListingActivity2.this)) {
            url += "&MyUID=" + myuid;
            url += "&MyGUID=" + myguid;
        }

        String params[] = {url};

        HttpGetAsync httpPostAsync = new HttpGetAsync(ProductListingActivity2.this, ProductListingActivity2.this, GET_PRODUCT_LISTING_CODE);
        httpPostAsync.setShowCrouton(false);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        progressWheel.setVisibility(View.VISIBLE);
        progressWheel.spin();
        MoengageAnalytics.searchKeyword(this, searchKeyword);
        // Saved after the request starts; the reply handler reads it as the referrer for each
        // parsed product.
        executingURL = url;
    }


    protected Class<?> getShoppingCartActivityClass() {
        return ShoppingCartActivity.class;
    }


    /**
     * Handles the "typosg" array from the suggestion reply. If it holds entries, they go to the
     * adapter together with the typo message, and related products are then requested for the
     * original keyword, not a suggestion. An empty array ends the search with a snackbar and the
     * no-result view. Any exception is logged and nothing more is shown.
     */
    public void getSuggestions(JSONArray jsonArray) {
        suggestions = new ArrayList<>();
        try {
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    suggestions.add(jsonArray.getString(i));
                }
                adapter.setSuggestions(suggestions);
                toolbar.setTitle(searchKeyword);
                adapter.setTypoMsg(jsonArray);
                adapter.setProductListActivity(this);
                getInterestedInProduct(searchKeyword);
            } else {
                Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_LONG).show();
                progressWheel.setVisibility(View.INVISIBLE);
                no_result.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Request code 0 comes from onItemClick's product detail launch. The returned bundle "RESULT"
     * holds STATUS and POSITION, and the watch count of that row is adjusted to match.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle result = data.getBundleExtra("RESULT");
                    String action = result.getString("STATUS");
                    int position = result.getInt("POSITION", 0);

                    // The bounds check skips positions that no longer exist in pList, for example
                    // after the list was cleared.
                    if (position < pList.size()) {
                        ProductModel.Product productModel = pList.get(position);
                        int favCount = productModel.getWatchListCount();
                        boolean isFav = productModel.isAddedToFavourite;
                        // FAVOURITE on a row not yet marked adds one, FAVOURITE on a marked row
                        // leaves the count unchanged, and any other or null status subtracts one.
                        // For example, count 3 with FAVOURITE and not marked gives 4.
                        if (action != null && action.equals("FAVOURITE")) {
                            if (!isFav)
                                favCount++;
                        } else {
                            favCount--;
                        }

                        pList.get(position).setWatchListCount(favCount);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back order: with no fragment back stack the activity finishes. If the filter fragment
        // has its own child back stack, one child entry is popped. Otherwise the top fragment is
        // popped and the soft keyboard is hidden.
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {

                        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
                        if (backStackCount == 0) {
                            finish();
                        } else {
                            Fragment f = getSupportFragmentManager().findFragmentByTag(TAG_FILTER_FRAGMENT);
                            if (f != null && f.getChildFragmentManager().getBackStackEntryCount() > 0) {
                                f.getChildFragmentManager().popBackStack();
                            } else {
                                getSupportFragmentManager().popBackStack();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(
                                        getWindow().getDecorView().getWindowToken(), 0);
                            }
                        }
                    }
                });

        setContentView(R.layout.fragment_product_listing);

        // Reset before anything else so a value left by an earlier instance is not sent with this
        // screen's requests.
        auctiontype = "";
        // Must run before doFilterSearch, since a deep link supplies P_KEYWORD_TO_SEARCH for it to
        // read.
        onGSearchIntent(getIntent());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mClient = GSearchAppIndex.instantiateAppIndexApiClient(this);

        // Only the top padding follows the status bar inset; the insets are returned unconsumed so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsets) {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Push the app bar below the status bar; other paddings stay as they are
                view.setPadding(view.getPaddingLeft(), systemBars.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
        });

        toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.light_grey2));

        contentParent = findViewById(R.id.content_parent);
        frameListContent = findViewById(R.id.list_content_parent);
        errorParent = findViewById(R.id.error_parent);
        failToLoadTV = findViewById(R.id.failToLoadTV);
        // Tapping the error view hides it and requests the same page again, because pageNum only
        // advances on success.
        errorParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                getSearchResult(auctiontype);
            }
        });
        sub_toolbar = findViewById(R.id.sub_toolbar);

        productListRV = findViewById(R.id.recy_product_listing);

        sortingSpinner = findViewById(R.id.drop_sorting);



        no_result = findViewById(R.id.no_result);
        no_result.setVisibility(View.GONE);
        switcher = findViewById(R.id.switcher);
        progressWheel = findViewById(R.id.progress_wheel);

        brandList = new ArrayList<FilterModel>();

        // Index i of sortArr matches label i of sort below; the spinner position is used as the
        // index into sortArr.
        final String[] sortArr = new String[]{SORT_PROD_RELEVANCE, SORT_PROD_ORDERS, SORT_PROD_LATEST, SORT_PROD_PRICE_LOW_TO_HIGH, SORT_PROD_PRICE_HIGH_TO_LOW, SORT_PROD_WISHLIST};
        ArrayList<String> sort = new ArrayList<>();
        sort.add(getString(R.string.relevance_cap));
        sort.add(getString(R.string.best_selling_cap));
        sort.add(getString(R.string.latest_cap));
        sort.add(getString(R.string.price_low_to_high_cap));
        sort.add(getString(R.string.price_high_to_low_cap));
        sort.add(getString(R.string.sort_watchlist));

        if (pList == null) {
            pList = new ArrayList<ProductModel.Product>();
        }

        int initialSelectedPosition = 0;
        int initialLayoutViewType = 0;

        if (savedInstanceState == null) {
            shouldLoad = true;
            // A P_SORT extra preselects the matching sort; a value with no match leaves position
            // 0, relevance.
            if (this.getIntent().hasExtra("P_SORT")) {
                String sortKey = this.getIntent().getStringExtra("P_SORT");
                for (int i = 0; i < sortArr.length; i++) {
                    String sortStr = sortArr[i];
                    if (sortStr.equals(sortKey)) {
                        initialSelectedPosition = i;
                        break;
                    }
                }
            }
        } else {
            // After a restore, the saved extras are merged back into the Intent, so doFilterSearch
            // and the filter fragment see the earlier filters; the saved sort and layout style are
            // applied too.
            shouldLoad = false;
            Bundle savedFragmentData = savedInstanceState.getBundle(BUNDLE_KEY);
            getIntent().putExtras(savedFragmentData);
            initialLayoutViewType = savedInstanceState.containsKey(LAYOUT_STYLE_KEY) ? savedInstanceState.getInt(LAYOUT_STYLE_KEY, 0) : 0;
            initialSelectedPosition = savedInstanceState.getInt(SORT_BY_KEY, 0);
            sortBy = sortArr[initialSelectedPosition];
            // A trailing null is the load-more placeholder and is dropped. If pList is empty at
            // this point, as when nothing filled it before onCreate, shouldLoad returns to true
            // and the first spinner callback reloads the list.
            if(pList!=null) {
                if (pList.size() > 0) {
                    if (pList.get(pList.size() - 1) == null) {
                        pList.remove(pList.size() - 1);
                    }
                } else {
                    shouldLoad = true;
                }
            }
        }


        // Grids wider than 600 in Utils.getScreenWidth's units use 4 columns, and narrower ones
        // use 2.
        int spanCount =  Utils.getScreenWidth(getApplicationContext())  > 600 ? 4 : 2;
        gridLayoutManager = new GridLayoutManager(ProductListingActivity2.this, spanCount, RecyclerView.VERTICAL, false);
        productListRV.setLayoutManager(gridLayoutManager);

        toolbar.setSubtitle(String.format(Locale.getDefault(), "%d %s", totalItem, getString(R.string.items)));


        adapter = new ProductListingAdapter(this, null, pList, productListRV);
        adapter.setLoginActivityClass(getLoginActivityClass());
        adapter.setShowMenuVisitStore(true, getStoreActivityClass());
        adapter.setLayoutViewType(initialLayoutViewType);
        adapter.setOnItemClickListener(this);
        // Runs after the adapter exists and before the spinner is wired, so the filter fields are
        // ready when the first selection callback requests page 1.
        doFilterSearch();

        ArrayAdapter<String> statAdapter = new ArrayAdapter<String>(ProductListingActivity2.this, android.R.layout.simple_spinner_item, sort);
        statAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortingSpinner.setAdapter(statAdapter);

        sortingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p, View v, int pos, long id) {
                // Repeated callbacks for the same position are ignored. A real change resets
                // paging through clearPage, shows the progress side of the switcher and loads page
                // 1 with the new sort.
                if (pos != prevPosition) {
                    prevPosition = pos;
                    if (shouldLoad) {
                        sortBy = sortArr[pos];
                        clearPage = true;
                        switcher.setDisplayedChild(0);
                        getSearchResult(auctiontype);
                    }else{
                        switcher.setDisplayedChild(1);
                        shouldLoad = true;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        productListRV.setAdapter(adapter);
        // Appends a null placeholder row and notifies it before requesting the next page; the
        // listing reply removes that last row before adding products. Nothing happens while
        // related products are shown.
        adapter.setOnLoadMoreListener(new ProductListingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isInterestedProduct) {
                    adapter.productList.add(null);
                    adapter.addItem(adapter.getItemCount() - 1);
                    getSearchResult(auctiontype);
                }
            }
        });


        final ImageView switchIV = (ImageView) findViewById(R.id.switchIV);
        int resId = R.drawable.ic_view_list_black_24dp;
        // The icon depends on layout type: 0 shows the list icon, 2 shows the stream icon and -2
        // shows the grid icon, the same pairs the click handler sets. A restored layout therefore
        // shows the same icon as one reached by tapping.
        if (initialLayoutViewType == 0) resId = R.drawable.ic_view_list_black_24dp;
        else if (initialLayoutViewType == 2) resId = R.drawable.ic_grid_24dp;
        else if (initialLayoutViewType == -2) resId = R.drawable.ic_view_stream_black_24px;


        switchIV.setImageResource(resId);

        // Cycles the adapter layout 0 → 2 → -2 → 0 based on the view type of the first row, then
        // rebinds every row and flips the icon. With no rows, or when the first row has view type
        // 5, the tap does nothing.
        switchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int imgResFrom = R.drawable.ic_view_list_black_24dp;
                int imgResTo = -1;

                if (adapter.getItemCount() > 0) {
                    LLog.i("wwwww", "ITEMVIEWTYPE:" + adapter.getItemViewType(0));

                    if (adapter.getItemViewType(0) == 5)
                        return;

                    if (adapter.getItemViewType(0) == 0) {
                        adapter.setLayoutViewType(2); // list
                        imgResFrom = R.drawable.ic_view_stream_black_24px;
                        imgResTo = R.drawable.ic_view_stream_black_24px;

                        LLog.i("wwwww", "GRID to LIST");
                    } else if (adapter.getItemViewType(0) == 2) {
                        adapter.setLayoutViewType(-2); // card
                        imgResFrom = R.drawable.ic_grid_24dp;
                        imgResTo = R.drawable.ic_grid_24dp;
                        LLog.i("wwwww", "LIST to CARD");
                    } else if (adapter.getItemViewType(0) == -2) {
                        adapter.setLayoutViewType(0); // grid
                        imgResFrom = R.drawable.ic_view_list_black_24dp;
                        imgResTo = R.drawable.ic_view_list_black_24dp;
                        LLog.i("wwwww", "CARD to GRID");
                    }

                    adapter.notifyItemRangeChanged(0, adapter.productList.size());

                    if (imgResTo != -1) {
                        flipAnimation(switchIV, imgResFrom, imgResTo);
                    }
                }
            }
        });


        // Opens the filter fragment over the list with the current extras as arguments. The
        // fragment tag lets the back handler find it, and the back stack entry lets back close it.
        View filterIV = findViewById(R.id.filterIV);
        if (filterIV != null) {
            filterIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager fm = getSupportFragmentManager();
                    ProductListingFilterMultiPaneFragment filterFragment = new ProductListingFilterMultiPaneFragment();
                    filterFragment.setArguments((getIntent().getExtras() != null) ? getIntent().getExtras() : new Bundle());
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(com.dordetor.core.R.anim.fragment_slide_in_up, com.dordetor.core.R.anim.fragment_slide_out_down, com.dordetor.core.R.anim.fragment_slide_in_up, com.dordetor.core.R.anim.fragment_slide_out_down);
                    ft.replace(R.id.FilterFrameLayout, filterFragment, TAG_FILTER_FRAGMENT);

                    ft.addToBackStack(null);
                    ft.commit();
                    final FrameLayout view_to_bring_to_front = findViewById(R.id.FilterFrameLayout);
                    // The filter container is brought to the front so the fragment draws above the
                    // list instead of under it.
                    view_to_bring_to_front.bringToFront();

                }
            });
        }

        // Applies the initial sort without animation; the listener set above responds to it, and
        // with shouldLoad true it starts the first request.
        sortingSpinner.setSelection(initialSelectedPosition, false);
        newKeywordClicked = false;
    }

    /**
     * Wires the cart action view and shows the cached count right away. cartNotif exists only
     * after this runs, so the badge updaters check it for null.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.product, menu);

        MenuItem item = menu.findItem(R.id.menu_cart);
        View actionBarCart = MenuItemCompat.getActionView(item);
        actionBarCart.findViewById(R.id.wrap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(ProductListingActivity2.this, getShoppingCartActivityClass());
                    // A missing cart activity is logged and the tap is otherwise ignored.
                    startActivityForResult(intent, SHOPNOW_RESULT);
                } catch (ActivityNotFoundException e) {
                    Log.i("not found", String.valueOf(e));
                }
            }
        });

        cartNotif = (TextView) actionBarCart.findViewById(R.id.txtNotif);
        // Badge count comes from the "pref_shopping_cart" file, which setCartCount rewrites; it
        // defaults to 0.
        SharedPreferences mPrefs = getSharedPreferences("pref_shopping_cart", 0);
        notifCount = mPrefs.getInt("ShoppingCartCount", 0);
        cartNotif.setText(notifCount + "");

        return true;
    }

    /**
     * Accepts a VIEW intent whose scheme is dordetor or lmall, host is product and path is /list.
     * Its keyword query value becomes P_KEYWORD_TO_SEARCH. When a source is also given, "gai" is
     * tracked as "app_indexing" and any other value as "no_source"; keyword "shoes" with source
     * "gai" sends event label "app_indexing_search". Tracking errors are logged and the keyword is
     * still kept.
     */
    protected void onGSearchIntent(Intent intent) {
        // Sets the flags on the activity's own Intent, not on the intent argument.
        getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Uri data = intent.getData();
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && data.getScheme() != null && (data.getScheme().equals("dordetor") || data.getScheme().equals("lmall")) && data.getHost() != null && data.getHost().equals("product") && data.getPath() != null && data.getPath().equals("/list")) {
            String keyword = data.getQueryParameter("keyword");
            String source = data.getQueryParameter("source");
            if (keyword != null) {
                getIntent().putExtra("P_KEYWORD_TO_SEARCH", keyword);
                if (source != null) {
                    try {
                        String sourceToTrack = "no_source";
                        if (source.equalsIgnoreCase("gai")) {
                            sourceToTrack = "app_indexing";
                        }
                        Track.getInstance(getApplication()).sendEvent("search_keyword", sourceToTrack + "_search", keyword, 0L);
                        MoengageAnalytics.searchProduct(getApplication(), sourceToTrack, keyword);
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            }
        }
    }

    /**
     * Opens product detail with request code 0 so onActivityResult can update that row's watch
     * count, and logs the click with the row position. A position past the adapter's count only
     * refreshes the list.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (adapter.getItemCount() > position) {
            ProductModel.Product data = adapter.getItem(position);

            String productID = data.getProductId();
            String productName = data.getTitle();
            String category = data.getCategoryName4();
            String brand = data.getBrand();
            double productPrice = data.getPrice();
            String currency = data.getCurrency();
            String referrer = data.getHttpReferrer();

            Intent intent = new Intent(ProductListingActivity2.this, getProductDetailNewActivityClass());
            intent.putExtra("P_ID", productID);
            intent.putExtra("P_POSITION", position);
            if (referrer != null)
                intent.putExtra("P_HTTP_REFERRER", referrer);
            startActivityForResult(intent, 0);

            Analytics tracker = Analytics.getInstance(getApplicationContext());
            tracker.logProductClickEvent(productID, productName, category, brand, productPrice, currency, (long) position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home sets RESULT_CANCELED and then goes through the back dispatcher, so the callback in
        // onCreate decides between finishing and popping a fragment.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_search_2) {
            searchFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes each HTTP reply by request code: cart data, related products, catalog pages and typo
     * suggestions each have their own branch. All branches except cart data parse JSON directly
     * and log JSON errors without showing anything new.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // When the connection check flags the cart-data result, processing is skipped and the old
        // count stays.
        if (requestCode == ShoppingCartNewFragment.CARTDATAREQUEST) {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                processCartDataBg(result);
            }
            return;
        }else if (requestCode == GET_INTERESTED_PRODUCT) {
            try {
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {
                    JSONArray arr = new JSONArray(result);


                    switcher.setDisplayedChild(1);
                    // Removes the last row, which is the load-more placeholder when one was added,
                    // before appending the new rows.
                    if (adapter.getItemCount() > 0) {
                        adapter.productList.remove(adapter.getItemCount() - 1);
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    }

                    if (arr.length() > 0) {
                        no_result.setVisibility(View.GONE);
                        isInterestedProduct = true;
                        progressWheel.setVisibility(View.INVISIBLE);

                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            String productId = obj.getString("productid");
                            String title = obj.getString("title");
                            String imageURL = obj.getString("imgurl");
                            String currency = obj.getString("currency");
                            double price = obj.getDouble("effectiveprice");
                            double nPrice = obj.getDouble("RSP");
                            int numOfSold = obj.getInt("bidcount");
                            // Seller ids have "@1" removed; the catalog branch does the same.
                            String sellerId = obj.getString("userid").replace("@1", "");
                            String url = Shared.dordetorDomain + "/product/vi?p=" + productId;
                            ProductModel.Product product = new ProductModel.Product();
                            product.setProductId(productId);
                            product.setTitle(Utils.removeHTMLCharacter(title));
                            product.setThumbnailUrl(imageURL);
                            product.setNormalPrice(nPrice);
                            product.setPrice(price);
                            product.setSellerId(sellerId);
                            product.setNumOfSold(numOfSold);
                            product.setCurrency(currency);
                            product.setUrl(url);
                            product.setNormalPrice(nPrice);
                            product.setHttpReferrer(executingURL);
                            adapter.productList.add(product);
                            adapter.addItem(adapter.getItemCount() - 1);
                        }

                        // After the rows are added, an empty Product is put at index 0.
                        ProductModel.Product product = new ProductModel.Product();
                        adapter.productList.add(0, product);

                        adapter.setLoaded();
                    } else if (arr.length() == 0 && totalItem == 0) {
                        progressWheel.setVisibility(View.INVISIBLE);
                        isInterestedProduct =false;
                        no_result.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                Utils.printException(e);
            }
        } else if (requestCode == GET_PRODUCT_LISTING_CODE) {
            // Catalog page reply. A success returns inside the code-200 branch, and both non-200
            // paths return too, so the error handling below runs only when the connection check
            // flagged the reply.
            try {
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(ProductListingActivity2.this, result, true)) {
                    JSONObject obj = new JSONObject(result);
                    int status = obj.getInt("code");

                    isInterestedProduct =false;

                    if (status == 200) {
                        no_result.setVisibility(View.GONE);
                        // The page is advanced as soon as the code is 200, before the rows are
                        // parsed, so the next load-more asks for the following page.
                        pageNum = pageNum + 1;

                        switcher.setDisplayedChild(1);
                        JSONObject data = obj.getJSONObject("data");
                        JSONArray arrProduct = data.getJSONArray("Products");

                        if (adapter.getItemCount() > 0) {
                            adapter.productList.remove(adapter.getItemCount() - 1);
                            adapter.notifyItemRemoved(adapter.getItemCount());
                        }

                        totalItem = data.getInt("Total");
                        toolbar.setSubtitle(String.format(Locale.getDefault(), "%d %s", totalItem, getString(R.string.items)));

                        if (arrProduct.length() > 0) {
                            progressWheel.setVisibility(View.INVISIBLE);

                            // Facets are read only when the page has products; the keyword and
                            // user id criteria are read but not used below.
                            JSONObject productFacets = data.getJSONObject("ProductFacets");
                            JSONObject criteria = productFacets.getJSONObject("Criteria");
                            String thekeyword = criteria.getString("TheKeyword");
                            String userId = criteria.getString("UserID");

                            ArrayList<TagFacestModel> tagFacetList = new ArrayList<>();

                            JSONArray tagFacets = productFacets.getJSONArray("TagFacets");
                            // Only tag facets with at least one option are kept, and the
                            // "TagFacest" extra is replaced only when the reply has any tag facets
                            // at all.
                            if (tagFacets.length() > 0) {
                                for (int i = 0; i < tagFacets.length(); i++) {
                                    JSONObject jsonObject = tagFacets.getJSONObject(i);
                                    TagFacestModel model = new TagFacestModel(jsonObject);
                                    if (model.getFilterModels().size() > 0) {
                                        tagFacetList.add(model);
                                    }
                                }
                                getIntent().putParcelableArrayListExtra("TagFacest", tagFacetList);
                            }


                            // The category list always starts with an "All" entry whose value is
                            // "9999", which getSearchResult sends as an empty CategoryID. Each
                            // subcategory follows with its name derived from CatLink.
                            ArrayList<FilterModel> categoryList = new ArrayList<>();
                            FilterModel categoryAll = new FilterModel();
                            categoryAll.setFilterCatLink("/all/");
                            categoryAll.setFilterName("All");
                            categoryAll.setFilterValue("9999");
                            categoryAll.setFilterCount(null);
                            categoryList.add(categoryAll);

                            JSONArray subcategoryArr = data.getJSONArray("Subcategory");
                            for (int j = 0; j < subcategoryArr.length(); j++) {
                                JSONObject subCategoryObj = subcategoryArr.getJSONObject(j);
                                String catId = subCategoryObj.getString("CatID");
                                int total = subCategoryObj.getInt("Total");
                                String catLink = subCategoryObj.getString("CatLink");
                                String catName = Utils.convertCatLinkToCatName(catLink);
                                FilterModel model = new FilterModel();
                                model.setFilterName(catName);
                                model.setFilterValue(catId);
                                model.setFilterCount(String.valueOf(total));
                                model.setFilterCatLink(catLink);
                                categoryList.add(model);

                            }
                            getIntent().putParcelableArrayListExtra("FilterCategory", categoryList);


                            // Every key read below must be present, whether its value is used or
                            // not: org.json getters throw JSONException on a missing key, which
                            // sends the rest of the reply to the catch.
                            for (int i = 0; i < arrProduct.length(); i++) {
                                JSONObject obj_product = arrProduct.getJSONObject(i);
                                String productId = obj_product.getString("ProductID");

                                String title = obj_product.getString("Title");
                                String imageURL0 = obj_product.getString("Image");
                                String imageURL = obj_product.getString("Thumbnail");
                                String status1 = obj_product.getString("Status");
                                String startDate = obj_product.getString("StartDate");
                                String closingDate = obj_product.getString("closingdate");
                                String currency = obj_product.getString("Currency");
                                double price = obj_product.getDouble("Price");
                                double effectivePrice = obj_product.getDouble("EffectivePrice");
                                String quantity = obj_product.getString("Quantity");
                                String hasReservePrice = obj_product.getString("HasReservePrice");
                                String condition = obj_product.getString("Condition");
                                String hits = obj_product.getString("Hits");
                                int numOfSold = obj_product.getInt("BidCount");
                                String currentBidAmount = obj_product.getString("CurrentBid");
                                String lastBidDateTimeStr = obj_product.getString("LastBidDateTime");
                                String autocloseSeconds = obj_product.getString("AutoCloseSeconds");
                                String sellerId = obj_product.getString("UserID").replace("@1", "");
                                String stateCityId = obj_product.getString("StateID");
                                String auctionType = obj_product.getString("AuctionType");
                                String status3 = obj_product.getString("Status3");
                                String tagStr = obj_product.getString("Tag");
                                String group3 = obj_product.getString("Group3");
                                String group6 = obj_product.getString("Group6");
                                String group1 = obj_product.getString("Group1");
                                String nGroup11 = obj_product.getString("NGroup11");
                                String nGroup12 = obj_product.getString("NGroup12");
                                String nGroup13 = obj_product.getString("NGroup13");
                                String image = obj_product.getString("Image");
                                String timeLeftInMinuteStr = obj_product.getString("TimeLeftInMinute");
                                String stateName = obj_product.getString("StateName");
                                JSONArray productTagsArr = obj_product.getJSONArray("ProductTags");
                                double nPrice = obj_product.getDouble("NormalPrice");
                                String discountAmount = obj_product.getString("DiscountedAmount");
                                String discountPercentage = obj_product.getString("DiscountedPercentage");
                                String isArchived = obj_product.getString("Archived");
                                String productOwnerPayFee = obj_product.getString("WhoPay");
                                int favCount = obj_product.getInt("InWatchListCount");
                                boolean isNetPay = obj_product.getBoolean("IsNetPay");
                                boolean isStarSeller = obj_product.getBoolean("StarSeller");

                                String storeId = obj_product.getString("SiteID");
                                String url = obj_product.getString("ProductURL");
                                ProductModel.Product product = new ProductModel.Product();
                                product.setProductId(productId);
                                product.setTitle(Utils.removeHTMLCharacter(title));
                                // The full "Image" goes to the thumbnail URL and the smaller
                                // "Thumbnail" goes to the lite thumbnail URL.
                                product.setThumbnailUrl(imageURL0);
                                product.setThumbnailLiteUrl(imageURL);

                                product.setNormalPrice(nPrice);
                                product.setPrice(price);
                                product.setSellerId(sellerId);
                                product.setAuctionType(auctionType);
                                product.setNumOfSold(numOfSold);
                                product.setCurrency(currency);
                                product.setIsNetPay(isNetPay);
                                product.setisStarSeller(isStarSeller);
                                product.setSiteId(storeId);
                                product.setUrl(url);
                                product.setNormalPrice(nPrice);
                                product.watchListCount = favCount;
                                product.setHttpReferrer(executingURL);
                                adapter.productList.add(product);
                                adapter.addItem(adapter.getItemCount() - 1);


                                // Insert separator for every 30
                                if(i == 0) continue;
                                // i counts products within this page, so a 60-product page gets a
                                // row with id "-5" after its 30th and after its 60th product; the
                                // count restarts with each page.
                                if((i+1) % 30 == 0) {
                                    ProductModel.Product prod = new ProductModel.Product();
                                    prod.setProductId("-5");
                                    adapter.productList.add(prod);
                                    adapter.addItem(adapter.getItemCount() - 1);
                                }
                            }
                            adapter.setLoaded();

                            // pageNum was already advanced, so pageNum-1 == 1 means this reply was
                            // page 1. Impressions are then logged once, after the next layout
                            // pass, and the listener removes itself so that later layouts do not
                            // log them again.
                            if(pageNum-1 == 1) {

                                productListRV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        productListRV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        adapter.trackImpressionProductsInCatalog(gridLayoutManager);
                                    }
                                });
                            }

                        } else if (arrProduct.length() == 0 && totalItem==0) {
                            progressWheel.spin();
                            this.getTyposgst(searchKeyword);
                        }
                        // The brand facet is read whether or not products came back. Values are
                        // URI-encoded for the request and names stay raw for display; the list
                        // replaces the previous one.
                        JSONArray jsonBrand = data.getJSONObject("ProductFacets").getJSONObject("Brand").getJSONArray("Items");
                        brandList.clear();
                        for (int i = 0; i < jsonBrand.length(); i++) {
                            FilterModel model = new FilterModel();
                            JSONObject objBrandItem = jsonBrand.getJSONObject(i);
                            String key = objBrandItem.getString("Key");
                            String keyAsString = objBrandItem.getString("KeyAsString");
                            int docCount = objBrandItem.getInt("DocCount");
                            model.setFilterValue(Utils.uriencode(key));
                            model.setFilterName(key);
                            model.setFilterCount(String.valueOf(docCount));
                            brandList.add(model);
                        }

                        getIntent().putParcelableArrayListExtra("FilterBrand", brandList);

                        Analytics fbTracker = Analytics.getInstance(getApplicationContext());
                        fbTracker.logViewSearchResultEvent(searchKeyword, categoryName);
                        return;
                    } else {
                        progressWheel.setVisibility(View.GONE);


                        // A non-200 code shows the error view when nothing is listed yet, and
                        // otherwise marks the last row as failed. Retry clears the mark and
                        // requests the same page, since pageNum did not advance.
                        if (adapter.productList.isEmpty()) {
                            switcher.setDisplayedChild(0);
                            errorParent.setVisibility(View.VISIBLE);
                            failToLoadTV.setText(getString(R.string.fail_to_load));
                            return;
                        }
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                                getSearchResult(auctiontype);
                            }
                        });
                        return;
                    }
                }
                // Reached when the connection check flagged the reply. An empty reply shows a
                // generic error without an icon. Otherwise, an empty list shows the no-connection
                // error and a non-empty list marks its last row failed with a retry of the same
                // page.
                progressWheel.setVisibility(View.GONE);
                ImageView failToLoadIV = (ImageView) findViewById(R.id.failToLoadIV);

                if (result.equals("")) {
                    switcher.setDisplayedChild(0);
                    errorParent.setVisibility(View.VISIBLE);
                    failToLoadTV.setText("Something went wrong!");
                    failToLoadIV.setVisibility(View.INVISIBLE);
                } else {

                    if (adapter.productList.isEmpty()) {
                        switcher.setDisplayedChild(0);
                        errorParent.setVisibility(View.VISIBLE);
                        failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_no_connection_24dp));
                        failToLoadTV.setText(getString(R.string.fail_to_load));
                    } else {
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {

                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                                getSearchResult(auctiontype);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                Utils.printException(e);

            }
        } else if (requestCode == GET_SUGGESTION_CODE) {
            try {
                // Suggestion reply. A body wrapped entirely in parentheses is unwrapped first, so
                // "(abc)" becomes "abc". Gson then checks that it is a JSON object before org.json
                // reads its "typosg" array, and any other JSON shape ends in the no-result view.
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(this, result, false)) {

                    Pattern pattern = Pattern.compile("^\\(([^)]+)\\)$");
                    Matcher matcher = pattern.matcher(result);
                    String parsedResult = result;
                    if (matcher.matches()) {
                        parsedResult = matcher.group(1);
                    }

                    if (parsedResult != null) {
                        JsonParser parser = new JsonParser();
                        JsonElement jsonElement = parser.parse(parsedResult);
                        if (jsonElement.isJsonObject()) {
                            JSONObject jsonData = new JSONObject(parsedResult);
                            JSONArray typosgstArr = jsonData.getJSONArray("typosg");
                            this.getSuggestions(typosgstArr);
                        } else {
                            Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_LONG).show();
                            progressWheel.setVisibility(View.INVISIBLE);
                            no_result.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                } else {
                    progressWheel.setVisibility(View.GONE);
                    ImageView failToLoadIV = (ImageView) findViewById(R.id.failToLoadIV);

                    // On a flagged suggestion reply with an empty body, the generic error view is
                    // shown. With a non-empty body, only a non-empty list gets a retry row, and
                    // that retry asks for the catalog page again.
                    if (result.equals("")) {
                        switcher.setDisplayedChild(0);
                        errorParent.setVisibility(View.VISIBLE);
                        failToLoadTV.setText("Something went wrong!");
                        failToLoadIV.setVisibility(View.INVISIBLE);
                    } else {

                        if (!adapter.productList.isEmpty()) {
                            adapter.setLoadFailed(true);
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                                @Override
                                public void onRetry() {

                                    adapter.setLoadFailed(false);
                                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
                                    getSearchResult(auctiontype);
                                }
                            });
                        }
                    }
                }
            } catch (JSONException e) {
                Utils.printException(e);

            } catch (JsonParseException e) {
                Utils.printException(e);
            }
        }
    }

    /**
     * Runs after onCreate has set the grid layout manager, so the saved scroll position is applied
     * to it.
     */
    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        if (state != null) {
            Parcelable listState = state.getParcelable(LAYOUT_MANAGER_STATE_KEY);
            if (productListRV.getLayoutManager() != null) {
                productListRV.getLayoutManager().onRestoreInstanceState(listState);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartCount();
    }

    /**
     * Saves the full filter state as the Intent extras, plus scroll position, sort position and
     * the first row's view type as the layout style. Product rows are not saved, so a restored
     * screen may reload them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBundle(BUNDLE_KEY, this.getIntent().getExtras());
        if (productListRV.getLayoutManager() != null) {
            outState.putParcelable(LAYOUT_MANAGER_STATE_KEY, productListRV.getLayoutManager().onSaveInstanceState());
        }
        outState.putInt(SORT_BY_KEY, sortingSpinner.getSelectedItemPosition());
        if (adapter != null && adapter.getItemCount() > 0) {
            outState.putInt(LAYOUT_STYLE_KEY, adapter.getItemViewType(0));
        }

    }

    /**
     * Sends the category as "name # id"; with the reset values that is "All # 9999". The adapter
     * is then refreshed so rows reflect changes made on other screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            Track.startReportActivity(this, this);
            Track.getInstance(getApplication()).sendEvent("category", "show_product", this.categoryName + " # " + this.categoryId, 0L);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            Track.stopReportActivity(this, this);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Runs on the thread made by processCartDataBg. setCartCount posts the badge text back through
     * handler, and parsing errors are logged.
     */
    void processCartData(String result) {
        try {
            ShoppingCartData.processCartData(this, result);
            setCartCount();
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Cart parsing runs on a separate low-priority thread so the reply callback returns at once.
     */
    void processCartDataBg(final String result) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                processCartData(result);
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }


    /**
     * Clears every filter field and Filter* extra, then resets category to "9999"/"All" and the
     * store id through P_* extras, which the next doFilterSearch turns back into fields. The
     * keyword, sort and naNetpay are kept. clearPage makes the next request start at page 1 with
     * an empty list.
     */
    public void resetAllFilter() {
        condition = "";
        itemLocation = "";
        freeShip = "";
        shipWithin = "";
        brands = "";
        tags = "";
        starSeller = "";
        getIntent().removeExtra("FilterCondition");
        getIntent().removeExtra("FilterShipWithin");
        getIntent().removeExtra("FilterItemLocation");
        getIntent().removeExtra("FilterFreeShip");
        getIntent().removeExtra("FilterBrand_SELECTED");
        getIntent().removeExtra("FilterBrand");
        getIntent().removeExtra("FillerStarSeller");

        getIntent().removeExtra("FilterMinPrice");
        getIntent().removeExtra("FilterMaxPrice");
        getIntent().removeExtra("FilterMinDiscRate");
        getIntent().removeExtra("FilterMaxDiscRate");
        getIntent().removeExtra("TagFacest_SELECTED");
        setCategoryIdIntent("9999");
        setCategoryNameIntent("All");
        setSellerIdIntent("");
        maxPrice = "";
        minPrice = "";

        minDiscRate = "";
        maxDiscRate = "";

        clearPage = true;
    }

    /**
     * Only keywords longer than 3 characters are indexed, with the first letter upper-cased for
     * the title, so "shoes" becomes "Shoes". A keyword the view model already reports through its
     * trimmed-spaces check is not registered again, and a registration is started and stopped
     * right away.
     */
    protected void saveGSearchQuery(String keyword) {
        if (keyword.length() > 3) {
            gsearchTitle = keyword.substring(0, 1).toUpperCase(Locale.ENGLISH) + keyword.substring(1);

            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            RecentSearchedKeywordViewModel viewModel = viewModelProvider.get(RecentSearchedKeywordViewModel.class);

            boolean isTrim = viewModel.isTrimSpacesKeywordExists(keyword);
            if (!isTrim) {
                GSearchAppIndex.startRegAppIndex(this, mClient, keyword.toLowerCase(Locale.ENGLISH), gsearchTitle, "product_list");
                GSearchAppIndex.stopRegAppIndex(this, mClient, keyword.toLowerCase(Locale.ENGLISH), gsearchTitle, "product_list");
            }
        }
    }

    /**
     * Registers the keyword with app indexing first, then stores it as a recent search; errors
     * from the store are logged and do not stop the search.
     */
    protected void saveSearchQuery(String keyword) {
        saveGSearchQuery(keyword);
        try {
            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            RecentSearchedKeywordViewModel viewModel = viewModelProvider.get(RecentSearchedKeywordViewModel.class);
            viewModel.enterKey(keyword);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }


    /**
     * Opens search in SearchFrameLayout and brings that container to the front so it draws above
     * the list.
     */
    protected void searchFragment() {
        SearchManager searchManager = new SearchManager();
        searchManager.searchFragment(this, R.id.SearchFrameLayout);
        final FrameLayout view_to_bring_to_front = findViewById(R.id.SearchFrameLayout);
        view_to_bring_to_front.bringToFront();
    }

    /**
     * Starts a new search for keyword with the current filters and a cleared page 1; the Intent's
     * P_KEYWORD_TO_SEARCH is left as it was.
     */
    public void seeAlsoSearchResult(String keyword) {
        this.searchKeyword = keyword;
        clearPage = true;
        toolbar.setTitle(keyword);
        getSearchResult(auctiontype);
    }

    /**
     * Recomputes the cart count and stores it as the only entry in "pref_shopping_cart", because
     * clear() removes every other key in that file first. commit writes synchronously, which suits
     * this background thread, and the badge text is updated through handler on the main thread.
     */
    void setCartCount() {
        try {
            ShoppingCartData.getDataCartCountByNetPayType(this);
            notifCount = ShoppingCartData.getProductCount();
            SharedPreferences mPrefs = this.getSharedPreferences(
                    "pref_shopping_cart", 0);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.clear();
            editor.putInt("ShoppingCartCount", notifCount);
            editor.commit();
            handler.post(new Runnable() {
                @Override
                public void run() {

                    try {
                        if (cartNotif != null)
                            cartNotif.setText("" + notifCount);
                    } catch (Exception e) {
                        Utils.printException(e);
                    }
                }
            });
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    public void setCategoryIdIntent(String catId) {
        getIntent().putExtra("P_CATEGORY_ID", catId);
    }

    public void setCategoryNameIntent(String catName) {
        getIntent().putExtra("P_CATEGORY_NAME", catName);
    }


    public void setKeywordIntent(String keyword) {
        getIntent().putExtra("P_KEYWORD_TO_SEARCH", keyword);
    }

    public void setPriceFromIntent(String priceStart) {
        getIntent().putExtra("P_SEARCH_PRICE_START", priceStart);
    }

    public void setPriceToIntent(String priceTo) {
        getIntent().putExtra("P_SEARCH_PRICE_END", priceTo);
    }

    /**
     * Ignored when the screen was opened with FROM_STORE, so a store-scoped listing keeps its
     * store even after resetAllFilter.
     */
    public void setSellerIdIntent(String sellerId) {
        if (!getIntent().hasExtra("FROM_STORE"))
            getIntent().putExtra("P_STORE_ID", sellerId);
    }

    /**
     * Limits cart fetches to one a minute. If no next-fetch time is stored (0) or it has passed,
     * the cart is requested and the next time is set one minute ahead; otherwise the cached count
     * is shown. For example, resuming 30 seconds after a fetch uses the cache, and resuming 70
     * seconds after it fetches again.
     */
    void updateCartCount() {
        long currentTimeMillis = Shared.getNextShoppingCountTime(this);
        Calendar cal = Calendar.getInstance();
        if (currentTimeMillis == 0
                || currentTimeMillis < cal.getTimeInMillis()) {

            cal.add(Calendar.MINUTE, 1);
            // This activity is passed as the HTTP callback, and onReceiveHttpCallBack has a branch
            // for ShoppingCartNewFragment.CARTDATAREQUEST.
            ShoppingCartNewFragment.getShoppingCartData(this, this, false);
            Shared.setNextShoppingCountTime(this, cal.getTimeInMillis());

        } else {
            SharedPreferences mPrefs = this.getSharedPreferences(
                    "pref_shopping_cart", 0);
            notifCount = mPrefs.getInt("ShoppingCartCount", 0);
            // The cached count is shown through handler and then runOnUiThread, and both of these
            // run the update on the main thread.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                if (cartNotif != null)
                                    cartNotif.setText(String.valueOf(notifCount));
                            } catch (Exception e) {
                                Utils.printException(e);
                            }
                        }
                    });
                }
            });

        }
    }


}
