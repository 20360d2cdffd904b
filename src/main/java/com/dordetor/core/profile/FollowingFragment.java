/*
 * Shows the followed stores in a paged list, syncing them from the server into local view models
 * and falling back to the stored copy when a fetch fails. onStart calls getStores, and the reply
 * arrives in onReceiveHttpCallBack. Each 200 page advances currentPage, and the first one clears
 * the local store, category, product and offer tables. Each seller with its new-arrival,
 * best-seller, discount and offer entries is then saved and appended to the adapter. A page with
 * no seller array ends paging and prunes stores not seen. Search swaps in a filtered adapter;
 * removal asks first, then deletes locally and on the server.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferViewModel;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryViewModel;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductViewModel;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.sql.FavorStoreCategory;
import com.dordetor.core.store.SellerDetailActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HttpCallBack so every HttpGetAsync built here reports back through
 * onReceiveHttpCallBack, tagged with the request code given to its constructor; that code is how
 * the callback tells the paged fetch apart from other requests.
 */
public class FollowingFragment extends Fragment implements HttpCallBack {

    /**
     * Set to this in onCreate and passed as the callback in getStores and as the adapter owner in
     * performSearch, where an anonymous listener's this would not be the fragment.
     */
    FollowingFragment fragment;
    ImageView imgSearch;
    /**
     * Request code for the paged store fetch; it is the only code onReceiveHttpCallBack acts on,
     * and every other code falls through without effect.
     */
    private final int GET_STORES_CODE = 1001;
    /**
     * Tags the unfollow DELETE sent by removeStores; the callback has no branch for it, so that
     * response changes nothing on screen and the row is already gone from the list when it
     * arrives.
     */
    private final int REMOVE_FOLLOWING_CODE = 1002;
    /**
     * Request code for the product detail launch in viewProducts; onActivityResult matches it to
     * read the returned SELLERID and drop a store that is no longer stored.
     */
    public static final int GET_PRODUCT_CODE = 1102;
    private FollowingAdapter adapter;
    private RecyclerView storeList;
    private View view;
    private View errorParent;
    private ViewSwitcher switcher;
    private ProgressWheel progressWheel;
    protected EditText searchText;
    /**
     * List handed to the adapter created in onCreateView, and again to the adapter built by
     * performSearch for an empty query, so clearing the search shows the stores loaded by paging
     * rather than a fresh database read.
     */
    private ArrayList<FavorStore> favorStores = new ArrayList<FavorStore>();
    /**
     * Rebuilt per seller in the callback and filled from that seller's Offer array, then attached
     * to the FavorStore as its offer list.
     */
    private ArrayList<FavorStore.Offers> listOffer = new ArrayList<FavorStore.Offers>();
    /**
     * Replaced with a new list at the start of each seller; the new-arrival, best-seller and
     * discount sections all append to this same list, so a store ends up holding every product
     * from its three sections in one list.
     */
    private ArrayList<FavorStore.Products> listProducts = new ArrayList<FavorStore.Products>();
    TextView txtNoProduct;
    FavorStoreViewModel favorStoreViewModel;
    /**
     * Stored stores read once in onCreateView and replaced by each performSearch result; the
     * end-of-paging prune compares its names with updatedFavorStores to find stores the server no
     * longer lists.
     */
    private ArrayList<FavorStore> favorStoreData;
    /**
     * Only performSearch assigns this, and only to true; each new adapter receives its current
     * value, and the non-200 fallback reads the adapter's copy to avoid refilling the list from
     * the database while a search is shown.
     */
    public boolean searching;
    /**
     * Once true, getStores builds no request; the fallbacks set it after copying stored stores
     * into the list, so the adapter's load-more callback cannot fetch server pages on top of them.
     */
    public boolean stopLoad;
    private HttpGetAsync httpGetAsync;
    /**
     * Seller IDs from every page received so far; it is created once per fragment instance and
     * never cleared, so by the time a page without a seller array arrives it holds all sellers the
     * server listed.
     */
    private List<String> updatedFavorStores;
    /**
     * One-based page number sent as the D parameter; it is incremented before each 200 response is
     * parsed, so it reads 2 right after the first successful page, and the page-1 checks in the
     * fallbacks only pass before any success.
     */
    private int currentPage = 1;


    /**
     * Per-seller section totals from each section's TotalProducts, reset to 0 at the top of every
     * seller and then written into the store row; a section that is missing or not an object
     * leaves its total at 0.
     */
    private int totalNewArrivals;
    private int totalBestSellers;
    private int totalDiscounts;

    /**
     * Category ids stored with each product row; the matching labels New Arrival, Best Seller and
     * Promotion are passed when the category row is created.
     */
    private static final int favorStoreNewArrival = 1;
    private static final int favorStoreBestSeller= 2;
    private static final int favorStorePromotion= 3;


