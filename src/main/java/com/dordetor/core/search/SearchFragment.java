/*
 * Drives a search screen. An empty box shows popular-search tags, recent search history and
 * recently viewed products, while typed text yields a list of suggestions. Typing is debounced by
 * a Timer; after a quiet spell a category request is sent, and its reply triggers the keyword
 * request. Both replies arrive through onReceiveHttpCallBack and are dropped once currentKeyword
 * no longer equals searchText. Local history and viewed-product matches come from Room-backed view
 * models and are listed first. Submitting text or tapping a tag either reconfigures the host
 * listing activity in place or starts a new screen, then pops this fragment.
 */
package com.dordetor.core.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.Analytics;
import com.dordetor.core.MyDordetorRecentViewProdAdapter;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.PopularSearchModel;
import com.dordetor.core.model.SuggestionsModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductListingActivity2;
import com.dordetor.core.profile.RecentViewedProdActivity;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.PromotionActivity;
import com.dordetor.core.roomdb.entity.popularsearch.PopularSearchViewModel;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordViewModel;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.core.sql.RecentViewedProduct;
import com.dordetor.core.store.SellerDetailActivity;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.layout.FlowLayout;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.SpeechHelper;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network reply arrives through onReceiveHttpCallBack, and the int request code handed to
 * each HttpGetAsync tells the replies apart. Several protected hooks return the activity classes
 * to launch, or do nothing, so a subclass can swap destinations without changing the flow.
 */
public class SearchFragment extends Fragment implements HttpCallBack {
    private EditText searchET;
    private ImageView btnSpeech, clearIV;

    /**
     * Filled by loadHistory with the stored keywords that match the current filter. test reads
     * entries from it by index, so it must be loaded before any history row is built, and a
     * show-more tap reads whatever the latest load left here.
     */
    List<SuggestionsModel> historySuggestion;
    /**
     * Set to this in onCreate so anonymous listeners, where this means the listener, can hand the
     * fragment itself to deleteAllKeyword.
     */
    SearchFragment searchFragment;
    /**
     * Sentinel passed to setupFlowLayout in place of a JSON body; when it matches, tags come from
     * the local popular-search view model instead of being parsed.
     */
    protected static final String LOAD_LOCAL_DB = "LOAD_DATA_FROM_LOCAL_DB";
    protected Object fragmentCallback;

    /**
     * Request codes given to HttpGetAsync and returned as returnCode; each selects one branch of
     * onReceiveHttpCallBack.
     */
    private static final int SEARCH_CODE = 8010;
    private static final int POPULAR_CODE = 9010;
    /**
     * A reply carrying this code is handed to procPromoUrl and then closes the fragment.
     */
    protected int NEWSLETTER_CODE = 7627;

    /**
     * Trimmed box text as of the latest afterTextChanged; replies are only used while it still
     * equals currentKeyword.
     */
    private String searchText;

    private RecyclerView suggestionsRV;
    private LinearLayoutManager mLayoutManager;
    private SearchSuggestionsAdapter suggestionsAdapter;

    private LinearLayout no_result;
    private TextView emptyTV;
    private ProgressWheel progressWheel;

    private FrameLayout suggestWrapper;
    private InputMethodManager imm;

    /**
     * Debounce timer: every text change cancels it, and loadCategory installs a new one because a
     * cancelled Timer refuses further tasks.
     */
    private Timer timer = new Timer();
    /**
     * Quiet period in milliseconds before a typed keyword is sent; typing again within it cancels
     * the send.
     */
    private final long DELAY = 800;

    private TextView searching;
    private ViewSwitcher micSwitcher;

    private TextView clearAllHistoryTV, emptyHistoryTV;
    private LinearLayout clearHistoryWrapper;
    private LinearLayout confirmWrapper;
    protected EdmKeys.NLType nlType;

    /**
     * Minimum length for the network suggestion chain and for the viewed-product suggestion row;
     * in loadCategory it is checked against the untrimmed text.
     */
    private static final int MIN_TEXT_LENGTH = 3;
    /**
     * Row types stored on each SuggestionsModel for the adapter; SEARCH_CATEGORY_SUGGESTION also
     * serves as the request code of the category call.
     */
    public static final int SEARCH_HISTORY = 0;
    public static final int SEARCH_SUGGESTIONS = 1;
    public static final int SEARCH_CATEGORY = 2;
    public static final int SEARCH_PRODUCT = 3;
    public static final int SEARCH_CATEGORY_SUGGESTION = 4;
    /**
     * Upper bound on history rows once show more is pressed; the first four appear without it.
     */
    private static final int MAX_HISTORY_RETRIEVER_SIZE = 10;
    private FlowLayout popularKeywordWrapper;
    private FlowLayout historyKeywordWrapper;

    private LinearLayout historyParent;
    private TextView history_show_more, searchTitle;
    protected View titleSeparator;
    private LinearLayout recently_viewed_layout;
    private RecyclerView recentlyViewed;
    MyDordetorRecentViewProdAdapter recentAdapter;

    private FrameLayout showAllRecentLayout;
    private View recent_viewed_separator;
    private TextView recent_viewed_title;

    /**
     * Index range, start inclusive and end exclusive, of the history entries that the show-more
     * tap appends.
     */
    public int historySizeStart, historySizeEnd;

