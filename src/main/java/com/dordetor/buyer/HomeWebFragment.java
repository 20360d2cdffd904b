/*
 * Shows the home screen as a web page and fills that page with product sections from HTTP calls.
 * onViewCreated builds the WebView and loads a fixed index page. Each time a page finishes
 * loading, LWebViewClient requests the 'pf' list and the next 'bsb' page, and scrolling near the
 * bottom asks for further 'bsb' pages. Each response arrives in onReceiveHttpCallBack, which
 * branches on the request code. Product lists become HTML injected through javascript: URLs; link
 * taps are routed to promotion screens; favourite-seller pages are copied into local view models
 * page by page. Lifecycle callbacks pause and resume the page, its timers and the banner ad, and
 * ration the banner on an hourly schedule.
 */
package com.dordetor.buyer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixveria.dordetor.common.AdSharedPref;
import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.promotion.EdmNLActivity;
import com.dordetor.core.promotion.EdmProductActivity;
import com.ixveria.dordetor.promotion.PromotionActivity;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferViewModel;
import com.dordetor.core.roomdb.entity.favorstore.productCategory.FavorStoreProductCategoryViewModel;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductViewModel;
import com.dordetor.core.sql.FavorStore;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.ObservableWebView;
import com.dordetor.library.drawables.SwipeRefreshLayoutTouchHoriInterceptor;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HomeWebFragment fetch information from webView and display in fragment.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HomeWebFragment extends Fragment implements HttpCallBack{

    /**
     * Instance cached by getInstance, so repeated calls hand back the same fragment object rather
     * than a new one.
     */
    static HomeWebFragment homeWebFragment;

    /**
     * Pull-to-refresh wrapper around the page. It is enabled only while the page sits at scroll
     * offset 0 (see infiniteLoadBestSellerWith), and its spinner runs from onPageStarted until
     * onPageFinished or onReceivedError.
     */
    private SwipeRefreshLayoutTouchHoriInterceptor mSwipeRefreshLayout;
    
    /**
     * The home page view. It is looked up and configured in onViewCreated only while null, and a
     * delayed task posted by onDestroy destroys it and sets it back to null.
     */
    private ObservableWebView wvHome;
    
    /**
     * Hidden each time a page load starts; the error path below shows the text and image views but
     * leaves this button hidden.
     */
    private Button btnRetry;
    
    /**
     * First of two error messages; onReceivedError shows both and onPageStarted hides them again.
     */
    private TextView failToLoadTV;
    
    private TextView failToLoadTV2;
    
    /**
     * Activity captured in onCreate; used as the context for intents, alerts, ad preferences and
     * button drawables, including from inner classes through getHostActivity.
     */
    private Activity hostActivity;
    
   
    /**
     * Error image; onReceivedError gives it the no-connection drawable before showing it.
     */
    private ImageView failToLoadIV;

    /**
     * True between onResume and onPause. The newsletter branch requires both this field and
     * Fragment.isVisible() before it starts an activity.
     */
    private boolean isVisible=false;

    /**
     * Request code handed to UrlHelper.processURL with this fragment; a response carrying this
     * code is parsed as newsletter sections in onReceiveHttpCallBack.
     */
    private final int NEWSLETTER_CODE = 7627;

    /**
     * Banner ad view; resumed, paused and destroyed alongside the fragment, and hidden by
     * showAdLogic once the show time has passed.
     */
    private AdView adView;
    
    private final String TEST_DEVICE_ID = "5202000200000001";
    
    /**
     * URL from the UrlPair of the last intercepted home-page link, forwarded as the E_API_BASE_URL
     * extra when the newsletter response opens a screen.
     */
    private String currentApiUrl = "";
    
    /**
     * Type from the same UrlPair. A null value makes shouldOverrideUrlLoading open
     * PromotionActivity; otherwise it is forwarded as the E_NLTYPE extra.
     */
    private EdmKeys.NLType nlType;
    
    /**
     * Toolbar holding the back, forward and refresh buttons. The back handler hides it once
     * history is empty, and an intercepted external-scheme link shows it again.
     */
    private Toolbar toolbarNavigation;

	/**
	 * Page navigation buttons; their handlers are attached in setupWebViewControls and their
	 * enabled look is switched through Utils.setImageButtonEnabled.
	 */
	private ImageButton btnBack;
	private ImageButton btnForward;
	private ImageButton btnRefresh;
	
	/***************GET_STORES_API******************/
	private final int GET_STORES_CODE = 1001;
	/**
	 * Category ids stored with each cached favourite-store product and passed to
	 * createProductsWithCategory with a display name: 1 for New Arrival, 2 for Best Seller, 3 for
	 * Promotion.
	 */
	private static final int favorStoreNewArrival = 1;
	private static final int favorStoreBestSeller = 2;
	private static final int favorStorePromotion = 3;
	
	/**
	 * Page of the favourite-seller listing requested next. It starts at 1; a page-1 response
	 * empties the local tables before writing, and each fully handled page raises it by one.
	 */
	private int currentPage = 1;
	private List<FavorStore> favorStores;
	/**
	 * Seller ids seen during the current store fetch, gathered across all pages; emptied in
	 * onCreate.
	 */
	private List<String> updatedFavorStores;
	/**
	 * Set when a response has no FavouriteSellerListing array; getStores checks it after starting
	 * a request and cancels that request when set.
	 */
	private boolean stopApi;
	
	/**
	 * Per-store scratch lists, rebuilt for each store in a response: listOffer gathers its offers
	 * and listProducts the products of all three sections, and both are attached to that store's
	 * FavorStore object.
	 */
	private ArrayList<FavorStore.Offers> listOffer = new ArrayList<FavorStore.Offers>();
	private ArrayList<FavorStore.Products> listProducts = new ArrayList<FavorStore.Products>();
	/**
	 * Root layout; after a load error it gets a click listener that reloads the page, so a tap
	 * anywhere retries.
	 */
	private RelativeLayout relativeLayout;

	/**
	 * Sections parsed from the latest NEWSLETTER_CODE response; the same list is also passed to
	 * EdmModel.setSection.
	 */
	public ArrayList<EdmModel.Section> sections;
	
	/**
	 * Request codes for the 'pf' and 'bsb' product calls; getFeaturedProductList maps the action
	 * string to one of these, and the callback branches on them.
	 */
	public static final int PREMIUM_FEATURED_CODE = 3289;
	public static final int PREMIUM_BEST_SELLER_CODE = 3290;
	
	/**
	 * Public no-argument constructor, needed by the fragment framework to recreate the fragment
	 * from saved state.
	 */
	public HomeWebFragment() {
	}

	/**
	 * Creates the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static HomeWebFragment getInstance(){
		if (null == homeWebFragment)
			homeWebFragment = new HomeWebFragment();
		return homeWebFragment;
	}


	/**
	 * Runs before any view exists. The cast requires MainActivity as the host. Product lists are
	 * created here because the HTTP callback clears and refills them and would fail on null lists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured early because later callbacks, including the delayed ad task and the alerts,
		// use this activity as their context.
		hostActivity = getActivity();
		isLoadingData = false;
		((MainActivity)getActivity()).setCurrentMenu("HOME");
		// Needed so the framework calls onPrepareOptionsMenu for this fragment, which hides the
		// refresh item.
		setHasOptionsMenu(true);
		productList = new ArrayList<>();
		productBestSellerList = new ArrayList<>();
		
		// get the favor stores
		stopApi = false;
		// Starts each fragment creation with no sellers recorded, so only sellers from this fetch
		// are collected.
		updatedFavorStores = new ArrayList<String>();
		
		// The store request carries the user's access token, so it is issued only for a logged-in
		// user; otherwise no store paging starts.
		if(User.isLoggedIn(getContext()))
			getStores();

	}


	/**
	 * Only inflates the layout; the views are looked up and wired in onViewCreated, once the view
	 * hierarchy exists.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.ln_fragment_homeweb, container, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

    /**
     * Wires the views, builds the page view once, attaches the page client and scroll listeners,
     * starts the banner ad, and loads the index page last. The load comes last because the client
     * and the scroll handlers it triggers read the fields assigned here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbarNavigation = (Toolbar) view.findViewById(R.id.toolbar_wrapper);
        adView = (AdView) view.findViewById(R.id.adView);
        btnRetry = (Button) view.findViewById(R.id.btnRetry);
        failToLoadTV = (TextView) view.findViewById(R.id.failToLoadTV);
        failToLoadTV2 = (TextView) view.findViewById(R.id.failToLoadTV2);
        mSwipeRefreshLayout = (SwipeRefreshLayoutTouchHoriInterceptor) view.findViewById(R.id.swipe_container);
        failToLoadIV = (ImageView) view.findViewById(R.id.failToLoadIV);
        failToLoadTV2 = (TextView) view.findViewById(R.id.failToLoadTV2);

        relativeLayout = (RelativeLayout) view.findViewById(R.id.RelativeLayout1);

        // Toolbar navigation icon removed; page navigation goes through the image buttons instead.
        toolbarNavigation.setNavigationIcon(null);
        mSwipeRefreshLayout.setEnabled(true);
        // Pull-down reloads the current page; the page client then shows the spinner on start and
        // clears it on finish or error.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            
            @Override
            public void onRefresh() {
                wvHome.reload();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2, R.color.swipe_color_3, R.color.swipe_color_4);
        // Error views start hidden and are shown only by onReceivedError.
        failToLoadTV.setVisibility(View.GONE);
        failToLoadTV2.setVisibility(View.GONE);
        failToLoadIV.setVisibility(View.GONE);

        /** Webview controls initialization start **/
        // Initialize widgets
        btnBack = (ImageButton) view.findViewById(R.id.img_back);
        btnForward = (ImageButton) view.findViewById(R.id.img_forward);
        btnRefresh = (ImageButton) view.findViewById(R.id.img_refresh);

        // Called before wvHome is assigned. This works because the click handlers read wvHome only
        // when clicked, by which time the view below exists.
        setupWebViewControls();

		/*********WebView Setting**********/
		
		try{
			// Setup runs only while the field is null: on first creation, or after the delayed
			// task in onDestroy has destroyed and cleared it.
			if(wvHome == null){
                wvHome = (ObservableWebView) view.findViewById(R.id.wbHome);
				// Initial scale 1 together with wide viewport and overview mode makes the page
				// open zoomed out to its full width.
				wvHome.setInitialScale(1);  
				WebSettings settings = wvHome.getSettings();
				// JavaScript must be on: every product section is injected by running javascript:
				// URLs, and the carousels rely on the page's Swiper script.
				settings.setJavaScriptEnabled(true); 
				settings.setUseWideViewPort(true);
				settings.setLoadWithOverviewMode(true);
				// Pinch zoom stays available while the on-screen zoom buttons are hidden.
				settings.setBuiltInZoomControls(true);
				settings.setDisplayZoomControls(false);
			}

			// A new page client is attached on each view creation; its per-load failure flag
			// starts false.
			wvHome.setWebViewClient(new LWebViewClient());
			wvHome.setWebChromeClient(new WebChromeClient(){

				@Override
				public void onProgressChanged(WebView webview, int newProgress) {
					if(getActivity()!=null) {
					    if (isVisible()) {

						}
					}
				}
			});
			
			// Both branches forward the new and old vertical offsets to handleScrollChanged. One
			// uses the platform View scroll-change listener (added in API 23) and the other
			// ObservableWebView's own scroll callback.
			if(Utils.checkIfCurrentApiIsHigherThanMarshmallow()){
				wvHome.setOnScrollChangeListener(new View.OnScrollChangeListener() {

					@Override
					public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
						handleScrollChanged(HomeWebFragment.this, scrollY, oldScrollY);
					}
				});
			} else {
                wvHome.setOnScrollChanged(new ObservableWebView.OnScrollChanged() {
                    @Override
                    public void onScroll(View scrollView, int l, int t, int oldl, int oldt) {
                        handleScrollChanged(HomeWebFragment.this, t, oldt);
                    }
                });
            }
			
		}catch(Exception e){
			// Any failure while configuring the page view is only logged; the page load below
			// still runs with whatever was set up.
			Utils.printException(e);
		}

		// Ads are wrapped on their own, so a missing ads-library class (NoClassDefFoundError) or
		// any other error skips only the banner.
		try{
            adView = (AdView) view.findViewById(R.id.adView);
            if(adView != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
		}catch(NoClassDefFoundError e){
			Utils.printException(e);
		}catch(Exception e){
			Utils.printException(e);
		}

        String url = Shared.dordetorDomain + "/mobilepages/v2/appindex.html";
        url = url.replace("http://", "https://");

        loadPageUrl(url);
    }


	/**
	 * Undoes onPause: marks the screen visible, resumes the ad and the page timers, re-checks the
	 * ad schedule, and turns JavaScript back on, since onPause turned it off.
	 */
	@Override
	public void onResume() {
		super.onResume();
		isVisible = true;
        if(adView != null) adView.resume();
		// Relies on onViewCreated having created wvHome. Timer pause and resume apply to all
		// WebViews in the process, not only this one.
		wvHome.resumeTimers();

		showAdLogic();

		wvHome.getSettings().setJavaScriptEnabled(true);
		// WebView.onResume is called through reflection, and each reflection failure is swallowed
		// so the rest of resuming is not affected.
		try { Class.forName("android.webkit.WebView").getMethod("onResume", (Class<?>[]) null).invoke(wvHome, (Object[]) null); } 
        catch(ClassNotFoundException cnfe) {} catch(NoSuchMethodException nsme) {} 
        catch(InvocationTargetException ite) {} catch (IllegalAccessException iae) {}
		
	}

	/**
	 * Stops page work while the screen is hidden: ad paused, timers paused, loading stopped,
	 * JavaScript off, and the view's onPause called by reflection; onResume reverses each step.
	 */
	@Override
	public void onPause() {
        if(adView != null) adView.pause();
		isVisible = false;
		wvHome.pauseTimers();
		wvHome.stopLoading();
		wvHome.getSettings().setJavaScriptEnabled(false);
		try { Class.forName("android.webkit.WebView").getMethod("onPause", (Class<?>[]) null).invoke(wvHome, (Object[]) null); } 
		catch(ClassNotFoundException cnfe) {} catch(NoSuchMethodException nsme) {} 
		catch(InvocationTargetException ite) {} catch (IllegalAccessException iae) {}
		// The superclass call comes after the page is quiet.
		super.onPause();
	}
	
	/**
	 * Hides the host's refresh action on this screen. The menu must contain action_refresh, as
	 * findItem returns null otherwise. The listener reloads the page and returns false, leaving
	 * the click unconsumed.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu){
		MenuItem mi = menu.findItem(R.id.action_refresh);
		mi.setVisible(false);
		mi.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                wvHome.reload();
                return false;
            }
        });
	}
    
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unregisters mOnScrollChangedListener from the swipe layout's tree observer when the fragment
     * stops.
     */
    @Override
    public void onStop() {
        super.onStop();

        mSwipeRefreshLayout.getViewTreeObserver().removeOnScrollChangedListener(mOnScrollChangedListener);
    }
    
    /**
     * The ad is destroyed before the superclass call. The page view is destroyed in a task posted
     * after the zoom-controls timeout plus 500 ms, e.g. 3500 ms for a 3000 ms timeout, so any zoom
     * controls still shown are gone first.
     */
    @Override
    public void onDestroy() {
        if(adView != null) {
            adView.destroy();
        }

		super.onDestroy();
		// A Handler created here posts to the looper of the calling thread, which for lifecycle
		// callbacks is the main thread.
		Handler handler = new Handler();
		long ms = ViewConfiguration.getZoomControlsTimeout()+500;

		handler.postDelayed(new Runnable() {
			public void run() {
				try{
					// JavaScript is switched off before destroy, and the field is cleared so
					// onViewCreated builds a fresh view if the fragment shows again.
					if(wvHome != null){
						wvHome.getSettings().setJavaScriptEnabled(false);
						wvHome.destroy();
						wvHome = null;
					}
				}catch(Exception e){
					Utils.printException(e);
				}
			}
		}, ms);
	}

	/**
	 * Attaches the back, forward and refresh handlers. Each handler reads the page history when
	 * clicked and then updates the opposite button's enabled look through
	 * Utils.setImageButtonEnabled.
	 */
	void setupWebViewControls(){
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only when history allows a step back. After the step, an empty back stack
				// disables Back and hides the whole toolbar, and an available forward entry
				// enables Forward.
				if (wvHome.canGoBack()) {
					wvHome.goBack();

					if (!wvHome.canGoBack()) {
						// disable back button
						Utils.setImageButtonEnabled(hostActivity, false, btnBack, R.drawable.ic_action_back);

						// nothing left to go back to: hide the navigation toolbar
						toolbarNavigation.setVisibility(View.GONE);
					}

					// when we can go forward: enable forward button
					if (wvHome.canGoForward()) {
						Utils.setImageButtonEnabled(hostActivity, true, btnForward, R.drawable.ic_action_forward);
					}
				}
			}
		});

		btnForward.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirror of the back handler: after a step forward, Forward is disabled once
				// nothing is ahead, and Back is enabled when a back entry exists.
				if (wvHome.canGoForward()) {
					wvHome.goForward();

					// when we can't forward anymore: disable forward button
					if (!wvHome.canGoForward()) 
						Utils.setImageButtonEnabled(hostActivity, false, btnForward, R.drawable.ic_action_forward);

					// enable back button
					if (wvHome.canGoBack())
						Utils.setImageButtonEnabled(hostActivity, true, btnBack, R.drawable.ic_action_back);
				}
			}
		});

		// Reloads the current page; the page client then shows the spinner and requests product
		// lists again when the reload finishes.
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wvHome.reload();
			}
		});

	}

	/**
	 * Rations the banner through a next-show time stored in AdSharedPref. With nothing stored (0),
	 * it only schedules an hour ahead. Once that time has passed, the next resume hides the banner
	 * 60 s later and schedules an hour on. Example: no value at time t stores t+1h; a resume at
	 * t+1.5h hides the ad at t+1.5h+60s and stores t+2.5h. A resume in between changes nothing.
	 */
	void showAdLogic() {
		long time = AdSharedPref.getNextAdShowTime(hostActivity);
		Calendar calendar;

		if (time == 0) {
			// no show time stored yet: schedule the next one an hour from now
			calendar = Calendar.getInstance();
			// Calendar.add carries into the next day, so 23:30 plus one hour becomes 00:30 of the
			// following day.
			calendar.add(Calendar.HOUR_OF_DAY, 1);

			AdSharedPref.setNextAdShowTime(hostActivity, calendar.getTimeInMillis());
		} else if (time < Calendar.getInstance().getTimeInMillis()) {
			// hide the ad after 1 minute
			Handler handler = new Handler();
			// The delayed hide re-checks adView for null when it runs, so an ad view that was
			// never found does not cause a crash.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (adView != null)
						adView.setVisibility(View.GONE);
				}
			}, 60000);

			//resolve when the next show time
			calendar = Calendar.getInstance();
			calendar.add(Calendar.HOUR_OF_DAY, 1);
			AdSharedPref.setNextAdShowTime(hostActivity, calendar.getTimeInMillis());
		}
	}
	
    /**
     * Scroll listener that onStop removes from the swipe layout's view tree observer.
     */
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Static accessors through which the inner page client reaches the fragment's fields; each one
     * returns the named field of the instance passed in.
     */
    static Activity getHostActivity(HomeWebFragment homeWebFragment) {
        return homeWebFragment.hostActivity;
    }

    static AdView getAdView(HomeWebFragment homeWebFragment) {
        return homeWebFragment.adView;
    }

    static ImageButton getBtnBack(HomeWebFragment homeWebFragment) {
        return homeWebFragment.btnBack;
    }

    static Toolbar getToolbarNavigation(HomeWebFragment homeWebFragment) {
    	return homeWebFragment.toolbarNavigation;
	}

	static ImageButton getBtnForward(HomeWebFragment homeWebFragment) {
		return homeWebFragment.btnForward;
	}

	static Button getBtnRetry(HomeWebFragment homeWebFragment) {
		return homeWebFragment.btnRetry;
	}

	static TextView getFailToLoadTV(HomeWebFragment homeWebFragment) {
		return homeWebFragment.failToLoadTV;
	}

	static TextView getFailToLoadTV2(HomeWebFragment homeWebFragment) {
		return homeWebFragment.failToLoadTV2;
	}

	static ImageView getFailToLoadIV(HomeWebFragment homeWebFragment) {
		return homeWebFragment.failToLoadIV;
	}

	static ObservableWebView getWebView(HomeWebFragment homeWebFragment) {
		return homeWebFragment.wvHome;
	}

	/**
	 * Replaces the page view field of the given instance; the next calls to getWebView return the
	 * new view.
	 */
	static void setWebView(HomeWebFragment homeWebFragment, ObservableWebView webView) {
		homeWebFragment.wvHome = webView;
	}

	static SwipeRefreshLayoutTouchHoriInterceptor getSwipeRefreshLayout(HomeWebFragment homeWebFragment) {
		return homeWebFragment.mSwipeRefreshLayout;
	}

	static RelativeLayout getRelativeLayout(HomeWebFragment homeWebFragment) {
		return homeWebFragment.relativeLayout;
	}

	/**
	 * Reset to false in onCreate.
	 */
	protected boolean isLoadingData;
	/**
	 * True once a 'bsb' response returns zero products; from then on getBestSellerProductList
	 * issues no more requests.
	 */
	private boolean bestSellerLoadEnded;
	/**
	 * Per-store section totals taken from each section's TotalProducts value. They are zeroed at
	 * the start of each store and written into that store's record.
	 */
	private int totalNewArrivals;
	private int totalBestSellers;
	private int totalDiscounts;

	/**
	 * Page client that drives the spinner and error views and starts the product requests when a
	 * load finishes. isPageLoadFailed carries the error state from onReceivedError to
	 * onPageFinished within one load; processingUrl stops shouldOverrideUrlLoading from handling a
	 * second link while one is in progress.
	 */
	public class LWebViewClient extends WebViewClient {
		/**
		 * Cleared when a load starts and set by onReceivedError, so onPageFinished can tell
		 * whether the same load failed.
		 */
		private boolean isPageLoadFailed = false;
		public boolean processingUrl = false;

		/**
		 * Shows the page unless this load failed, stops the spinner and scrolls to the top. It
		 * then requests the 'pf' list and the next 'bsb' page, so a reload rebuilds the sections.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			// Hide the web view if the page load failed
			if (getWebView(HomeWebFragment.this) != null){ 
				if(!isPageLoadFailed)
					getWebView(HomeWebFragment.this).setVisibility(View.VISIBLE);
				else
					getWebView(HomeWebFragment.this).setVisibility(View.INVISIBLE);
			}
			// The swipe layout is used without a null check; it is assigned in onViewCreated
			// before the first load.
			getSwipeRefreshLayout(HomeWebFragment.this).setRefreshing(false);
			if(getWebView(HomeWebFragment.this) != null)
				getWebView(HomeWebFragment.this).scrollTo(0, 0);		// For web view scrolling top

			// The requests start only after the load finishes, so the container elements that the
			// injected scripts look up by id already exist.
			requestPremiumFeatureProductList(HomeWebFragment.this);
			requestBestSellerProductList(HomeWebFragment.this);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Resets 'bsb' paging so the next response rebuilds the grid with its title instead of
			// appending to a grid the new page no longer has.
			bestSellerPage = 1;

			getSwipeRefreshLayout(HomeWebFragment.this).setRefreshing(true);
			super.onPageStarted(view, url, favicon);

			// Hiding every error view and clearing the flag together means a retry that succeeds
			// leaves no error view on screen.
			getBtnRetry(HomeWebFragment.this).setVisibility(View.GONE);
			getFailToLoadTV(HomeWebFragment.this).setVisibility(View.GONE);
			getFailToLoadTV2(HomeWebFragment.this).setVisibility(View.GONE);
			getFailToLoadIV(HomeWebFragment.this).setVisibility(View.GONE);
			isPageLoadFailed = false;
		}

		/**
		 * Hides the page, shows the no-connection image and both messages, and turns a tap on the
		 * root layout into a reload. This older overload still receives main-frame failures.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			getSwipeRefreshLayout(HomeWebFragment.this).setRefreshing(false);
			super.onReceivedError(view, errorCode, description, failingUrl);
			getWebView(HomeWebFragment.this).setVisibility(View.INVISIBLE);
			getFailToLoadTV(HomeWebFragment.this).setVisibility(View.VISIBLE);
			getFailToLoadIV(HomeWebFragment.this).setVisibility(View.VISIBLE);
			getFailToLoadIV(HomeWebFragment.this).setImageDrawable(ContextCompat.getDrawable(getHostActivity(HomeWebFragment.this), R.drawable.ic_no_connection_24dp));
			getFailToLoadTV2(HomeWebFragment.this).setVisibility(View.VISIBLE);
			
			getRelativeLayout(HomeWebFragment.this).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					getWebView(HomeWebFragment.this).reload();
				}
			});
			// Set last so the onPageFinished that follows the error keeps the page invisible.
			isPageLoadFailed = true;
		}
		
		/**
		 * Always returns true, so the view itself never follows a link routed here. Home-page
		 * links go to UrlHelper or PromotionActivity, and external-scheme links only update the
		 * toolbar. processingUrl drops any call that arrives while one is still being handled.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(!processingUrl){
				processingUrl = true;
				// When PromoUrlHelper.homePageCheck accepts the link, UrlHelper.processURL gets
				// this fragment and NEWSLETTER_CODE. The returned URL and type are stored for the
				// NEWSLETTER_CODE branch of onReceiveHttpCallBack.
				if(PromoUrlHelper.homePageCheck(getHostActivity(HomeWebFragment.this), HomeWebFragment.this, url)){

					UrlPair urlPair = UrlHelper.processURL(getHostActivity(HomeWebFragment.this), HomeWebFragment.this, url, NEWSLETTER_CODE);

					currentApiUrl = urlPair.getURL();
					nlType = urlPair.getNlType();
					// A null type opens PromotionActivity with the raw tapped URL and a fixed
					// "Promotion" title.
					if(nlType == null){
						Intent intent = new Intent(getHostActivity(HomeWebFragment.this), PromotionActivity.class);
						intent.putExtra(com.dordetor.core.promotion.PromotionActivity.TITLE_KEY, "Promotion");
						intent.putExtra(com.dordetor.core.promotion.PromotionActivity.URL_KEY, url);
						getHostActivity(HomeWebFragment.this).startActivity(intent);
					}

				} else if(PromoUrlHelper.isExternalScheme(url)) {
					// enable back button
					if(getToolbarNavigation(HomeWebFragment.this).getVisibility() == View.GONE)
						getToolbarNavigation(HomeWebFragment.this).setVisibility(View.VISIBLE);
					// For an external-scheme link the toolbar is revealed with Back enabled and
					// Forward disabled.
					Utils.setImageButtonEnabled(getHostActivity(HomeWebFragment.this), true, getBtnBack(HomeWebFragment.this), R.drawable.ic_action_back);
					// disable forward
					Utils.setImageButtonEnabled(getHostActivity(HomeWebFragment.this), false, getBtnForward(HomeWebFragment.this), R.drawable.ic_action_forward);
				}
				// Cleared after either branch so the next tapped link is handled.
				processingUrl = false;
			}
			return true;
		}
	}
	
	/**
	 * Public entry point for loading a URL; wvHome must already exist, which holds once
	 * onViewCreated has run.
	 */
	public void loadPageUrl(String url) {
		wvHome.loadUrl(url);
	}

	/** BEGIN HOME CONTENT **/
	private void initProductSwiperV1_1(String swiperId, String nextButtonId, String prevButtonId) {
		// Starts a looping, free-scrolling Swiper carousel over the element with id swiperId,
		// wired to the given arrow buttons, then refreshes its layout. The ids must match elements
		// already injected into the page.
		String initSwiper = "javascript:(function() {" +
				"var swiperProduct = new Swiper(\"#" + swiperId + "\", {" +
				"  nextButton: \"#" + nextButtonId + "\", " +
				"  prevButton: \"#" + prevButtonId + "\"," +
				"  slidesPerView: 'auto'," +
				"  loopedSlides: 20," +
				"  visibilityFullFit: true," +
				"  autoResize: false," +
				"  loop: true," +
				"  freeMode: true," +
				"  freeModeMomentumRatio: 0.3" +
				"  });" +
				"swiperProduct.update();" +
				"})()";

		// Loading a javascript: URL runs the script in the current document rather than navigating
		// away from it.
		wvHome.loadUrl(initSwiper);
	}

	/**
	 * Same carousel without arrow buttons and with loop off, so the leading and trailing view-more
	 * slides stay at the two ends.
	 */
	private void initProductSwiperV2_0(String swiperId) {
		String initSwiper = "javascript:(function() {" +
				"var swiperProduct = new Swiper(\"#" + swiperId + "\", {" +
				"  slidesPerView: 'auto'," +
				"  loopedSlides: 20," +
				"  visibilityFullFit: true," +
				"  autoResize: false," +
				"  loop: false," +
				"  freeMode: true," +
				"  freeModeMomentumRatio: 0.3" +
				"  });" +
				"       swiperProduct.update();" +
				"})()";

		wvHome.loadUrl(initSwiper);
	}

	/**
	 * Builds the leading slide with the section title and a View More link ending in the action,
	 * then appends it to the wrapper. The title is inserted as markup without encoding.
	 */
	private void constructFirstSectionViewMoreV2_0(String swiperWrapperId, String title, String action) {
		String html =
				"<div class=\"swiper-slide view-more-group-first\">" +
						"   <div>" +
						"       <span class=\"container-section-first-item-title\"\">" + title + "</span>" +
						"       <a class=\"viewmore-wrapped\" href=\"" + "http://www.market.example/content/product/" + action + "\">" +
						"           <span>View More</span>" +
						"       </a>" +
						"    </div>" +
						"</div>";

		javascriptAddProduct(swiperWrapperId, html);
	}

	/**
	 * Trailing slide with a View More link and an icon glyph; appended after the product slides so
	 * it closes the carousel.
	 */
	private void constructLastSectionViewMoreV2_0(String swiperWrapperId, String action) {
		String html =
				"<div class=\"swiper-slide view-more-group-last\">" +
						"   <a href=\"" + "http://www.market.example/content/product/" + action + "\">" +
						"       <div class=\"view-more-centered\">" +
						"           <div class=\"container-section-last-item-title\">" +
						"                 <span>View More</span>" +
						"           </div>" +
						"       </div>" +
						"       <div class=\"container-section-last-item-title\">" +
						"           <i class=\"material-icons md-36 md-light\">&#xe5c8;</i>" +
						"       </div>" +
						"   </a>" +
						"</div>";

		javascriptAddProduct(swiperWrapperId, html);
	}

	/**
	 * Older carousel layout. It writes a title row and an empty swiper skeleton into
	 * targetContainer, appends one slide per product, then starts the carousel. Element ids derive
	 * from targetContainer: 'x' gives 'x-swiper-product-container', 'x-swipe-wrapper' and the two
	 * button ids, so each section's ids stay distinct. Nothing happens while the fragment is
	 * detached.
	 */
	private void setupFeaturedListingV1_1(String title, String targetContainer, ArrayList<ProductModel.Product> products, String action){
		if (getActivity() != null) {
			String containerId = targetContainer + "-swiper-product-container";
			String swiperWrapperId = targetContainer + "-swipe-wrapper";
			String buttonNextId = targetContainer + "-swiper-product-button-next";
			String buttonPrevId = targetContainer + "-swiper-product-button-prev";

			String html =
					"<div class=\"row row-eq-height\" style=\"margin-left: -10px !important;" +
							"margin-right: -10px!important;" +
							"\">" +
							"   <div class=\"col-xs-1\">&nbsp;</div>" +
							"   <div class=\"col-xs-7\">" +
							title +
							"</div>" +
							"   <div class=\"col-xs-4 text-right\">" +
							"       <a href=\"" + "http://www.market.example/content/product/" + action + "" + "\">" +
							"           View More" +
							"       </a>" +
							"   </div>" +
							"</div>" +
							"<div class=\"row swiper-prod-container swiper-container-horizontal\" id=\"" + containerId + "\">" +
							"   <div class=\"swiper-wrapper\" id=\"" + swiperWrapperId + "\">" +
							"   </div>" +
							"   <!--Add Arrows -->" +
							"   <div class=\"swiper-button-next\" id=\"" + buttonNextId + "\"><i class=\"fa fa-angle-right\" aria-hidden=\"true\"></i></div>" +
							"   <div class=\"swiper-button-prev\" id=\"" + buttonPrevId + "\"><i class=\"fa fa-angle-left\" aria-hidden=\"true\"></i></div>" +
							"</div>";
			// The skeleton markup contains only double quotes, which lets it sit inside this
			// single-quoted JS string literal as is.
			String callFunction = "javascript:(function() {" +
					"var container = document.getElementById('" + targetContainer + "');" +
					"var html = '" + html + "';" +
					"container.setAttribute ( 'style','padding: 0px 20px 0px 20px !important; ');" +
					"container.innerHTML = html;" +
					"})()";
			wvHome.loadUrl(callFunction);

			for (ProductModel.Product product : products) {
				String productId = product.productId;
				// Title, link and price are HTML-encoded before being placed into attribute and
				// text positions.
				String productName = TextUtils.htmlEncode(String.valueOf(product.title));
				String url = TextUtils.htmlEncode("https://www.market.example/shop/product/" + productId);
				String productPrice = TextUtils.htmlEncode(product.currency + " " + Utils.moneyFormat(String.valueOf(product.price)));
				String productSold = product.numOfSold + " " + getString(R.string.sold);

				// The sold label is blank below 3: 2 gives an empty label, 5 gives "5 " followed
				// by the sold string.
				if (product.numOfSold < 3) productSold = "";
				String imgUrl = "";
				// A thumbnail URL is built only when Utils.isFloat accepts the id; otherwise the
				// img src stays empty.
				if (Utils.isFloat(productId))
					imgUrl = Shared.getThumbnailImageUrl(Integer.parseInt(productId), getContext());

				String productItem =
						String.format(Locale.getDefault(),
								"<div class=\"swiper-slide\">" +
										"   <a href=\"%s\">" +
										"       <div class=\"img\">" +
										"           <img src=\"%s\" alt=\"\">" +
										"       </div>" +
										"       <div class=\"FPText-mobile\">" +
										"           <span class=\"mini_white line-clamp\">%s</span>" +
										"       </div>" +
										"       <span class=\"textSold\">%s</span>" +
										"       <span class=\"redtextsmall\">%s</span>" +
										"   </a>" +
										"</div>",
								url,
								imgUrl,
								productName,
								productSold,
								productPrice
						);

				// Each slide is appended at the end of the wrapper, so slide order follows list
				// order.
				javascriptAddProduct(swiperWrapperId, productItem);
			}

			// Issued after all slides so the carousel starts over the complete set of slides.
			initProductSwiperV1_1(containerId, buttonNextId, buttonPrevId);
		}
	}

	/**
	 * Current carousel layout. It injects a background container with an empty wrapper, then
	 * appends a leading view-more slide, the product slides and a trailing view-more slide, and
	 * starts the non-looping carousel last. The call order fixes the slide order.
	 */
	private void setupFeaturedListingV2_0(String title, String targetContainer, ArrayList<ProductModel.Product> products, String action){
		if (getActivity() != null) {
			String containerId = targetContainer + "-swiper-product-container";
			String swiperWrapperId = targetContainer + "-swipe-wrapper";

			String html =
					"<div class=\"swiper-background-container\">" +

							"<div class=\"swiper-prod-container swiper-container-horizontal\" id=\"" + containerId + "\">" +
							"   <div class=\"swiper-wrapper\" id=\"" + swiperWrapperId + "\">" +
							"   </div>" +
							"</div>" +
							"</div>";

			String callFunction = "javascript:(function() {" +
					"var container = document.getElementById('" + targetContainer + "');" +
					"var html = '" + html + "';" +
					"container.innerHTML = html;" +
					"})()";
			wvHome.loadUrl(callFunction);

			// add view more at first
			constructFirstSectionViewMoreV2_0(swiperWrapperId, title, action);

			// add other products here.
			constructsSectionProductsV2_0(swiperWrapperId, products);

			// add view more at last
			constructLastSectionViewMoreV2_0(swiperWrapperId, action);


			initProductSwiperV2_0(containerId);
		}
	}

	/**
	 * Appends one slide per product to the element with id targetContainer. The price goes through
	 * Utils.moneyFormat with the currency, and the encoded name also serves as the image alt text.
	 */
	private void constructsSectionProductsV2_0(String targetContainer, ArrayList<ProductModel.Product> products){
		for (ProductModel.Product product : products) {
			String productId = product.productId;
			String productName = TextUtils.htmlEncode(String.valueOf(product.title));
			String url = TextUtils.htmlEncode("https://www.market.example/shop/product/" + productId);
			String productPrice = TextUtils.htmlEncode(String.valueOf(Utils.moneyFormat(product.price, product.currency, true)));

			String productSold = product.numOfSold + " " + getString(R.string.sold);
			// Same rule as the older layout: fewer than 3 sold shows no sold label.
			if (product.numOfSold < 3) productSold = "";
			String imgUrl = "";
			// Without a numeric id the image has an empty source and only the alt text remains.
			if (Utils.isFloat(productId))
				imgUrl = Shared.getThumbnailImageUrl(Integer.parseInt(productId), getContext());


			String productItem =
					String.format(Locale.getDefault(),
							"<div class=\"swiper-slide right-border\">" +
									"   <a href=\"%s\">" +
									"       <div class=\"img\">" +
									"           <img src=\"%s\" alt=\"%s\">" +
									"       </div>" +
									"       <div class=\"FPText-mobile\">" +
									"           <span class=\"mini_white line-clamp\">%s</span>" +
									"       </div>" +
									"       <span class=\"textSold\">%s</span>" +
									"       <span class=\"redtextsmall\">%s</span>" +
									"   </a>" +
									"</div>",
							url,
							imgUrl,
							productName,
							productName,
							productSold,
							productPrice
					);

			javascriptAddProduct(targetContainer, productItem);
		}
	}

	/**
	 * Replaces targetContainer with a section title and an empty grid element whose id is
	 * containerId, then fills the grid. Later pages skip this method and append to containerId
	 * directly, so the title appears once per load.
	 */
	private void setupFeaturedVerticalListingV2_0(String title, String targetContainer, ArrayList<ProductModel.Product> products, String containerId) {
		if (getActivity() != null) {
			String html =
					"<div class=\"col-xs-12 section-title\">" + title + "</div>" +
							"   <div id=\"" + containerId + "\" class=\"col-xs-12 item4inline\">" +
							"   </div>" +
							"</div>";

			String callFunction = "javascript:(function() {" +
					"var container = document.getElementById('" + targetContainer + "');" +
					"var html = '" + html + "';" +
					"container.innerHTML = html;" +
					"})()";
			wvHome.loadUrl(callFunction);

			// add other products here.
            constructsSectionVerticalProductsV2_0(containerId, products);
		}
	}

	/**
	 * Appends two-column grid cells, one per product, to the element with id targetContainer. The
	 * product links use a different form from the carousel slides. Nothing happens while detached,
	 * because getActivity() supplies the sold string.
	 */
	private void constructsSectionVerticalProductsV2_0(String targetContainer, ArrayList<ProductModel.Product> products) {
		if (getActivity() != null) {
			for (ProductModel.Product product : products) {
                String productId = product.productId;
                String productName = TextUtils.htmlEncode(String.valueOf(product.title));
                String url = TextUtils.htmlEncode("https://www.market.example/product/vi?p=" + productId);
                String productPrice = TextUtils.htmlEncode(String.valueOf(Utils.moneyFormat(product.price, product.currency, true)));
                String productSold = product.numOfSold + " " + getActivity().getString(R.string.sold);
                // Products with fewer than 3 sold show an empty sold label.
                if (product.numOfSold < 3) productSold = "";
                String imgUrl = "";
                if (Utils.isFloat(productId))
                    imgUrl = Shared.getThumbnailImageUrl(Integer.parseInt(productId), getContext());


                String productItem =
                        String.format(Locale.getDefault(),
                                "<div class=\"col-xs-6 item4inline-box\">" +
                                        "   <a href=\"%s\">" +
                                        "       <div class=\"img-container\">" +
                                        "           <div class=\"img\">" +
                                        "               <img src=\"%s\" alt=\"%s\">" +
                                        "           </div>" +
                                        "       </div>" +
                                        "       <div class=\"FPText-mobile\">" +
                                        "           <span class=\"mini_white line-clamp\">%s</span>" +
                                        "       </div>" +
                                        "       <span class=\"textSold\">%s</span>" +
                                        "       <span class=\"redtextsmall\">%s</span>" +
                                        "   </a>" +
                                        "</div>",
                                url,
                                imgUrl,
                                productName,
                                productName,
                                productSold,
                                productPrice
                        );

                javascriptAddProduct(targetContainer, productItem);
            }
		}
	}

	/**
	 * Routes a list by feature type: 'bsb' goes to the vertical grid and 'pf' to the carousel; any
	 * other type is ignored. For 'bsb', page 1 builds the titled grid and later pages append, e.g.
	 * with bestSellerPage 2 the cells go into 'best-seller-container-product-container'.
	 */
	private void setupProductListing(ArrayList<ProductModel.Product> products, String featureType) {
		if (featureType.equals("bsb"))
		{
			String containerId = "best-seller-container" + "-product-container";
			if (bestSellerPage == 1)
				setupFeaturedVerticalListingV2_0("BEST SELLER", "best-seller-container", products, containerId);
			else
				constructsSectionVerticalProductsV2_0(containerId, products);

		}
		else if (featureType.equals("pf")) {
		    String action = "pf";
			setupFeaturedListingV2_0("FEATURED ITEMS", "featured-listing-container", products, action);
		}
	}

	/**
	 * Appends an HTML fragment to the end of the element with the given id by running a script in
	 * the page. Backslashes are doubled before quotes are escaped, so the backslashes added for
	 * quotes are not doubled again: a\'b becomes a\\\'b.
	 */
	private void javascriptAddProduct(String swiperWrapperId, String product) {
		// escape the markup so quotes and line breaks in product data cannot end the script string
		String escapedProduct = product.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		// insertAdjacentHTML with 'beforeend' keeps existing children, so repeated calls build the
		// list in call order; if the id is missing, the resulting script error stays inside the
		// page.
		String callFunction = "javascript:(function() {" +
				"   var container = document.getElementById('" + swiperWrapperId + "');" +
				"   var html = '" + escapedProduct + "';" +
				"   container.insertAdjacentHTML('beforeend', html);" +
				"})()";
		wvHome.loadUrl(callFunction);
	}
    /** END HOME CONTENT **/

	@Override
	public void onReceiveHttpCallBack(String httpResult, int code) {

		// Single callback for every request this fragment starts; the code selects the newsletter,
		// 'pf', 'bsb' or store branch. A connection problem reported by Utils ends handling;
		// otherwise the body must parse as a JSON object. Null-pointer and general failures show
		// an alert with code 0207 or 0208, while JSON errors are only logged.
		try {
			// Connection Problem alert
			if(Utils.checkAndAlertIfResultReturnConnectionProb(httpResult))
				return;

			// Parsed once and shared by the newsletter and product branches; the store branch
			// parses the body again.
			JSONObject result = new JSONObject(httpResult);

/** FOR NEWSLETTER **/
			if(code == NEWSLETTER_CODE) {
				// Builds one section per entry of 'sections', each with its banner and products,
				// and stores the list in EdmModel. It then opens EdmProductActivity for one
				// section or EdmNLActivity for several; zero sections opens nothing. 'header' and
				// 'bgcolor' are required.
				JSONArray jArr    = result.getJSONArray("sections");
				String header 	  = result.getString("header");
				String bgColor 	  = result.getString("bgcolor");
				int totalSections = jArr.length();
				sections = new ArrayList<>();
				
				for(int x = 0; x < totalSections; x++) {
					JSONObject	sectionObj = jArr.getJSONObject(x);
					JSONArray 	pArr	   = sectionObj.getJSONArray("products");
					
					EdmModel.Section section = new EdmModel.Section();
					section.banner = sectionObj.getString("banner");
					// Malformed product entries are filtered out by convertToProductList, so a
					// section can end up with fewer products than the array holds.
					section.products = convertToProductList(pArr);
					
					sections.add(section);
				}
				EdmModel.setSection(sections);
				
				if(totalSections > 0) {

					Intent intent;
					// Example: 1 section opens EdmProductActivity, 3 sections open EdmNLActivity;
					// both get the same four extras.
					if(totalSections == 1) {
						intent = new Intent(hostActivity, EdmProductActivity.class);
					} else {
                        intent = new Intent(hostActivity, EdmNLActivity.class);
					}
					intent.putExtra("E_HEADER",   header);
					intent.putExtra("E_BGCOLOR",  bgColor);
					intent.putExtra("E_API_BASE_URL", currentApiUrl);
					intent.putExtra("E_NLTYPE", nlType);
					
					// Requires both the framework's isVisible() and the field maintained by
					// onResume and onPause, so a reply that arrives after the user left does not
					// start an activity.
					if(isVisible()) {
						if(isVisible)
                            hostActivity.startActivity(intent);
					}
				}
				return;
			}
/** END FOR NEWSLETTER **/

			/** FEATURE PRODUCT BEST SELLER & FEATURED **/
			else if (code == PREMIUM_FEATURED_CODE) {
			    	// For status 200, rebuilds productList from 'data' and renders it as the 'pf'
			    	// carousel; other statuses leave the page unchanged. Every read key must
			    	// exist: one missing key throws JSONException, the outer catch logs it, and
			    	// nothing is rendered.
			    	int total = 0;
			    	int statusCode = result.getInt("code");
			    	String message = result.getString("description");
			    	if (statusCode == 200) {
	                    productList.clear();
	                    JSONArray pArr = result.getJSONArray("data");
	                    total = pArr.length();
	                    for (int i = 0; i < total; i++) {
	                        JSONObject productJson = pArr.getJSONObject(i);
	                        String productId 		= productJson.getString("pi");
	                        String title 			= productJson.getString("tt");
	                        String currency 		= productJson.getString("cr");
							String currentPrice 	= productJson.getString("cb");
	                        double price 			= productJson.getDouble("pr");
	                        String sellerId 		= productJson.getString("si");
	                        String mediaCount 		= productJson.getString("mc");
							String auctionType 		= productJson.getString("at");
							int bidCount 			= productJson.getInt("bc");
							int hits 				= productJson.getInt("ht");
							String category1        = productJson.getString("c1");
							String category2        = productJson.getString("c2");
	
	                        ProductModel.Product product = new ProductModel.Product();
	                        product.productId 	= productId;
	                        product.title 		= title;
	                        product.currency 	= currency;
	                        product.price 		= price;
	                        product.sellerId 	= sellerId;
	                        product.auctionType = auctionType;
							// The bid count 'bc' becomes the sold count, which the renderers hide
							// below 3.
							product.numOfSold = bidCount;
							product.numOfView = hits;
                            product.category1 = category1;
                            product.category2 = category2;
	
	                        productList.add(product);
	                    }
	                    // Rendering goes through setupProductListing, which for 'pf' replaces the
	                    // carousel container each time.
	                    setupProductListing(productList, "pf");
	                }
				return;
			}else if (code == PREMIUM_BEST_SELLER_CODE) {
				// Same parsing for 'bsb' into productBestSellerList, with the price taken from
				// 'pr' and a fixed "Sale" auction type.
				int total = 0;
				int statusCode = result.getInt("code");
				String message = result.getString("description");
				if (statusCode == 200) {
					productBestSellerList.clear();
					JSONArray pArr = result.getJSONArray("data");
					total = pArr.length();
					for (int i = 0; i < total; i++) {
						JSONObject productJson = pArr.getJSONObject(i);
						String productId 		= productJson.getString("pi");
						String title 			= productJson.getString("tt");
						String currency 		= productJson.getString("cr");
						double currentPrice 	= productJson.getDouble("pr");
						String sellerId 		= productJson.getString("si");
						int bidCount 			= productJson.getInt("bc");
                        String category1        = productJson.getString("c1");
                        String category2        = productJson.getString("c2");

						ProductModel.Product product = new ProductModel.Product();
						product.productId 	= productId;
						product.title 		= title;
						product.currency 	= currency;
						product.price 		= currentPrice;
						product.sellerId 	= sellerId;
						product.auctionType = "Sale";
						product.numOfSold = bidCount;
                        product.category1 = category1;
                        product.category2 = category2;

						productBestSellerList.add(product);
					}

					// Clears the in-flight guard that getBestSellerProductList set, allowing the
					// next scroll-triggered page request.
					bestSellerLoaded = true;
					// A page with zero products marks the end, and getBestSellerProductList issues
					// no more requests after it.
					bestSellerLoadEnded = total == 0 || total == 0;
					// Must run before the increment because setupProductListing reads
					// bestSellerPage: page 1 builds the titled grid, then the counter becomes 2
					// for the next request.
					setupProductListing(productBestSellerList, "bsb");
					bestSellerPage++;
				}
				return;
			}
			else if(code == GET_STORES_CODE){
			  // Handles one page of favourite sellers. Page 1 first empties the local store,
			  // category, product and offer data. Each store then has its three product sections
			  // and its offers created or updated and stale rows removed, and the store record is
			  // written. The next page is requested at the end; a page without a
			  // FavouriteSellerListing array ends the chain.
			  try {

				// The body is parsed again here; a non-200 code simply ends the chain with no
				// further page.
				JSONObject j = new JSONObject(httpResult);
				int statusCode = j.getInt("code");
				if(statusCode != 200)
					return;

				FavorStoreProductCategoryViewModel favorStoreProductCategoryViewModel = new ViewModelProvider(this).get(FavorStoreProductCategoryViewModel.class);

				// Clearing only on page 1 lets later pages add to what earlier pages wrote.
				if(currentPage == 1){
					FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
					favorStoreViewModel.deleteAllStores();
					favorStoreProductCategoryViewModel.deleteAll();

					FavorStoreProductViewModel favorStoreProductViewModel = new ViewModelProvider(this).get(FavorStoreProductViewModel.class);
					favorStoreProductViewModel.deleteAll();

					FavorStoreOfferViewModel favorStoreOfferViewModel = new ViewModelProvider(this).get(FavorStoreOfferViewModel.class);
					favorStoreOfferViewModel.deleteAll();
				}

				JSONObject jObj = j.getJSONObject("data");

				// optJSONArray gives null when the key is missing or not an array; that stops
				// paging, and no further page is requested.
				if(jObj.optJSONArray("FavouriteSellerListing") == null) {
					stopApi = true;
					return;
				}
				
				JSONArray jArr = jObj.getJSONArray("FavouriteSellerListing");

				/***********for delete Whole store if not in favor*************/
				if(jArr == null){
					FavorStoreViewModel favorStoreViewModel = new ViewModelProvider(this).get(FavorStoreViewModel.class);
					ArrayList<FavorStore> mFavorStores = favorStoreViewModel.getFavorStoresCursor();
					if(mFavorStores.size() > updatedFavorStores.size()){
						for(int c = 0; c < mFavorStores.size()-updatedFavorStores.size(); c++){
							for(int y = 0; y < mFavorStores.size(); y++){
								boolean stopHere = false;
								for(int z = 0; z < updatedFavorStores.size();z++){
									String storeName = mFavorStores.get(y).getStoreName();
									String updatedStoreName = updatedFavorStores.get(z);
									if(storeName.equals(updatedStoreName)){
										stopHere = true;
										break;
									}
								}

								if(!stopHere){
									favorStoreViewModel.deleteStore(getContext(), mFavorStores.get(y).getStoreName());
								}

							}
						}
					}
					currentPage++;
					getStores();
					return;
				}

				/***************** For checking Whether the Store is latest or not **************/
				for(int x = 0; x < jArr.length(); x++){

					/** For every loop to this array list refresh **/
					totalNewArrivals = 0;
					// Totals start at 0 for each store, so a store without a section does not
					// inherit the previous store's count.
					totalBestSellers = 0;
					totalDiscounts	 = 0;

					// Each store entry must carry imgUrl, sellerID, feedback, ttlProduct and
					// storeRatingPercentage; a missing key throws into the catch below, which also
					// ends the paging chain.
					JSONObject	jObj1     	= jArr.getJSONObject(x);
					String imgUrl	 		= jObj1.getString("imgUrl");
					String sellerId 		= jObj1.getString("sellerID");
					int feedback 			= jObj1.getInt("feedback");
					int ttlProduct 			= jObj1.getInt("ttlProduct");
					double storeRating 		= jObj1.getDouble("storeRatingPercentage");

					FavorStore favorStore = new FavorStore();
					favorStore.setImgUrl(imgUrl);
					// The seller id doubles as the store name and as the key for every product and
					// offer row of this store.
					favorStore.setStoreName(sellerId);
					favorStore.setFeedback(feedback);
					favorStore.setStoreRating(storeRating);
					favorStore.setFeedback(feedback);
					favorStore.setTotalProduct(ttlProduct);
					// One fresh list per store, filled by all three sections, so the FavorStore
					// object receives new-arrival, best-seller and discount products together.
					listProducts = new ArrayList<FavorStore.Products>();

					/************* For New Arrival Products ************/
					FavorStoreProductViewModel favorStoreProductViewModel = new ViewModelProvider(this).get(FavorStoreProductViewModel.class);
					// Handled only when 'newArrival' is a JSON object; its 'Products' array and
					// 'TotalProducts' value are then required. Each product is added to the
					// in-memory list and written to the local table with category 1.
					if(jObj1.has("newArrival")) {
						if(jObj1.optJSONObject("newArrival") != null) {
							ArrayList<Integer> newArrivalProds = new ArrayList<Integer>();
							JSONObject jObj2 = jObj1.getJSONObject("newArrival");
							JSONArray jArr2 = jObj2.getJSONArray("Products");
							if (jArr2 != null) {
								if (jArr2.length() > 0) {
									for (int y = 0; y < jArr2.length(); y++) {
										JSONObject jObj3 = jArr2.getJSONObject(y);
										int productId = jObj3.getInt("ProductID");
										String title = jObj3.getString("Title");
										String currency = jObj3.getString("Currency");
										double price = jObj3.getDouble("Price");
										String productImg = jObj3.getString("ImageFullLink");
										double normalPrice = jObj3.getDouble("NormalPrice");
										double discountedAmount = jObj3.getDouble("DiscountedAmount");
										int discountedPercentage = jObj3.getInt("DiscountedPercentage");
										int bidCount = jObj3.getInt("BidCount");

										// The ids collected here are compared below with the
										// cached new-arrival rows to find products that are no
										// longer listed.
										newArrivalProds.add(productId);

										FavorStore.Products products = new FavorStore.Products();
										products.setTitle(title);
										products.setCurrency(currency);
										products.setPrice(price);
										products.setProductImg(productImg);
										products.setNormalPrice(normalPrice);
										products.setDiscountedAmount(discountedAmount);
										products.setDiscountedPercentage(discountedPercentage);
										products.setBidCount(bidCount);

										listProducts.add(products);

										/***************Checking and Adding the new category ************/
										int categoryId = -1;
										for (int r = 0; r < favorStoreProductCategoryViewModel.getProductCategory().size(); r++) {
											for (int zm = 0; zm < favorStoreProductViewModel.getNewArrivalProducts(sellerId).size(); zm++) {
												if (favorStoreProductCategoryViewModel.getProductCategory().get(r).getId() == favorStoreProductViewModel.getNewArrivalProducts(sellerId).get(zm).getCategoryId()) {
													categoryId = zm;
													break;
												}
											}
										}

										// The New Arrival category is created when no stored
										// category id equals the category id of any cached
										// new-arrival product of this seller.
										if(categoryId < 0){
											favorStoreProductCategoryViewModel.createProductsWithCategory(getActivity(), favorStoreNewArrival, "New Arrival");
										}


										// Writes only while attached and logged in. A product not
										// yet stored under this seller is created; an existing one
										// is updated in place with the new values and category.
										if (getActivity() != null) {
											if (User.isLoggedIn(getActivity().getApplicationContext())) {



												if(!favorStoreProductViewModel.isProductExists(getActivity(),productId,sellerId)){
													try{
														favorStoreProductViewModel.createProducts(getActivity(), productId, sellerId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreNewArrival);
													}catch (NullPointerException e){
														Utils.printException(e);
													}

												}else{
													try{
														/*****for user who logged in the app and already cached some of the products*****/
														favorStoreProductViewModel.update(sellerId, productId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreNewArrival);

													}catch(Exception ex){
														Utils.printException(ex);
													}
												}
											}
										}
									}


									/***********for delete each store the new arrived products if not in favor*************/
									List<FavorStore.Products> newArrivalProducts = favorStoreProductViewModel.getNewArrivalProducts(sellerId);
									// Runs only when the cache holds more new-arrival rows for
									// this seller than the response lists; each cached row whose
									// id is not in newArrivalProds is deleted. Example: cached ids
									// {1,2,3} against listed {2} delete 1 and 3.
									if(newArrivalProducts.size() > newArrivalProds.size()){
										for(int c = 0; c < newArrivalProducts.size()-newArrivalProds.size(); c++){
											for(int y = 0; y < newArrivalProducts.size(); y++){
												boolean stopHere = false;
												for(int z = 0; z < newArrivalProds.size();z++){
													int newArrivalProductId = newArrivalProducts.get(y).getProductId();
													Integer updatedProductId = newArrivalProds.get(z);

													if(newArrivalProductId == updatedProductId){
														stopHere = true;
														break;
													}
												}

												if(!stopHere){
													favorStoreProductViewModel.deleteProduct(getContext(),newArrivalProducts.get(y).getProductId(), newArrivalProducts.get(y).getStoreId());
												}

											}
										}
									}
								}

								// The list is attached after the loop, and 'TotalProducts' becomes
								// the store's new-arrival total even when 'Products' is empty.
								favorStore.setProductList(listProducts);
								totalNewArrivals = jObj2.getInt("TotalProducts");
								favorStore.setTotalNewArrival(totalNewArrivals);
							}
						}
					}

						/************* For Best Sellers Products ************/
						if(jObj1.has("bestSeller")) {
							// Same flow for 'bestSeller', using category 2 and the cached
							// best-seller rows of this seller.
							if(jObj1.optJSONObject("bestSeller") != null) {
								ArrayList<Integer> bestSellerProds = new ArrayList<Integer>();
								JSONObject jObj2 = jObj1.getJSONObject("bestSeller");
								JSONArray jArr2 = jObj2.getJSONArray("Products");
								if (jArr2 != null) {
									if (jArr2.length() > 0) {
										for (int y = 0; y < jArr2.length(); y++) {
											JSONObject jObj3 = jArr2.getJSONObject(y);
											int productId = jObj3.getInt("ProductID");
											String title = jObj3.getString("Title");
											String currency = jObj3.getString("Currency");
											double price = jObj3.getDouble("Price");
											String productImg = jObj3.getString("ImageFullLink");
											double normalPrice = jObj3.getDouble("NormalPrice");
											double discountedAmount = jObj3.getDouble("DiscountedAmount");
											int discountedPercentage = jObj3.getInt("DiscountedPercentage");
											int bidCount = jObj3.getInt("BidCount");

											bestSellerProds.add(productId);

											FavorStore.Products products = new FavorStore.Products();
											products.setTitle(title);
											products.setCurrency(currency);
											products.setPrice(price);
											products.setProductImg(productImg);
											products.setNormalPrice(normalPrice);
											products.setDiscountedAmount(discountedAmount);
											products.setDiscountedPercentage(discountedPercentage);
											products.setBidCount(bidCount);

											listProducts.add(products);

											/***************Checking and Adding the new category ************/
											int categoryId = -1;
											for (int r = 0; r < favorStoreProductCategoryViewModel.getProductCategory().size(); r++) {
												for (int zm = 0; zm < favorStoreProductViewModel.getBestSellerProducts(sellerId).size(); zm++) {
													if (favorStoreProductCategoryViewModel.getProductCategory().get(r).getId() == favorStoreProductViewModel.getBestSellerProducts(sellerId).get(zm).getCategoryId()) {
														categoryId = zm;
														break;
													}
												}
											}

											if(categoryId < 0){
												// The Best Seller category is created when no stored
												// category id equals the category id of any cached
												// best-seller product of this seller.
												favorStoreProductCategoryViewModel.createProductsWithCategory(getActivity(), favorStoreBestSeller, "Best Seller");
											}


											if (getActivity() != null) {
												if (User.isLoggedIn(getActivity().getApplicationContext())) {


													// Create-or-update keyed by product id and seller,
													// tagging the row with category 2.
													if(!favorStoreProductViewModel.isProductExists(getActivity(),productId,sellerId)){
														try{
															favorStoreProductViewModel.createProducts(getActivity(), productId, sellerId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreBestSeller);
														}catch (NullPointerException e){
															Utils.printException(e);
														}
													}else{/*****for user who logged in the app and already cached some of the products*****/
														try{
															favorStoreProductViewModel.update(sellerId, productId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStoreBestSeller);
														}catch(Exception ex){
															Utils.printException(ex);
														}
													}
												}
											}
										}


										/***********for delete each store the best seller products if not in favor*************/
										List<FavorStore.Products> bestSellerProducts = favorStoreProductViewModel.getBestSellerProducts(sellerId);
										// Stale best-seller rows are removed the same way: cached
										// {4,5} against listed {5} deletes 4.
										if(bestSellerProducts.size() > bestSellerProds.size()){
											for(int c = 0; c < bestSellerProducts.size()-bestSellerProds.size(); c++){
												for(int y = 0; y < bestSellerProducts.size(); y++){
													boolean stopHere = false;
													for(int z = 0; z < bestSellerProds.size();z++){
														int bestSellerProductId = bestSellerProducts.get(y).getProductId();
														Integer updatedProductId = bestSellerProds.get(z);

														if(bestSellerProductId == updatedProductId){
															stopHere = true;
															break;
														}
													}

													if(!stopHere){
														favorStoreProductViewModel.deleteProduct(getContext(),bestSellerProducts.get(y).getProductId(), bestSellerProducts.get(y).getStoreId());
													}

												}
											}
										}
									}

									favorStore.setProductList(listProducts);
									// The section's 'TotalProducts' becomes the best-seller total
									// passed to the store record.
									totalBestSellers = jObj2.getInt("TotalProducts");
									favorStore.setTotalBestSeller(totalBestSellers);

								}
							}
						}

						/************* For Discounted Products ************/
						if (jObj1.has("discount")) {
							// Same flow for 'discount', stored with category 3 under the name
							// "Promotion"; its total becomes the store's promotion total.
							if(jObj1.optJSONObject("discount") != null){
								ArrayList<Integer> discountProds = new ArrayList<Integer>();
								JSONObject jObj2 = jObj1.getJSONObject("discount");
								JSONArray jArr2 = jObj2.getJSONArray("Products");
								if (jArr2 != null) {
									if (jArr2.length() > 0) {
										for (int y = 0; y < jArr2.length(); y++) {
											JSONObject jObj3 = jArr2.getJSONObject(y);
											int productId = jObj3.getInt("ProductID");
											String title = jObj3.getString("Title");
											String currency = jObj3.getString("Currency");
											double price = jObj3.getDouble("Price");
											String productImg = jObj3.getString("ImageFullLink");
											double normalPrice = jObj3.getDouble("NormalPrice");
											double discountedAmount = jObj3.getDouble("DiscountedAmount");
											int discountedPercentage = jObj3.getInt("DiscountedPercentage");
											int bidCount = jObj3.getInt("BidCount");

											discountProds.add(productId);

											FavorStore.Products products = new FavorStore.Products();
											products.setTitle(title);
											products.setCurrency(currency);
											products.setPrice(price);
											products.setProductImg(productImg);
											products.setNormalPrice(normalPrice);
											products.setDiscountedAmount(discountedAmount);
											products.setDiscountedPercentage(discountedPercentage);
											products.setBidCount(bidCount);

											listProducts.add(products);


											/***************Checking and Adding the new category ************/
											int categoryId = -1;
											for (int r = 0; r < favorStoreProductCategoryViewModel.getProductCategory().size(); r++) {
												for (int zm = 0; zm < favorStoreProductViewModel.getPromotionProducts(sellerId).size(); zm++) {
													if (favorStoreProductCategoryViewModel.getProductCategory().get(r).getId() == favorStoreProductViewModel.getPromotionProducts(sellerId).get(zm).getCategoryId()) {
														categoryId = zm;
														break;
													}
												}
											}

											if (categoryId < 0) {
												// The Promotion category is created when no stored
												// category id equals the category id of any cached
												// promotion product of this seller.
												favorStoreProductCategoryViewModel.createProductsWithCategory(getActivity(), favorStorePromotion, "Promotion");
											}

											if (getActivity() != null) {
												if (User.isLoggedIn(getActivity().getApplicationContext())) {


													if (!favorStoreProductViewModel.isProductExists(getActivity(), productId, sellerId)) {
														try {
															favorStoreProductViewModel.createProducts(getActivity(), productId, sellerId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStorePromotion);
														} catch (NullPointerException e) {
															Utils.printException(e);
														}
													} else {
														try {
															/*****for user who logged in the app and already cached some of the products*****/
															favorStoreProductViewModel.update(sellerId, productId, title, currency, price, productImg, normalPrice, discountedAmount, discountedPercentage, bidCount, favorStorePromotion);
														} catch (Exception ex) {
															Utils.printException(ex);
														}
													}
												}
											}
										}

										/***********for delete each store the promotion products if not in favor*************/
										List<FavorStore.Products> promotionProducts = favorStoreProductViewModel.getPromotionProducts(sellerId);
										// Cached promotion rows missing from the listed ids are
										// deleted, e.g. cached {9,10,11} against listed {10,11}
										// deletes 9.
										if (promotionProducts.size() > discountProds.size()) {
											for (int c = 0; c < promotionProducts.size() - discountProds.size(); c++) {
												for (int y = 0; y < promotionProducts.size(); y++) {
													boolean stopHere = false;
													for (int z = 0; z < discountProds.size(); z++) {
														int promotionProductId = promotionProducts.get(y).getProductId();
														Integer updatedProductId = discountProds.get(z);

														if (promotionProductId == updatedProductId) {
															stopHere = true;
															break;
														}
													}

													if (!stopHere) {
														favorStoreProductViewModel.deleteProduct(getContext(), promotionProducts.get(y).getProductId(), promotionProducts.get(y).getStoreId());
													}

												}
											}
										}
									}

									favorStore.setProductList(listProducts);
									// The section's 'TotalProducts' value is stored both on the
									// FavorStore object and in totalDiscounts for the store record
									// below.
									totalDiscounts = jObj2.getInt("TotalProducts");
									favorStore.setTotalPromotion(totalDiscounts);

								}
							}

						}


					/******************** For Offers ***********************/
					listOffer = new ArrayList<FavorStore.Offers>();
					// Offers are handled only when 'Offer' is a JSON array. Each offer needs Id,
					// DiscountType, Value, EndDate, QualifyingItemSubTotal and an OfferCode array.
					if(jObj1.has("Offer")) {
						if(jObj1.optJSONArray("Offer") != null) {
							FavorStoreOfferViewModel favorStoreOfferViewModel = new ViewModelProvider(this).get(FavorStoreOfferViewModel.class);
							ArrayList<Integer> offerIds = new ArrayList<Integer>();
							JSONArray jArr2 = jObj1.getJSONArray("Offer");
							if(jArr2.length() == 0){

							}else {
								for (int i = 0; i < jArr2.length(); i++) {
									JSONObject jObject = jArr2.getJSONObject(i);
									int offerId = jObject.getInt("Id");
									String discountType = jObject.getString("DiscountType");
									double value = jObject.getDouble("Value");
									String endDate = jObject.getString("EndDate");
									double qualifiedItemSubTotal = jObject.getDouble("QualifyingItemSubTotal");
									JSONArray jArr3 = jObject.getJSONArray("OfferCode");

									String offerCode = "";
									// When several codes are listed, the loop keeps the last one;
									// with an empty array the code stays "".
									if (jArr3 != null) {
										if (jArr3.length() == 0) {
										} else {
											for (int k = 0; k < jArr3.length(); k++) {
												JSONObject jObject1 = jArr3.getJSONObject(k);
												String offerCodeString = jObject1.getString("OfferCode");

												offerCode = offerCodeString;
											}
										}
									}

									offerIds.add(offerId);

									FavorStore.Offers offers = new FavorStore.Offers();
									offers.setId(offerId);
									offers.setDiscountType(discountType);
									offers.setValue(value);
									offers.setEndDate(endDate);
									offers.setQualifiedItemSubtotal(qualifiedItemSubTotal);
									offers.setCouponCode(offerCode);
									offers.setStoreId(sellerId);


									listOffer.add(offers);

								/*************** For inserting and Updating the Offer **************/
									if (getActivity() != null) {
										if (User.isLoggedIn(getActivity().getApplicationContext())) {

											// An existing offer is found by offer id alone, then
											// updated with this store's seller id.
											if (!favorStoreOfferViewModel.isOfferExists(getActivity(), offerId)) {
												try {
													favorStoreOfferViewModel.createOffer(getActivity(), offerId, sellerId, value, endDate, discountType, qualifiedItemSubTotal, offerCode);
												} catch (NullPointerException e) {
													Utils.printException(e);
												}

											} else {
												try {
													favorStoreOfferViewModel.update(offerId, sellerId, value, endDate, discountType, qualifiedItemSubTotal, offerCode);
												} catch (Exception ex) {
													Utils.printException(ex);
												}
											}

										}
									}
								}

							/*********for delete each store the offers if not in favor***********/
								List<FavorStore.Offers> offers = favorStoreOfferViewModel.getOffers(sellerId);
								// Lies inside the non-empty branch, so an empty Offer array leaves
								// this store's cached offers untouched. Otherwise, cached ids
								// {7,8} against listed {8} delete offer 7.
								if(offers.size() > offerIds.size()){
									for(int c = 0; c < offers.size()-offerIds.size(); c++){
										for(int y = 0; y < offers.size(); y++){
											boolean stopHere = false;
											for(int z = 0; z < offerIds.size();z++){
												int offersId = offers.get(y).getId();
												Integer updatedOfferId = offerIds.get(z);

												if(offersId == updatedOfferId){
													stopHere = true;
													break;
												}
											}

											if(!stopHere){
												favorStoreOfferViewModel.deleteOffer(getContext(), offers.get(y).getId(), offers.get(y).getStoreId());
											}

										}
									}
								}
							}
							// The offer list is attached whenever 'Offer' is an array, including
							// an empty one.
							favorStore.setOfferList(listOffer);
						}
					}

					// Records the seller as seen in this fetch, across all pages.
					updatedFavorStores.add(sellerId);

					FavorStoreViewModel favorStoreViewModel1 = new ViewModelProvider(this).get(FavorStoreViewModel.class);
					if (getActivity() == null) {
					} else {
						// The store record is created or updated with the three totals gathered
						// above, so this step must follow the section handling.
						if (User.isLoggedIn(getActivity().getApplicationContext())) {

							if (!favorStoreViewModel1.isStoreExists(getActivity(),sellerId)) {
								try {
									favorStoreViewModel1.createStore(getActivity(), sellerId, storeRating, feedback, ttlProduct, imgUrl, totalNewArrivals, totalBestSellers, totalDiscounts);

								} catch (NullPointerException e) {
									Utils.printException(e);
								}

							} else {
								try {
									favorStoreViewModel1.updateFavorStore(sellerId, storeRating, feedback, ttlProduct, imgUrl, totalNewArrivals, totalBestSellers, totalDiscounts);
								} catch (Exception ex) {
									Utils.printException(ex);
								}
							}

						}
					}

				}
				// Requests the following page once this page is fully handled. The chain ends at a
				// page without a listing, a non-200 code, or an exception.
				currentPage++;
				getStores();

				return;
			  } catch (Exception e) {
				  // Failures in the store pass are logged here without an alert, and the paging
				  // chain stops because no next page is requested.
				  Utils.printException(e);
			  }
			}

		} catch (NullPointerException e) {
			// Shows an alert with code 0207 unless the activity is finishing; the alert reports
			// back to this fragment through setCallBack.
			Utils.printException(e);
			String errorMessage = ErrorMessage.NULLPOINTER_EX
					+ "\nCode : 0207";
			if (!errorMessage.equals("") && !hostActivity.isFinishing()) {
				AlertView alert = new AlertView(hostActivity, hostActivity.getString(R.string.comm_whoops),
						errorMessage, AlertView.AlertType.ERROR, 0);
				alert.setCallBack(this);
				alert.show();
			}

		} catch (JSONException e) {
			// JSON errors, such as a product missing a required key, are logged without any alert.
			Utils.printException(e);
		} catch (Exception e) {
			// Any other failure gets the general alert with code 0208, under the same finishing
			// check.
			Utils.printException(e);
			String errorMessage = ErrorMessage.EXCEPTIONS
					+ "\nCode : 0208";
			if (!errorMessage.equals("") && !hostActivity.isFinishing()) {
				AlertView alert = new AlertView(hostActivity, hostActivity.getString(R.string.comm_whoops),
						errorMessage, AlertView.AlertType.ERROR, 0);
				alert.setCallBack(this);
				alert.show();
			}
		}
	}

	/**
	 * Maps one newsletter product object. All keys of the first group are read before any setter
	 * runs, so a missing key there leaves an empty product; a missing PrdUrl or SoldOut leaves a
	 * partly filled one. Numbers arrive as strings and are parsed, so a non-numeric value raises
	 * NumberFormatException out of this method.
	 */
	private static ProductModel.Product convertToProduct(JSONObject obj) {
		ProductModel.Product product = new ProductModel.Product();
		try {
			String productId = obj.getString("ProductId");
			String title = obj.getString("Title");
			String currentPrice = obj.getString("CurrenctPrice");
			String normalPrice = obj.getString("NormalPrice");
			String discountedAmount = obj.getString("DiscountedAmount");
			String discountedPercent = obj.getString("DiscountedPercent");
			String imgUrl = obj.getString("ImgUrl");
			String currency = obj.getString("Currency");
			String sellerId = obj.getString("SellerId");
			String hits = obj.getString("Hits");
			String itemSold = obj.getString("ItemSold");
			product.setProductId(productId);
			product.setTitle(title);
			product.setPrice(Double.parseDouble(currentPrice));
			product.setNormalPrice(Double.parseDouble(normalPrice));
			product.setDiscountedAmount(Double.parseDouble(discountedAmount));
			product.setDiscountedPercent(Double.parseDouble(discountedPercent));
			product.setThumbnailUrl(imgUrl);
			product.setCurrency(currency);
			product.setUrl(obj.getString("PrdUrl"));
			product.setSoldOut(obj.getBoolean("SoldOut"));
			product.setSellerId(sellerId);
			product.setNumOfView(Integer.parseInt(hits));
			product.setNumOfSold(Integer.parseInt(itemSold));
		} catch (JSONException e) {}
		return product;
	}

	/**
	 * A JSON error stops the loop and returns the products converted so far. An empty product
	 * (a key of the first group missing) is left out.
	 */
	public static ArrayList<ProductModel.Product> convertToProductList(JSONArray jArr) {
		// Example: three objects where the second lacks Title give a two-product list, because
		// that product is returned empty and fails the id check.
		ArrayList<ProductModel.Product> products = new ArrayList<>();
		try {
			int total = jArr.length();
			for (int i = 0; i < total; i++) {
				ProductModel.Product product = convertToProduct(jArr.getJSONObject(i));
				if (product.getProductId() != null) {
					products.add(product);
				}
			}
		} catch (JSONException e) {}
		return products;
	}


	/*************************IF USER LOGGED IN, CALL GET FAVOUR STORE LIST ******************************/
	private void getStores() {
		// Requests ten favourite sellers for page currentPage, sending the user's access token as
		// a Bearer header; the response comes back under GET_STORES_CODE, and each handled page
		// calls this again with the next page.
		String apiEndPoint = DordetorAPI.getFavouriteSellerAPI() + "?D=" + currentPage + "&rows=10";
		String[] endPoints = { apiEndPoint };
		HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), this, GET_STORES_CODE);

		UserToken userToken = new UserToken(getContext());

		httpGetAsync.addHeaderField("Authorization", "Bearer " + userToken.getTokenFromLocal().getAccess_token());
		httpGetAsync.setShowCrouton(false);
		// THREAD_POOL_EXECUTOR lets this request run in parallel with the product requests rather
		// than queue behind them on AsyncTask's serial default.
		httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, endPoints);

		// When paging has been stopped, the request just started is cancelled.
		if(stopApi)
			httpGetAsync.cancel(true);
	}

	/** For Feature Product And Best Seller**/
	public ArrayList<ProductModel.Product> productList;
	/**
	 * Latest 'pf' and 'bsb' pages parsed by the callback. Each response clears and refills its
	 * list, so each list holds one page, not everything loaded so far.
	 */
	public ArrayList<ProductModel.Product> productBestSellerList;

    private void getFeaturedProductList(String action, int page) {
        // Path is /v1/prod/home/{action}/20/{offset} with offset = (page - 1) * 20: page 1 starts
        // at 0 and page 3 asks for 20 items starting at 40.
        String urlString = Shared.dordetorAPIDomain;
		String requestBase = "/v1/prod/home/"+action+"/20/"+(page - 1) * 20;
        urlString += requestBase;

		// The action picks the request code; any action other than 'pf' or 'bsb' leaves 0, which
		// matches no branch of the callback.
		int code=0;
		if(action.equals("pf")) {
			code = HomeWebFragment.PREMIUM_FEATURED_CODE;
		}else if(action.equals("bsb")) {
			code = HomeWebFragment.PREMIUM_BEST_SELLER_CODE;
		}

        HttpGetAsync httpAsync = new HttpGetAsync(hostActivity, this, code);
        httpAsync.setShowCrouton(false);
        httpAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urlString);
    }

	/*******************BEST SELLER PRODUCTS************/
	private boolean bestSellerLoaded = true;
	/**
	 * Next 'bsb' page; reset to 1 when a page load starts and advanced after each 200 response.
	 */
	private int bestSellerPage = 1;
	/**
	 * Issues a request only when none is in flight and the end has not been reached. Clearing the
	 * flag first stops a burst of scroll events from requesting the same page several times.
	 */
	private void getBestSellerProductList() {
		if (bestSellerLoaded && !bestSellerLoadEnded) {
			bestSellerLoaded = false;
			getFeaturedProductList("bsb", bestSellerPage);
		}
	}

	/**
	 * Static bridge used by LWebViewClient to request the next 'bsb' page.
	 */
	static void requestBestSellerProductList(HomeWebFragment homeWebFragment) {
		homeWebFragment.getBestSellerProductList();
	}

	/*******************FEATURED PRODUCT************/
	private void getPremiumFeatureProductList() {
		// The 'pf' list is always fetched as a single page of 20.
		getFeaturedProductList("pf", 1);
	}

	/**
	 * Static bridge used by LWebViewClient to request the 'pf' list.
	 */
	static void requestPremiumFeatureProductList(HomeWebFragment homeWebFragment) {
		homeWebFragment.getPremiumFeatureProductList();
	}


	/**
	 * Shared target of both scroll listener variants; only the new and old vertical offsets are
	 * passed on.
	 */
	static void handleScrollChanged(HomeWebFragment homeWebFragment, int t, int oldt) {
		homeWebFragment.infiniteLoadBestSellerWith(t, oldt);
	}


	/**
	 * Decides on each scroll event between pull-to-refresh and loading more 'bsb' items. Content
	 * height is the CSS height times the scale, floored. The next page is requested once the top
	 * offset comes within two view heights of the end: content 5000 px and view 1000 px trigger at
	 * t >= 2999.
	 */
	private void infiniteLoadBestSellerWith(int t, int oldt) {
		int contentHeight = (int) Math.floor(wvHome.getContentHeight()*wvHome.getScale());
		int webViewContentHeight = contentHeight - 1;
		int webViewHeight = wvHome.getMeasuredHeight();

		// swipe to refresh only while scrolled to the top
		if (0 == t) {
			// At offset 0 pull-to-refresh is enabled and the paging check is skipped.
			mSwipeRefreshLayout.setEnabled(true);
			return;
		}

		// Repeated triggers near the bottom are harmless because getBestSellerProductList ignores
		// calls while a request is in flight.
		if (t >= webViewContentHeight - webViewHeight * 2) {
			getBestSellerProductList();
		}
		// Below the top, pull-to-refresh is off so a downward drag scrolls the page instead of
		// reloading it.
		mSwipeRefreshLayout.setEnabled(false);
	}

}
