/*
 * Shows one store's products in a RecyclerView and lets the user search, sort, filter and switch
 * the row layout. Each request goes out through HttpGetAsync with a request code, and
 * onReceiveHttpCallBack uses that code to pick the handler that parses the reply and updates
 * adapter.productList. onCreateView finds the views and calls setAdapter, then
 * callProductListMethods. That method wires the listeners, restores saved state and sets the sort
 * spinner, whose selection callback asks for the first page. The paths share pageNum, clearPage,
 * sortBy, the filter fields and the adapter's list, which the request methods and response
 * handlers clear, append to and trim in turn. A nested StoreFilterFragment builds the store's
 * category tree with price rows for filtering, and the cart helpers keep a cached cart count in
 * shared preferences.
 */
package com.dordetor.core.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.dordetor.core.R;
import com.dordetor.core.StoreCustomTrack;
import com.dordetor.core.Track;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.StoreCategoryModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductListingAdapter;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.shoppingcart.ShoppingCartNewFragment;
import com.dordetor.core.user.User;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.drawables.ui.widget.HidingScrollListener;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.JSONChecker;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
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
 * Implements HttpCallBack so that every HttpGetAsync started here reports back to
 * onReceiveHttpCallBack with the request code it was given.
 */
public class StoreProductListingFragment extends Fragment implements HttpCallBack {

    public static final int SHOPNOW_RESULT = 7832;
    private static final float SHOW_THRESHOLD = 70;
    private static final float HIDE_THRESHOLD = 10;
    /**
     * Bundle keys written by onSaveInstanceState; on restore callProductListMethods reads back the
     * page number, list, total, spinner position, layout style and arguments.
     */
    private static final String PAGE_NUM_KEY = "PAGE_NUM_KEY";
    private static final String LOADED_LIST_KEY = "LOADED_LIST_KEY";
    private static final String LAYOUT_STYLE_KEY = "LAYOUT_STYLE_KEY";
    private static final String TOTAL_ITEM_COUNT_KEY = "TOTAL_ITEM_COUNT_KEY";
    private static final String SORT_BY_KEY = "SORT_BY_KEY";
    private static final String BUNDLE_KEY = "BUNDLE_KEY";
    private static final String LAYOUT_MANAGER_STATE_KEY = "LAYOUT_MANAGER_STATE_KEY";
    /**
     * Values sent as the sort query parameter of the store catalog URL. The spinner positions 0 to
     * 4 map to them in this order through sortKeyStrings, and relevance sends an empty value,
     * giving "&sort=" with nothing after it.
     */
    private static final String SORT_PROD_RELEVANCE = "";
    private static final String SORT_PROD_LATEST = "L";
    private static final String SORT_PROD_PRICE_LOW_TO_HIGH = "PA";
    private static final String SORT_PROD_PRICE_HIGH_TO_LOW = "PD";
    private static final String SORT_PROD_POPULAR = "P";
    /**
     * Request codes handed to HttpGetAsync and echoed back to onReceiveHttpCallBack to choose the
     * response branch; the typo branch compares against the literal 2018, which equals
     * GET_TYPO_SUGGESTION.
     */
    private static final int GET_PRODUCT_LISTING_CODE = 7658;
    private static final int GET_STORE_PRODUCT_LISTING_CODE = 8586;
    private static final int GET_TYPO_SUGGESTION = 2018;
    private static final int GET_INTERESTED_PRODUCT = 8587;
    public static Fragment storeProductListingFragment;
    /**
     * Chooses the request used for loading and retrying: true means the paged store catalog
     * (getStoreSearchResult), false means the single coupon catalog request
     * (getProductSearchList). Set once per callProductListMethods call.
     */
    private boolean useStoreProductListing = false;

    public ViewSwitcher switcher;

    private String storeId;
    private String catalogType;
    private RecyclerView productListRV;
    /**
     * One-based page number put into the store catalog URL path; each response with code 200
     * increments it, and a request made while clearPage is set resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Marks that the next result should replace the list rather than extend it. A new search or
     * sort change sets it; getProductSearchList and getInterestedInProduct clear the list when
     * they send, while the store catalog clears only when its response arrives.
     */
    private boolean clearPage = false;
    private Spinner sortingSpinner;
    /**
     * Current sort key sent with store catalog requests; changed only by the spinner callback or
     * by restoring a saved spinner position.
     */
    private String sortBy = SORT_PROD_RELEVANCE;
    private GridLayoutManager gridLayoutManager;
    public ArrayList<ProductModel.Product> pList;
    /**
     * When false, the next spinner selection callback only shows the restored list instead of
     * requesting again, and then sets this back to true.
     */
    private boolean shouldLoad = true;
    /**
     * Total product count reported by the last successful listing response; shown in the toolbar
     * subtitle, and a zero total with an empty page leads to the no-result view.
     */
    private int totalItem = 0;
    private ProductListingAdapter adapter;
    private LinearLayout no_result;
    /**
     * Allows one typo suggestion round per user search. Each search from the box sets it to true,
     * and it is set to false once a suggestion request is made, so an empty result cannot start
     * another round.
     */
    private boolean controlTypoSuggestion = true;
    /**
     * True while the list holds interested products from the single 60-row request; onLoadMore
     * checks it to stop paging, and a successful store catalog response clears it.
     */
    private boolean isInterestedProduct = false;
    private ViewGroup frameListContent;
    private Toolbar toolbar;
    private CardView sub_toolbar;
    /**
     * Defaults that make the store catalog path read all/list, meaning no category filter; empty
     * prices produce empty priceFrom and priceTo parameters.
     */
    private String categoryLevel = "all";
    private String categoryId = "list";
    private String categoryName = "";
    private String minPrice = "";
    private String maxPrice = "";
    private boolean mControlsVisible = true;
    private int mToolbarOffset = 0;
    private ArrayList<String> suggestions;
    private String keyword = "";
    private ImageView clearIV;
    private EditTextLossFocus storeSearchET;
    private ImageView filterIV;
    /**
     * Coupon qualifying and excluding lists taken from the arguments in callProductListMethods.
     * Null means the argument was absent, and any null switches loading to the store catalog.
     */
    private ArrayList<String> qualifyingproductlist;
    private ArrayList<String> qualifyingstorecategorylist;
    private ArrayList<String> excludeproductslist;
    private ArrayList<String> excludestorecategorylist;
    private String qualifyproductlistString;
    private String qualifystorecategorylistString;
    private String excludeproductslistString;
    private String excludestorecategorylistString;
    private ViewGroup contentParent;
    private ViewGroup storeInfoParent;
    public ProgressWheel progressWheel;
    public ImageView failToLoadIV;
    public TextView failToLoadTV;
    public TextView failToLoadTV2;
    public View errorParent;
    public Bundle savedInstanceState;
    public View view;
    private int notifCount = 0;
    private TextView cartNotif;
    /**
     * Created with the fragment, so it posts to the looper of the thread that built it; the cart
     * helpers use it to set the badge text from the background thread that processCartDataBg
     * starts.
     */
    private Handler handler = new Handler();
    private boolean storeDetailAPI = false;
    private String domainType;
    /**
     * Last spinner position acted on. callProductListMethods resets it to -1 so the first
     * selection callback always counts as a change.
     */
    private int prevPosition;
    private int productsArraySize;
    /**
     * Tracker id from the most recent listing response that carried a non-blank SellerTID.
     */
    private String sellerTID;
    private int mToolbarHeight;
    private String merchantType;
    /**
     * Set in onDestroy; onReceiveHttpCallBack returns at once when it is true, so replies that
     * arrive after destruction do not touch views. The requests themselves keep running.
     */
    private boolean cancelHttpCallBack = false;