    protected String currentApiUrl = "";
    /**
     * True while the local cache had no popular searches, in which case a network load shows the
     * spinner; setupFlowLayout updates it from the cache size.
     */
    protected boolean IS_FIRST_TIME_LOAD_POPULAR_LIST = true;

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * Binds all views from the inflated layout and builds the suggestion adapter; listeners that
     * depend on arguments or history are attached later in onViewCreated. The search box, clear
     * icon, mic and switcher are looked up inside the toolbar.
     */
    private void init(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation removes this fragment from the activity's back stack; it does
                // nothing once the fragment is detached.
                if (getActivity() != null) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });

        // Pads the app bar's top by the system bars' top inset so it sits below them. Left, right
        // and bottom padding are kept, and the insets are returned unconsumed so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.app_bar_layout), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                v.setPadding(v.getPaddingLeft() , systemBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());

                return insets;
            }
        });

        progressWheel = view.findViewById(R.id.wheel);
        popularKeywordWrapper = view.findViewById(R.id.flow_popular_keyword_wrapper);
        historyKeywordWrapper = view.findViewById(R.id.flow_history_keyword_wrapper);
        history_show_more = view.findViewById(R.id.history_show_more);
        historyParent = view.findViewById(R.id.parent_history);
        emptyTV = view.findViewById(R.id.emptyTV);
        no_result = view.findViewById(R.id.no_result);
        clearAllHistoryTV = view.findViewById(R.id.clearAllHistoryTV);

        searchTitle = view.findViewById(R.id.search_title);
        titleSeparator = view.findViewById(R.id.view_title_separator);
        suggestWrapper = view.findViewById(R.id.suggestWrapper);
        searchET = toolbar.findViewById(R.id.search_view);
        clearIV = toolbar.findViewById(R.id.search_clear);
        btnSpeech = toolbar.findViewById(R.id.btnSpeech);
        micSwitcher = toolbar.findViewById(R.id.mic_switcher);
        suggestionsRV = view.findViewById(R.id.suggestionRV);

        clearHistoryWrapper = view.findViewById(R.id.clearHistoryWrapper);
        confirmWrapper = view.findViewById(R.id.horz_confirm_wrapper);

        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        suggestionsRV.setLayoutManager(mLayoutManager);

        suggestionsAdapter = new SearchSuggestionsAdapter(getActivity());
        // The adapter launches listings through the same overridable class as the rest of this
        // fragment, so a subclass override reaches both.
        suggestionsAdapter.setProductListingActivityClass(getProductListingActivityClass());

        suggestionsRV.setAdapter(suggestionsAdapter);

        // Starts with the no-result panel hidden; only a keyword reply that leaves zero rows shows
        // it.
        no_result.setVisibility(View.GONE);
        recently_viewed_layout = view.findViewById(R.id.recently_viewed_layout);
        recentlyViewed = view.findViewById(R.id.recently_viewed_layout_rv);

        recent_viewed_separator = view.findViewById(R.id.recent_viewed_separator);
        recent_viewed_title = view.findViewById(R.id.recent_viewed_title);
        showAllRecentLayout = view.findViewById(R.id.showAllRecentLayout);

        recent_viewed_separator.setVisibility(View.VISIBLE);
        recent_viewed_title.setVisibility(View.VISIBLE);
        // Show more stays hidden until loadHistory finds more than four stored keywords.
        history_show_more.setVisibility(View.GONE);

        // Suggestion rows that carry a product id open product detail with it under P_ID, after
        // logging a recent_viewed_product event; any failure is logged rather than thrown.
        suggestionsAdapter.setOnItemClickListener(new SearchSuggestionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String product_id) {
                try {
                    if (getActivity() != null) {
                        Track.getInstance(getActivity().getApplication()).sendEvent("recent_viewed_product", "browse_product", product_id, 0L);

                        Intent prodDetailIntent = new Intent(FacebookSdk.getApplicationContext(), getProductDetailNewActivityClass());
                        prodDetailIntent.putExtra("P_ID", product_id);
                        startActivity(prodDetailIntent);
                    }

                } catch (Exception ex) {
                    Utils.printException(ex);
                }
            }
        });

    }

    /**
     * Hands the fragment arguments to the adapter; it runs in onViewCreated, after init has
     * created the adapter in onCreateView.
     */
    private void adapterSetBundle() {
        suggestionsAdapter.setBundleExtra(getArguments());
    }

    /**
     * Parameters arrive as action, category, label but are passed to sendEvent as category,
     * action, label. Any exception, including one from a detached fragment with no activity, is
     * logged and swallowed, so tracking never interrupts navigation.
     */
    private void analyticsTrack(String action, String category, String label) {
        try {
            Track.getInstance(getActivity().getApplication()).sendEvent(category, action, label, 0L);
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    /**
     * Resolves the theme's selectableItemBackground attribute against the host activity, giving
     * the press feedback used as each tag card's foreground. The TypedArray is recycled after the
     * drawable is read. Needs an attached activity.
     */
    public Drawable getSelectedItemDrawable() {
        int[] attrs = new int[]{R.attr.selectableItemBackground};
        TypedArray typedArray = getActivity().obtainStyledAttributes(attrs);
        Drawable backgroundDrawable = typedArray.getDrawable(0);

        typedArray.recycle();

        return backgroundDrawable;
    }

    /**
     * Reads the system display metrics rather than the app's, so the value is the physical screen
     * height in pixels regardless of window size.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Builds the debounced task. TimerTask.run executes on the Timer's own thread, so the work is
     * posted to the UI thread before any view is read. currentKeyword is taken from the box at
     * firing time; because any edit cancels the timer, it equals searchText then, and a later edit
     * makes the two differ so older replies are ignored.
     */
    private TimerTask isStopTyping(final String searchText) {
        return new TimerTask() {
            @Override
            public void run() {
                // An empty captured keyword, or a detached fragment, makes the task do nothing.
                if (getActivity() != null && !searchText.isEmpty()) {
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {

                                currentKeyword = searchET.getText().toString().trim();

                                loadCategorySuggestion(searchText);
                            }
                        });
                    } catch (Exception ex) {
                        Utils.printException(ex);
                    }
                }
            }
        };
    }
    /**
     * Listing screen to launch or to reconfigure. Code that finds a host of exactly this class
     * casts it to ProductListingActivity2, so an override must return that class or a subclass of
     * it.
     */
    protected Class<?> getProductListingActivityClass() {
        return ProductListingActivity2.class;
    }
    /**
     * Schedules the category request 800 ms ahead if the box holds non-blank text of at least
     * three characters. The length test counts spaces, so 'ab ' passes while its trimmed keyword
     * is only 'ab'. The host activity's class name is written to the Crashlytics custom log first.
     */
    private void loadCategory(final String searchText) {
        if (!searchET.getText().toString().trim().isEmpty() && searchET.length() >= MIN_TEXT_LENGTH) {
            if (getActivity() != null) {
                Utils.logToCrashlyticsCustomLog("SearchFragment", getActivity().getComponentName().getClassName());
            }
            timer = new Timer();
            timer.schedule(
                    isStopTyping(searchText),
                    DELAY
            );
        }
    }

    /**
     * First step of the network chain. It URL-encodes the keyword and asks the suggester for
     * matching categories, with both success and error croutons off so nothing pops up while
     * typing. Its reply, under SEARCH_CATEGORY_SUGGESTION, is what starts loadSuggestion.
     */
    private void loadCategorySuggestion(String searchText) {
        String encodedString = Utils.uriencode(searchText);
        String[] urlStrs = new String[]{
                "https://ocean.marketplace.example/prd/suggester?key="+encodedString
        };
        HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this, SEARCH_CATEGORY_SUGGESTION);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.setShowErrorCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStrs);
    }

    /**
     * Fetches popular keywords from the API, except in the seller app, where nothing is loaded.
     * The spinner runs only when the local cache was empty; otherwise the cached tags stay on
     * screen during the refresh.
     */
    private void loadPopularSearch() {
        if (!Shared.isSellerApp(getActivity())) {

            if (IS_FIRST_TIME_LOAD_POPULAR_LIST) {
                progressWheel.spin();
                progressWheel.setVisibility(View.VISIBLE);
            }

            String[] urlStrs = new String[]{
                    Shared.dordetorAPIDomain + "/v1/search/popularkeywords"
            };
            HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this, POPULAR_CODE);
            httpGetAsync.setShowCrouton(false);
            httpGetAsync.setShowErrorCrouton(false);
            httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStrs);
        }
    }

    int keywordListSize = 0;

    /**
     * Second step of the chain, started only from the category reply: fetches keyword completions
     * for the same text under SEARCH_CODE. Only the normal crouton is switched off here; the error
     * crouton keeps HttpGetAsync's setting.
     */
    private void loadSuggestion(String searchText) {
        String encodedString = Utils.uriencode(searchText);
        String url = Shared.dordetorDomain + "/sphx/ac_v1.aspx?q=" + encodedString;
        String[] urlStrs = new String[]{url};
        HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this, SEARCH_CODE);
        httpGetAsync.setShowCrouton(false);
        httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlStrs);
    }
    /**
     * Product detail screen used by every product tap in this fragment; subclasses may override
     * it.
     */
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }
    /**
     * Builds a wrap-content card for one popular tag. Its corner radius scales with screen height:
     * a 1950-pixel screen gives 1950 / 65 = 30 pixels. Compat padding reserves room around the
     * content, and the selectable foreground gives press feedback.
     */
    @SuppressLint("NewApi")
    private CardView setupCardView() {
        CardView cardView = new CardView(getActivity());
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        int margin = (int) getActivity().getResources().getDimension(R.dimen.tag_margin);
        int elevation = (int) getActivity().getResources().getDimension(R.dimen.tag_elevation);

        int tagHeight = getScreenHeight();
        int radius = tagHeight / 65;

        cardView.setLayoutParams(layoutParams);
        cardView.setForeground(getSelectedItemDrawable());
        cardView.setClickable(true);
        cardView.setCardElevation(0f);
        cardView.setRadius(radius);
        cardView.setUseCompatPadding(true);

        return cardView;
    }
    /**
     * First step of a two-step clear. The label's own listener is swapped to the confirm handler,
     * '?' is appended, and the yes and no controls are shown. A second tap on the label therefore
     * also goes through the confirm handler.
     */
    private View.OnClickListener onClearAllHistoryClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setOnClickListener(onConfirmActionClick());
                clearAllHistoryTV.setText(getActivity().getString(R.string.clear_all_history) + "?");

                confirmWrapper.setVisibility(View.VISIBLE);
                TextView yesTV = confirmWrapper.findViewById(R.id.txt_yes);
                TextView noTV = confirmWrapper.findViewById(R.id.txt_no);

                yesTV.setOnClickListener(onConfirmActionClick());
                noTV.setOnClickListener(onConfirmActionClick());
            }
        };
    }
    /**
     * Wires clear-all history and the clear icon. Emptying the box fires afterTextChanged, which
     * restores the popular, history and recently viewed sections. Resetting currentKeyword also
     * makes any reply still in flight fail its keyword check.
     */
    private void setupClearAction() {
        clearAllHistoryTV.setOnClickListener(onClearAllHistoryClick());

        clearIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!searchET.getText().toString().isEmpty()) {
                    searchET.setText("");
                    currentKeyword = "";
                }
            }
        });
    }
    private View.OnClickListener onConfirmActionClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a view whose tag is the string Y deletes all stored keywords. Any other
                // view, with a null or different tag, restores the label text and its first-step
                // listener and hides the confirm row.
                String tag = (String) v.getTag();
                if (tag != null && tag.equals("Y")) {
                    // The delete path gets the view model from the activity's scope, whereas
                    // loadHistory uses the fragment's own scope.
                    RecentSearchedKeywordViewModel recentSearchedKeywordViewModel = new ViewModelProvider(getActivity()).get(RecentSearchedKeywordViewModel.class);
                    recentSearchedKeywordViewModel.deleteAllKeyword(searchFragment);

                } else {
                    clearAllHistoryTV.setText(getActivity().getString(R.string.clear_all_history));
                    clearAllHistoryTV.setOnClickListener(onClearAllHistoryClick());

                    confirmWrapper.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Receives the body of a NEWSLETTER_CODE reply before the fragment is popped; it does nothing
     * unless overridden.
     */
    protected void procPromoUrl(String result) {
    }
    /**
     * Shared click handler for popular tags and history rows. The type tag picks a branch, and the
     * data tags it reads are the ones setupFlowLayout or test stored for that type. When the host
     * activity's class equals the listing class, that activity is reset and searched in place;
     * otherwise a new screen is started. An unknown type starts nothing.
     */
    private View.OnClickListener onTagBtnClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String kw;

                if (getActivity() != null) {
                    String type = (String) view.getTag(R.string.tag_key_type);

                    if (type.equals("KW_FILT")) {
                        kw = (String) view.getTag(R.string.tag_key_display_keyword);

                        String keyword = (String) view.getTag(R.string.tag_key_keyword);
                        String price_from = (String) view.getTag(R.string.tag_key_price_from);
                        String price_to = (String) view.getTag(R.string.tag_key_price_to);
                        String category_id = (String) view.getTag(R.string.tag_key_category_id);
                        String category_name = (String) view.getTag(R.string.tag_key_category_name);
                        String store_id = (String) view.getTag(R.string.tag_key_seller_id);

                        // The check is exact class equality, not instanceof, so a host that is a
                        // subclass of the listing activity takes the intent path instead.
                        if (getActivity().getClass().equals(getProductListingActivityClass())) {
                            ProductListingActivity2 productList = (ProductListingActivity2) getActivity();
                            // Filters are reset before the tag's keyword, seller, category and
                            // price are applied, so nothing from the previous listing carries
                            // over. doFilterSearch, then getSearchResult with 'Sale', reruns the
                            // listing.
                            productList.resetAllFilter();
                            productList.setKeywordIntent(keyword);
                            productList.setSellerIdIntent(store_id);
                            productList.setCategoryIdIntent(category_id);
                            productList.setCategoryNameIntent(category_name);
                            productList.setPriceFromIntent(price_from);
                            productList.setPriceToIntent(price_to);

                            productList.doFilterSearch();
                            productList.getSearchResult("Sale");
                        } else {
                            Intent dordetorSearch = new Intent(getActivity(), getProductListingActivityClass());
                            dordetorSearch.setAction("com.dordetor.fashion.product.BROWSE");
                            dordetorSearch.putExtra("P_KEYWORD_TO_SEARCH", keyword);
                            // Category extras are added only for a non-empty id; keyword, prices
                            // and store id are always sent, even when empty.
                            if (!category_id.isEmpty()) {
                                dordetorSearch.putExtra("P_CATEGORY_ID", category_id);
                                dordetorSearch.putExtra("P_CATEGORY_NAME", category_name);
                            }

                            dordetorSearch.putExtra("P_SEARCH_PRICE_START", price_from);
                            dordetorSearch.putExtra("P_SEARCH_PRICE_END", price_to);
                            dordetorSearch.putExtra("P_STORE_ID", store_id);

                            getActivity().startActivity(dordetorSearch);
                        }

                        analyticsTrack("click_popular_filter_search", "search", kw);

                    } else if (type.equals("CAT")) {
                        kw = (String) view.getTag(R.string.tag_key_display_keyword);

                        String category_id = (String) view.getTag(R.string.tag_key_category_id);
                        String category_name = (String) view.getTag(R.string.tag_key_category_name);

                        if (getActivity().getClass().equals(getProductListingActivityClass())) {
                            ProductListingActivity2 productList = (ProductListingActivity2) getActivity();
                            // With an empty category id the current filters are kept and the same
                            // search simply reruns.
                            if (!category_id.isEmpty()) {
                                productList.resetAllFilter();
                                productList.setCategoryIdIntent(category_id);
                                productList.setCategoryNameIntent(category_name);
                            }

                            productList.doFilterSearch();
                            productList.getSearchResult("Sale");
                        } else {
                            Intent dordetorSearch = new Intent(getActivity(), getProductListingActivityClass());
                            dordetorSearch.setAction("com.dordetor.fashion.product.BROWSE");
                            dordetorSearch.putExtra("P_CATEGORY_ID", category_id);
                            dordetorSearch.putExtra("P_CATEGORY_NAME", category_name);

                            // Forwards the store id from the fragment arguments so a category tag
                            // opened from a store stays within that store.
                            if (getArguments() != null && getArguments().containsKey("P_STORE_ID"))
                                dordetorSearch.putExtra("P_STORE_ID", getArguments().getString("P_STORE_ID"));

                            getActivity().startActivity(dordetorSearch);
                        }
                        analyticsTrack("click_popular_category_search", "search", kw);

                    } else if (type.equals("PROMO")) {
                        kw = (String) view.getTag(R.string.tag_key_display_keyword);

                        final String url = (String) view.getTag(R.string.tag_key_promo_url);

                        // A tag without a URL opens nothing, yet still returns without closing the
                        // fragment.
                        if (url != null) {
                            Intent promptActivity = new Intent(getActivity(), getPromotionActivityClass());
                            promptActivity.putExtra(PromotionActivity.TITLE_KEY, kw);
                            promptActivity.putExtra(PromotionActivity.URL_KEY, url);

                            getActivity().startActivity(promptActivity);

                            analyticsTrack("click_popular_promo_search", "search", kw);
                        }
                        // promo tags leave the search screen open
                        return;
                    } else if (type.equals("PROD")) {
                        kw = (String) view.getTag(R.string.tag_key_display_keyword);

                        String product_ID = (String) view.getTag(R.string.tag_product_id);

                        // Opens product detail by the id stored on the tag; no listing is
                        // involved.
                        Intent i = new Intent(getActivity(), getProductDetailNewActivityClass());
                        i.putExtra("P_ID", product_ID);
                        getActivity().startActivity(i);

                        analyticsTrack("click_popular_product_search", "search", kw);
                    } else if (type.equals("STORE")) {
                        kw = (String) view.getTag(R.string.tag_key_display_keyword);

                        String store_id = (String) view.getTag(R.string.tag_key_seller_id);

                        Intent intent = new Intent(getActivity(), getStoreActivityClass());
                        intent.putExtra("STORE_ID", store_id);
                        getActivity().startActivity(intent);

                        analyticsTrack("click_popular_store_search", "search", kw);
                    } else if (type.equals("HISTORY")) {
                        // The stored query, not the displayed text, is the keyword searched.
                        String historyKeyword = (String) view.getTag(R.string.tag_key_history);
                        if (getActivity().getClass().equals(getProductListingActivityClass())) {
                            ProductListingActivity2 productList = (ProductListingActivity2) getActivity();
                            productList.resetAllFilter();
                            productList.setKeywordIntent(historyKeyword);

                            productList.doFilterSearch();
                            productList.getSearchResult("Sale");
                        } else {
                            Intent intent = new Intent(getActivity(), getProductListingActivityClass());
                            intent.putExtra("P_KEYWORD_TO_SEARCH", historyKeyword);

                            // Store scoping needs both FROM_STORE and P_STORE_ID in the arguments;
                            // with either missing, the search runs app-wide.
                            if (getArguments() != null && getArguments().containsKey("FROM_STORE") && getArguments().containsKey("P_STORE_ID")) {
                                intent.putExtra("P_STORE_ID", getArguments().getString("P_STORE_ID"));
                                intent.putExtra("FROM_STORE", getArguments().getBoolean("FROM_STORE"));
                            }
                            getActivity().startActivity(intent);
                        }

                        analyticsTrack("click_history_search", "search", historyKeyword);
                    }
                    // Closes the search screen after every branch that reaches this point, an
                    // unknown type included.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        };
    }

    /**
     * Overridable destination screens for store taps, the show-all recently viewed link and
     * promotion tags.
     */
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }
    protected Class<?> getRecentViewedProd() {
        return RecentViewedProdActivity.class;
    }
    protected Class<?> getPromotionActivityClass() {
        return PromotionActivity.class;
    }

    /**
     * Builds a full-width card for one history row; unlike popular tags it gets no corner radius
     * or compat padding.
     */
    @SuppressLint("NewApi")
    private CardView setupNormalCardView() {
        CardView cardView = new CardView(getActivity());
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.MATCH_PARENT, FlowLayout.LayoutParams.MATCH_PARENT);
        int margin = (int) getActivity().getResources().getDimension(R.dimen.tag_margin);
        int elevation = (int) getActivity().getResources().getDimension(R.dimen.tag_elevation);

        cardView.setLayoutParams(layoutParams);
        cardView.setForeground(getSelectedItemDrawable());
        cardView.setClickable(true);
        cardView.setCardElevation(0f);

        return cardView;
    }

    /**
     * Rebuilds the popular-tag area from either the local cache (LOAD_LOCAL_DB) or a JSON reply
     * parsed by PopularSearchModel. Each model becomes a card holding a '#'-prefixed label whose
     * view tags carry the type and that type's data for onTagBtnClick. Only a NullPointerException
     * is caught. shouldShowPopularSearches runs afterwards in every case, so the seller and store
     * rules override the visibility set here.
     */
    private void setupFlowLayout(String result) {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PopularSearchModel cls = new PopularSearchModel();

            List<PopularSearchModel> distinctPopularSearchModel = new ArrayList<PopularSearchModel>();

            if (result.equals(LOAD_LOCAL_DB)) {
                PopularSearchViewModel popularSearchViewModel = new ViewModelProvider(this).get(PopularSearchViewModel.class);
                distinctPopularSearchModel = popularSearchViewModel.getPopularSearch();

                // A non-empty cache means later network loads refresh quietly; an empty one makes
                // loadPopularSearch show the spinner.
                if(distinctPopularSearchModel.size() > 0) {
                    IS_FIRST_TIME_LOAD_POPULAR_LIST = false;
                } else {
                    IS_FIRST_TIME_LOAD_POPULAR_LIST = true;
                }

            } else {
                distinctPopularSearchModel = cls.constructPopularData(getActivity(), result, this);
            }

            // Cleared first so a network refresh after the cached load replaces the tags rather
            // than adding duplicates.
            popularKeywordWrapper.removeAllViews();

            for(int i = 0; i < distinctPopularSearchModel.size(); i++){
                View btnView = setupCardView();
                View tagView = inflater.inflate(R.layout.tag_button, null);
                TextView tagBtn = tagView.findViewById(R.id.btn_tag);
                // Padding is in pixels, not dp, so its visual size varies with screen density.
                tagBtn.setPadding(20, 15, 20, 15);

                String type = distinctPopularSearchModel.get(i).getType();
                String displayKeyword = distinctPopularSearchModel.get(i).getDisplayKeyword();
                String hashtag_displayKeyword = "#" + displayKeyword;

                // The type tag is set for every entry, so onTagBtnClick can always read it; types
                // outside the five handled here get no other tags.
                tagBtn.setTag(R.string.tag_key_type, type);

                if (type.equals("KW_FILT")) {

                    String keyword = distinctPopularSearchModel.get(i).getKeyword();
                    String price_from = distinctPopularSearchModel.get(i).getPriceFrom();
                    String price_to = distinctPopularSearchModel.get(i).getPriceTo();
                    String category_id = distinctPopularSearchModel.get(i).getCategoryId();
                    String category_name = distinctPopularSearchModel.get(i).getCategoryName();
                    String store_id = distinctPopularSearchModel.get(i).getSellerId();

                    tagBtn.setTag(R.string.tag_key_display_keyword, displayKeyword);
                    tagBtn.setTag(R.string.tag_key_keyword, keyword);
                    tagBtn.setTag(R.string.tag_key_price_from, price_from);
                    tagBtn.setTag(R.string.tag_key_price_to, price_to);
                    tagBtn.setTag(R.string.tag_key_category_id, category_id);
                    tagBtn.setTag(R.string.tag_key_category_name, category_name);
                    tagBtn.setTag(R.string.tag_key_seller_id, store_id);


                } else if (type.equals("CAT")) {
                    String category_id = distinctPopularSearchModel.get(i).getCategoryId();
                    String category_name = distinctPopularSearchModel.get(i).getCategoryName();

                    tagBtn.setTag(R.string.tag_key_display_keyword, displayKeyword);
                    tagBtn.setTag(R.string.tag_key_category_id, category_id);
                    tagBtn.setTag(R.string.tag_key_category_name, category_name);
                } else if (type.equals("PROMO")) {
                    String url = distinctPopularSearchModel.get(i).getPromoUrl();
                    tagBtn.setTag(R.string.tag_key_display_keyword, displayKeyword);
                    tagBtn.setTag(R.string.tag_key_promo_url, url);
                } else if (type.equals("PROD")) {
                    String product_id = distinctPopularSearchModel.get(i).getProductId();
                    tagBtn.setTag(R.string.tag_key_display_keyword, displayKeyword);
                    tagBtn.setTag(R.string.tag_product_id, product_id);
                } else if (type.equals("STORE")) {
                    String store_id = distinctPopularSearchModel.get(i).getSellerId();
                    tagBtn.setTag(R.string.tag_key_display_keyword, displayKeyword);
                    tagBtn.setTag(R.string.tag_key_seller_id, store_id);
                }

                tagBtn.setText(hashtag_displayKeyword);
                tagBtn.setOnClickListener(onTagBtnClick());
                ((CardView) btnView).addView(tagBtn);

                popularKeywordWrapper.addView(btnView);
            }
            // Tags stay hidden while the box holds text, since a refresh may land while the user
            // is typing.
            popularKeywordWrapper.setVisibility(!searchET.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);

        } catch (NullPointerException ex) {
            Utils.printException(ex);
        }

        shouldShowPopularSearches();
    }

    protected ArrayList<EdmModel.Section> sections;

    /**
     * The mic hands the fragment to SpeechHelper; the recognized text comes back through
     * onActivityResult under SpeechHelper.REQUEST_CODE.
     */
    private void setupMicAction() {
        btnSpeech.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SpeechHelper.run(getActivity(), SearchFragment.this);
            }
        });
    }

    /**
     * Wires submit and text-change handling on the search box and sets its hint. It also restores
     * PREV_SEARCH into currentKeyword, which onViewCreated reads right after this call.
     */
    private void setupSearchEditText() {
        searchET.requestFocus();
        searchET.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                try {
                    if (getActivity() != null) {
                        // The search action submits, with or without a key event. When a key
                        // event is supplied, any key-down also submits.
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                            // Blank input just keeps the focus; the action is still reported as
                            // handled.
                            if (!searchET.getText().toString().trim().isEmpty()) {
                                // The untrimmed text is what gets searched and logged; only the
                                // link test and processUrl use the trimmed form.
                                String stringKeyword = searchET.getText().toString();

                                if (stringKeyword.trim().matches("(?i)https?://\\S+")) {
                                    // a typed link goes where the app's URL handling sends it
                                    processUrl(stringKeyword.trim());
                                } else if (getActivity().getClass().equals(getProductListingActivityClass())) {
                                    ProductListingActivity2 productList = (ProductListingActivity2) getActivity();
                                    productList.resetAllFilter();
                                    productList.setKeywordIntent(stringKeyword);

                                    // In place, a P_STORE_ID argument alone scopes the search to
                                    // the store; the intent path below also needs FROM_STORE.
                                    if (getArguments() != null && getArguments().containsKey("P_STORE_ID")) {
                                        productList.setSellerIdIntent(getArguments().getString("P_STORE_ID"));
                                    }

                                    productList.setKeywordIntent(stringKeyword);
                                    productList.doFilterSearch();
                                    productList.getSearchResult("Sale");

                                } else {

                                    Intent intent = new Intent(getActivity(), getProductListingActivityClass());
                                    intent.putExtra("P_KEYWORD_TO_SEARCH", stringKeyword);

                                    if (getArguments() != null && getArguments().containsKey("FROM_STORE") && getArguments().containsKey("P_STORE_ID")) {
                                        intent.putExtra("P_STORE_ID", getArguments().getString("P_STORE_ID"));
                                        intent.putExtra("FROM_STORE", getArguments().getBoolean("FROM_STORE"));
                                    }

                                    getActivity().startActivity(intent);
                                }

                                // Logged for every submitted keyword, links included.
                                Analytics.getInstance(FacebookSdk.getApplicationContext()).logSearchEvent(stringKeyword, "search_bar_search");

                                // popBackStack is asynchronous, so the fragment is still attached
                                // when analyticsTrack reads the activity just after.
                                getActivity().getSupportFragmentManager().popBackStack();

                                analyticsTrack("search_keyword", "search", stringKeyword);
                            } else {
                                searchET.requestFocus();
                            }

                            // True consumes the action; false, returned for other actions or after
                            // an exception, leaves the event to default handling.
                            return true;
                        }
                    }
                } catch (Exception ex) {
                    Utils.printException(ex);
                }

                return false;
            }
        });

        searchET.addTextChangedListener(new TextWatcher() {

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
             }

             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

             @Override
             public void afterTextChanged(Editable s) {
                 try {
                     // Cancelling first means a debounced task scheduled for earlier text never
                     // fires.
                     timer.cancel();
                     searchText = s.toString().trim();

                     // For empty text the title reads as the popular-search heading; for any other
                     // text the two branches together leave the title hidden.
                     if (searchText.isEmpty()) {
                         searchTitle.setVisibility(View.VISIBLE);
                         searchTitle.setText(getActivity().getString(R.string.popular_search));
                         no_result.setVisibility(View.GONE);

                     } else if (!searchText.isEmpty()) {
                         popularKeywordWrapper.setVisibility(View.VISIBLE);
                         searchTitle.setVisibility(View.VISIBLE);
                         titleSeparator.setVisibility(View.VISIBLE);

                         if (getActivity() != null && searchText != null) {
                             searchTitle.setVisibility(View.GONE);
                         }
                     }

                     // Drops the previous keyword's rows before new ones are gathered.
                     if (suggestionsAdapter.getItemCount() > 0) {
                         suggestionsAdapter.clearItem();
                         suggestionsRV.setVisibility(View.GONE);
                     }

                     // For typed text the switcher shows its second child, the top history and
                     // viewed-product matches are listed at once, the network chain is scheduled,
                     // and the idle sections are hidden.
                     if (!searchText.isEmpty()) {
                         micSwitcher.setDisplayedChild(1);
                         confirmWrapper.setVisibility(View.GONE);
                         loadHistory(searchText);
                         
                         loadCategory(searchText);

                         popularKeywordWrapper.setVisibility(View.GONE);
                         historyKeywordWrapper.setVisibility(View.GONE);
                         historyParent.setVisibility(View.GONE);
                         recently_viewed_layout.setVisibility(View.GONE);
                         
                         progressWheel.setVisibility(View.GONE);
                     } else {
                         // For empty text the first child returns, the history rows are rebuilt,
                         // the idle sections come back, and the spinner reappears only if the
                         // popular cache was empty.
                         micSwitcher.setDisplayedChild(0);
                         loadHistory("");

                         popularKeywordWrapper.setVisibility(View.VISIBLE);
                         historyKeywordWrapper.setVisibility(View.VISIBLE);
                         historyParent.setVisibility(View.VISIBLE);
                         recently_viewed_layout.setVisibility(View.VISIBLE);
                         if(IS_FIRST_TIME_LOAD_POPULAR_LIST) progressWheel.setVisibility(View.VISIBLE);

                         shouldShowPopularSearches();
                     }

                 } catch (Exception e) {
                     Utils.printException(e);
                 }
             }
        });

        // The hint is 'search in' plus the app name, or plus SEARCH_HINT when the arguments give
        // one.
        String search_in = getActivity().getString(R.string.comm_search_in);
        String appName = getActivity().getString(R.string.app_name);

        if (getArguments() != null) {
            if (getArguments().containsKey("PREV_SEARCH")) {
                currentKeyword = getArguments().getString("PREV_SEARCH");
            }

            if (getArguments().containsKey("SEARCH_HINT")) {
                appName = getArguments().getString("SEARCH_HINT");
            }
        }

        // Chinese puts the app name before the phrase; every other language puts it after.
        String lang = Locale.getDefault().getLanguage().toString(); //check language if it is chinese

        // This local string shadows the searchTitle TextView field within this method.
        String searchTitle = "";

        if (lang.equals("zh")) {
            searchTitle = appName + " " + search_in;
        } else {
            searchTitle = search_in + " " + appName;
        }

        searchET.setHint(searchTitle);
    }

    /**
     * Refreshes the horizontal recently viewed strip from the view model. It is called on every
     * onStart, so it reflects products viewed while this fragment was in the background. The
     * adapter is created once and reused: the first call installs a layout manager and the
     * adapter, and later calls swap the data and notify. The click listener is reattached on each
     * call.
     */
    public void setupProductList() {

        RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(this).get(RecentViewedProductViewModel.class);
        List<RecentViewedProduct> recentViewedProductsData = recentViewedProductViewModel.getProducts();

        // Show all appears only for two or more products; a single product is shown with no link.
        if(recentViewedProductsData.size() > 1) {
            showAllRecentLayout.setVisibility(View.VISIBLE);
            showAllRecentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(FacebookSdk.getApplicationContext(), getRecentViewedProd()));
                }
            });
        } else {
            showAllRecentLayout.setVisibility(View.GONE);
        }

        if (recentAdapter == null) {
            recentAdapter = new MyDordetorRecentViewProdAdapter(FacebookSdk.getApplicationContext(), recentViewedProductsData, true);
        }

        if (recentViewedProductsData.size() > 0) {
            if(recentlyViewed.getAdapter() == null){
                recentlyViewed.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                if (recentAdapter != null) {
                    recentAdapter.recentViewedProductsData = recentViewedProductsData;
                    recentlyViewed.setAdapter(recentAdapter);
                }

            } else {
                recentAdapter.recentViewedProductsData = recentViewedProductsData;
                recentAdapter.notifyDataSetChanged();
            }

            recentAdapter
                    .SetOnItemClickListener(new MyDordetorRecentViewProdAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            super.onItemClick(view, position);
                            // The adapter's item id is used as the product id, converted to
                            // decimal text.
                            long id = recentAdapter.getItemId(position);

                            try {
                                String product_id = Long.toString(id);

                                if (getActivity() != null) {
                                    Track.getInstance(getActivity().getApplication()).sendEvent("recent_viewed_product", "browse_product", product_id, 0L);

                                    Intent prodDetailIntent = new Intent(FacebookSdk.getApplicationContext(), getProductDetailNewActivityClass());
                                    prodDetailIntent.putExtra("P_ID", product_id);
                                    startActivity(prodDetailIntent);
                                }

                            } catch (Exception ex) {
                                Utils.printException(ex);
                            }
                        }
                    });

            recentlyViewed.setVisibility(View.VISIBLE);
            recent_viewed_title.setVisibility(View.VISIBLE);
            // The section only appears while the box is empty; with text present, afterTextChanged
            // keeps it hidden.
            if (searchET.getText().toString().trim().isEmpty()) {
                recently_viewed_layout.setVisibility(View.VISIBLE);
            }

            // Fades the list in on every refresh that has products.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fadein);
            recentlyViewed.startAnimation(anim);
        } else {
            recentlyViewed.setVisibility(View.GONE);
            recently_viewed_layout.setVisibility(View.GONE);
            recent_viewed_title.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether popular searches need a network refresh. The stored value is the time from
     * which the next load is due, written as the next local midnight after a successful load. A
     * stored 0, or any time at or before now, triggers loadPopularSearch. For example, after a
     * load at 15:00 the due time is midnight, so reopening at 23:00 uses the cache and reopening
     * at 00:05 fetches again.
     */
    private void shouldLoadNewPopularSearchToday() {
        // Any spinner is stopped first; loadPopularSearch restarts it only when the cache was
        // empty.
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.GONE);

        long lastLoadTime = PopularSearchModel.getNextLoadPopularSearchTime(getActivity());
        Calendar today = Calendar.getInstance();

        if (lastLoadTime == 0 || lastLoadTime <= today.getTimeInMillis()) {
            loadPopularSearch();
        }
    }
    
    /**
     * Applies the visibility rules for the popular heading, separator and tags. The seller app
     * always hides them. Otherwise FROM_STORE true hides them and false shows them, and without
     * that argument the current visibility is kept.
     */
    private void shouldShowPopularSearches() {

        if(!Shared.isSellerApp(getActivity())){
            if (getArguments() != null && getArguments().containsKey("FROM_STORE")) {
                if (getArguments().getBoolean("FROM_STORE")) {
                    popularKeywordWrapper.setVisibility(View.GONE);
                    searchTitle.setVisibility(View.GONE);
                    titleSeparator.setVisibility(View.GONE);
                } else {
                    popularKeywordWrapper.setVisibility(View.VISIBLE);
                    searchTitle.setVisibility(View.VISIBLE);
                    titleSeparator.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // seller app hides this "Popular" word and line
            popularKeywordWrapper.setVisibility(View.GONE);
            searchTitle.setVisibility(View.GONE);
            titleSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the stored keywords and viewed products that match the argument, then acts on the box
     * text rather than on the argument. With an empty box it rebuilds the history rows. With text
     * it clears the suggestion list and adds at most the top history match and, for three or more
     * characters, the top viewed product. Only a NullPointerException is caught.
     */
    public void loadHistory(final String keyword) {
        try {
            if (getActivity() != null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RecentSearchedKeywordViewModel recentSearchedKeywordViewModel = new ViewModelProvider(this).get(RecentSearchedKeywordViewModel.class);

                historySuggestion = recentSearchedKeywordViewModel.getSuggestions(keyword);

                RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(this).get(RecentViewedProductViewModel.class);
                List<SuggestionsModel> suggestionVProd = new ArrayList<>();
                suggestionVProd = recentViewedProductViewModel.getRecentViewedSuggestions(keyword);

                if (searchET.getText().toString().trim().isEmpty()) {

                    historyKeywordWrapper.removeAllViews();

                    if (historySuggestion.size() > 0) {

                        // At most four rows show at first: with 2 stored keywords both show, with
                        // 7 only four.
                        int maxHistory = 0;

                        if(historySuggestion.size() > 3) {
                            maxHistory = 4;
                        } else {
                            maxHistory = historySuggestion.size();
                        }

                        for (int m = 0; m < maxHistory; m++) {
                            test(m, "HISTORY");
                        }

                        // With more entries than shown, show more appends the rest up to ten and
                        // only then offers clear-all. With 12 stored keywords it adds indices 4 to
                        // 9, six more rows, for ten in total.
                        if( historySuggestion.size() > maxHistory ) {
                            historySizeStart = maxHistory;
                            history_show_more.setVisibility(View.VISIBLE);
                            clearAllHistoryTV.setVisibility(View.GONE);

                            if (historySuggestion.size() > MAX_HISTORY_RETRIEVER_SIZE) {
                                historySizeEnd = MAX_HISTORY_RETRIEVER_SIZE;
                            } else {
                                historySizeEnd = historySuggestion.size();
                            }

                            // The listener reads historySizeStart, historySizeEnd and
                            // historySuggestion when tapped, so it uses the latest load's values.
                            history_show_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int i;
                                    for(i = historySizeStart; i < historySizeEnd; i++) {
                                        test(i, "HISTORY");
                                    }

                                    history_show_more.setVisibility(View.GONE);
                                    clearAllHistoryTV.setText(getActivity().getString(R.string.clear_all_history));
                                    clearAllHistoryTV.setVisibility(View.VISIBLE);
                                    clearAllHistoryTV.setOnClickListener(onClearAllHistoryClick());
                                }
                            });

                        } else {
                            // Everything fits, so clear-all shows at once, reset to its first-step
                            // text and listener in case a confirmation was left open.
                            history_show_more.setVisibility(View.GONE);
                            clearAllHistoryTV.setText(getActivity().getString(R.string.clear_all_history));
                            clearAllHistoryTV.setVisibility(View.VISIBLE);
                            clearAllHistoryTV.setOnClickListener(onClearAllHistoryClick());
                        }

                        historyKeywordWrapper.setVisibility(View.VISIBLE);
                        historyParent.setVisibility(View.VISIBLE);
                    } else {
                        // No history at all hides the whole history block, including any open
                        // confirmation.
                        clearAllHistoryTV.setVisibility(View.GONE);
                        confirmWrapper.setVisibility(View.GONE);
                        historyKeywordWrapper.setVisibility(View.GONE);
                        historyParent.setVisibility(View.GONE);
                    }
                } else {
                    suggestionsAdapter.clearItem();
                    SuggestionsModel sugg;

                    // Only the first matching history entry becomes a row, typed SEARCH_HISTORY.
                    if (historySuggestion.size() > 0) {
                        sugg = new SuggestionsModel();
                        sugg.setDisplay1(historySuggestion.get(0).getDisplay1());
                        sugg.setQuery(historySuggestion.get(0).getQuery());
                        sugg.setType(SEARCH_HISTORY);
                        suggestionsAdapter.addItem(sugg);
                    }

                    // The list is cleared above, so it is revealed here exactly when the history
                    // row was added.
                    if (suggestionsAdapter.getItemCount() > 0) {
                        suggestionsRV.setVisibility(View.VISIBLE);
                        no_result.setVisibility(View.GONE);
                    }

                    if (keyword != null && keyword.length() >= MIN_TEXT_LENGTH) {

                        if (suggestionVProd.size() > 0) {
                            sugg = new SuggestionsModel();

                            // A missing product id is stored as '0'.
                            if(suggestionVProd.get(0).getProductId() != null) {
                                sugg.setProductId(suggestionVProd.get(0).getProductId());
                            } else {
                                sugg.setProductId("0");
                            }

                            sugg.setImgURL(suggestionVProd.get(0).getImgURL());
                            sugg.setDisplay1(suggestionVProd.get(0).getDisplay1());
                            sugg.setQuery(suggestionVProd.get(0).getQuery());
                            sugg.setType(SEARCH_PRODUCT);

                            suggestionsAdapter.addItem(sugg);
                        }
                    }
                }
            }
        } catch (NullPointerException ex) {
            Utils.printException(ex);
        }

    }
    /**
     * Appends one history row for entry i of historySuggestion. The label shows the entry's
     * display text, while its click tags hold the type and the query that onTagBtnClick searches.
     * i must be a valid index of the current list.
     */
    public void test(int i, String type) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View historyListView = inflater.inflate(R.layout.search_history_list, null);

        CardView historyCardView = (CardView) setupNormalCardView();
        
        TextView listTag = (TextView) historyListView.findViewById(R.id.list_tag);
        listTag.setText(historySuggestion.get(i).getDisplay1());
        listTag.setTag(R.string.tag_key_type, type);
        listTag.setTag(R.string.tag_key_history, historySuggestion.get(i).getQuery());
        listTag.setOnClickListener(onTagBtnClick());

        historyCardView.addView(listTag);

        historyKeywordWrapper.addView(historyCardView);
    }

    protected void processUrl(String url) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                  Intent data) {
        // Handles only speech recognition results that come back with RESULT_OK. The first result
        // is appended to the existing text rather than replacing it, which fires the text watcher
        // just as typing does.
        if (requestCode == SpeechHelper.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                List<String> suggest = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (suggest.size() > 0){
                    searchET.getEditableText().append(suggest.get(0));
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches the input method service for hiding the keyboard in onStop; the self-references
        // stored below are for use inside listeners.
        imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setHasOptionsMenu(true);
        fragmentCallback = this;
        searchFragment = this;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the search layout and binds its views; behaviour is wired afterwards in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fragment_search, container,
                false);
        init(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Keyword the pending network requests were made for. It is set by the debounce task, restored
     * from PREV_SEARCH and cleared by the clear icon. Replies are processed only while it equals
     * searchText.
     */
    public String currentKeyword = "";
    /**
     * Dispatches every HTTP reply by request code. Nothing runs once the fragment is detached, and
     * any exception is logged rather than thrown.
     */
    @Override
    public void onReceiveHttpCallBack(String callback, int returnCode) {

        try {
            if (getActivity() != null) {
                if (returnCode == SEARCH_CODE) {
                    //Search Suggestions
                    boolean isResultError = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), callback, true);

                    if (!isResultError) {
                        // Suggestion replies are used only while the box has text, the body is
                        // non-empty and the keyword has not changed since the request.
                        if (!searchET.getText().toString().isEmpty() && !callback.isEmpty() && currentKeyword.equals(searchText)) {
                            try {
                                JSONObject jsonObj = new JSONObject(callback);
                                JSONArray jsonArr = jsonObj.getJSONArray("results");
                                // Reads at most five completions: with 2 results the cap drops to
                                // 2, with 9 only the first five are read. They are appended after
                                // the history, product and category rows already in the list.
                                int suggestionArrLen = 5;

                                // get total no. of suggestion list
                                if (jsonArr.length() < suggestionArrLen) {
                                    suggestionArrLen = jsonArr.length();
                                }

                                for (int i = 0; i < suggestionArrLen; i++) {
                                    String result = jsonArr.getJSONObject(i).getString("value");
                                    SuggestionsModel sugg = new SuggestionsModel();
                                    sugg.setDisplay1(result);
                                    sugg.setQuery(result);
                                    sugg.setType(SEARCH_SUGGESTIONS);
                                    suggestionsAdapter.addItem(sugg);
                                }

                                // If no rows exist after this step, history and categories
                                // included, the no-result message is shown.
                                if (suggestionsAdapter.getItemCount() > 0) {
                                    suggestionsRV.setVisibility(View.VISIBLE);
                                    no_result.setVisibility(View.GONE);
                                } else {
                                    suggestionsRV.setVisibility(View.GONE);
                                    no_result.setVisibility(View.VISIBLE);
                                    emptyTV.setText(getActivity().getString(R.string.search_no_result));
                                }

                            } catch (JSONException ex) {
                                Utils.printException(ex);
                            }
                        }
                    } else {
                        // An error reply stops the spinner and leaves the list as it was.
                        this.progressWheel.stopSpinning();
                    }
                } else if (returnCode == SEARCH_CATEGORY_SUGGESTION) {
                    //Search Category
                    boolean isResultError = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), callback, false);

                    if (!isResultError) {
                        if (!searchET.getText().toString().isEmpty() && !callback.isEmpty() && currentKeyword.equals(searchText)) {
                            try {
                                JSONObject jsonObj = new JSONObject(callback);
                                JSONArray jsonArr = jsonObj.getJSONArray("category");
                                // At most three categories are read, each giving its keyword, full
                                // category path and numeric id. They go straight into the
                                // adapter's suggestionsList rather than through addItem.
                                int categoryArrLength = 3;

                                // get total no. of category list
                                if (jsonArr.length() < categoryArrLength) {
                                    categoryArrLength = jsonArr.length();
                                }

                                for (int i = 0; i < categoryArrLength; i++) {
                                    JSONObject catObject = jsonArr.getJSONObject(i);
                                    String result = catObject.getString("keyword");
                                    String category = catObject.getString("categoryfullpath");
                                    int catId = catObject.getInt("catid");

                                    SuggestionsModel sugg = new SuggestionsModel();
                                    sugg.setDisplay1(result);
                                    sugg.setCategory(category);
                                    sugg.setId(catId);
                                    sugg.setQuery(result);
                                    sugg.setType(SEARCH_CATEGORY);

                                    suggestionsAdapter.suggestionsList.add(sugg);

                                }

                                // The keyword request is made only here, so a failed, stale or
                                // unparsable category reply means no keyword suggestions for that
                                // text.
                                loadSuggestion(searchText);

                            } catch (JSONException ex) {
                                Utils.printException(ex);
                            }
                        }
                    } else {
                        this.progressWheel.stopSpinning();
                    }
                } else if (returnCode == POPULAR_CODE) {
                    //Popular Search
                    boolean isResultError = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), callback, true);

                    if (!isResultError) {
                        // A successful popular reply replaces the tags and stops the spinner.
                        setupFlowLayout(callback);

                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);

                        // The next load is due at the coming local midnight: a reply at 15:00
                        // schedules the next refresh for 00:00 of the following day.
                        Calendar tomorrow = Calendar.getInstance();
                        tomorrow.add(Calendar.DATE, 1);
                        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
                        tomorrow.set(Calendar.MINUTE, 0);
                        tomorrow.set(Calendar.SECOND, 0);
                        tomorrow.set(Calendar.MILLISECOND, 0);

                        long tomorrowTimestamp = tomorrow.getTimeInMillis();

                        // Stored through PopularSearchModel and read back by
                        // shouldLoadNewPopularSearchToday.
                        PopularSearchModel.setNextLoadPopularSearchTime(getActivity(), tomorrowTimestamp);
                    }
                } else if (returnCode == NEWSLETTER_CODE) {

                        // The fragment closes regardless of what procPromoUrl did with the body.
                        procPromoUrl(callback);

                        getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // Any other code only stops the spinner.
                    this.progressWheel.stopSpinning();
                }
            }
        } catch (Exception ex) {
            Utils.printException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Refreshes recently viewed products each time the fragment starts, which on first show
        // comes after onViewCreated.
        setupProductList();
    }

    @Override
    public void onStop() {
        // The view still exists here, since it is torn down only after onStop, so its window token
        // can be used to dismiss the keyboard.
        super.onStop();

        //hide keyboard
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters. The adapter gets the arguments before use, and the cached popular tags
        // load before the refresh check, so its spinner decision sees the cache state.
        // setupSearchEditText installs the watcher and restores PREV_SEARCH before the check
        // below.
        adapterSetBundle();

        setupMicAction();
        setupClearAction();

        setupFlowLayout(LOAD_LOCAL_DB);
        shouldLoadNewPopularSearchToday();

        setupSearchEditText();
        
        if (suggestionsAdapter != null) {
            // A restored keyword is put in the box with the cursor at its end, which fires the
            // watcher for history matches and the debounced chain. With no keyword, history rows
            // are built directly, since no text change will trigger it.
            if (currentKeyword.length() > 0) {
                searchET.setText(currentKeyword);
                searchET.setSelection(currentKeyword.length());
            } else {
                loadHistory("");
            }
        }
    }
}