    public FollowingFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = this;
        // Created here rather than in onCreateView, so seller IDs gathered from earlier pages
        // survive if only the view is rebuilt.
        updatedFavorStores = new ArrayList<>();
        searching = false;
        stopLoad = false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_following, container, false);
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens, even though the layout holds
            // an editable search box.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        switcher = (ViewSwitcher) view.findViewById(R.id.switcher);

        errorParent = view.findViewById(R.id.error_parent);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        txtNoProduct = (TextView) view.findViewById(R.id.noProduct);
        searchText = (EditText) view.findViewById(R.id.search_text);
        imgSearch = (ImageView) view.findViewById(R.id.imgSearch);


        // The search box and icon stay disabled until a callback path re-enables them: the
        // fallbacks and the end-of-paging branch do, while a page that still carries sellers
        // leaves them disabled.
        searchText.setHint("Loading all stores...");
        searchText.setEnabled(false);
        searchText.setSingleLine();
        // Pressing the keyboard's search action runs performSearch and returns true to consume the
        // event; other actions return false so the default handling still applies.
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    triggerSearch(FollowingFragment.this);
                    return true;
                }
                return false;
            }
        });
        imgSearch.setEnabled(false);
        storeList = (RecyclerView) view.findViewById(R.id.storeList);
        storeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        favorStoreData = new ArrayList<>();
        // ViewModelProvider(this) scopes the view model to this fragment, so the later lookups in
        // the callback and in onActivityResult get this same instance back.
        favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
        // Snapshot of stores stored before any page arrives; because the first 200 page clears the
        // store table, this copy is what the end-of-paging prune later checks against the server's
        // sellers.
        favorStoreData = favorStoreViewModel.getFavorStoresCursor();

        // The adapter starts over the still-empty favorStores list; rows arrive through addItem as
        // pages or stored stores come in. getActivity is assumed attached here.
        adapter = new FollowingAdapter(getActivity().getApplicationContext(), this, storeList, favorStores,searching);

        storeList.setAdapter(adapter);

        // Must follow the adapter assignment, because the load-more, remove and store-click
        // listeners attach to whichever adapter is current; performSearch calls it again each time
        // it swaps in a new adapter.
        setAdapter();

        return view;
    }

    /**
     * Static pass-throughs that the anonymous listeners and click handlers below use to reach this
     * fragment's private adapter, error panel and methods through an explicit instance.
     */
    static FollowingAdapter getAdapter(FollowingFragment followingFragment) {
        return followingFragment.adapter;
    }

    static View getErrorParent(FollowingFragment followingFragment) {
        return followingFragment.errorParent;
    }

    static void triggerSearch(FollowingFragment followingFragment) {
        followingFragment.performSearch();
    }

    static void fetchStores(FollowingFragment followingFragment) {
        followingFragment.getStores();
    }

    static void removeFromListAt(FollowingFragment followingFragment, FavorStore favorStore, int position) {
        followingFragment.removeFromList(favorStore, position);
    }

    static void confirmRemoveStore(FollowingFragment followingFragment, FavorStore favorStore, int position) {
        followingFragment.confirmRemoveItems(favorStore, position);
    }

    /**
     * Asks before unfollowing. The dialog cannot be dismissed by tapping outside. Yes sends the
     * DELETE and removes the row at position, as captured when the dialog opened.
     */
    private void confirmRemoveItems(FavorStore favorStore, final int position) {

        // Without an attached activity there is no context to build the dialog on, so the removal
        // request is dropped and the row stays.
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getString(R.string.delete_product_confirmation))
                .setCancelable(false)
                .setNegativeButton(getActivity().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getActivity().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {

                        // The local store row is deleted by store name before removeFromList runs;
                        // the local delete happens whether or not the user is logged in, while
                        // removeStores only sends the server request for a logged-in user.
                        favorStoreViewModel.deleteStore(FacebookSdk.getApplicationContext(), favorStore.getStoreName());
                        removeFromList(favorStore, position);
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = alertDialogBuilder.create();
        alert11.show();
    }

    private void getStores(){
        // Page size is fixed at 5 rows and D carries currentPage, so the first call asks for page
        // 1 and each 200 response moves the next call on by one page.
        String urlStr = DordetorAPI.getFavouriteSellerAPI()+"?D="+currentPage+"&rows=5";
        // stopLoad stops all further fetches after a fallback has shown the stored copy; load-more
        // and the retry panel both come through here.
        if (!stopLoad) {
            httpGetAsync = new HttpGetAsync(getActivity(), fragment, GET_STORES_CODE);
            // After a page without a seller array sets stopApi, the task is created but never
            // executed, so no callback follows.
            if (stopApi) {
                httpGetAsync.isCancelled();
            } else {
                // The bearer token is read from local storage on every call, so a token refreshed
                // elsewhere is picked up by the next page.
                String token = new UserToken(getContext()).getTokenFromLocal().getAccess_token();
                httpGetAsync.addHeaderField("Authorization", "Bearer " + token);
                httpGetAsync.setShowCrouton(false);
                // THREAD_POOL_EXECUTOR lets this fetch run alongside other AsyncTasks instead of
                // queuing behind them on the default serial executor.
                httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStr);
            }
        }
    }

    /**
     * Only text that parses as a JSON object counts as valid; for example "{}" returns true while
     * "[]" or plain text returns false and sends the callback to its invalid-body fallback.
     */
    private boolean isJSONValid(String str) {
        try {
            new JSONObject(str);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * Set once a page arrives without a FavouriteSellerListing array; from then on getStores
     * executes nothing for the life of this fragment instance.
     */
    protected boolean stopApi;
    @Override
    public void onReceiveHttpCallBack(String result, int HttpResponseCode) {
        try {
            if (HttpResponseCode == GET_STORES_CODE) {
                try {
                    // The spinner stops before any branch is chosen, so it ends on every outcome,
                    // including ones that later throw.
                    progressWheel.stopSpinning();
                    // When this helper returns true the body is not parsed: the stored stores are
                    // shown instead, or the error panel with the no-connection icon when the store
                    // table is empty.
                    if (Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true)) {
                        FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                        if (favorStoreViewModel.getFavorStoresCursor().size()!= 0){
                            switcher.setDisplayedChild(1);
                            for (int i = 0; i < favorStoreViewModel.getFavorStoresCursor().size(); i++){
                                // Stored stores are copied in only while currentPage is still 1,
                                // that is before any 200 page; once server rows fill the adapter,
                                // this path only sets stopLoad so nothing further is fetched.
                                if (currentPage == 1) {
                                    adapter.favorStores.add(favorStoreViewModel.getFavorStoresCursor().get(i));
                                    adapter.addItem(adapter.getItemCount() - 1);
                                }
                                // Reached on the last index, so stopLoad is set once the stored
                                // copy has been walked; the size check above guarantees the loop
                                // runs at least once.
                                if (i == favorStoreViewModel.getFavorStoresCursor().size() - 1){
                                    stopLoad = true;
                                }
                            }
                            searchText.setHint("");
                            searchText.setEnabled(true);
                            imgSearch.setEnabled(true);
                        }else{
                            // With no stored stores there is nothing to show, so the switcher
                            // moves to its other child and errorParent shows the fail_to_load text
                            // with the icon.
                            switcher.setDisplayedChild(0);
                            searchText.setHint("");
                            searchText.setEnabled(true);
                            imgSearch.setEnabled(true);
                            errorParent.setVisibility(View.VISIBLE);
                            ImageView failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                            TextView failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
                            if (failToLoadTV != null) {
                                failToLoadTV.setText(getString(R.string.fail_to_load));
                            }

                            if (failToLoadIV != null) {
                                failToLoadIV.setVisibility(View.VISIBLE);
                            }

                            if (errorParent.getVisibility() == View.VISIBLE) {
                                // Tapping the panel hides it and calls getStores again; stopLoad
                                // stays false on this path, so the retry sends a request unless
                                // stopApi was set earlier.
                                errorParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getErrorParent(FollowingFragment.this).setVisibility(View.GONE);
                                        fetchStores(FollowingFragment.this);
                                    }
                                });
                            }
                            if (failToLoadIV != null && getActivity() != null) {
                                failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                            }
                        }
                        return;
                    }

                    // Unlike the connection branch, this one copies stored stores on any page and
                    // shows a toast; when nothing is stored, the panel shows the generic error
                    // text and hides the icon instead.
                    if (result == null || !isJSONValid(result)) {
                        String errorMsg = getResources().getString(R.string.something_went_wrong);

                        FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                        if (favorStoreViewModel.getFavorStoresCursor().size()!= 0){
                            switcher.setDisplayedChild(1);
                            for (int i = 0; i < favorStoreViewModel.getFavorStoresCursor().size(); i++){
                                adapter.favorStores.add(favorStoreViewModel.getFavorStoresCursor().get(i));
                                adapter.addItem(adapter.getItemCount() - 1);
                                if (i == favorStoreViewModel.getFavorStoresCursor().size() - 1){
                                    stopLoad = true;
                                }
                            }
                            searchText.setHint("");
                            searchText.setEnabled(true);
                            imgSearch.setEnabled(true);
                            Toast.makeText(FacebookSdk.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }else{
                            switcher.setDisplayedChild(0);
                            searchText.setHint("");
                            searchText.setEnabled(true);
                            imgSearch.setEnabled(true);
                            errorParent.setVisibility(View.VISIBLE);
                            ImageView failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                            TextView failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
                            if (failToLoadTV != null) {
                                failToLoadTV.setText(errorMsg);
                            }

                            if (failToLoadIV != null) {
                                failToLoadIV.setVisibility(View.GONE);
                            }

                            if (errorParent.getVisibility() == View.VISIBLE) {
                                errorParent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getErrorParent(FollowingFragment.this).setVisibility(View.GONE);
                                        fetchStores(FollowingFragment.this);
                                    }
                                });
                            }
                        }
                        return;
                    }else{
                        JSONObject mainObj = new JSONObject(result);
                        // getInt throws when code is missing or not numeric; the inner catch logs
                        // it and the screen keeps whatever it showed before.
                        int code = mainObj.getInt("code");
                        if (code == 200) {
                            currentPage += 1;
                            // The first successful page clears all four local tables, so they are
                            // rebuilt only from server data. favorStoreData was read before this,
                            // so the end-of-paging prune still sees the pre-clear store list.
                            if (currentPage == 2){
                                FavorStoreProductCategoryViewModel favorStoreProductCategoryViewModel = new ViewModelProvider(this).get(FavorStoreProductCategoryViewModel.class);
                                favorStoreViewModel.deleteAllStores();
                                favorStoreProductCategoryViewModel.deleteAll();
                                FavorStoreProductViewModel favorStoreProductViewModel = new ViewModelProvider(this).get(FavorStoreProductViewModel.class);
                                favorStoreProductViewModel.deleteAll();
                                FavorStoreOfferViewModel favorStoreOfferViewModel = new ViewModelProvider(this).get(FavorStoreOfferViewModel.class);
                                favorStoreOfferViewModel.deleteAll();
                                switcher.setDisplayedChild(1);
                            }
                            FavorStoreProductCategoryViewModel productCategoryViewModel = new ViewModelProvider(this).get(FavorStoreProductCategoryViewModel.class);
                            JSONObject data = mainObj.getJSONObject("data");
                            // optJSONArray gives null when the key is missing or not an array,
                            // which this code treats as the end of paging.
                            JSONArray favouriteSellerListing = data.optJSONArray("FavouriteSellerListing");
                            if (favouriteSellerListing == null){
                                stopApi = true;
                                // delete stored stores that the server no longer lists
                                if (favorStoreData.size() > updatedFavorStores.size()){
                                    switcher.setDisplayedChild(1);
                                    for (int i = 0; i < favorStoreData.size() - updatedFavorStores.size(); i++){
                                        for (int j = 0; j< favorStoreData.size(); j++){
                                            boolean isExist = false;
                                            for (int k = 0; k< updatedFavorStores.size(); k++){
                                                if (favorStoreData.get(j).getStoreName().equals(updatedFavorStores.get(k))){
                                                    isExist = true;
                                                    break;
                                                }
                                            }
                                            if (!isExist) {
                                                favorStoreViewModel.deleteStore(getContext(), favorStoreData.get(j).getStoreName());
                                            }
                                        }
                                    }
                                }
                                // The search box is enabled only once every page has arrived, so a
                                // search covers the full stored list.
                                searchText.setHint("Search store name");
                                searchText.setEnabled(true);
                                imgSearch.setEnabled(true);
                                return;
                            }
                            JSONArray sellerListing = data.getJSONArray("FavouriteSellerListing");
                            if (sellerListing == null) {
                                return;
                            }

                            int ttlProduct;
                            double storeRatingPercentage;
                            String imgUrl;
                            int feedback;
                            String sellerID;
                            // Each seller is parsed, written to local storage, and appended to the
                            // adapter before the next one; a missing required field throws and
                            // abandons the rest of the page.
                            for (int i = 0; i < sellerListing.length(); i++) {
                                totalNewArrivals = 0;
                                totalBestSellers = 0;
                                totalDiscounts = 0;

                                JSONObject mObj = sellerListing.getJSONObject(i);

                                // getString, getInt and getDouble throw on a missing key, so
                                // imgUrl, sellerID, feedback, ttlProduct and storeRatingPercentage
                                // are all required for every seller.
                                imgUrl = mObj.getString("imgUrl");
                                sellerID = mObj.getString("sellerID");
                                feedback = mObj.getInt("feedback");
                                ttlProduct = mObj.getInt("ttlProduct");
                                storeRatingPercentage = mObj.getDouble("storeRatingPercentage");

                                FavorStore favorStore = new FavorStore();
                                favorStore.setImgUrl(imgUrl);
                                favorStore.setStoreName(sellerID);
                                favorStore.setFeedback(feedback);
                                favorStore.setStoreRating(storeRatingPercentage);
                                favorStore.setFeedback(feedback);
                                favorStore.setTotalProduct(ttlProduct);

                                listProducts = new ArrayList<FavorStore.Products>();
                                FavorStoreProductViewModel favorStoreProductViewModel = new ViewModelProvider(this).get(FavorStoreProductViewModel.class);
                                // A section key that is absent, JSON null or not an object is
                                // skipped, leaving its total at 0 and adding no products.
                                if (!mObj.has("newArrival")){
                                }else if (mObj.optJSONObject("newArrival") != null){
                                    List<Integer> addedProductId = new ArrayList<>();
                                    JSONObject newArrival = mObj.getJSONObject("newArrival");
                                    // getJSONArray throws when Products is missing, which abandons
                                    // the page through the inner catch; an empty array skips
                                    // product work but TotalProducts is still read below.
                                    JSONArray products = newArrival.getJSONArray("Products");
                                    if (products != null && products.length() > 0){
                                        int value;
                                        String productTitle;
                                        String currency;
                                        double price;
                                        String productImg;
                                        double normalPrice;
                                        double discountedAmount;
                                        int discountedPercentage;
                                        int bidCount;
                                        for (int j = 0; j < products.length(); j++){
                                            JSONObject jsonObject = products.getJSONObject(j);
                                            value = jsonObject.getInt("ProductID");
                                            productTitle = jsonObject.getString("Title");
                                            currency = jsonObject.getString("Currency");
                                            price = jsonObject.getDouble("Price");
                                            productImg = jsonObject.getString("ImageFullLink");
                                            normalPrice = jsonObject.getDouble("NormalPrice");
                                            discountedAmount = jsonObject.getDouble("DiscountedAmount");
                                            discountedPercentage = jsonObject.getInt("DiscountedPercentage");
                                            bidCount = jsonObject.getInt("BidCount");
                                            // IDs received for this section are kept so that
                                            // stored products missing from the response can be
                                            // pruned after the loop.
                                            addedProductId.add(value);
                                            FavorStore.Products productItem = new FavorStore.Products();
                                            productItem.setTitle(productTitle);
                                            productItem.setCurrency(currency);
                                            productItem.setPrice(price);
                                            productItem.setProductImg(productImg);
                                            productItem.setNormalPrice(normalPrice);
                                            productItem.setDiscountedAmount(discountedAmount);
                                            productItem.setDiscountedPercentage(discountedPercentage);
                                            productItem.setBidCount(bidCount);
                                            listProducts.add(productItem);
                                            // Every stored category is checked against this
                                            // seller's stored new-arrival products. The value
                                            // stays -1 only when no stored product's category id
                                            // matches any category, as on the first product after
                                            // the tables were cleared. The New Arrival category is
                                            // then created with id 1.
                                            int categoryPositionExists = -1;
                                            //Check Category exist or not
                                            for(int k=0; k < productCategoryViewModel.getProductCategory().size(); k++) {
                                                for (int l = 0; l < favorStoreProductViewModel.getNewArrivalProducts(sellerID).size(); l++){
                                                    if (productCategoryViewModel.getProductCategory().get(k).getId() == favorStoreProductViewModel.getNewArrivalProducts(sellerID).get(l).getCategoryId()){
                                                        categoryPositionExists = l;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (categoryPositionExists < 0){
                                                productCategoryViewModel.createProductsWithCategory(getActivity(), favorStoreNewArrival,"New Arrival");
                                            }

                                            // Only a logged-in user's data is written locally;
                                            // when logged out, the products are still added to the
                                            // in-memory list shown in the row.
                                            if(getActivity() != null && User.isLoggedIn(getActivity().getApplicationContext())){
                                                // Existence is checked by product ID and seller, so
                                                // a product already stored for this seller is
                                                // updated in place, including its category id.
                                                if (!favorStoreProductViewModel.isProductExists(getActivity(), value, sellerID)){
                                                    try {
                                                        favorStoreProductViewModel.createProducts(getActivity(),value, sellerID, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreNewArrival);
                                                    } catch (NullPointerException e) {
                                                        Utils.printException(e);
                                                    }
                                                }else {
                                                    try {
                                                        favorStoreProductViewModel.update(sellerID, value, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount,favorStoreNewArrival);
                                                    } catch (Exception e) {
                                                        Utils.printException(e);
                                                    }
                                                }
                                            }
                                        }

                                        // Rereads the stored new-arrival products and, when they
                                        // outnumber the IDs just received, deletes those not
                                        // received. Stored 7, 8, 9 with 7 received gives a
                                        // difference of 2, so the scan runs twice and requests
                                        // deletion of 8 and 9 each time. This local list hides the
                                        // field only inside this block.
                                        List<FavorStore.Products> listProducts = favorStoreProductViewModel.getNewArrivalProducts(sellerID);
                                        if (listProducts.size() > addedProductId.size()) {
                                            for (int j = 0; j < listProducts.size() - addedProductId.size(); j++) {
                                                for (int k = 0; k < listProducts.size(); k++) {
                                                    boolean isInsideJsonObj = false;
                                                    for (int l = 0; l < addedProductId.size(); l++) {
                                                        if (listProducts.get(k).getProductId() == addedProductId.get(l)) {
                                                            isInsideJsonObj = true;
                                                            break;
                                                        } else {
                                                            isInsideJsonObj = false;
                                                        }
                                                    }

                                                    if (!isInsideJsonObj) {
                                                        favorStoreProductViewModel.deleteProduct(getContext(), listProducts.get(k).getProductId(), listProducts.get(k).getStoreId());
                                                    }

                                                }
                                            }
                                        }
                                    }
                                    // Outside the block above, listProducts names the field again,
                                    // so the store gets the in-memory list that the best-seller
                                    // and discount sections keep appending to.
                                    favorStore.setProductList(listProducts);
                                    // Read even when Products was empty; a missing TotalProducts
                                    // throws and abandons the page.
                                    totalNewArrivals = newArrival.getInt("TotalProducts");
                                    favorStore.setTotalNewArrival(totalNewArrivals);
                                }

                                // Same steps as the new-arrival section, using the best-seller
                                // product queries and category id 2.
                                if (!mObj.has("bestSeller")){
                                }else if (mObj.optJSONObject("bestSeller") != null){
                                    List<Integer> addedProductId = new ArrayList<>();
                                    JSONObject bestSeller = mObj.getJSONObject("bestSeller");
                                    JSONArray products = bestSeller.getJSONArray("Products");

                                    if (products != null && products.length() > 0){
                                        int value;
                                        String productTitle;
                                        String currency;
                                        double price;
                                        String productImg;
                                        double normalPrice;
                                        double discountedAmount;
                                        int discountedPercentage;
                                        int bidCount;
                                        for (int j = 0; j < products.length(); j++){
                                            JSONObject jsonObject = products.getJSONObject(j);
                                            value = jsonObject.getInt("ProductID");
                                            productTitle = jsonObject.getString("Title");
                                            currency = jsonObject.getString("Currency");
                                            price = jsonObject.getDouble("Price");
                                            productImg = jsonObject.getString("ImageFullLink");
                                            normalPrice = jsonObject.getDouble("NormalPrice");
                                            discountedAmount = jsonObject.getDouble("DiscountedAmount");
                                            discountedPercentage = jsonObject.getInt("DiscountedPercentage");
                                            bidCount = jsonObject.getInt("BidCount");
                                            addedProductId.add(value);
                                            FavorStore.Products productItem = new FavorStore.Products();

                                            productItem.setTitle(productTitle);
                                            productItem.setCurrency(currency);
                                            productItem.setPrice(price);
                                            productItem.setProductImg(productImg);
                                            productItem.setNormalPrice(normalPrice);
                                            productItem.setDiscountedAmount(discountedAmount);
                                            productItem.setDiscountedPercentage(discountedPercentage);
                                            productItem.setBidCount(bidCount);
                                            listProducts.add(productItem);

                                            int categoryPositionExists = -1;
                                            for(int k=0; k < productCategoryViewModel.getProductCategory().size(); k++) {
                                                for (int l = 0; l < favorStoreProductViewModel.getBestSellerProducts(sellerID).size(); l++){
                                                    if (productCategoryViewModel.getProductCategory().get(k).getId() == favorStoreProductViewModel.getBestSellerProducts(sellerID).get(l).getCategoryId()){
                                                        categoryPositionExists = l;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (categoryPositionExists < 0){
                                                // The Best Seller category is created with id 2 when
                                                // no stored best-seller product of this seller
                                                // matches an existing category.
                                                productCategoryViewModel.createProductsWithCategory(getActivity(), favorStoreBestSeller,"Best Seller");
                                            }

                                            if(getActivity() != null && User.isLoggedIn(getActivity().getApplicationContext())){
                                                if (!favorStoreProductViewModel.isProductExists(getActivity(), value, sellerID)){

                                                    try{
                                                        favorStoreProductViewModel.createProducts(getActivity(),value, sellerID, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount ,favorStoreBestSeller);
                                                    } catch (NullPointerException e) {
                                                        Utils.printException(e);
                                                    }
                                                }else {
                                                    try {
                                                        favorStoreProductViewModel.update(sellerID, value, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreBestSeller);
                                                    } catch (Exception e) {
                                                        Utils.printException(e);
                                                    }
                                                }
                                            }
                                        }
                                        // Prunes stored best-seller products of this seller that
                                        // were not in this response, with the same repeated scan
                                        // as the new-arrival section.
                                        List<FavorStore.Products> listProducts = favorStoreProductViewModel.getBestSellerProducts(sellerID);
                                        if (listProducts.size() > addedProductId.size()) {
                                            for (int j = 0; j < listProducts.size() - addedProductId.size(); j++) {
                                                for (int k = 0; k < listProducts.size(); k++) {
                                                    boolean isInsideJsonObj = false;
                                                    for (int l = 0; l < addedProductId.size(); l++) {
                                                        if (listProducts.get(k).getProductId() == addedProductId.get(l)) {
                                                            isInsideJsonObj = true;
                                                            break;
                                                        } else {
                                                            isInsideJsonObj = false;
                                                        }
                                                    }
                                                    if (!isInsideJsonObj) {
                                                        favorStoreProductViewModel.deleteProduct(getContext(), listProducts.get(k).getProductId(), listProducts.get(k).getStoreId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    favorStore.setProductList(listProducts);
                                    totalBestSellers = bestSeller.getInt("TotalProducts");
                                    favorStore.setTotalBestSeller(totalBestSellers);
                                }

                                // Same steps again for discounts, which are stored under the
                                // Promotion category id 3 and whose total goes to
                                // setTotalPromotion.
                                if (!mObj.has("discount")){
                                }else if (mObj.optJSONObject("discount") != null){
                                    List<Integer> addedProductId = new ArrayList<>();
                                    JSONObject discount = mObj.getJSONObject("discount");
                                    JSONArray products = discount.getJSONArray("Products");
                                    if (products != null && products.length() > 0){
                                        int value;
                                        String productTitle;
                                        String currency;
                                        double price;
                                        String productImg;
                                        double normalPrice;
                                        double discountedAmount;
                                        int discountedPercentage;
                                        int bidCount;
                                        for (int j = 0; j < products.length(); j++){
                                            JSONObject jsonObject = products.getJSONObject(j);
                                            value = jsonObject.getInt("ProductID");
                                            productTitle = jsonObject.getString("Title");
                                            currency = jsonObject.getString("Currency");
                                            price = jsonObject.getDouble("Price");
                                            productImg = jsonObject.getString("ImageFullLink");
                                            normalPrice = jsonObject.getDouble("NormalPrice");
                                            discountedAmount = jsonObject.getDouble("DiscountedAmount");
                                            discountedPercentage = jsonObject.getInt("DiscountedPercentage");
                                            bidCount = jsonObject.getInt("BidCount");
                                            addedProductId.add(value);
                                            FavorStore.Products productItem = new FavorStore.Products();

                                            productItem.setTitle(productTitle);
                                            productItem.setCurrency(currency);
                                            productItem.setPrice(price);
                                            productItem.setProductImg(productImg);
                                            productItem.setNormalPrice(normalPrice);
                                            productItem.setDiscountedAmount(discountedAmount);
                                            productItem.setDiscountedPercentage(discountedPercentage);
                                            productItem.setBidCount(bidCount);
                                            listProducts.add(productItem);

                                            int categoryPositionExists = -1;
                                            //Check Category exist or not
                                            for(int k=0; k < productCategoryViewModel.getProductCategory().size(); k++) {
                                                for (int l = 0; l < favorStoreProductViewModel.getPromotionProducts(sellerID).size(); l++){
                                                    if (productCategoryViewModel.getProductCategory().get(k).getId() == favorStoreProductViewModel.getPromotionProducts(sellerID).get(l).getCategoryId()){
                                                        categoryPositionExists = l;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (categoryPositionExists < 0){
                                                productCategoryViewModel.createProductsWithCategory(getActivity(), favorStorePromotion,"Promotion");
                                            }

                                            if(getActivity() != null && User.isLoggedIn(getActivity().getApplicationContext())){
                                                if (!favorStoreProductViewModel.isProductExists(getActivity(), value, sellerID)){

                                                    try {
                                                        favorStoreProductViewModel.createProducts(getActivity(),value, sellerID, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStorePromotion);
                                                    }catch (NullPointerException e){
                                                        Utils.printException(e);
                                                    }
                                                }else {
                                                    try {
                                                        favorStoreProductViewModel.update(sellerID, value, productTitle, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStorePromotion);
                                                    } catch (Exception e) {
                                                        Utils.printException(e);
                                                    }
                                                }
                                            }
                                        }

                                        // Prunes stored promotion products of this seller that
                                        // were not in this response, using the IDs collected in
                                        // addedProductId.
                                        List<FavorStore.Products> listProducts = favorStoreProductViewModel.getPromotionProducts(sellerID);
                                        if (listProducts.size() > addedProductId.size()) {
                                            for (int j = 0; j < listProducts.size() - addedProductId.size(); j++) {
                                                for (int k = 0; k < listProducts.size(); k++) {
                                                    boolean isInsideJsonObj = false;
                                                    for (int l = 0; l < addedProductId.size(); l++) {
                                                        if (listProducts.get(k).getProductId() == addedProductId.get(l)) {
                                                            isInsideJsonObj = true;
                                                            break;
                                                        } else {
                                                            isInsideJsonObj = false;
                                                        }
                                                    }

                                                    if (!isInsideJsonObj) {
                                                        favorStoreProductViewModel.deleteProduct(getContext(), listProducts.get(k).getProductId(), listProducts.get(k).getStoreId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    favorStore.setProductList(listProducts);
                                    totalDiscounts = discount.getInt("TotalProducts");
                                    favorStore.setTotalPromotion(totalDiscounts);
                                }
                                // Reset per seller, so a seller without an Offer array gets no
                                // offer list set on its FavorStore.
                                listOffer = new ArrayList<>();
                                if (!mObj.has("Offer")){
                                }else if (mObj.optJSONArray("Offer") != null){
                                    FavorStoreOfferViewModel favorStoreOfferViewModel = new ViewModelProvider(this).get(FavorStoreOfferViewModel.class);
                                    List<Integer> addedOfferId = new ArrayList<>();
                                    JSONArray offer = mObj.getJSONArray("Offer");
                                    // An empty Offer array skips both saving and pruning, so
                                    // offers already stored for this seller are kept.
                                    if (offer.length() != 0){
                                        int id;
                                        String discountType;
                                        double value;
                                        String endDate;
                                        double qualifiedItemSubtotal;
                                        String couponCode;
                                        for (int j = 0; j < offer.length(); j++){
                                            JSONObject jsonObject = offer.getJSONObject(j);
                                            id = jsonObject.getInt("Id");
                                            discountType = jsonObject.getString("DiscountType");
                                            value = jsonObject.getDouble("Value");
                                            endDate = jsonObject.getString("EndDate");
                                            qualifiedItemSubtotal = jsonObject.getDouble("QualifyingItemSubTotal");
                                            JSONArray offerCodeArray = jsonObject.getJSONArray("OfferCode");
                                            // Only the last entry's OfferCode survives the loop;
                                            // with codes A then B the coupon is B, and with none
                                            // it stays the empty string.
                                            couponCode = "";
                                            if (offerCodeArray != null && offerCodeArray.length() != 0){
                                                for (int k = 0; k < offerCodeArray.length(); k++) {
                                                    JSONObject offerCode = offerCodeArray.getJSONObject(k);
                                                    couponCode = offerCode.getString("OfferCode");
                                                }
                                            }
                                            addedOfferId.add(id);
                                            FavorStore.Offers offers = new FavorStore.Offers();
                                            offers.setId(id);
                                            offers.setDiscountType(discountType);
                                            offers.setValue(value);
                                            offers.setEndDate(endDate);
                                            offers.setQualifiedItemSubtotal(qualifiedItemSubtotal);
                                            offers.setCouponCode(couponCode);
                                            offers.setStoreId(sellerID);
                                            listOffer.add(offers);
                                            if(getActivity() != null && User.isLoggedIn(getActivity().getApplicationContext())){
                                                // Existence is checked by offer id alone, so an
                                                // offer id already stored for another seller is
                                                // updated to this seller.
                                                if (!favorStoreOfferViewModel.isOfferExists(getActivity(),id)){
                                                    try {
                                                        favorStoreOfferViewModel.createOffer(getActivity(), id, sellerID, value,endDate, discountType, qualifiedItemSubtotal, couponCode);
                                                    } catch (NullPointerException e) {
                                                        Utils.printException(e);
                                                    }
                                                }else {
                                                    try {
                                                        favorStoreOfferViewModel.update(id, sellerID, value, endDate, discountType, qualifiedItemSubtotal, couponCode);
                                                    } catch (Exception e) {
                                                        Utils.printException(e);
                                                    }
                                                }
                                            }
                                        }

                                        // Deletes stored offers of this seller whose ids were not
                                        // received, by id and store id, with the same repeated
                                        // scan used for products.
                                        List<FavorStore.Offers> listOfferDb = favorStoreOfferViewModel.getOffers(sellerID);
                                        if (listOfferDb.size() > addedOfferId.size()){
                                            for (int j = 0; j < listOfferDb.size() - addedOfferId.size(); j++) {
                                                for (int k = 0; k < listOfferDb.size(); k++) {
                                                    boolean isInsideJsonObj = false;
                                                    for (int l = 0; l < addedOfferId.size(); l++){
                                                        if (listOfferDb.get(k).getId() == addedOfferId.get(l)) {
                                                            isInsideJsonObj = true;
                                                            break;
                                                        } else {
                                                            isInsideJsonObj = false;
                                                        }
                                                    }
                                                    if (!isInsideJsonObj) {
                                                        favorStoreOfferViewModel.deleteOffer(getContext(), listOfferDb.get(k).getId(), listOfferDb.get(k).getStoreId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    favorStore.setOfferList(listOffer);
                                }

                                //Check Store table
                                updatedFavorStores.add(sellerID);
                                // The seller ID was recorded just above for the end-of-paging
                                // prune; the store row is then inserted or updated with the totals
                                // gathered from the sections, only for a logged-in user.
                                FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                                if(getActivity() != null && User.isLoggedIn(getActivity().getApplicationContext())){
                                    if  (!favorStoreViewModel.isStoreExists(getActivity(), sellerID)){
                                        try {
                                            favorStoreViewModel.createStore(getActivity(), sellerID, storeRatingPercentage, feedback, ttlProduct, imgUrl,  totalNewArrivals, totalBestSellers, totalDiscounts);
                                        } catch (NullPointerException e) {
                                            Utils.printException(e);
                                        }
                                    }else{
                                        try {
                                            favorStoreViewModel.updateFavorStore(sellerID, storeRatingPercentage, feedback, ttlProduct, imgUrl,  totalNewArrivals, totalBestSellers, totalDiscounts);
                                        } catch (Exception e) {
                                            Utils.printException(e);
                                        }

                                    }
                                }
                                // The row is appended after all storage writes for the seller, and
                                // addItem gets the index of the new last row.
                                this.adapter.favorStores.add(favorStore);
                                adapter.addItem(this.adapter.getItemCount() - 1);
                                if (this.adapter.favorStores.isEmpty()){
                                    if (favorStoreViewModel.getFavorStoresCursor().size()!= 0 && !this.adapter.searching){
                                        switcher.setDisplayedChild(1);
                                        for (int j = 0; j < favorStoreViewModel.getFavorStoresCursor().size(); j++){
                                            adapter.favorStores.add(favorStoreViewModel.getFavorStoresCursor().get(j));
                                            adapter.addItem(adapter.getItemCount() - 1);
                                        }
                                        searchText.setHint("");
                                        searchText.setEnabled(true);
                                        imgSearch.setEnabled(true);
                                    }else {
                                        switcher.setDisplayedChild(0);
                                        errorParent.setVisibility(View.VISIBLE);
                                        ImageView failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                                        TextView failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
                                        if (failToLoadTV != null) {
                                            failToLoadTV.setText(getString(R.string.fail_to_load));
                                        }
                                        if (failToLoadIV != null) {
                                            failToLoadIV.setVisibility(View.VISIBLE);
                                            failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                                        }
                                    }
                                }
                            }
                            // Called once after every seller of a 200 page has been appended, and
                            // skipped when the page ends in an exception or in the end-of-paging
                            // return.
                            this.adapter.setLoaded();
                        }else{
                            // show the stored stores, or the load error when there are none
                            FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                            // For a non-200 code the stored stores are shown unless the adapter is
                            // in search mode; as in the connection branch, they are copied only on
                            // page 1 and stopLoad ends paging.
                            if (favorStoreViewModel.getFavorStoresCursor().size()!= 0 && !this.adapter.searching){
                                switcher.setDisplayedChild(1);
                                for (int i = 0; i < favorStoreViewModel.getFavorStoresCursor().size(); i++){
                                    if (currentPage == 1) {
                                        adapter.favorStores.add(favorStoreViewModel.getFavorStoresCursor().get(i));
                                        adapter.addItem(adapter.getItemCount() - 1);
                                    }
                                    if (i == favorStoreViewModel.getFavorStoresCursor().size() - 1){
                                        stopLoad = true;
                                    }
                                }
                                searchText.setHint("");
                                searchText.setEnabled(true);
                                imgSearch.setEnabled(true);
                            }else{
                                // When nothing is stored or a search is active, the error panel is
                                // shown and the search box enabled, with a tap on the panel
                                // calling getStores again.
                                searchText.setHint("");
                                searchText.setEnabled(true);
                                imgSearch.setEnabled(true);
                                errorParent.setVisibility(View.VISIBLE);
                                ImageView failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                                TextView failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
                                if (failToLoadTV != null) {
                                    failToLoadTV.setText(getString(R.string.fail_to_load));
                                }

                                if (failToLoadIV != null) {
                                    failToLoadIV.setVisibility(View.VISIBLE);
                                }

                                if (errorParent.getVisibility() == View.VISIBLE) {
                                    errorParent.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getErrorParent(FollowingFragment.this).setVisibility(View.GONE);
                                            fetchStores(FollowingFragment.this);
                                        }
                                    });
                                }
                                if (failToLoadIV != null && getActivity() != null) {
                                    failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }

        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Registered on every onStart, so the icon tap always runs performSearch on the current
     * fragment.
     */
    private void setSearch() {
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerSearch(FollowingFragment.this);
            }
        });
    }

    /**
     * Filters stored stores by the search text and swaps in a new adapter over the result, or
     * shows the no-product text when there is none. Each new adapter needs setAdapter again to get
     * the listeners.
     */
    private void performSearch() {
        storeList.setVisibility(View.VISIBLE);
        txtNoProduct.setVisibility(View.GONE);
        // getSelectedStore is queried even for an empty string, and its result decides below
        // whether the full list is restored.
        favorStoreData = favorStoreViewModel.getSelectedStore(searchText.getText().toString());
        if (!searchText.getText().toString().isEmpty()){
            // searching is set to true here and nothing in this method clears it, so later
            // adapters built for an empty query are created with true as well.
            searching = true;
            switcher.setDisplayedChild(1);
            if (favorStoreData.size() != 0){
                if (getActivity() != null) {
                    adapter = new FollowingAdapter(getActivity().getApplicationContext(),fragment,storeList,favorStoreData,searching);
                    storeList.setAdapter(adapter);
                    setAdapter();
                }
            }else{
                storeList.setVisibility(View.GONE);
                txtNoProduct.setVisibility(View.VISIBLE);
            }
        }else{
            // An empty query restores the stores loaded by paging, not the database result, but
            // only when that result is non-empty; otherwise the no-product text is shown.
            if (getActivity() != null) {
                if (favorStoreData.size() != 0){
                    adapter = new FollowingAdapter(getActivity().getApplicationContext(),fragment,storeList,favorStores,searching);
                    storeList.setAdapter(adapter);
                    setAdapter();
                }else{
                    storeList.setVisibility(View.GONE);
                    txtNoProduct.setVisibility(View.VISIBLE);
                }
            }
        }
        //close keypad
        if (getActivity() != null) {
            // The keyboard is hidden after every search, whether or not anything matched.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    /**
     * Sends the server delete first, then removes the row at position from the adapter's list and
     * notifies it; only a NullPointerException is caught and logged here.
     */
    private void removeFromList(FavorStore favorStore, int position) {
        try {
            removeStores(favorStore);
            adapter.favorStores.remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
            adapter.notifyItemRangeRemoved(position, adapter.getItemCount());
        }catch (NullPointerException e){
            Utils.printException(e);
        }

    }

    /**
     * Opens the product detail screen for pID, passing it as a string extra, with GET_PRODUCT_CODE
     * so onActivityResult can drop the seller if it was unfollowed there.
     */
    public void viewProducts(int pID) {
        try {
            Intent intent = new Intent(getActivity(), getProductDetailActivity());
            intent.putExtra("P_ID", Integer.toString(pID));
            startActivityForResult(intent, GET_PRODUCT_CODE);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Protected so a subclass can return a different product detail screen without changing
     * viewProducts.
     */
    protected Class<?> getProductDetailActivity() {
        return ProductDetailNewActivity.class;
    }

    /**
     * Protected so a subclass can route store taps to a different seller screen.
     */
    protected Class<?> getStoreActivity() {
        return SellerDetailActivity.class;
    }

    /**
     * Sends the unfollow request only when a context is attached and the user is logged in;
     * otherwise only the local delete and the list removal take effect.
     */
    private void removeStores(FavorStore favorStore){
        if (getContext() != null) {
            if (User.isLoggedIn(getContext().getApplicationContext())) {
                ArrayList<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("SellerId", favorStore.getStoreName()));
                params.add(nameValuePairs);
                // The seller is named in the sellerId query parameter of the same favourite-seller
                // endpoint used for paging, with DELETE as the method.
                String API = DordetorAPI.getFavouriteSellerAPI()+"?sellerId="+favorStore.getStoreName();
                HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this, REMOVE_FOLLOWING_CODE);
                httpGetAsync.setShowCrouton(false);
                httpGetAsync.setRequestType("DELETE");
                httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(getContext()).getTokenFromLocal().getAccess_token());
                httpGetAsync.setSecureProtocol(false);
                httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, API);
            }
        }
    }


    /**
     * Runs on every start, so coming back to the fragment requests the page after the last
     * successful one rather than page 1, unless stopLoad or stopApi has already ended paging.
     */
    @Override
    public void onStart() {
        super.onStart();
        getStores();
        setSearch();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 101 comes from the store-click listener in setAdapter; the seller screen returns
        // the store ID inside a RESULT bundle.
        if (requestCode == 101){
            if (resultCode == Activity.RESULT_OK && data != null){
                Bundle extras = data.getBundleExtra("RESULT");
                String value = extras.getString("STORE_ID");
                FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                boolean isStillFollowed = false;
                // The store counts as followed only if it is still in the local store table, which
                // the seller screen is expected to have changed.
                for (int i = 0; i < favorStoreViewModel.getFavorStoresCursor().size(); i++){
                    if (favorStoreViewModel.getFavorStoresCursor().get(i).getStoreName().equals(value)){
                        isStillFollowed = true;
                        break;
                    }
                }
                // the store is no longer in the database, so drop it from the list
                if (!isStillFollowed) {
                    // Removes every adapter row carrying that store name and notifies each
                    // removal.
                    for (int j = 0; j < adapter.favorStores.size(); j++){
                        if (adapter.favorStores.get(j).getStoreName().equals(value)){
                            adapter.favorStores.remove(j);
                            adapter.notifyItemRemoved(j);
                        }
                    }
                }
            }
        }else if (requestCode == GET_PRODUCT_CODE){
            // Same check for the product detail screen, which returns the seller under SELLERID;
            // here only the first matching row is removed.
            if (resultCode == Activity.RESULT_OK && data != null){
                Bundle extras = data.getBundleExtra("RESULT");
                String value = extras.getString("SELLERID");
                FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
                boolean isStillFollowed = false;
                for (int i = 0; i < favorStoreViewModel.getFavorStoresCursor().size(); i++){
                    if (favorStoreViewModel.getFavorStoresCursor().get(i).getStoreName().equals(value)){
                        isStillFollowed = true;
                        break;
                    }
                }
                if (!isStillFollowed) {
                    for (int j = 0; j < adapter.favorStores.size(); j++){
                        if (adapter.favorStores.get(j).getStoreName().equals(value)){
                            adapter.favorStores.remove(j);
                            adapter.notifyItemRemoved(j);
                            break;
                        }
                    }
                }
            }
        }

        // Every request code, handled or not, is forwarded to the superclass after the checks
        // above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setAdapter(){
        // Load-more calls getStores, which sends nothing once stopLoad or stopApi is set, so the
        // list stops growing at that point.
        adapter.setOnLoadMoreListener(new FollowingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                try {
                    fetchStores(FollowingFragment.this);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });

        // The position is read when the remove control is tapped and passed to the dialog, so the
        // row removed is the one at that index when Yes is pressed.
        adapter.setItemRemovedClickListener(new FollowingAdapter.OnItemRemovedClickListener(){
            @Override
            public void onItemRemovedClick(View view, int position) {
                super.onItemRemovedClick(view, position);
                FavorStore item = getAdapter(FollowingFragment.this).getItem(position);
                // The local row is deleted only when the user confirms in the dialog.
                confirmRemoveStore(FollowingFragment.this, item, position);
            }
        });
        adapter.setItemStoreClickedListener(new FollowingAdapter.OnItemStoreClickedListener(){
            @Override
            public void onItemStoreClicked(View view, int position) {
                super.onItemStoreClicked(view, position);
                try {
                    FavorStore store = getAdapter(FollowingFragment.this).getItem(position);
                    Intent intent = new Intent(getActivity(), getStoreActivity());
                    intent.putExtra("STORE_ID", store.getStoreName());
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });
        // Opens the seller page with request code 101, the code onActivityResult checks on return
        // to drop a store that was unfollowed there.
        adapter.setItemStoreClickedListener(new FollowingAdapter.OnItemStoreClickedListener(){
            @Override
            public void onItemStoreClicked(View view, int position) {
                super.onItemStoreClicked(view, position);
                try {
                    FavorStore store = getAdapter(FollowingFragment.this).getItem(position);
                    Intent intent = new Intent(getActivity(), getStoreActivity());
                    intent.putExtra("STORE_ID", store.getStoreName());
                    startActivityForResult(intent, 101);
                } catch (Exception e) {
                    Utils.printException(e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