    /**
     * Mirrors the icon horizontally over 90 ms. When that ends it scales back over another 90 ms
     * while Picasso loads toImgRes with fromImgRes as placeholder, so the new icon appears during
     * the second half of the flip. The switch-layout handler passes the same resource for both.
     */
    private void flipAnimation(final ImageView view, final int fromImgRes, final int toImgRes) {
        ViewPropertyAnimator.animate(view).scaleX(-1).setDuration(90).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ViewPropertyAnimator.animate(view).scaleX(1).setDuration(90).start();
                Picasso.with(StoreProductListingFragment.this.getActivity()).load(toImgRes).placeholder(fromImgRes).into(view);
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
     * Measured height of the sub toolbar card, used as the list container's top padding so the
     * first rows start below the card. It is 0 if the card has not been measured yet.
     */
    private int getCardViewSize()
    {
        int cardViewSize = sub_toolbar.getMeasuredHeight();

        return cardViewSize;
    }

    /**
     * Lowercases and URL-encodes the keyword, for example "Shoe Box" becomes "shoe%20box" or
     * "shoe+box" depending on Utils.uriencode, and asks for spelling suggestions. The reply is
     * handled in the 2018 branch of onReceiveHttpCallBack.
     */
    private void getTyposgst(final String typoKeyword) {
        String url = Shared.lDordetorOceanDomain + "/prd/typosgst?key=" + Utils.uriencode(typoKeyword.toLowerCase());
        HttpGetAsync loader = new HttpGetAsync(this.getActivity(), this, GET_TYPO_SUGGESTION);
        loader.setShowCrouton(false);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
    }

    /**
     * Sets up the listing once the view exists. onCreateView must already have assigned view,
     * toolbar, switcher and errorParent and run setAdapter, because this method uses them all. It
     * ends by setting the spinner selection, and the spinner's callback then sends the first
     * request. domainType picks which API domain getStoreSearchResult calls.
     */
    public void callProductListMethods(String domainType) {
        this.prevPosition = -1;
        this.domainType = domainType;
        productsArraySize = 0;


        no_result = (LinearLayout) view.findViewById(R.id.no_result);
        productListRV.setVisibility(View.VISIBLE);
        no_result.setVisibility(View.GONE);


        qualifyproductlistString = "";
        qualifystorecategorylistString = "";
        excludeproductslistString = "";
        excludestorecategorylistString = "";

        qualifyingproductlist = new ArrayList<String>();
        qualifyingstorecategorylist = new ArrayList<String>();
        excludeproductslist = new ArrayList<String>();
        excludestorecategorylist = new ArrayList<String>();

        // Each coupon list comes from the arguments only when its key maps to a non-null list; a
        // key stored with a null value is treated like a missing key, and the field becomes null.
        if (getArguments() != null && getArguments().containsKey("qualifyingproductlist")) {
            if (getArguments().getStringArrayList("qualifyingproductlist") != null) {
                qualifyingproductlist = getArguments().getStringArrayList("qualifyingproductlist");
            } else {
                qualifyingproductlist = null;
            }
        } else {
            qualifyingproductlist = null;
        }
        if (getArguments().containsKey("qualifyingstorecategorylist")) {
            if (getArguments().getStringArrayList("qualifyingstorecategorylist") != null) {
                qualifyingstorecategorylist = getArguments().getStringArrayList("qualifyingstorecategorylist");
            } else {
                qualifyingstorecategorylist = null;
            }
        } else {
            qualifyingstorecategorylist = null;
        }
        if (getArguments().containsKey("excludedqualifyingproductlist")) {

            if (getArguments().getStringArrayList("excludedqualifyingproductlist") != null) {
                excludeproductslist = getArguments().getStringArrayList("excludedqualifyingproductlist");
            } else {
                excludeproductslist = null;
            }
        } else {
            excludeproductslist = null;
        }
        if (getArguments().containsKey("excludestorecategorylist")) {
            if (getArguments().getStringArrayList("excludestorecategorylist") != null) {
                excludestorecategorylist = getArguments().getStringArrayList("excludestorecategorylist");
            } else {
                excludestorecategorylist = null;
            }
        } else {
            excludestorecategorylist = null;
        }

        // The coupon catalog (getProductSearchList) is used only when all four lists are present
        // in the arguments. If any one is missing, the store catalog search is used.
        if (qualifyingproductlist != null && qualifyingstorecategorylist != null && excludeproductslist != null && excludestorecategorylist != null) {
            useStoreProductListing = false;
        } else {
            useStoreProductListing = true;
        }


        clearIV = (ImageView) view.findViewById(R.id.img_clear);
        storeSearchET = (EditTextLossFocus) view.findViewById(R.id.etxt_store_search);

        final TextView searchTV = (TextView) view.findViewById(R.id.txt_store_search);

        String strSearchIn = getString(R.string.comm_search_in);
        String strStoreName = this.storeId;
        // Word order of the search hint depends on the device language: for Chinese the store id
        // comes first, for example "<store> <search in>", otherwise "<search in> <store>".
        String hintSearch = (Locale.getDefault().getLanguage().equals("zh")) ? (strStoreName + " " + strSearchIn) : (strSearchIn + " " + strStoreName);


        // Tapping the search label runs the search with the current box text. It also re-arms the
        // typo suggestion round and hides any earlier no-result view.
        searchTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                no_result.setVisibility(View.GONE);

                controlTypoSuggestion = true;
                doStoreSearch(null);
            }
        });

        storeSearchET.setHint(hintSearch);
        storeSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action starts the search, with or without a KeyEvent. Any
                // ACTION_DOWN key event triggers the search, whatever the actionId.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    no_result.setVisibility(View.GONE);

                    controlTypoSuggestion = true;
                    doStoreSearch(null);

                }
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling after the search starts.
                return false;
            }
        });

        // Shows the clear icon only while the trimmed text is non-empty, so typing only spaces
        // keeps it hidden.
        storeSearchET.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                int visible = View.GONE;
                if (!s.toString().trim().isEmpty()) {
                    visible = View.VISIBLE;
                }

                clearIV.setVisibility(visible);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // Configure "Clear search" button
        clearIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box does not search again; the current results stay until the next
                // search. Focus and the soft keyboard are brought back so the user can type at
                // once.
                storeSearchET.setText("");
                storeSearchET.requestFocus();

                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        });


        contentParent = (ViewGroup) view.findViewById(R.id.content_parent);
        // Tapping the full-screen error hides it and repeats the active request with the current
        // pageNum and clearPage. A failed first load is therefore retried as that same page.
        errorParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                if (useStoreProductListing) {
                    getStoreSearchResult();
                } else {
                    getProductSearchList();
                }
            }
        });


        sortingSpinner = (Spinner) view.findViewById(R.id.drop_sorting);
        // Order must match the labels in sortVal below, since the spinner position indexes both
        // arrays and is also what onSaveInstanceState stores.
        final String sortKeyStrings[] = new String[]{
                SORT_PROD_RELEVANCE,
                SORT_PROD_LATEST,
                SORT_PROD_PRICE_LOW_TO_HIGH,
                SORT_PROD_PRICE_HIGH_TO_LOW,
                SORT_PROD_POPULAR,
        };

        Bundle extras = null;
        int layoutStyle = 0;
        int sortByPos = 0;

        // On a fresh start the list is empty and must be loaded. On restore the saved list is
        // handed to the adapter, and shouldLoad=false makes the first spinner callback only show
        // the list instead of requesting again.
        if (savedInstanceState == null) {
            pList = new ArrayList<>();
            shouldLoad = true;
        } else {
            shouldLoad = false;
            // Restores paging, the total count and the sort key. The saved spinner position
            // indexes sortKeyStrings directly, so it must be in 0 to 4, which the five-label
            // spinner ensures.
            pageNum = savedInstanceState.getInt(PAGE_NUM_KEY);
            if (savedInstanceState.containsKey(LOADED_LIST_KEY)) {
                pList = savedInstanceState.getParcelableArrayList(LOADED_LIST_KEY);
            } else {
                pList = new ArrayList<>();
            }
            totalItem = savedInstanceState.getInt(TOTAL_ITEM_COUNT_KEY);
            if (getActivity() != null) {
                // Copies the saved arguments bundle into the host activity's intent extras so that
                // later reads of the intent see the filters that were active before the restore.
                extras = savedInstanceState.getBundle(BUNDLE_KEY);
                getActivity().getIntent().putExtras(extras);
            }
            if (savedInstanceState.containsKey(LAYOUT_STYLE_KEY)) {
                layoutStyle = savedInstanceState.getInt(LAYOUT_STYLE_KEY, 0);
            }
            sortByPos = savedInstanceState.getInt(SORT_BY_KEY, 0);


            sortBy = sortKeyStrings[sortByPos];

            if (pList == null || pList.size() <= 0) {
                shouldLoad = true;
            } else {
                // A trailing null is the load-more footer saved while a page was in flight. It is
                // dropped so the restored list ends with a product, because each response handler
                // removes the last entry before appending.
                if (pList.get(pList.size() - 1) == null) {
                    pList.remove(pList.size() - 1);
                }
                // Gives the adapter the restored list in place of the empty one setAdapter
                // created; the spinner's first callback then only shows it, since shouldLoad is
                // false.
                adapter.productList = pList;
            }
        }

        if (getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            // Formats with Locale.ENGLISH so the count is written with ASCII digits in any device
            // locale, for example "24 items" with the localized word.
            String totalItemString = String.format(Locale.ENGLISH, "%d %s", totalItem, getString(R.string.items));
            toolbar.setSubtitle(totalItemString);
        }


        // Copies keyword, category and price arguments into fields before the first request builds
        // its URL from them.
        doFilterSearch();

        String sortVal[] = new String[]{
                getString(R.string.relevance_cap),
                getString(R.string.latest_cap),
                getString(R.string.price_low_to_high_cap),
                getString(R.string.price_high_to_low_cap),
                getString(R.string.sort_popular)
        };

        ArrayAdapter<String> spinAdapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, sortVal);

        spinAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sortingSpinner.setAdapter(spinAdapter);

        // Acts only when the position differs from the last handled one. With shouldLoad true it
        // stores the new sort key, marks the list for replacement, scrolls to the top and requests
        // page 1. With shouldLoad false (restored list) it only shows the list child and re-arms
        // loading for later changes.
        sortingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos != prevPosition) {
                    prevPosition = pos;
                    if (shouldLoad) {
                        sortBy = sortKeyStrings[pos];
                        clearPage = true;
                        productListRV.scrollToPosition(0);
                        if (useStoreProductListing) {
                            getStoreSearchResult();
                        } else {
                            getProductSearchList();
                        }
                    } else {
                        switcher.setDisplayedChild(1);
                        shouldLoad = true;
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing
            }
        });
        //listener for loading next pages
        adapter.setOnLoadMoreListener(new ProductListingAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A null entry is appended as the footer row while the next page loads. Each
                // response handler removes the last entry before adding the new products.
                // Load-more is off while interested products are shown and for the coupon catalog,
                // because those come from one request with no paging (60 rows for interested
                // products), and while the first page is still asked for (clearPage), since the
                // placeholder rows can trigger it.
                if (!isInterestedProduct && !clearPage && useStoreProductListing) {
                    // The null footer goes onto the adapter's list and is announced at the last
                    // index; whichever response arrives next removes it as its first list change.
                    adapter.productList.add(null);
                    adapter.addItem(adapter.getItemCount() - 1);

                    if (useStoreProductListing) {
                        getStoreSearchResult();
                    } else {
                        getProductSearchList();
                    }
                }
            }
        });


        //manage the grid and listing view for items
        final ImageView switchIV = (ImageView) view.findViewById(R.id.switchIV);

        // Picks the switch icon for the restored layout style; a style that matches none of the
        // three layouts keeps the default list icon.
        int resourceId = R.drawable.ic_view_list_black_24dp;
        switch (layoutStyle) {
            case ProductListingAdapter.RECYCLER_LAYOUT_GRID:
                break;
            case ProductListingAdapter.RECYCLER_LAYOUT_LIST:
                resourceId = R.drawable.ic_grid_24dp;
                break;
            case ProductListingAdapter.RECYCLER_LAYOUT_CARD:
                resourceId = R.drawable.ic_view_stream_black_24px;
                break;
        }
        switchIV.setImageResource(resourceId);

        // Cycles grid to list to card to grid, reading the current layout from item 0's view type.
        // Nothing happens on an empty list or when item 0 is a progress row, and if item 0 has
        // some other type toImgRes stays -1, so the layout is left as it is and the icon does not
        // change.
        switchIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int fromImgRes = R.drawable.ic_view_list_black_24dp, toImgRes = -1;

                //validation
                if (adapter.getItemCount() > 0) {
                    //validation for dummy products
                    if (adapter.getItemViewType(0) != ProductListingAdapter.RECYCLER_LAYOUT_PROGRESS) {

                        if (adapter.getItemViewType(0) == ProductListingAdapter.RECYCLER_LAYOUT_GRID) {
                            adapter.setLayoutViewType(ProductListingAdapter.RECYCLER_LAYOUT_LIST);
                            toImgRes = R.drawable.ic_view_stream_black_24px;
                            fromImgRes = toImgRes;
                            LLog.i("wwwww", "GRID to LIST");
                        } else if (adapter.getItemViewType(0) == ProductListingAdapter.RECYCLER_LAYOUT_LIST) {
                            adapter.setLayoutViewType(ProductListingAdapter.RECYCLER_LAYOUT_CARD);
                            toImgRes = R.drawable.ic_grid_24dp;
                            fromImgRes = toImgRes;
                            LLog.i("wwwww", "LIST to CARD");
                        } else if (adapter.getItemViewType(0) == ProductListingAdapter.RECYCLER_LAYOUT_CARD) {
                            adapter.setLayoutViewType(ProductListingAdapter.RECYCLER_LAYOUT_GRID);
                            toImgRes = R.drawable.ic_view_list_black_24dp;
                            fromImgRes = toImgRes;
                            LLog.i("wwwww", "CARD to GRID");
                        }
                        // Every row is re-bound so all items take the new layout, not only those
                        // created after the change.
                        adapter.notifyItemRangeChanged(0, adapter.productList.size());

                        if (toImgRes != -1) {
                            flipAnimation(switchIV, fromImgRes, toImgRes);
                        }
                    }
                }

            }

        });


        filterIV = (ImageView) view.findViewById(R.id.filterIV);
        filterIV.setVisibility(View.GONE);
        filterIV.setClickable(true);
        if (filterIV != null) {
            // Opens StoreFilterFragment in the filter container, sliding up and out down, with
            // this fragment's arguments so it sees the same store, browse type, category and
            // prices. The transaction goes on the back stack so Back closes it. A fragment already
            // tagged TAG_FILTER_FRAGMENT blocks a second one, so quick double taps open only one.
            filterIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final FragmentManager fm = getFragmentManager();
                    final Fragment filterFragment = new StoreFilterFragment();

                    if (fm != null) {
                        Fragment myFragment = fm.findFragmentByTag("TAG_FILTER_FRAGMENT");
                        if (myFragment == null) {

                            filterFragment.setArguments(getArguments());
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.setCustomAnimations(
                                    R.anim.fragment_slide_in_up,
                                    R.anim.fragment_slide_out_down,
                                    R.anim.fragment_slide_in_up,
                                    R.anim.fragment_slide_out_down);
                            ft.replace(R.id.FilterFrameLayout, filterFragment, "TAG_FILTER_FRAGMENT");
                            ft.addToBackStack(null);
                            ft.commit();
                        }
                    }
                }
            });
        }


        if (getArguments().containsKey("storeCategory")) {
            if (getArguments().getString("storeCategory").equals("Y")) {
            }
        }

        // A SORT_BY argument overrides the saved or default position when it equals one of the
        // keys ignoring case; for example "pa" gives position 2, price low to high. A value that
        // matches nothing leaves the position unchanged.
        if (getArguments().containsKey("SORT_BY")) {
            for (int i = 0; i < 5; i++) {
                if (sortKeyStrings[i].equalsIgnoreCase(getArguments().getString("SORT_BY"))) {
                    sortByPos = i;
                    break;
                }
            }
        }
        // Sets the position without animation; the selection callback wired above then sends the
        // first request or shows the restored list.
        sortingSpinner.setSelection(sortByPos, false);
    }


    /**
     * Copies search and filter arguments into fields. Absent keys leave the fields as they were,
     * so an earlier keyword or price range stays in force until the arguments change or
     * resetAllFilter runs.
     */
    public void doFilterSearch() {
        if (getArguments() != null) {
            if (getArguments().containsKey("P_KEYWORD_TO_SEARCH")) {
                keyword = getArguments().getString("P_KEYWORD_TO_SEARCH");
                // Writing the keyword into the box also fills it when a search is started from
                // outside, such as through seeAlsoDoStoreSearch.
                storeSearchET.setText(keyword);
                clearIV.setVisibility(storeSearchET.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }

        if (getArguments() != null && getArguments().containsKey("P_CATEGORY_ID")) {
            categoryId = getArguments().getString("P_CATEGORY_ID");
            if (categoryId != null) {
                // A category id of "list" means no category, and its key is taken out of the
                // arguments. StoreFilterFragment.setup marks its All row selected only when
                // P_CATEGORY_ID is absent, so this makes All appear selected there.
                if (categoryId.equalsIgnoreCase("list")) {
                    getArguments().remove("P_CATEGORY_ID");
                }
            }
        }

        if (getArguments() != null && getArguments().containsKey("P_CATEGORY_NAME")) {
            categoryName = getArguments().getString("P_CATEGORY_NAME");
        }

        if (getArguments() != null && getArguments().containsKey("P_CATEGORY_LEVEL")) {
            categoryLevel = getArguments().getString("P_CATEGORY_LEVEL");
        }
        if (getArguments() != null && getArguments().containsKey("P_SEARCH_PRICE_START")) {
            minPrice = getArguments().getString("P_SEARCH_PRICE_START");
        }
        if (getArguments() != null && getArguments().containsKey("P_SEARCH_PRICE_END")) {
            maxPrice = getArguments().getString("P_SEARCH_PRICE_END");
        }

    }

    /**
     * Runs a search with the given keyword, or with the trimmed box text when null. The keyword is
     * written into the arguments so doFilterSearch reads it back into the field used by the URL.
     * The keyboard is hidden, the list is marked for replacement, switcher child 0 is shown while
     * loading, and the search is logged as "storeId#keyword".
     */
    protected void doStoreSearch(String keyword) {
        if (keyword == null) {
            keyword = storeSearchET.getText().toString().trim();
        }

        getArguments().putString("P_KEYWORD_TO_SEARCH", keyword);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(storeSearchET.getWindowToken(), 0);

        doFilterSearch();
        clearPage = true;
        switcher.setDisplayedChild(0);
        productListRV.scrollToPosition(0);
        if (useStoreProductListing) {
            getStoreSearchResult();
        } else {
            getProductSearchList();
        }

        try {
            Track.getInstance(getActivity().getApplication()).sendEvent("seller_store", "search", storeId + "#" + keyword, 0);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }

    /**
     * Asks for up to 60 products related to a keyword in one unpaged request; the reply goes to
     * the GET_INTERESTED_PRODUCT branch, and a pending replacement clears the list before sending.
     */
    public void getInterestedInProduct(String typokeyword) {

        if (clearPage) {
            pageNum = 1;
            adapter.productList.clear();
            clearPage = false;
        }

        String url = "https://catalog.marketplace.example/prd/interestedprd?key=" + typokeyword + "&rows=60";

        HttpGetAsync loader = new HttpGetAsync(this.getActivity(), this, GET_INTERESTED_PRODUCT);
        loader.setShowCrouton(false);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
    }

    /**
     * Overridable hook for the activity an item tap opens; subclasses can return their own detail
     * screen.
     */
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    /**
     * Requests the coupon catalog in one call with no page parameter. The URL carries the device
     * id and store id, plus each coupon list joined by commas, for example ["11","12"] becomes
     * "&ProductList=11,12". Empty lists add no parameter. A pending replacement clears the list
     * before the request goes out.
     */
    public void getProductSearchList() {

        if (clearPage) {
            clearPage = false;
            pageNum = 1;
            adapter.productList.clear();
        }


        String receivedUdid = new Shared(getActivity()).get_udid(FacebookSdk.getApplicationContext());
        String userName = User.getUserName(
                FacebookSdk.getApplicationContext());
        String verify = User.getUserLoginToken(
                FacebookSdk.getApplicationContext());
        String url = Shared.dordetorAPIDomain + "/v1/catalogcoupon?";
        url = (Shared.isDevelopmentEnvironment) ? url : url;
        url += "MyDID=" + receivedUdid;
        url += "&UserId=" + storeId;

        if (qualifyingproductlist.size() != 0 && qualifyingproductlist != null) {
            qualifyproductlistString = TextUtils.join(",", qualifyingproductlist);
            url += "&ProductList=" + qualifyproductlistString;
        }

        if (qualifyingstorecategorylist.size() != 0 && qualifyingstorecategorylist != null) {
            qualifystorecategorylistString = TextUtils.join(",", qualifyingstorecategorylist);
            url += "&StoreCatIdList=" + qualifystorecategorylistString;
        }

        if (excludeproductslist.size() != 0 && excludeproductslist != null) {
            excludeproductslistString = TextUtils.join(",", excludeproductslist);
            url += "&ExcludeProductIdList=" + excludeproductslistString;
        }

        if (excludestorecategorylist.size() != 0 && excludestorecategorylist != null) {
            excludestorecategorylistString = TextUtils.join(",", excludestorecategorylist);
            url += "&ExcludeStoreCatIdList=" + excludestorecategorylistString;
        }

        HttpGetAsync loader = new HttpGetAsync(this.getActivity(), this,
                GET_PRODUCT_LISTING_CODE);
        loader.setShowCrouton(false);
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});

    }

    /**
     * Overridable hook for the shopping cart activity class.
     */
    protected Class<?> getShoppingCartActivityClass() {
        return ShoppingCartActivity.class;
    }

    /**
     * Overridable hook passed to the adapter so its visit-store menu opens this activity.
     */
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }

    /**
     * Requests one page of the store catalog as
     * level/id/page?keyword=..&priceFrom=..&priceTo=..&sort=.., for example
     * all/list/1?keyword=shoe&priceFrom=&priceTo=&sort=PA. Rows currently shown stay until the
     * reply, because the list is cleared only in the response handler.
     */
    public void getStoreSearchResult() {

        if (clearPage) {
            pageNum = 1;
        }

        String receivedUdid = new Shared(getActivity()).get_udid(FacebookSdk.getApplicationContext());
        String userName = User.getUserName(
                FacebookSdk.getApplicationContext());
        String verify = User.getUserLoginToken(
                FacebookSdk.getApplicationContext());

        // "-1" is the id of the filter's All row; it is turned back into the unfiltered list/all
        // path.
        if (categoryId.equalsIgnoreCase("-1")) {
            categoryId = "list";
            categoryLevel = "all";
        }
        String url = "";
        url += categoryLevel;
        url += "/" + categoryId;
        url += "/" + pageNum;
        url += "?keyword=" + Utils.uriencode(keyword);
        url += "&priceFrom=" + minPrice;
        url += "&priceTo=" + maxPrice;
        url += "&sort=" + sortBy;

        // A domainType equal to the first domain's name, ignoring case, goes to dordetorAPIDomain;
        // any other value goes to lMallAPIDomain. Both use the same /v1/store/<id>/catalog/ path.
        url = domainType.equalsIgnoreCase("dordetor") ? Shared.dordetorAPIDomain + "/v1/store/" + storeId + "/catalog/" + url : Shared.lMallAPIDomain + "/v1/store/" + storeId + "/catalog/" + url;

        HttpGetAsync loader = new HttpGetAsync(this.getActivity(), this, GET_STORE_PRODUCT_LISTING_CODE);
        loader.setShowCrouton(false);
        Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_STORE_NAME", storeId);
        Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "calling store product listing");
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
    }

    /**
     * Request code 0 is the product detail screen opened from an item tap. Its RESULT bundle gives
     * a STATUS and the tapped POSITION, and the watch list count of that row is adjusted.
     * FAVOURITE adds one only if the row was not yet a favourite; any other status subtracts one.
     * For example, a count of 5 becomes 6 or 4. A position outside the list is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == SellerDetailActivity.RESULT_OK && data != null) {
                Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING_ONACTIVTY", String.valueOf(data));
                Bundle bundle = data.getBundleExtra("RESULT");
                String action = bundle.getString("STATUS");
                int position = bundle.getInt("POSITION", 0);

                if (position < adapter.productList.size()) {
                    ProductModel.Product product = adapter.productList.get(position);
                    int wishListCount = product.getWatchListCount();
                    boolean isAddedToFavourite = product.isAddedToFavourite;

                    if (action != null && action.equals("FAVOURITE")) {

                        if (!isAddedToFavourite) {
                            wishListCount = wishListCount + 1;

                        }

                    } else {
                        wishListCount = wishListCount - 1;
                    }

                    adapter.productList.get(position).setWatchListCount(wishListCount);
                    adapter.notifyItemChanged(position);

                }
            }
        }
    }

    /**
     * Reads the store id, browse type, store detail flag and merchant type once; onCreateView and
     * the request methods use them later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey("P_STORE_ID")) {
                storeId = getArguments().getString("P_STORE_ID");
            }

            if (getArguments().containsKey("P_BROWSE_TYPE")) {
                catalogType = getArguments().getString("P_BROWSE_TYPE");
            }
            if (getArguments().containsKey("STORE_DETAIL_API")) {
                storeDetailAPI = getArguments().getBoolean("STORE_DETAIL_API");
            }

            if (getArguments().containsKey("MERCHANT_TYPE")) {
                merchantType = getArguments().getString("MERCHANT_TYPE");
            }


        }


        // pList is always replaced by setAdapter in onCreateView, so this only ensures it is not
        // null before then.
        if (pList == null) {
            pList = new ArrayList<ProductModel.Product>();
        }

    }

    /**
     * Inflates the listing layout, keeps the views the other methods use, and saves
     * savedInstanceState for callProductListMethods. The progress wheel is hidden and the list
     * child shown before setAdapter, which may start the wheel again. Inside the seller detail
     * screen the toolbar and store info card are hidden; elsewhere the toolbar becomes the action
     * bar with an up arrow and the store id as title.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_product_listing, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        storeInfoParent = view.findViewById(R.id.storeInfoCardView);
        productListRV = (RecyclerView) view.findViewById(R.id.recy_product_listing);
        frameListContent = (ViewGroup) view.findViewById(R.id.list_content_parent);
        sub_toolbar = view.findViewById(R.id.sub_toolbar);

        this.savedInstanceState = savedInstanceState;

        switcher = (ViewSwitcher) view.findViewById(R.id.switcher);

        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
        failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
        failToLoadTV2 = (TextView) view.findViewById(R.id.failToLoadTV2);
        errorParent = view.findViewById(R.id.error_parent);

        progressWheel.setVisibility(View.GONE);
        switcher.setDisplayedChild(1);


        setAdapter();

        if (getArguments() != null) {
            if (getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                toolbar.setVisibility(View.GONE);
                storeInfoParent.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
                storeInfoParent.setVisibility(View.VISIBLE);
                AppCompatActivity activity = (AppCompatActivity) getActivity();
                if (activity != null) {
                    activity.setSupportActionBar(toolbar);
                    if (activity.getSupportActionBar() != null) {
                        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        toolbar.setSubtitleTextColor(ContextCompat.getColor(FacebookSdk.getApplicationContext(), R.color.light_grey2));
                        activity.setTitle(storeId);
                    }
                }
            }
        }

        // Inside the seller detail screen, loading waits for the store's profile (update() loads
        // this tab if it arrives later) and uses merchantType as the domain type. Everywhere else
        // P_TYPE is read without a default, so it must be present in the arguments.
        if (getArguments() != null) {
            if (getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                // Assumes the parent fragment is a SellerDetailFragment whenever TAG is
                // SELLER_DETAIL; the cast fails otherwise.
                if (((SellerDetailFragment) getParentFragment()).profileLoaded) {
                    callProductListMethods(merchantType);
                }
            } else {
                callProductListMethods(getArguments().get("P_TYPE").toString());
            }
        }


        return view;
    }

    /**
     * Only marks the fragment as gone; onReceiveHttpCallBack checks the flag first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cancelHttpCallBack = true;
    }

    /**
     * Routes each reply by request code: cart data, store catalog page, typo suggestions,
     * interested products, and otherwise the coupon catalog. Listing branches share one pattern. A
     * connection problem keeps loaded rows and shows a retry footer, or the full error view when
     * nothing is loaded. A non-200 code shows the retry footer, and a parse error shows the full
     * error view with a fixed message.
     */
    @Override
    public void onReceiveHttpCallBack(final String jsonResult, int urlCode) {

        if(cancelHttpCallBack==true)
            return;


        // Cart replies are processed off the main thread; setCartCount then posts the badge update
        // back through handler.
        if (urlCode == 2123) {
            // 1. check if json result return connection problem
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(jsonResult)) {
                processCartDataBg(jsonResult);
            }

        } else if (urlCode == GET_STORE_PRODUCT_LISTING_CODE) {
            // The store catalog clears a pending replacement only now, so the old rows stay
            // visible until the new page arrives.
            if (clearPage) {
                adapter.productList.clear();
                clearPage = false;
            }
            try {
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), jsonResult, true)) {
                    JSONObject jsonObj = new JSONObject(jsonResult);

                    // On success the page counter moves on so the next load-more asks for the
                    // following page, and paging is enabled again by clearing the
                    // interested-products flag.
                    if (jsonObj.getInt("code") == 200) {
                        isInterestedProduct = false;
                        pageNum++;
                        switcher.setDisplayedChild(1);

                        // The seller detail tab uses fixed padding of 10 px top and bottom;
                        // elsewhere the top padding equals the sub toolbar's measured height.
                        if (getArguments() != null && getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                            frameListContent.setPadding(0, 10, 0, 10);
                        } else {
                            frameListContent.setPadding(frameListContent.getPaddingLeft(), getCardViewSize(), frameListContent.getPaddingRight(), frameListContent.getPaddingBottom());
                        }


                        // Browse type "S" opens the keyboard on the search box after the first
                        // successful page. catalogType is then set to null so later pages do not
                        // open it again.
                        if (catalogType != null && catalogType.equalsIgnoreCase("S")) {
                            storeSearchET.requestFocus();
                            if (getActivity() != null) {
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(storeSearchET, InputMethodManager.SHOW_IMPLICIT);
                            }
                            catalogType = null;
                        }

                        JSONObject jsonObject = jsonObj.getJSONObject("data");
                        JSONArray productsArray = jsonObject.getJSONArray("products");

                        //remove progress bar for loading more
                        if (adapter.getItemCount() > 0) {
                            adapter.productList.remove(adapter.getItemCount() - 1);
                            adapter.notifyItemRemoved(adapter.getItemCount());
                        }

                        totalItem = jsonObject.getInt("totalproducts");
                        if (getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                            toolbar.setVisibility(View.GONE);
                        } else {
                            toolbar.setVisibility(View.VISIBLE);
                            String totalItemString = String.format(Locale.ENGLISH, "%d %s", totalItem, getString(R.string.items));
                            toolbar.setSubtitle(totalItemString);
                        }

                        productsArraySize = productsArray.length();
                        if (productsArray.length() >= 1) {
                            for (int i = 0; i < productsArray.length(); i++) {

                                JSONObject jsonob_products = productsArray.getJSONObject(i);
                                String productId = jsonob_products.getString("ProductID");
                                String title = jsonob_products.getString("Title");
                                double price = jsonob_products.getDouble("Price");
                                double effectivePrice = jsonob_products.getDouble("EffectivePrice");
                                String auctionType = jsonob_products.getString("AuctionType");
                                int bidCount = jsonob_products.getInt("BidCount");
                                int hits = jsonob_products.getInt("Hits");
                                String status = jsonob_products.getString("Status");
                                String userId = jsonob_products.getString("UserID");
                                int quantity = JSONChecker.getKeyNullCheckInt(jsonob_products, "Quantity");
                                String normalPrice = jsonob_products.getString("NormalPrice");
                                String discountedAmount = jsonob_products.getString("DiscountedAmount");
                                String discountedPercentage = jsonob_products.getString("DiscountedPercentage");

                                String productImageUrl = jsonob_products.getString("Image");

                                ProductModel.Product product = new ProductModel.Product();
                                product.setProductId(productId);
                                product.setTitle(Utils.removeHTMLCharacter(title));
                                product.setPrice(price);
                                product.setSellerId(userId);
                                product.setAuctionType(auctionType);
                                product.setNumOfSold(bidCount);
                                product.setCurrency("RM");
                                product.setThumbnailUrl(productImageUrl);
                                product.setNormalPrice(Double.parseDouble(normalPrice));
                                try {
                                    product.setIsNetPay(jsonob_products.getBoolean("IsNetPay"));
                                    try {
                                        product.setWatchListCount(jsonob_products.getInt("InWatchListCount"));
                                    } catch (JSONException e) {
                                        LLog.e("Error", e.getMessage());
                                    }
                                } catch (JSONException e) {
                                    LLog.e("Error", e.getMessage());
                                }
                                // Store catalog products are appended only when none of the four
                                // coupon lists was supplied.
                                if ((qualifyingproductlist == null && qualifyingstorecategorylist == null && excludeproductslist == null && excludestorecategorylist == null)) {
                                    adapter.productList.add(product);
                                }
                                // After every 30th product of a page a placeholder with id "-5" is
                                // inserted: i=29 gives 30%30==0, after the 30th product; i=59
                                // after the 60th; a 25-product page gets none.
                                if ((i != 0) && (i + 1) % 30 == 0) {
                                    ProductModel.Product dummyProduct = new ProductModel.Product();
                                    dummyProduct.setProductId("-5");
                                    adapter.productList.add(dummyProduct);
                                }

                                adapter.addItem(adapter.getItemCount() - 1);
                            }
                            adapter.setLoaded();
                            // pageNum was already incremented, so pageNum-1 == 1 means the page
                            // just added was page 1; impressions are tracked only for the first
                            // page of each result.
                            if ((pageNum - 1) == 1) {
                                adapter.trackImpressionProductsInCatalog(gridLayoutManager);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page with a zero total shows the no-result view. An empty
                            // later page with a non-zero total changes nothing.
                            if ((productsArray.length() == 0) && (totalItem == 0)) {
                                productListRV.setVisibility(View.GONE);
                                no_result.setVisibility(View.VISIBLE);
                                Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_SHORT).show();
                            }

                        }
                        // A non-blank SellerTID is stored and used to send a screen view through a
                        // per-seller tracker; tracking errors are only printed, so they cannot
                        // stop the list from showing.
                        if (jsonObject.has("SellerTID")) {
                            String tid = jsonObject.getString("SellerTID");
                            if (tid != null && !tid.trim().isEmpty()) {
                                this.sellerTID = tid;
                                try {
                                    if ((getActivity()) != null) {
                                        StoreCustomTrack customTrack = StoreCustomTrack.getInstance(getActivity().getApplication(), sellerTID);
                                        customTrack.sendScreenTracker("Store Product Listing");
                                    }
                                } catch (Exception e) {
                                    Utils.printException(e);
                                }
                            }
                        }


                    } else {


                        // A reply with a code other than 200 turns the last row into a failed
                        // state. The retry listener clears that state and repeats the active
                        // request with pageNum unchanged.
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);

                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);

                                if (useStoreProductListing) {
                                    getStoreSearchResult();
                                } else {
                                    getProductSearchList();
                                }
                            }
                        });
                    }
                } else {
                    // With nothing loaded, a connection problem shows the full error view with the
                    // no-connection icon; with rows loaded, only the footer shows the failure and
                    // offers retry.
                    if (adapter.productList.isEmpty()) {
                        switcher.setDisplayedChild(0);
                        errorParent.setVisibility(View.VISIBLE);
                        failToLoadIV = view.findViewById(R.id.failToLoadIV);
                        failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);

                        if (failToLoadTV != null) {
                            failToLoadTV.setText(getString(R.string.fail_to_load));
                        }

                        if (failToLoadIV != null) {
                            failToLoadIV.setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity().getApplication(), R.drawable.ic_no_connection_24dp));
                            }
                        }
                    } else {
                        adapter.setLoadFailed(true);
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);

                        adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                adapter.setLoadFailed(false);
                                adapter.notifyItemChanged(adapter.getItemCount() - 1);

                                if (useStoreProductListing) {
                                    getStoreSearchResult();
                                } else {
                                    getProductSearchList();
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // Parse errors show the full error view with a fixed message and no icon. Rows
                // already loaded stay in the adapter behind the switcher.
                Utils.printException(e);
                switcher.setDisplayedChild(0);
                errorParent.setVisibility(View.VISIBLE);
                failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                if (failToLoadIV != null) {
                    failToLoadIV.setVisibility(View.GONE);
                }

                TextView tvWriteToUs = (TextView) view.findViewById(R.id.failToLoadTV);
                if (tvWriteToUs != null) {
                    String errorMsg = "Error %s\nError retrieve list. Please contact to our support if this happen again.";
                    errorMsg = String.format(errorMsg, "0101");
                    tvWriteToUs.setText(errorMsg);
                }
            }

        } else if (urlCode == 2018) {
            Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "calling typo suggestions");
            // get typo suggestion
            JSONArray dataArray = new JSONArray();
            try {
                // Accepts a reply wrapped in parentheses, such as "({...})": when the whole text
                // matches, the first and last characters are stripped before parsing, and
                // otherwise the text is parsed as it is.
                final String pattern_string = "^\\(([^)]+)\\)$";
                Pattern pattern = Pattern.compile(pattern_string);
                Matcher matcher = pattern.matcher(jsonResult);
                JSONObject jsonObj;
                if (matcher.matches()) {
                    String jsonPattern = jsonResult.substring(1, jsonResult.length() - 1);
                    jsonObj = new JSONObject(jsonPattern);
                } else {
                    jsonObj = new JSONObject(jsonResult);
                }

                dataArray = jsonObj.getJSONArray("typosg");
                suggestions = new ArrayList<String>();

                String submitKeyword = storeSearchET.getText().toString().trim();
                // With suggestions, the adapter gets both the list and the raw array, the toolbar
                // title shows the submitted keyword, and interested products for that keyword are
                // requested. With none, the no-result view is shown.
                if (dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        suggestions.add(dataArray.get(i) + "");
                    }
                    adapter.setSuggestions(suggestions);


                    if (getArguments() != null && getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                        toolbar.setVisibility(View.GONE);
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        toolbar.setTitle(submitKeyword);
                    }
                    adapter.setTypoMsg(dataArray);
                    getInterestedInProduct(submitKeyword);

                } else if (dataArray.length() == 0) {
                    productListRV.setVisibility(View.GONE);
                    no_result.setVisibility(View.VISIBLE);
                    Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Utils.printException(e);
            }

        } else if (urlCode == GET_INTERESTED_PRODUCT) {
            //get interested product
            Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "calling store interested product");
            // The interested-products reply is a bare JSON array, not an object with a code.
            try {
                if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), jsonResult, true)) {
                    JSONArray dataArray = new JSONArray(jsonResult);
                    no_result.setVisibility(View.GONE);
                    switcher.setDisplayedChild(1);

                    if (getArguments() != null && getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                        frameListContent.setPadding(0, 10, 0, 10);
                    } else {
                        frameListContent.setPadding(frameListContent.getPaddingLeft(), getCardViewSize(), frameListContent.getPaddingRight(), frameListContent.getPaddingBottom());
                    }

                    if (catalogType != null && catalogType.equalsIgnoreCase("S")) {
                        storeSearchET.requestFocus();
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(storeSearchET, InputMethodManager.SHOW_IMPLICIT);
                        }
                        catalogType = null;
                    }

                    //remove progress bar loading more
                    if (adapter.getItemCount() > 0) {
                        adapter.productList.remove(adapter.getItemCount() - 1);
                        adapter.notifyItemRemoved(adapter.getItemCount());
                    }

                    if (dataArray.length() > 0) {
                        isInterestedProduct = true;
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonob_products = dataArray.getJSONObject(i);
                            String productId = jsonob_products.getString("productid");
                            String title = jsonob_products.getString("title");
                            String imgUrl = jsonob_products.getString("imgurl");
                            String currency = jsonob_products.getString("currency");
                            double effectivePrice = jsonob_products.getDouble("effectiveprice");
                            double rsp = jsonob_products.getDouble("RSP");
                            int bidCount = jsonob_products.getInt("bidcount");
                            // Seller ids arrive with an "@1" part, which is removed, for example
                            // "seller@1" becomes "seller"; the currency comes from the reply here
                            // instead of the fixed "RM" used by the catalog branches.
                            String userId = jsonob_products.getString("userid").replace("@1", "");
                            String url = jsonob_products.getString("imgurl");

                            ProductModel.Product product = new ProductModel.Product();
                            product.setProductId(productId);
                            product.setTitle(Utils.removeHTMLCharacter(title));
                            product.setThumbnailUrl(imgUrl);
                            product.setNormalPrice(rsp);
                            product.setPrice(effectivePrice);
                            product.setSellerId(userId);
                            product.setNumOfSold(bidCount);
                            product.setCurrency(currency);
                            product.setUrl(url);
                            product.setNormalPrice(rsp);

                            if ((qualifyingproductlist == null && qualifyingstorecategorylist == null && excludeproductslist == null && excludestorecategorylist == null)) {
                                adapter.productList.add(product);
                            }
                            if ((i != 0) && (i + 1) % 30 == 0) {
                                ProductModel.Product dummyProduct = new ProductModel.Product();
                                dummyProduct.setProductId("-5");
                                adapter.productList.add(dummyProduct);
                            }
                            adapter.addItem(adapter.getItemCount() - 1);
                        }
                        // After the loop a blank product is inserted at index 0, moving every
                        // result down one position.
                        ProductModel.Product dummyProduct = new ProductModel.Product();
                        adapter.productList.add(0, dummyProduct);
                        adapter.setLoaded();

                    } else if (dataArray.length() == 0 && totalItem == 0) {
                        if (controlTypoSuggestion) {
                            getTyposgst(String.valueOf(storeSearchET.getText().toString().trim()));
                            controlTypoSuggestion = false;
                            isInterestedProduct = false;
                        } else {
                            productListRV.setVisibility(View.GONE);
                            no_result.setVisibility(View.VISIBLE);
                            Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_SHORT).show();
                        }
                    }

                }
            } catch (JSONException e) {
                Utils.printException(e);
            }
        } else {
            // Coupon catalog reply: same shape as the store catalog but with the keys "Products"
            // and "Total", and every product is appended without the coupon-list condition.
            if (urlCode == GET_PRODUCT_LISTING_CODE) {
                Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "calling product listing");
                try {
                    if (!Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), jsonResult, true)) {

                        JSONObject jsonObj = new JSONObject(jsonResult);

                        if (jsonObj.getInt("code") == 200) {
                            pageNum++;
                            switcher.setDisplayedChild(1);

                            if (getArguments() != null && getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                                frameListContent.setPadding(0, 10, 0, 10);
                            } else {
                                frameListContent.setPadding(frameListContent.getPaddingLeft(), getCardViewSize(), frameListContent.getPaddingRight(), frameListContent.getPaddingBottom());
                            }


                            if (catalogType != null && catalogType.equalsIgnoreCase("S")) {
                                storeSearchET.requestFocus();
                                if (getActivity() != null) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(storeSearchET, InputMethodManager.SHOW_IMPLICIT);
                                }
                                catalogType = null;
                            }

                            JSONObject jsonobj_data = jsonObj.getJSONObject("data");
                            JSONArray productsArray = jsonobj_data.getJSONArray("Products");


                            //remove progress bar for loading more
                            if (adapter.getItemCount() > 0) {
                                adapter.productList.remove(adapter.getItemCount() - 1);
                                adapter.notifyItemRemoved(adapter.getItemCount());
                            }


                            totalItem = jsonobj_data.getInt("Total");
                            if (getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
                                toolbar.setVisibility(View.GONE);
                            } else {
                                toolbar.setVisibility(View.VISIBLE);
                                String totalItemString = String.format(Locale.ENGLISH, "%d %s", totalItem, getString(R.string.items));
                                toolbar.setSubtitle(totalItemString);
                            }


                            if (productsArray.length() >= 1) {
                                for (int i = 0; i < productsArray.length(); i++) {


                                    JSONObject jsonob_products = productsArray.getJSONObject(i);
                                    String productId = jsonob_products.getString("ProductID");
                                    String title = jsonob_products.getString("Title");
                                    double price = jsonob_products.getDouble("Price");
                                    double effectivePrice = jsonob_products.getDouble("EffectivePrice");
                                    String auctionType = jsonob_products.getString("AuctionType");
                                    int bidCount = jsonob_products.getInt("BidCount");
                                    int hits = jsonob_products.getInt("Hits");
                                    String status = jsonob_products.getString("Status");
                                    String userId = jsonob_products.getString("UserID");
                                    String normalPrice = jsonob_products.getString("NormalPrice");
                                    String discountedAmount = jsonob_products.getString("DiscountedAmount");
                                    String discountedPercentage = jsonob_products.getString("DiscountedPercentage");
                                    String productImageUrl = jsonob_products.getString("Image");

                                    ProductModel.Product product = new ProductModel.Product();
                                    product.setProductId(productId);
                                    product.setTitle(Utils.removeHTMLCharacter(title));
                                    product.setPrice(price);
                                    product.setSellerId(userId);
                                    product.setAuctionType(auctionType);
                                    product.setNumOfSold(bidCount);
                                    product.setCurrency("RM");
                                    product.setThumbnailUrl(productImageUrl);
                                    product.setNormalPrice(Double.parseDouble(normalPrice));
                                    try {
                                        product.setIsNetPay(jsonob_products.getBoolean("IsNetPay"));
                                        try {
                                            product.setWatchListCount(jsonob_products.getInt("InWatchListCount"));
                                        } catch (JSONException e) {
                                            LLog.e("Error", e.getMessage());
                                        }
                                    } catch (JSONException e) {
                                        LLog.e("Error", e.getMessage());
                                    }

                                    adapter.productList.add(product);

                                    if ((i != 0) && (i + 1) % 30 == 0) {
                                        ProductModel.Product dummyProduct = new ProductModel.Product();
                                        dummyProduct.setProductId("-5");
                                        adapter.productList.add(dummyProduct);
                                    }

                                    adapter.addItem(adapter.getItemCount() - 1);
                                }

                                adapter.setLoaded();
                                if ((pageNum - 1) == 1) {
                                    adapter.trackImpressionProductsInCatalog(gridLayoutManager);
                                }

                                // When the reply holds exactly one product, the entry at index 0
                                // is removed unless it is the only entry in the list.
                                if (productsArray.length() == 1 && adapter.productList.size() != 1) {
                                    adapter.productList.remove(0);
                                }

                                adapter.notifyDataSetChanged();

                            } else {

                                // An empty reply with a zero total first only uses up the typo
                                // flag and changes no view; the next such reply shows no-result.
                                if ((productsArray.length() == 0) && (totalItem == 0)) {
                                    if (controlTypoSuggestion) {
                                        controlTypoSuggestion = false;
                                    } else {
                                        productListRV.setVisibility(View.GONE);
                                        no_result.setVisibility(View.VISIBLE);
                                        Snackbar.make(contentParent, R.string.no_product_found, Snackbar.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            if (jsonobj_data.has("SellerTID")) {
                                String tid = jsonobj_data.getString("SellerTID");
                                if (tid != null && !tid.trim().isEmpty()) {
                                    this.sellerTID = tid;
                                    try {
                                        if ((getActivity()) != null) {
                                            StoreCustomTrack customTrack = StoreCustomTrack.getInstance(getActivity().getApplication(), sellerTID);
                                            customTrack.sendScreenTracker("Store Product Listing");
                                        }
                                    } catch (Exception e) {
                                        Utils.printException(e);
                                    }
                                }
                            }


                        } else {

                            adapter.setLoadFailed(true);
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);

                            adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    adapter.setLoadFailed(false);
                                    adapter.notifyItemChanged(adapter.getItemCount() - 1);

                                    if (useStoreProductListing) {
                                        getStoreSearchResult();
                                    } else {
                                        getProductSearchList();
                                    }
                                }
                            });
                        }
                    } else {
                        if (!adapter.productList.isEmpty()) {
                            adapter.setLoadFailed(true);
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);

                            adapter.setOnRetryListener(new ProductListingAdapter.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    adapter.setLoadFailed(false);
                                    adapter.notifyItemChanged(adapter.getItemCount() - 1);

                                    if (useStoreProductListing) {
                                        getStoreSearchResult();
                                    } else {
                                        getProductSearchList();
                                    }
                                }
                            });
                        } else {
                            switcher.setDisplayedChild(0);
                            errorParent.setVisibility(View.VISIBLE);

                            if (failToLoadTV != null) {
                                failToLoadTV.setText(getString(R.string.fail_to_load));
                            }

                            if (failToLoadIV != null) {
                                failToLoadIV.setVisibility(View.VISIBLE);
                                if (FacebookSdk.getApplicationContext() != null) {
                                    failToLoadIV.setImageDrawable(ContextCompat.getDrawable(FacebookSdk.getApplicationContext(), R.drawable.ic_no_connection_24dp));
                                }
                            }
                        }
                    }


                } catch (JSONException e) {
                    Utils.printException(e);
                    switcher.setDisplayedChild(0);
                    errorParent.setVisibility(View.VISIBLE);
                    failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
                    if (failToLoadIV != null)
                        failToLoadIV.setVisibility(View.GONE);
                    TextView tvWriteToUs = (TextView) view.findViewById(R.id.failToLoadTV);
                    if (tvWriteToUs != null) {
                        String errorMsg = "Error %s\nError retrieve list. Please contact to our support if this happen again.";
                        errorMsg = String.format(errorMsg, "0101");
                        tvWriteToUs.setText(errorMsg);
                    }
                }
            }

        }
    }

    /**
     * Saves what callProductListMethods restores. The list is saved only while it has fewer than
     * 200 entries to keep the bundle small; a larger list is not saved, and the restore then finds
     * no list and reloads from the server. The layout style is taken from item 0's view type.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBundle(BUNDLE_KEY, getArguments());
        if (productListRV.getLayoutManager() != null) {
            outState.putParcelable(LAYOUT_MANAGER_STATE_KEY, productListRV.getLayoutManager().onSaveInstanceState());
        }

        if (adapter.productList.size() < 200) {
            outState.putParcelableArrayList(LOADED_LIST_KEY, adapter.productList);
        }

        outState.putInt(PAGE_NUM_KEY, pageNum);
        outState.putInt(TOTAL_ITEM_COUNT_KEY, totalItem);
        if (sortingSpinner != null) {
            outState.putInt(SORT_BY_KEY, sortingSpinner.getSelectedItemPosition());
        }

        if (adapter != null && adapter.getItemCount() > 0) {
            outState.putInt(LAYOUT_STYLE_KEY, adapter.getItemViewType(0));
        }

    }


    /**
     * Hands the cart JSON to ShoppingCartData, then refreshes the stored count and badge; any
     * exception is printed and the badge is left as it was.
     */
    void processCartData(final String jsonResult) {
        try {
            ShoppingCartData.processCartData(getActivity(), jsonResult);
            setCartCount();
        } catch (Exception e) {
            String error = ErrorMessage.CONNECTIVITY_ISSUE;
            Utils.printException(e);
        }
    }

    /**
     * Runs cart parsing on a new minimum-priority thread so the reply does not block the main
     * thread; the badge update is posted back through handler.
     */
    void processCartDataBg(final String jsonResult) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                processCartData(jsonResult);
            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    /**
     * Resets category and price to the unfiltered defaults and marks the list for replacement, but
     * sends no request, so the caller must start one. The filter values in the arguments are
     * untouched, so a later doFilterSearch reads them back.
     */
    public void resetAllFilter() {

        categoryId = "list";
        categoryLevel = "all";
        minPrice = "";
        maxPrice = "";
        clearPage = true;

    }

    /**
     * Puts the given keyword into the box (through doFilterSearch) and searches the store for it.
     */
    public void seeAlsoDoStoreSearch(String etSeekingtoSearch) {
        doStoreSearch(etSeekingtoSearch);
    }

    /**
     * Builds the grid and adapter. Screens wider than 600 by Utils.getScreenWidth get 4 columns,
     * others 2. In the seller detail tab the list starts with four placeholder entries with id
     * "dummy", one shared object, shown while loading; elsewhere the progress wheel spins instead.
     * Also wires item taps and the scroll listener that hides the store info card.
     */
    public void setAdapter() {
        pList = new ArrayList<ProductModel.Product>();

        int spanCount = 2;
        if (getContext() != null && Utils.getScreenWidth(getContext()) > 600) {
            spanCount = 4;
        }

        gridLayoutManager = new GridLayoutManager(
                getActivity(), spanCount, GridLayoutManager.VERTICAL, false);

        productListRV.setLayoutManager(gridLayoutManager);
        productListRV.setHasFixedSize(true);

        if (getArguments() != null && getArguments().containsKey("TAG") && getArguments().getString("TAG").equals("SELLER_DETAIL")) {
            ProductModel.Product dummyProduct = new ProductModel.Product();

            for (int i = 0, j = 4; i < j; i++) {
                dummyProduct.setProductId("dummy");
                pList.add(dummyProduct);
            }
        } else {
            progressWheel.setVisibility(View.VISIBLE);
            progressWheel.spin();

        }
        adapter = new ProductListingAdapter(getActivity(), StoreProductListingFragment.this, pList, productListRV);
        adapter.setShowMenuVisitStore(true, getStoreActivityClass());
        //listener for clicking each item
        adapter.setOnItemClickListener(new ProductListingAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A tap on a position beyond the current count only refreshes the list. Otherwise
                // the detail screen opens with the product id and position, and request code 0
                // brings the result back to onActivityResult.
                if (adapter.getItemCount() > position) {
                    String productID = adapter.getItem(position).getProductId();
                    Intent intent = new Intent(getActivity(), getProductDetailNewActivityClass());
                    intent.putExtra("P_ID", productID);
                    intent.putExtra("P_POSITION", position);
                    startActivityForResult(intent, 0);

                    try {
                        if (sellerTID != null) {
                            if (getActivity() != null) {
                            }
                        }
                    } catch (Exception e) {
                        Utils.printException(e);
                    }

                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        adapter.setLayoutViewType(ProductListingAdapter.RECYCLER_LAYOUT_GRID); //set normal grid

        productListRV.setAdapter(adapter);

        // Moves the store info card with scrolling: while dragging it follows the distance upward,
        // on hide it slides up by its full height with acceleration, and on show it returns to 0
        // with deceleration.
        productListRV.addOnScrollListener(new HidingScrollListener(getContext(), storeInfoParent) {

            @Override
            public void onMoved(View view, int distance) {
                ViewHelper.setTranslationY(view, -distance);
            }

            @Override
            public void onHide(View view) {
                ViewPropertyAnimator.animate(view).translationY(-view.getHeight()).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public void onShow(View view) {
                ViewPropertyAnimator.animate(view).translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }
        });


    }


    /**
     * Reads the current cart count, replaces the whole pref_shopping_cart file with that single
     * value, and posts the badge text. commit writes synchronously, which suits the background
     * thread this normally runs on.
     */
    void setCartCount() {
        try {
            ShoppingCartData.getDataCartCountByNetPayType(getActivity());
            notifCount = ShoppingCartData.getProductCount();
            if (getActivity() != null) {
                SharedPreferences cartCountPref = getActivity().getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE);
                SharedPreferences.Editor cartCountEditor = cartCountPref.edit();
                cartCountEditor.clear();
                cartCountEditor.putInt("ShoppingCartCount", notifCount);
                cartCountEditor.commit();
                //for back ground thread.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            if (cartNotif != null) {
                                cartNotif.setText("" + notifCount);
                            }
                        } catch (Exception e) {
                            Utils.printException(e);
                        }

                    }
                });
            }
        } catch (Exception e) {
            Utils.printException(e);
        }

    }

    /**
     * Fetches the cart from the server at most once a minute. When the stored next time is 0 or
     * has passed, it fetches and stores now plus 60000 ms; a call 30 s later reads the cached
     * count from preferences instead.
     */
    void updateCartCount() {
        long nextShoppingCountTime = Shared.getNextShoppingCountTime(getContext());
        Calendar currentCal = Calendar.getInstance();
        if (nextShoppingCountTime == 0 || nextShoppingCountTime < currentCal.getTimeInMillis()) {
            currentCal.add(Calendar.MINUTE, 1);
            ShoppingCartNewFragment.getShoppingCartData(getActivity(), this, false);
            Shared.setNextShoppingCountTime(getContext(), currentCal.getTimeInMillis());
        } else {

            if (getActivity() != null) {
                SharedPreferences cartCountPref = getActivity().getSharedPreferences("pref_shopping_cart", Context.MODE_PRIVATE);
                notifCount = cartCountPref.getInt("ShoppingCartCount", 0);
                //for back ground thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (cartNotif != null) {
                                cartNotif.setText("" + notifCount);
                            }
                        } catch (Exception e) {
                            Utils.printException(e);
                        }

                    }
                });
            }
        }
    }

    /**
     * Filter and category screen for one store. It builds rows from a category tree passed in the
     * arguments or fetched from the network. For browse types S and L, a price header and price
     * row come first, then a category header, an All row and the parsed tree. In those modes
     * tapping a category moves the selection and expands it; in other modes, when hosted by
     * SellerDetailActivity, it opens a category listing. tempSelectedCategory links setup, parsing
     * and clicks by tracking the selected row.
     */
    public static class StoreFilterFragment extends Fragment implements HttpCallBack {
        private static final int GET_CATEGORY_LIST_CODE = 2319;
        private ArrayList<StoreCategoryModel> modelArrayList;
        private StoreCategoryAdapter adapter;
        private String storeId;
        private RecyclerView recy;
        /**
         * "-1" is the All row's id, so the default selection is All; setup also resets to it
         * outside browse types S and L.
         */
        private String selectedCategoryId = "-1";
        private String minPrice = "";
        private String maxPrice = "";
        private String selectedCategoryLevel;
        private String selectedCategoryParentId;
        private boolean isLoaded = false;
        private ViewSwitcher switcher;
        private View errorParent;
        private ImageView failToLoadIV;
        private ProgressWheel progressWheel;
        /**
         * Currently selected row. setup sets it to the All row, recursiveCategory replaces it with
         * a row whose id matches selectedCategoryId, and clicks in S or L mode move it.
         */
        private StoreCategoryModel tempSelectedCategory;
        private String selectedCategoryName = "";
        private StoreCategoryModel storeCategoryModelAll;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);

            modelArrayList = new ArrayList<>();
        }


        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
            // Clears items already in the menu before inflating the filter menu. Reset and apply
            // are shown only for browse types S and L, the modes where a tap keeps the selection
            // on this screen.
            menu.clear();
            menuInflater.inflate(R.menu.product_listing_filter_menu, menu);

            MenuItem actionReset = menu.findItem(R.id.reset_action);
            MenuItem actionApply = menu.findItem(R.id.apply_action);
            if (getArguments() != null && getArguments().containsKey("P_BROWSE_TYPE")) {
                if (getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("S") || getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("L")) {
                    actionReset.setVisible(true);
                    actionApply.setVisible(true);
                } else {
                    actionReset.setVisible(false);
                    actionApply.setVisible(false);
                }
            } else {
                actionReset.setVisible(false);
                actionApply.setVisible(false);
            }

            super.onCreateOptionsMenu(menu, menuInflater);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_store_category, container, false);

            Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);

            if (getArguments() != null && getArguments().containsKey("P_BROWSE_TYPE")) {
                // Browse type "C" titles the screen "Store Category"; any other type, or none,
                // uses the filter title.
                if (getArguments().getString("P_BROWSE_TYPE").equals("C"))
                    toolbar.setTitle("Store Category");
                else {
                    toolbar.setTitle(getString(R.string.filter_by_cap));
                }
            } else {
                toolbar.setTitle(getString(R.string.filter_by_cap));
            }
            if (getContext() != null) {
                toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_xcross_wht));
            }
            if (getActivity() != null) {
                AppCompatActivity activity = ((AppCompatActivity) getActivity());
                activity.setSupportActionBar(toolbar);
            }


            recy = (RecyclerView) view.findViewById(R.id.recy_store_category);
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Starting a drag on the category list hides the keyboard that the price row
                    // may have opened.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            switcher = (ViewSwitcher) view.findViewById(R.id.switcher);
            errorParent = view.findViewById(R.id.error_parent);
            // The error view retries the category fetch, which is only sent while the adapter is
            // still empty.
            errorParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);

                    getCategoryList();
                }
            });
            progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
            failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);


            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recy.setLayoutManager(layoutManager);
            recy.addItemDecoration(new MultiLevelItemDecoration());
            recy.setItemAnimator(new DefaultItemAnimator());

            if (getArguments() != null && getArguments().containsKey("P_STORE_ID")) {
                storeId = getArguments().getString("P_STORE_ID");
            }

            adapter = new StoreCategoryAdapter(modelArrayList);
            adapter.setOnItemClickListener(new StoreCategoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(StoreCategoryAdapter.StoreCategoryViewHolder holder, StoreCategoryModel model, int pos) {
                    String selectedCategoryId = model.categoryId;
                    String selectedCategoryParentId = model.threadParent;
                    // The level is "c" plus the tree depth, for example depth 2 gives "c2"; the
                    // All row's "-1" is mapped to list/all, the same as the listing screen does.
                    String selectedCategoryLevel = "c" + String.valueOf(model.threadLevel);
                    String selectedCategoryName = model.categoryName;
                    imm.hideSoftInputFromWindow(recy.getWindowToken(), 0);

                    StoreFilterFragment.this.selectedCategoryId = selectedCategoryId;
                    StoreFilterFragment.this.selectedCategoryParentId = selectedCategoryParentId;
                    StoreFilterFragment.this.selectedCategoryLevel = selectedCategoryLevel;
                    StoreFilterFragment.this.selectedCategoryName = selectedCategoryName;

                    if (StoreFilterFragment.this.selectedCategoryId.equalsIgnoreCase("-1")) {
                        StoreFilterFragment.this.selectedCategoryId = "list";
                        StoreFilterFragment.this.selectedCategoryLevel = "all";
                    }

                    // In search/listing mode the selection is kept here; otherwise the category listing is opened
                    if (getArguments() != null && getArguments().containsKey("P_BROWSE_TYPE")) {
                        if (getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("S") || getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("L")) {
                            // Moves the highlight from the old row to the tapped row and refreshes
                            // both. Tapping the row that is already selected changes nothing, and
                            // a collapsed row is expanded either way.
                            if (tempSelectedCategory != null && tempSelectedCategory != model) {
                                tempSelectedCategory.isSelected = false;
                                int removeOldSelectedCategory = adapter.categoryList.indexOf(tempSelectedCategory);

                                tempSelectedCategory = model;
                                tempSelectedCategory.isSelected = true;

                                adapter.notifyItemChanged(removeOldSelectedCategory);
                                adapter.notifyItemChanged(pos);
                            }
                            if (!model.isExpanded) {
                                adapter.toggle(holder, model);
                            }
                        } else {
                            if (getActivity() instanceof SellerDetailActivity) {
                                SellerDetailActivity activity = (SellerDetailActivity) getActivity();
                                Intent intent = new Intent(activity, activity.getStoreProductListingActivityClass());
                                intent.putExtra("P_STORE_ID", storeId);
                                intent.putExtra("P_BROWSE_TYPE", "L");
                                intent.putExtra("P_TYPE", getArguments().getString("P_TYPE"));

                                intent.putExtra("P_CATEGORY_ID", StoreFilterFragment.this.selectedCategoryId);
                                intent.putExtra("P_CATEGORY_LEVEL", StoreFilterFragment.this.selectedCategoryLevel);
                                intent.putExtra("P_CATEGORY_NAME", StoreFilterFragment.this.selectedCategoryName);
                                startActivityForResult(intent, 2912);
                            }
                        }
                    } else {
                        if (getActivity() instanceof SellerDetailActivity) {
                            SellerDetailActivity activity = (SellerDetailActivity) getActivity();
                            Intent intent = new Intent(activity, activity.getStoreProductListingActivityClass());
                            intent.putExtra("P_STORE_ID", storeId);
                            intent.putExtra("P_BROWSE_TYPE", "L");
                            intent.putExtra("P_TYPE", getArguments().getString("P_TYPE"));

                            intent.putExtra("P_CATEGORY_ID", StoreFilterFragment.this.selectedCategoryId);
                            intent.putExtra("P_CATEGORY_LEVEL", StoreFilterFragment.this.selectedCategoryLevel);
                            intent.putExtra("P_CATEGORY_NAME", StoreFilterFragment.this.selectedCategoryName);
                            startActivityForResult(intent, 2912);
                        }
                    }
                }
            });
            recy.setAdapter(adapter);

            // A categoryModel argument supplies the tree without a network call. Fixed rows come
            // first through setup, then the parsed tree, and the parent of the selected row is
            // expanded. Any exception is logged, marks the screen not loaded and still shows the
            // list.
            if (getArguments() != null && getArguments().containsKey("categoryModel")) {
                try {
                    setup();
                    StoreCategoryModel storeCategoryModel = getArguments().getParcelable("categoryModel");
                    if (storeCategoryModel != null) {
                        JSONArray dataArray = storeCategoryModel.getParseCategoryArray();
                        if (dataArray != null) {
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                StoreCategoryModel model = recursiveCategory(jsonObject);
                                modelArrayList.add(model);
                            }
                        }
                    }
                    adapter.notifyItemRangeInserted(0, adapter.getItemCount());
                    int parentCategoryPos = adapter.getPositionByCategoryId(tempSelectedCategory.threadParent);

                    StoreCategoryModel model = adapter.getItem(parentCategoryPos);
                    adapter.expand(model);
                    isLoaded = true;
                } catch (Exception e) {
                    Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING_CATEGORY", "dataArray.length null issues on" + (storeId));
                    Utils.printException(e);
                    isLoaded = false;
                }
                switcher.setDisplayedChild(1);
            } else {
                getCategoryList();
            }

            Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "page created");
            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            tempSelectedCategory = null;
            Utils.logToCrashlyticsCustomLog("STORE_PRODUCT_LISTING", "page ondestroy");
        }

        /**
         * A connection problem shows the error view with the no-connection icon. Otherwise the
         * category reply's data array is parsed after the fixed rows, and the parent of the
         * selected row is expanded, as in the argument path.
         */
        @Override
        public void onReceiveHttpCallBack(final String jsonResult, int urlCode) {

            if (Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), jsonResult, true)) {
                switcher.setDisplayedChild(0);
                progressWheel.setVisibility(View.GONE);
                errorParent.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    failToLoadIV.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_no_connection_24dp));
                }
                isLoaded = false;
            } else {
                if (urlCode == GET_CATEGORY_LIST_CODE) {
                    try {
                        setup();
                        JSONObject jsonObj = new JSONObject(jsonResult);

                        JSONArray dataArray = jsonObj.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            StoreCategoryModel model = recursiveCategory(jsonObject);
                            modelArrayList.add(model);
                        }
                        adapter.notifyItemRangeInserted(0, adapter.getItemCount());
                        int parentCategoryPos = adapter.getPositionByCategoryId(tempSelectedCategory.threadParent);

                        StoreCategoryModel model = adapter.getItem(parentCategoryPos);
                        adapter.expand(model);
                        isLoaded = true;
                    } catch (JSONException e) {
                        Utils.printException(e);
                        isLoaded = false;
                    }
                }
                switcher.setDisplayedChild(1);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);


        }

        /**
         * Copies the selected category, level and price range from the arguments; setup and
         * recursiveCategory use them to mark the selected row and fill the price row.
         */
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            if (getArguments() != null) {
                if (getArguments().containsKey("P_CATEGORY_ID")) {
                    selectedCategoryId = getArguments().getString("P_CATEGORY_ID");
                }
                if (getArguments().containsKey("P_CATEGORY_LEVEL")) {
                    selectedCategoryLevel = getArguments().getString("P_CATEGORY_LEVEL");
                }
                if (getArguments().containsKey("P_SEARCH_PRICE_START")) {
                    minPrice = getArguments().getString("P_SEARCH_PRICE_START");
                }
                if (getArguments().containsKey("P_SEARCH_PRICE_END")) {
                    maxPrice = getArguments().getString("P_SEARCH_PRICE_END");
                }
            }
        }

        /**
         * Adds the fixed leading rows and must run before the tree is parsed, so that these rows
         * come first and a matching tree row can still replace the All row as
         * tempSelectedCategory. For S and L, a "-3" price header and a "-2" price row with the
         * current range are added; otherwise the selection is reset to All. Then come a "-3"
         * category header and the "-1" All row at level 1.
         */
        public void setup() {
            if (getArguments() != null && getArguments().containsKey("P_BROWSE_TYPE")
                    && (getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("S") || getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("L"))) {
                StoreCategoryModel storeCategoryModelPrice = new StoreCategoryModel();
                storeCategoryModelPrice.categoryId = "-3";
                storeCategoryModelPrice.categoryName = getString(R.string.price);
                modelArrayList.add(storeCategoryModelPrice);

                StoreCategoryModel storeCategoryModelSeekBar = new StoreCategoryModel();
                storeCategoryModelSeekBar.categoryId = "-2";
                storeCategoryModelSeekBar.minPrice = minPrice;
                storeCategoryModelSeekBar.maxPrice = maxPrice;
                modelArrayList.add(storeCategoryModelSeekBar);
            } else {
                selectedCategoryId = "-1";
            }
            StoreCategoryModel storeCategoryModelParent = new StoreCategoryModel();
            storeCategoryModelParent.categoryId = "-3";
            storeCategoryModelParent.categoryName = getString(R.string.category_capital);
            modelArrayList.add(storeCategoryModelParent);

            storeCategoryModelAll = new StoreCategoryModel();
            storeCategoryModelAll.categoryId = "-1";
            storeCategoryModelAll.categoryName = "All";
            storeCategoryModelAll.threadLevel = 1;
            storeCategoryModelAll.totalProduct = "";
            // All is selected only in S or L mode with no P_CATEGORY_ID argument, which is the
            // case after the listing removes a "list" category id.
            storeCategoryModelAll.isSelected = (!getArguments().containsKey("P_CATEGORY_ID") && getArguments().containsKey("P_BROWSE_TYPE"))
                    && (getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("S") || getArguments().getString("P_BROWSE_TYPE").equalsIgnoreCase("L"));
            modelArrayList.add(storeCategoryModelAll);
            tempSelectedCategory = storeCategoryModelAll;
        }

        /**
         * Chooses the domain from P_TYPE, matched ignoring case, and sends the request only while
         * the adapter is empty, so retries cannot add the rows twice.
         */
        private void getCategoryList() {
            if (getArguments() != null) {
                String url = getArguments().getString("P_TYPE").equalsIgnoreCase("dordetor") ? Shared.dordetorAPIDomain + "/v1/store/categorylist/" + getArguments().getString("P_STORE_ID") : Shared.lMallAPIDomain + "/v1/store/categorylist/" + getArguments().getString("P_STORE_ID");

                HttpGetAsync loader = new HttpGetAsync(getActivity(), this, GET_CATEGORY_LIST_CODE);
                loader.setShowCrouton(false);
                if (adapter != null && adapter.getItemCount() <= 0)
                    loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
            }
        }

        /**
         * Converts one category object and, depth first, its children: f1 id, f7 name, f6 level,
         * f5 parent, f13 product count, f14 child array. A non-array f14 makes a leaf. hasSub and
         * kidCount are set only when there is at least one child. When several rows match
         * selectedCategoryId, the last one parsed becomes tempSelectedCategory.
         */
        private StoreCategoryModel recursiveCategory(JSONObject jsonObj) throws JSONException {
            StoreCategoryModel storeCategoryModel = new StoreCategoryModel();
            String categoryId = jsonObj.getString("f1");
            String catagoryName = jsonObj.getString("f7");
            int threadLevel = jsonObj.getInt("f6");
            String threadCount = jsonObj.getString("f13");
            String threadParent = jsonObj.getString("f5");

            storeCategoryModel.categoryId = categoryId;
            storeCategoryModel.categoryName = catagoryName;
            storeCategoryModel.threadLevel = threadLevel;
            storeCategoryModel.threadParent = threadParent;
            storeCategoryModel.totalProduct = threadCount;

            storeCategoryModel.isSelected = selectedCategoryId.equalsIgnoreCase(categoryId);
            if (storeCategoryModel.isSelected) {
                tempSelectedCategory = storeCategoryModel;
            }

            Object json = jsonObj.get("f14");
            if (json instanceof JSONArray) {
                JSONArray subCategory = (JSONArray) json;
                int subCategoryCount = subCategory.length();
                if (subCategoryCount > 0) {
                    storeCategoryModel.hasSub = true;
                    storeCategoryModel.kidCount = subCategoryCount;
                }

                for (int i = 0; i < subCategoryCount; i++) {
                    JSONObject subCategoryJsonObject = subCategory.getJSONObject(i);
                    StoreCategoryModel child = recursiveCategory(subCategoryJsonObject);
                    storeCategoryModel.children.add(child);
                }
            }
            return storeCategoryModel;
        }

        /**
         * Walks the tree depth first, selecting only rows whose id is "-1" and collapsing every
         * row.
         */
        private void resetRecursiveCategory(ArrayList<StoreCategoryModel> categoryModels) {
            for (int i = 0; i < categoryModels.size(); i++) {
                categoryModels.get(i).isSelected = categoryModels.get(i).categoryId.equalsIgnoreCase("-1");
                adapter.collapse(categoryModels.get(i));
                resetRecursiveCategory(categoryModels.get(i).children);
            }
        }
    }
}
