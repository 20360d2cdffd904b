/*
 * Shows a single seller's storefront. onCreate reads STORE_ID from the launching intent and builds
 * the normal layout. That layout fires HttpGetAsync requests whose request codes come back through
 * onReceiveHttpCallBack: the rating profile is parsed from plist XML into a map that fills the
 * header, merchant type, star-seller badge and mode tabs, and the cart data fetched in onResume is
 * processed on a background thread and posted back to the toolbar badge. setupPremiumStore builds
 * another layout, with a toolbar that fades in on scroll, a banner pager advanced by a shared
 * Handler runnable and index num, and fragments opened over the content frame. Scroll callbacks
 * swap the inline mode tabs for a floating copy once they leave the screen.
 */
package com.dordetor.core.store;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.core.StoreCustomTrack;
import com.dordetor.core.Track;
import com.dordetor.core.model.BannerModel;
import com.dordetor.core.model.EdmModel;
import com.dordetor.core.model.ProductModel;
import com.dordetor.core.model.StoreModel;
import com.dordetor.core.model.UserRatingModel;
import com.dordetor.core.product.ProductDetailNewActivity;
import com.dordetor.core.product.ProductHelper;
import com.dordetor.core.product.ProductListingActivity2;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.shoppingcart.ShoppingCartActivity;
import com.dordetor.core.shoppingcart.ShoppingCartData;
import com.dordetor.core.shoppingcart.ShoppingCartNewFragment;
import com.dordetor.core.utils.WebViewFragment;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.drawables.CKScrollView;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;
import com.dordetor.library.drawables.ui.widget.WrapContentViewPager;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own callback target for three sources: HTTP results from HttpGetAsync, scroll
 * changes from CKScrollView in the normal layout, and OK clicks on AlertView error dialogs.
 */
public class StoreActivity extends AppCompatActivity implements
        HttpCallBack, CKScrollView.OnScrollChangedListener, AlertView.AlertViewListener {
    
    /**
     * Request code used when opening the shopping cart for a result; it is public so other screens
     * can match it.
     */
    public static final int SHOPNOW_RESULT = 7832;
    private static final int LOAD_PRODUCT_COUNT = 8;
    public ArrayList<EdmModel.Section> sections;
    /**
     * Refreshed in onActivityResult after a product detail screen returns; it is separate from the
     * grid adapter field below.
     */
    protected StoreListsingAdapter productAdapter;
    /**
     * Set to this at the start of onCreate; listeners and callbacks use it as their Context and
     * for getString, so it is null before onCreate runs.
     */
    protected StoreActivity _instance;
    protected EdmKeys.NLType nlType;
    /**
     * storeId is set in onCreate to the STORE_ID extra, or left as "" when the extra is absent,
     * and goes into every request URL and listing intent. merchantType stays null until a profile
     * response supplies SiteId.
     */
    protected String currentApiUrl = "";
    protected String merchantType;
    protected Menu menu;
    protected String storeId;
    /**
     * Holds "F", "B" or "L" for the tab whose products are loading; getProducts writes it and
     * productModeClickListener compares against it to skip reloading the tab already shown.
     */
    protected String selectedMode;
    /**
     * Tab indicator views in pairs; getProducts sets the visibility of both members of each pair
     * together so the two sets always agree.
     */
    View featured, featured2;
    View bestSeller, bestSeller2;
    View latest, latest2;
    /**
     * The inline mode strip, its divider line and the floating card that replaces them;
     * onScrollChanged shows either the strip or the card depending on scroll position.
     */
    LinearLayout mode;
    RelativeLayout floatingModeLL;
    View floatingModeCard;
    View modeLine;
    protected boolean isStarSeller;
    /**
     * Cart badge inside the cart action view; it stays null until createMenu runs, which is why
     * setCartCount checks it before writing.
     */
    TextView cartNotif;
    private MenuItem mItem;
    /**
     * Request codes for HttpGetAsync: the profile for the normal layout, the profile for the
     * premium layout, and the code given to error alerts whose OK button closes the activity.
     */
    private final int USER_PROFILE_CODE = 1583;
    private final int USER_PROFILE_PREMIUM_CODE = 1584;
    private final int ALERT_FAIL_FINISH_CODE = 1243;
    private Toolbar toolbar;
    private ViewSwitcher switcher;
    private CKScrollView baseSV;
    private RecyclerView recyclerView;
    private WrapContentViewPager bannerViewPager;
    protected View wheelWrapper;
    /**
     * Index of the current banner page, shared by the auto-scroll runnable, both arrow buttons and
     * onPageSelected; writing it back on selection keeps the index in sync after a manual swipe.
     */
    private int num = 0;
    private CirclePageIndicator indicator;
    protected static final int NEWSLETTER_CODE = 7627;

    /**
     * Request code for the tab product list started by getProducts; onReceiveHttpCallBack routes
     * it to the branch that ignores list responses.
     */
    private static final int STORELISTCODE = 8989;

    private List<StoreModel> productListing;
    /**
     * Backing list handed to the grid adapter; getProducts clears it whenever one of the three
     * known modes is selected.
     */
    private List<StoreModel> storeList = new ArrayList<StoreModel>();
    private StoreListingAdapter2 adapter;
    /**
     * Overridable hook so a subclass can open a different product listing screen from the
     * browse-all action when no merchant type is known.
     */
    protected Class<?> getProductListingActivityClass() {
        return ProductListingActivity2.class;
    }
    /**
     * Overridable hook that picks the product detail screen opened from grid items; the class is
     * handed to the grid adapter in setupNormalStore.
     */
    protected Class<?> getProductDetailNewActivityClass() {
        return ProductDetailNewActivity.class;
    }

    /**
     * Must run after a store layout has been inflated into store_content, because toolbar_store
     * only exists inside it; getSupportActionBar is non-null only after setSupportActionBar.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_store);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Called from onCreateOptionsMenu. onResume calls supportInvalidateOptionsMenu, so the menu is
     * built again each time the activity resumes, which refreshes the favourite state, the share
     * intent and the cart badge.
     */
    protected void createMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.store, menu);

        // The favourite item and storeId go to StoreHelper.checkFavorite; the helper is kept in a
        // field rather than created locally.
        mItem = menu.findItem(R.id.action_favorite);
        storeHelper = new StoreHelper(StoreActivity.this);
        storeHelper.checkFavorite(storeId,mItem);

        initShareAction(menu);

        // Kept so other code can reach the menu after creation.
        this.menu = menu;

        // The cart item uses a custom action view, and clicks on an action view do not reach
        // onOptionsItemSelected, so the click listener is attached to the wrap view inside it.
        final View menuItem = MenuItemCompat.getActionView(menu.findItem(R.id.cart));
        View wrap = menuItem.findViewById(R.id.wrap);
        wrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityResultToShoppingCart();
            }
        });

        cartNotif = (TextView) menuItem.findViewById(R.id.txtNotif);
        // Shows the last count stored by setCartCount, so a count that arrived before the menu
        // existed still appears.
        cartNotif.setText(notifCount+"");
    }

    /**
     * Overridable factory for the fragment opened from the feedback area in the premium layout.
     */
    protected Fragment getStoreProfileFragment()
    {
        return new StoreProfileFragment();
    }

    /**
     * Opens the cart and waits for a result under SHOPNOW_RESULT, using _instance as the Context.
     */
    protected void startActivityResultToShoppingCart()
    {
        startActivityForResult(new Intent(_instance, ShoppingCartActivity.class), SHOPNOW_RESULT);
    }


    /**
     * Inflates the premium layout into store_content before setupToolbar, because the toolbar and
     * every view looked up below live in that layout. It ends by starting four requests: the
     * profile under the premium code and three product lists under codes 1111, 2222 and 3333.
     */
    protected void setupPremiumStore() {
        ViewGroup storeContentLL = (ViewGroup) findViewById(R.id.store_content);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_premium_store, null);
        storeContentLL.addView(rootView);
        setupToolbar();

        baseSV = (CKScrollView) findViewById(R.id.baseSV);
        ImageView imgCover = (ImageView) findViewById(R.id.img_cover);
        ImageView imgStoreLogo = (ImageView) findViewById(R.id.img_store_logo);
        TextView txtBrowseProducts = (TextView) findViewById(R.id.txt_browse_products);
        final View toolbarBG = findViewById(R.id.toolbar_bg);
        View feedbackWrapperLL = findViewById(R.id.feedback_wrapper);
        ImageView imgStoreCategory = (ImageView) findViewById(R.id.img_store_category);
        TextView txtFeatured = (TextView) findViewById(R.id.txt_featured);
        TextView txtBestSeller = (TextView) findViewById(R.id.txt_best_seller);
        TextView txtAboutUs = (TextView) findViewById(R.id.txt_about_us);

        // The tag lets onOpenFragmentClick add store listing arguments for this view.
        imgStoreCategory.setTag("store_category");
        feedbackWrapperLL.setOnClickListener(onOpenFragmentClick(getStoreProfileFragment()));

        txtFeatured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting defers the lookup until the pending layout pass has run, so the
                // wrapper's measured bottom and height are real. The target is bottom plus height:
                // a wrapper with top 400 and height 300 has bottom 700, so the view scrolls to
                // 1000.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        View v = findViewById(R.id.featured_wrapper);
                        LLog.i("wwwww", v.getLeft() + " " + v.getTop() + " " + v.getHeight());
                        baseSV.smoothScrollTo(0, v.getBottom() + v.getHeight());
                    }
                });
            }
        });

        txtBestSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        View v = findViewById(R.id.best_seller_wrapper);
                        LLog.i("wwwww", v.getLeft() + " " + v.getTop() + " " + v.getHeight());
                        baseSV.smoothScrollTo(0, v.getBottom() + v.getHeight());
                    }
                });
            }
        });

        // The "about" tag makes onOpenFragmentClick add a title and the HTML body for the web view
        // fragment.
        txtAboutUs.setTag("about");
        txtAboutUs.setOnClickListener(onOpenFragmentClick(new WebViewFragment()));
        txtBrowseProducts.setOnClickListener(storeListingClickListener());
        // The toolbar background strip is shown only when the cover image loads; on error it is
        // removed from layout.
        Picasso.with(this)
                .load(getDummyFeaturedGraphic())
                .placeholder(R.drawable.dummy_cover_background)
                .into(imgCover, new Callback() {
                    @Override
                    public void onSuccess() {
                        toolbarBG.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        toolbarBG.setVisibility(View.GONE);
                    }
                });

        Picasso.with(this)
                .load(getDummySellerIcon())
                .placeholder(R.drawable.ic_storesingle)
                .into(imgStoreLogo);

        // Resolves the theme's primary colour so the toolbar can take its RGB with an alpha of 0
        // and start fully transparent; the title uses a transparent white for the same reason.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);

        int color = typedValue.data;
        toolbar.setBackgroundColor(Color.argb(0, Color.red(color), Color.green(color), Color.blue(color)));
        toolbar.setTitleTextColor(Color.parseColor("#00FFFFFF"));

        getSupportActionBar().setTitle(getFullStoreString());
        // From here on the toolbar and title alpha follow the scroll position through
        // onScrollFadeChanged.
        baseSV.setOnScrollChangedListener(onScrollFadeChanged(toolbar, baseSV));

        setupBannerList();
        getUserProfile("P");
        getFeaturedProducts();
        getBestSellerProducts();
        getLatestItems();
    }

    /**
     * The fragment is created once, when the listener is built, and the same instance is passed to
     * openFragment on every click. The bundle always carries STORE_ID; the view tag decides which
     * extra keys are added, and a view without a tag gets only STORE_ID.
     */
    protected View.OnClickListener onOpenFragmentClick(final Fragment frag)
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tag = (String) view.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("STORE_ID", storeId);

                if(tag!=null)
                {
                    if (tag.equalsIgnoreCase("about")) {
                        // For the about page the title is the capitalised store id and the body is
                        // the HTML from getDummyHTMLData, which is empty for most stores.
                        bundle.putString("TITLE", Utils.capitalize(storeId));
                        bundle.putString("HTML_DATA", getDummyHTMLData());
                    }
                    else if (tag.equalsIgnoreCase("store_category"))
                    {
                        // Store category browsing passes the merchant type, store id and browse
                        // type "C", the same keys the listing click listener uses.
                        bundle.putString("P_TYPE", merchantType);
                        bundle.putString("P_STORE_ID", storeId);
                        bundle.putString("P_BROWSE_TYPE", "C");
                    }
                }

                openFragment(frag, bundle);
            }
        };
    }

    /**
     * Replaces whatever is in content_frame with the fragment, using slide-up and slide-down
     * animations for both entering and popping. Adding the transaction to the back stack lets Back
     * undo it, and the STORE_PROFILE tag lets onBackPressed find the profile fragment again.
     */
    protected void openFragment(Fragment fragment, Bundle bundle)
    {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(bundle);

        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_in_up, R.anim.fragment_slide_out_down,
                R.anim.fragment_slide_in_up, R.anim.fragment_slide_out_down);
        if (fragment instanceof StoreProfileFragment) {
            fragmentTransaction.replace(R.id.content_frame, fragment,
                    "STORE_PROFILE");
        } else {
            fragmentTransaction.replace(R.id.content_frame, fragment);
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Overridable hook for the store product listing screen used for browse, search and category
     * views.
     */
    protected Class<?> getStoreProductListingActivityClass()
    {
        return StoreProductListingActivity.class;
    }

    /**
     * Picks the listing screen from the state at click time. With both storeId and merchantType
     * non-empty it opens the store listing in browse type "L" under request 2912. With only
     * storeId it opens the general listing under 2312. With an empty storeId the click does
     * nothing.
     */
    private View.OnClickListener storeListingClickListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (storeId != null && !storeId.isEmpty() && merchantType != null && !merchantType.isEmpty()) {
                    Intent intent = new Intent(view.getContext(), getStoreProductListingActivityClass());
                    intent.putExtra("P_STORE_ID", storeId);
                    intent.putExtra("P_BROWSE_TYPE", "L");
                    intent.putExtra("P_TYPE", merchantType);
                    startActivityForResult(intent, 2912);
                } else if (storeId != null && !storeId.isEmpty()) {
                    Intent intent = new Intent(view.getContext(), getProductListingActivityClass());
                    intent.putExtra("P_STORE_ID", storeId);
                    startActivityForResult(intent, 2312);
                }
            }
        };
    }

    /**
     * Opens the given activity with a search action and a store category, passing the store id,
     * under request 6472; the Context is the application context taken from _instance.
     */
    public View.OnClickListener browseAllClickListener(final Class<?> productNewActivity)
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_instance.getApplicationContext(), productNewActivity);
                intent.setAction("com.dordetor.fashion.product.SEARCH");
                intent.addCategory("com.dordetor.fashion.product.STORE");
                intent.putExtra("P_STORE_ID", storeId);
                startActivityForResult(intent, 6472);
            }
        };
    }

    /**
     * Inflates the normal layout into store_content, looks up the views that getProducts and
     * onScrollChanged depend on, then starts the profile request and the featured product request.
     * Those lookups must finish before getProducts("F") runs, since it sets the visibility of the
     * tab indicators.
     */
    protected void setupNormalStore() {
        ViewGroup storeContentLL = (ViewGroup) findViewById(R.id.store_content);
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_normal_store, null);
        storeContentLL.addView(rootView);

        setupToolbar();

        featured = findViewById(R.id.featured);
        bestSeller = findViewById(R.id.bestSeller);
        latest = findViewById(R.id.latest);

        featured2 = findViewById(R.id.featured2);
        bestSeller2 = findViewById(R.id.bestSeller2);
        latest2 = findViewById(R.id.latest2);

        mode = (LinearLayout) findViewById(R.id.modeLL);
        modeLine = findViewById(R.id.mode_line);
        floatingModeLL = (RelativeLayout) findViewById(R.id.floatingModeLL);
        floatingModeCard = findViewById(R.id.floatingModeCard);

        storeSearchET = (EditTextLossFocus) findViewById(R.id.etxt_store_search);

        // The title comes from a string resource here; the premium layout builds a store-specific
        // title instead.
        getSupportActionBar().setTitle(_instance.getString(R.string.store));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        adapter = new StoreListingAdapter2(this,storeList,getProductDetailNewActivityClass());

        adapter.setLoadMoreListener(new StoreListingAdapter2.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        StoreActivity.this.storeList.size();
                    }
                });
            }
        });

        // The grid has two columns with a matching divider decorator. Nested scrolling is disabled
        // so the grid scrolls with the outer CKScrollView instead of on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        ImageView storeImage = (ImageView) findViewById(R.id.imageView1);
        Utils.setProfilePhoto(getApplicationContext(), storeImage, R.drawable.ic_storesingle, storeId);
        ProductHelper prodHelper = new ProductHelper();
        prodHelper.setContext(this);

        Intent intent = new Intent();
        intent.addCategory("com.dordetor.fashion.product.STORE");

        baseSV = (CKScrollView) findViewById(R.id.baseSV);
        // The top padding is set to the action bar height, which moves the scroll content down by
        // one bar.
        baseSV.setPadding(baseSV.getPaddingLeft(), Utils.getActionBarHeight(this), baseSV.getPaddingRight(), baseSV.getPaddingBottom());
        // Returning false leaves every touch to the scroll view's own handling.
        baseSV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // The activity itself receives scroll changes to drive the floating mode strip.
        baseSV.setOnScrollChangedListener(this);

        TextView viewall = (TextView) findViewById(R.id.browseAllTV);
        // Browse-all uses the same rules as storeListingClickListener, so it has no effect while
        // storeId is empty.
        viewall.setOnClickListener(storeListingClickListener());

        // The profile request and the featured list run in parallel; merchantType stays null until
        // the profile response is handled.
        getUserProfile("N");

        getProducts("F");
        setIntentCategory();

        // Acts only when a key event comes with the action, and then on either the IME search
        // action or any key-down. It also needs storeId and merchantType to be non-null. The
        // trimmed text is sent as the keyword with browse type "S". In every other case it returns
        // false and the default editor handling continues.
        storeSearchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (keyEvent != null) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent.getAction()==KeyEvent.ACTION_DOWN) {
                        if (storeId != null && merchantType != null) {
                            Intent intent = new Intent(StoreActivity.this, getStoreProductListingActivityClass());
                            intent.putExtra("P_STORE_ID", storeId);
                            intent.putExtra("P_BROWSE_TYPE", "S");
                            intent.putExtra("P_TYPE", merchantType);
                            intent.putExtra("P_KEYWORD_TO_SEARCH", storeSearchET.getText().toString().trim());
                            startActivity(intent);
                            return true;
                        }
                    }
                }

                return false;
            }
        });
    }

    /**
     * Maps a scroll offset to an alpha from 0 to 255. The fade distance is the cover height minus
     * the action bar height, or 650 when the cover is no taller than the bar. With a 600 px cover
     * and a 168 px bar the distance is 432, so scrollY 216 gives (255.0 / 432) * 216 = 127.5, cast
     * to 127. Anything past 432 gives 255 and a negative offset gives 0.
     */
    private int getAlphaforActionBar(int scrollY) {
        ImageView img_cover = (ImageView) findViewById(R.id.img_cover);

        int minDist;
        if (img_cover.getHeight() > Utils.getActionBarHeight(this)) {
            minDist = img_cover.getHeight() - Utils.getActionBarHeight(this);
        } else {
            minDist = 650;
        }
        if (scrollY > minDist) {
            return 255;
        } else if (scrollY < 0) {
            return 0;
        } else {
            return (int) ((255.0 / minDist) * scrollY);
        }
    }
    
    /**
     * Returns three banners, paired image and link by index, only for one hard-coded store id;
     * every other store gets an empty list, and setupBannerList then hides the slider.
     */
    protected ArrayList<BannerModel> getDummyBannerData()
    {
        ArrayList<BannerModel> bannerList = new ArrayList<BannerModel>();
        
        if (storeId.equals("prado2u")) {
            String[] urls = {
                    "http://cdn.marketplace.example/promotions/appindex/2016/apr/images/jabra-speaker.jpg",
                    "http://cdn.marketplace.example/promotions/appindex/2016/apr/images/maxgear.jpg",
                    "http://cdn.marketplace.example/promotions/appindex/2016/apr/images/vrg.jpg"
            };

            String[] links = {
                    "http://www.marketplace.example/shop/product/175372145",
                    "http://www.marketplace.example/shop/product/169618162",
                    "http://www.marketplace.example/shop/product/174349747"
            };

            for (int i = 0; i < 3; i++) {
                BannerModel item = new BannerModel();
                item.imgUrl = urls[i];
                item.url = links[i];

                bannerList.add(item);
            }
        }
        
        return bannerList;
    }

    /**
     * Returns the about-page HTML for one hard-coded store id, matched without regard to case, and
     * an empty string for every other store.
     */
    private String getDummyHTMLData() {
        if (storeId.equalsIgnoreCase("prado2u")) {
           return "<div class=\"main_text\"><br><br><div>\n\t" +
                    "<strong><span style=\"font-size:16px;\">Who are we?</span></strong></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Gadgetria is more than just a shopping site, it's designed for online shoppers by passionate online shoppers. We have a passion for all kinds of cool and fun gadgets, including tablets, smart watches, watches, bags, speakers, IP TV Boxes, car electronics, consumer electronics, and etc.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Gadgetria is not only offers a large selection of the latest gadgets, but also aims to keep our price the lowest in the market. If you find identical gadgets elsewhere which are cheaper than our free shipping prices, you can submit a price match request to our email support@gadgetria.example, and we will price match soonest.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">We strive to be one of the leading destination for online shopping out there.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<strong><span style=\"font-size:16px;\">What we sell?</span></strong></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">We offer the best quality of electronics, IT gadgets, mobile phone and tablet accessories, bags and accessories, slimming shapewear, creative and novelty products which you'll hardly find in the offline market!</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<strong><span style=\"font-size:16px;\">Why choose us?</span></strong></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Quality Control</span></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">We ensure you that our main focus will be in quality of the products. We will make sure that customers get the best quality from us and we serve customers as V.I.P.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<strong><span style=\"font-size:16px;\">Friendly Customer Service</span></strong></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">We strive to provide you the best customer sevice and bring you the WOW online buying experience. If customers require our assistance during their online shopping, we'll provide them the best support they can ever imagined.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<strong><span style=\"font-size:16px;\">How to contact us?</span></strong></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">If you have any doubts/suggestions/feedbacks about us, our products or our site, do not hesitate to contact us! You may email us at support@gadgetria.example or WhatsApp/WeChat/LINE/SMS/Call us at +60100000000. We'll get back to you within 24 hours ;\u20ac\u2039.</span></div>\n" +
                    "<div>\n\t&nbsp;</div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Gadgetria Trading Sdn Bhd (0000000-X)</span></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Email: support@gadgetria.example</span></div>\n" +
                    "<div>\n\t<span style=\"font-size:16px;\">Office Number: 0300000000</span></div>\n" +
                    "</div>";
        }

        return "";
    }

    /**
     * Builds a listener that opens the profile screen with the given store name. isStarSeller is
     * read at click time, so a click after the profile response carries the parsed badge value.
     */
    public View.OnClickListener storeNameClickListener(final Class<?> storeProfileActivity, final String storeName) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(_instance, storeProfileActivity);
                intent.putExtra("STORE_ID", storeName);
                intent.putExtra("STAR_SELLER",isStarSeller );
                _instance.startActivity(intent);
            }
        };
    }

    /**
     * Both layouts use this request and differ only in mode: "N" selects USER_PROFILE_CODE and any
     * other value selects the premium code, which decides how onReceiveHttpCallBack renders the
     * answer. The whole URL, not only the id, goes through Utils.urlencode.
     */
    private void getUserProfile(String mode) {
        String userProfileUrl = Shared.lMemberDomain + "/Auc/XML/UserRating.asp?MyUID=" +
                storeId;
        userProfileUrl = Utils.urlencode(userProfileUrl);
        AsyncTask<String, Void, String> task = new HttpGetAsync(this, this, mode.equals("N") ? USER_PROFILE_CODE : USER_PROFILE_PREMIUM_CODE);
        try {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userProfileUrl);
        } catch (NullPointerException e) {
            Utils.printException(e);
            String errorMsg = ErrorMessage.NULLPOINTER_EX;
            if(_instance.isFinishing())
                return;
            AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg,
                    AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
            alertView.setCallBack(this);
            alertView.show();
        } catch (Exception e) {
            Utils.printException(e);
            String errorMsg = ErrorMessage.EXCEPTIONS;
            if(_instance.isFinishing())
                return;
            AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg,
                    AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
            alertView.setCallBack(this);
            alertView.show();
        }
    }

    /**
     * The store name shown comes from the intent's STORE_ID extra, not from storeId, and the Malay
     * locale puts the store word before the name. The profile map supplies feedback figures,
     * SiteId as the merchant type and StarSeller through Boolean.parseBoolean, so only "true", in
     * any case, sets the badge; null or other text gives false.
     */
    private void constructStoreInfoView(HashMap<?, ?> map) {

        TextView storeNameTV = (TextView) findViewById(R.id.storeNameTV);
        TextView positiveFeedbackTV = (TextView) findViewById(R.id.positiveFeedbackTV);
        TextView feedBackScoreTV = (TextView) findViewById(R.id.feedbackScoreTV);
        final ViewGroup frame_store_info = (ViewGroup) findViewById(R.id.frame_store_info);
        LinearLayout LStarSeller = (LinearLayout) findViewById(R.id.LStarSeller);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            String storeId = b.getString("STORE_ID");
            if(Locale.getDefault().getLanguage().toString().equals("ms"))
            {
                storeNameTV.setText(_instance.getString(R.string.comm_store)+" "+Utils.capitalize(storeId));
            }
            else
            {
                storeNameTV.setText(Utils.capitalize(storeId) + "'s "+_instance.getString(R.string.comm_store));
            }

            frame_store_info.setOnClickListener(storeNameClickListener(StoreProfileActivity.class, storeId));
        }

        if (map != null) {
            UserRatingModel userRate = new UserRatingModel(map);
            positiveFeedbackTV.setText(userRate.getPositiveFeedback());
            feedBackScoreTV.setText(userRate.getFeedbackScore());
            merchantType = (String) map.get("SiteId");
            isStarSeller = Boolean.parseBoolean((String) map.get("StarSeller"));

            LStarSeller.setVisibility((isStarSeller)?View.VISIBLE:View.GONE );

            // show the store search only when the merchant type is known
            if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                // On the first branch the check waits for the next layout of the grid and then
                // removes its own listener, so it runs once. Either branch shows the store search
                // box only when merchantType is non-empty.
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                        if (Utils.checkIfCurrentApiIsHigherThanHoneycomb()) {
                            recyclerView.removeOnLayoutChangeListener(this);
                            if (merchantType != null && !merchantType.isEmpty()) {
                                storeSearchET.setVisibility(View.VISIBLE);
                            } else {
                                storeSearchET.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            } else {
                if (merchantType != null && !merchantType.isEmpty()) {
                    storeSearchET.setVisibility(View.VISIBLE);
                } else {
                    storeSearchET.setVisibility(View.GONE);
                }
            }

            // A non-blank sellerTID starts a screen tracker for that seller; any exception from
            // tracking is swallowed so the page still builds.
            if(map.containsKey("sellerTID")){
                String sellerTID = (String) map.get("sellerTID");
                if(sellerTID!=null&& !sellerTID.trim().isEmpty()){
                    try {
                        StoreCustomTrack.getInstance(getApplication(), sellerTID)
                                .sendScreenTracker("Store Page");
                    }catch (Exception e){

                    }
                }
            }
        }

        // set on click listener
        TextView modeFeatureTV = (TextView) findViewById(R.id.modeFeatureTV);
        TextView modeBestTV = (TextView) findViewById(R.id.modeBestTV);
        TextView modeLatestTV = (TextView) findViewById(R.id.modeLatestTV);

        TextView fltModeFeatureTV = (TextView) findViewById(R.id.fltModeFeatureTV);
        TextView fltModeBestTV = (TextView) findViewById(R.id.fltModeBestTV);
        TextView fltModeLatestTV = (TextView) findViewById(R.id.fltModeLatestTV);

        // All six tab views, inline and floating, share the same listener logic; each view's tag
        // must hold its mode letter, which productModeClickListener reads.
        modeFeatureTV.setOnClickListener(productModeClickListener());
        modeBestTV.setOnClickListener(productModeClickListener());
        modeLatestTV.setOnClickListener(productModeClickListener());


        fltModeFeatureTV.setOnClickListener(productModeClickListener());
        fltModeBestTV.setOnClickListener(productModeClickListener());
        fltModeLatestTV.setOnClickListener(productModeClickListener());
    }


    /**
     * The premium header shows the plain capitalised store id and appends the resource labels to
     * both feedback figures. It also starts the banner auto-scroll, which needs bannerViewPager
     * and indicator already set by setupBannerList.
     */
    private void constructPremiumStoreInfoView(HashMap<?, ?> map) {
        TextView storeNameTV = (TextView) findViewById(R.id.storeNameTV);
        TextView positiveFeedbackTV = (TextView) findViewById(R.id.positiveFeedbackTV);
        TextView feedBackScoreTV = (TextView) findViewById(R.id.feedbackScoreTV);

        Bundle b = getIntent().getExtras();

        if (b != null) {
            String storeId = b.getString("STORE_ID");
            storeNameTV.setText(Utils.capitalize(storeId));
        }

        if (map != null) {
            UserRatingModel userRate = new UserRatingModel(map);
            positiveFeedbackTV.setText(userRate.getPositiveFeedback() + " " + _instance.getString(R.string.profile_positive_feedback));
            feedBackScoreTV.setText(userRate.getFeedbackScore() + " " + _instance.getString(R.string.profile_feedback_score));
            merchantType = (String) map.get("SiteId");
        }

        mHandler.postDelayed(mRunnable, AUTO_SCROLL_DURATION);
    }

    // Auto scroll between banner
    private static final int AUTO_SCROLL_DURATION = 3000;
    /**
     * The handler is created on the main thread when the activity is constructed, so the runnable
     * and its view changes run on the UI thread; AUTO_SCROLL_DURATION is the delay in milliseconds
     * between advances.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself before anything else, so the loop keeps going every 3
            // seconds even when nothing advances; only removeCallbacks in onPause or the page
            // listener stops it.
            mHandler.postDelayed(mRunnable, AUTO_SCROLL_DURATION);
            if (baseSV != null && indicator != null && bannerViewPager != null) {
                final Rect globalActivityRect = new Rect();
                baseSV.getHitRect(globalActivityRect);

                // The view to check the visibility of
                boolean localView = indicator.getLocalVisibleRect(globalActivityRect);

                if (localView) {
                    // Wraps at the page count: with two pages, num goes 0, 1, then 2, which resets
                    // to 0.
                    num++;
                    if (num >= bannerViewPager.getAdapter().getCount()) {
                        num = 0;
                    }

                    indicator.setCurrentItem(num);
                }
            }
        }
    };

    /**
     * Serves prebuilt ImageViews as pager pages, so no view is ever inflated here; the page object
     * is the view itself, which is why isViewFromObject tests identity.
     */
    public class BannerAdapter extends PagerAdapter {
        protected ArrayList<ImageView> viewlist;

        public BannerAdapter(ArrayList<ImageView> viewlist) {
            this.viewlist = viewlist;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));
        }

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView newImg = viewlist.get(position);
            // A view can have only one parent, and addView throws if it already has one, so the
            // image is detached from any earlier container before being added.
            ViewParent vp = newImg.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(newImg);
            }
            container.addView(newImg);

            return newImg;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Lays out banners from getDummyBannerData: the entry at index 2 becomes a fixed image above
     * the pager, and entries 0 and 1 become the pager pages. A non-empty list must therefore hold
     * at least three entries. The arrow buttons, auto-scroll and page listener all share num.
     */
    protected void setupBannerList() {
        ViewGroup sliderWrapper = (ViewGroup) findViewById(R.id.vert_banner);
        bannerViewPager = (WrapContentViewPager) findViewById(R.id.banner_slider);

        ImageView imgSlideLeft = (ImageView) findViewById(R.id.img_slide_left);
        ImageView imgSlideRight = (ImageView) findViewById(R.id.img_slide_right);
        wheelWrapper = findViewById(R.id.wheel_wrapper);

        // The left arrow wraps backwards: with two pages, num 0 becomes 1. The right arrow wraps
        // forwards the same way.
        imgSlideLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(indicator != null && bannerViewPager != null) {
                    num--;
                    if (num < 0) {
                        num = bannerViewPager.getAdapter().getCount() - 1;
                    }

                    indicator.setCurrentItem(num);
                }
            }
        });
        imgSlideRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(indicator != null && bannerViewPager != null) {
                    num++;
                    if (num > bannerViewPager.getAdapter().getCount() - 1) {
                        num = 0;
                    }

                    indicator.setCurrentItem(num);
                }
            }
        });

        View allProductWrapper = findViewById(R.id.all_product_wrapper);
        // The all-products area uses the same listing rules as the other browse buttons.
        allProductWrapper.setOnClickListener(storeListingClickListener());

        ArrayList<BannerModel> bannerList = getDummyBannerData();
        ArrayList<ImageView> viewList = new ArrayList<>();
        if (!bannerList.isEmpty()) {
            final String url = bannerList.get(2).url;

            ImageView img = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The multiply applies before the cast. At density 2.75 this gives 13 px of bottom
            // margin; at density 1.5 it gives 7 px.
            int scaledPx = (int) (getResources().getDisplayMetrics().density * 5);
            params.setMargins(0, 0, 0, scaledPx);
            img.setLayoutParams(params);
            img.setScaleType(ImageView.ScaleType.FIT_START);
            img.setAdjustViewBounds(true);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    processUrl(url);
                }
            });

            Picasso.with(this).load(bannerList.get(2).imgUrl).into(img);

            sliderWrapper.addView(img);

            for (int i = 0; i < 2; i++) {
                final String url2 = bannerList.get(i).url;

                ImageView img2 = new ImageView(this);
                img2.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                img2.setAdjustViewBounds(true);
                img2.setScaleType(ImageView.ScaleType.FIT_XY);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processUrl(url2);
                    }
                });
                Picasso.with(this).load(bannerList.get(i).imgUrl).into(img2);
                viewList.add(img2);
            }
        }

        if (!viewList.isEmpty()) {
            BannerAdapter bannerAdapter = new BannerAdapter(viewList);
            bannerViewPager.setAdapter(bannerAdapter);

            indicator = (CirclePageIndicator) findViewById(R.id.indicator);
            indicator.setViewPager(bannerViewPager);
            // Any page movement cancels the pending auto-advance. Once the pager is idle again
            // (state 0), a new advance is scheduled 3 seconds later, so a manual swipe never
            // competes with the timer.
            indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    if (state == 0) {
                        mHandler.postDelayed(mRunnable, AUTO_SCROLL_DURATION);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mHandler.removeCallbacks(mRunnable);
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps num equal to the page the user landed on, so the next arrow press or
                    // auto-advance continues from there.
                    num = position;
                }
            });
        } else {
            ((ViewGroup) findViewById(R.id.slider_wrapper)).setVisibility(View.GONE);
            mHandler.removeCallbacks(mRunnable);
        }
    }


    /**
     * Maps the mode letter to a path under the store API: F gives /sfi, B gives /bsb and L gives
     * /new, and any other letter keeps the bare store URL. For the three known letters it also
     * shows that tab's indicators, hides the rest and clears storeList. The response arrives under
     * STORELISTCODE. A null mode skips everything, including the request.
     */
    public void getProducts(String mode) {
        selectedMode = mode;

        if(selectedMode != null) {

            String url = Shared.dordetorAPIDomain + "/v1/store/" + storeId;
            if (selectedMode.equals("F")) {
                url = url + "/sfi";
                featured.setVisibility(View.VISIBLE);
                bestSeller.setVisibility(View.INVISIBLE);
                latest.setVisibility(View.INVISIBLE);
                featured2.setVisibility(View.VISIBLE);
                bestSeller2.setVisibility(View.INVISIBLE);
                latest2.setVisibility(View.INVISIBLE);
                storeList.clear();
            }

            else if (selectedMode.equals("B")) {
                url = url  + "/bsb";
                featured.setVisibility(View.INVISIBLE);
                bestSeller.setVisibility(View.VISIBLE);
                latest.setVisibility(View.INVISIBLE);
                featured2.setVisibility(View.INVISIBLE);
                bestSeller2.setVisibility(View.VISIBLE);
                latest2.setVisibility(View.INVISIBLE);
                storeList.clear();
            }

            else if (selectedMode.equals("L")) {
                url = url + "/new";
                featured.setVisibility(View.INVISIBLE);
                bestSeller.setVisibility(View.INVISIBLE);
                latest.setVisibility(View.VISIBLE);
                featured2.setVisibility(View.INVISIBLE);
                bestSeller2.setVisibility(View.INVISIBLE);
                latest2.setVisibility(View.VISIBLE);
                storeList.clear();
            }

        AsyncTask<String, Void, String> task = new HttpGetAsync(_instance,this,STORELISTCODE);
        LLog.d("URL",url);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }
        
    }
    
    /**
     * Each of these three list requests asks for page 1 of one mode and has croutons switched off,
     * so a failure shows no notice; the results come back under 1111, 2222 and 3333.
     */
    public void getFeaturedProducts() {
        String url = "http://www.marketplace.example/Auc/XML/Store/lList.asp?userId=" + storeId +
                "&mode=F&pg=1";
        HttpGetAsync task = new HttpGetAsync(this, this, 1111);
        task.setShowCrouton(false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public void getBestSellerProducts() {
        String url = "http://www.marketplace.example/Auc/XML/Store/lList.asp?userId=" + storeId +
                "&mode=B&pg=1";
        HttpGetAsync task = new HttpGetAsync(this, this, 2222);
        task.setShowCrouton(false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public void getLatestItems() {
        String url = "http://www.marketplace.example/Auc/XML/Store/lList.asp?userId=" + storeId +
                "&mode=L&pg=1";
        HttpGetAsync task = new HttpGetAsync(this, this, 3333);
        task.setShowCrouton(false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }
    
    private EditTextLossFocus storeSearchET;
    private StoreHelper storeHelper;

    /**
     * Reads the mode letter from the clicked view's tag. Choosing the tab already selected does
     * nothing; a new tab reloads through getProducts and jumps the scroll view to y = 221 px.
     */
    public View.OnClickListener productModeClickListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mode = view.getTag().toString();
                if (!mode.equals(selectedMode)) {
                    getProducts(mode);
                    baseSV.scrollTo(0, 221);
                }
            }
        };
    }

    /**
     * Builds the share intent from the STORE_ID extra through StoreHelper.createIntent and
     * attaches it only when both that intent and the menu's share provider are non-null.
     */
    void initShareAction(final Menu menu) {

        String url = getIntent().getStringExtra("STORE_ID");
        StoreHelper storeHelper = new StoreHelper(StoreActivity.this);

        ShareActionProvider shareActionProvider = (ShareActionProvider)
                MenuItemCompat.getActionProvider(menu.findItem(R.id.action_share));

        Intent intent = storeHelper.createIntent(url);
        if (intent != null && shareActionProvider != null) {
            shareActionProvider.setShareIntent(intent);
        }
    }

    private MenuItem searchItem;
    private SearchView mSearchView;

    /**
     * Sets up the toolbar search view. The private cursor field is changed through reflection, and
     * any failure, such as the field being absent, is ignored. In Chinese the store id comes
     * before the localised phrase; otherwise it comes after it.
     */
    void initSearchAction(Menu menu) {
        searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        EditText searchEditText = (EditText) mSearchView.findViewById(R.id.search_src_text);
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(searchEditText,0);
        } catch (Exception e) {

        }


        String url = getIntent().getExtras().getString("STORE_ID");
        String hintTxt="";
        if(Locale.getDefault().getLanguage().toString().equals("zh"))
        {
            hintTxt= url + " " + _instance.getString(R.string.comm_search_in);
        }
        else
        {
            hintTxt= _instance.getString(R.string.comm_search_in) + " " + url;
        }

        if (mSearchView != null) {
            mSearchView.setQueryHint( Html.fromHtml("<font color='#FFFFFF'>" + hintTxt + "</font>") );

            // The searchable info comes from this activity's component, so a submitted query
            // starts a search intent, and the startActivity override adds P_STORE_ID to it.
            mSearchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getComponentName()));
        }

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting collapses the expanded search view and returns false, so SearchView
                // still runs its default submit action.
                if (!mSearchView.isIconified())
                    MenuItemCompat.collapseActionView(searchItem);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String q) {
                // Returning true marks text changes as handled, so SearchView takes no default
                // action while the user types.
                return true;
            }
        });

        mSearchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                // Collapses the search view and returns false, so the default suggestion handling
                // still runs.
                MenuItemCompat.collapseActionView(searchItem);
                return false;
            }
        });
    }

    /**
     * Every alert is dismissed; only alerts created with ALERT_FAIL_FINISH_CODE also close the
     * activity.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object tag) {
        dialog.dismiss();

        if (requestCode == ALERT_FAIL_FINISH_CODE) {
            finish();
        }

    }

    /**
     * Back is handled in layers. While the store profile fragment is open, a filter fragment
     * inside the child manager of its page at position 1 is closed first; otherwise the profile is
     * popped. Next, any other back stack entry is popped. Only with an empty stack does the
     * activity finish.
     */
    @Override
    public void onBackPressed() {
        Fragment storeProfileFragment = getSupportFragmentManager().findFragmentByTag("STORE_PROFILE");
        if (storeProfileFragment != null) {
            StoreRatingListFragment.FilterRatingFragment filterFragment =
                    (StoreRatingListFragment.FilterRatingFragment) ((StoreProfileFragment) storeProfileFragment)
                            .findFragmentByPosition(1).getChildFragmentManager().findFragmentByTag("FilterFragment");
            if (filterFragment != null) {
                filterFragment.removeFragment();
                return;
            }
            getSupportFragmentManager().popBackStack();
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Locks portrait and applies the stored locale, sets _instance before any listener needs it,
     * and defaults storeId to "" so later string calls on it do not hit null when the extra is
     * absent. Only the normal layout is built here, and the switcher then shows its second child.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(this.getBaseContext());

        _instance = this;
        storeId = "";
        if (getIntent() != null && getIntent().hasExtra("STORE_ID")) {
            storeId = getIntent().getStringExtra("STORE_ID");
        }

        // case normal store
        setupNormalStore();
        switcher = (ViewSwitcher)findViewById(R.id.switcher);
        switcher.setDisplayedChild(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        createMenu(menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Home sets RESULT_CANCELED and goes through onBackPressed, so open fragments are popped
     * before the activity closes. The favourite action passes the STORE_ID extra and the item to
     * StoreHelper.addFavouriteStore.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        String url = getIntent().getStringExtra("STORE_ID");
        StoreHelper storeHelper = new StoreHelper(StoreActivity.this);

        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_favorite) {

            storeHelper.addFavouriteStore(url, item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Routes each response by request code. Product list codes are ignored here. Cart data is
     * processed in the background unless Utils reports a connection problem. Any other code is
     * parsed as a plist dictionary, and a parse failure shows an alert with its own code (0216,
     * 0217 or 0218) whose OK closes the activity.
     */
    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (requestCode == 1111 ||
                requestCode == 2222 ||
                requestCode == 3333 ||
                requestCode == STORELISTCODE
                ) {
            // product list responses are not handled here
        } else if (requestCode == ShoppingCartNewFragment.CARTDATAREQUEST) {
            if (!Utils.checkAndAlertIfResultReturnConnectionProb(result)) {
                processCartDataBg(result);
            }
        }  else {
            HashMap<?, ?> parsedXML;
            try {
                parsedXML = (HashMap<?, ?>) Plist.objectFromXml(result);
            } catch (XmlParseException xmlException) {
                String errorMsg = ErrorMessage.XMLPARSE_EX + "\nCode : 0216";
                if (!errorMsg.equals("")) {
                    if(_instance.isFinishing())
                        return;
                    AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg,
                            AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                    alertView.setCallBack(this);
                    alertView.show();
                }
                return;
            } catch (NullPointerException e) {
                String errorMsg = ErrorMessage.NULLPOINTER_EX + "\nCode : 0217";
                if (!errorMsg.equals("")) {
                    if(_instance.isFinishing())
                        return;
                    AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg,
                            AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                    alertView.setCallBack(this);
                    alertView.show();
                }
                return;
            } catch (Exception e) {
                String errorMsg = ErrorMessage.EXCEPTIONS + "\nCode : 0218";
                if (!errorMsg.equals("")) {
                    if(_instance.isFinishing())
                        return;
                    AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMsg,
                            AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                    alertView.setCallBack(this);
                    alertView.show();
                }
                return;
            }

            // A profile response must carry a non-empty Error array; its first entry decides the
            // outcome. "1" shows the server's message in a closing alert, "0" renders the store
            // header, and any other value, or a missing Error key in that entry, leaves the screen
            // unchanged.
            if (requestCode == USER_PROFILE_CODE) {

                ArrayList<?> errorList = (ArrayList<?>) parsedXML.get("Error");
                HashMap<?, ?> errorMap = (HashMap<?, ?>) errorList.toArray()[0];
                String error = (String) errorMap.get("Error");
                String errorMessage = (String) errorMap.get("Message");

                if (error != null) {
                    if (error.equals("1")) {
                        if(_instance.isFinishing())
                            return;
                        AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMessage,
                                AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alertView.setCallBack(this);
                        alertView.show();
                    } else if (error.equals("0")) {
                        constructStoreInfoView(parsedXML);
                    }
                }
            } else if (requestCode == USER_PROFILE_PREMIUM_CODE) {

                ArrayList<?> errorList = (ArrayList<?>) parsedXML.get("Error");
                HashMap<?, ?> errorMap = (HashMap<?, ?>) errorList.toArray()[0];
                String error = (String) errorMap.get("Error");
                String errorMessage = (String) errorMap.get("Message");

                if (error != null) {
                    if (error.equals("1")) {
                        if(_instance.isFinishing())
                            return;
                        AlertView alertView = new AlertView(this, _instance.getString(R.string.comm_whoops), errorMessage,
                                AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alertView.setCallBack(this);
                        alertView.show();
                    } else if (error.equals("0")) {
                        constructPremiumStoreInfoView(parsedXML);
                    }
                }
            }
        }
    }

    protected void setIntentCategory() {
        ProductHelper prodHelper = new ProductHelper();
        prodHelper.setContext(this);
        Intent intent = new Intent();
        intent.addCategory("com.dordetor.fashion.product.STORE");
    }

    /**
     * Every search intent launched through this activity, including the one SearchView sends, gets
     * the store id attached, so the search stays within this store.
     */
    @Override
    public void startActivity(Intent intent) {

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            intent.putExtra("P_STORE_ID", storeId);
        }

        super.startActivity(intent);
    }

    /**
     * Restarts the banner timer, rebuilds the menu so the favourite and cart views refresh, and
     * asks for fresh cart data, which returns through onReceiveHttpCallBack under CARTDATAREQUEST.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandler.postDelayed(mRunnable, AUTO_SCROLL_DURATION);
        supportInvalidateOptionsMenu();
        ShoppingCartNewFragment.getShoppingCartData(_instance, this, false);
    }

    /**
     * Stops the banner runnable so the pager does not advance and the handler stops re-posting
     * while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Starts activity reporting and sends a store browse event labelled with storeId; a tracking
     * failure is only logged, so the screen still starts.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        try{
            Track.startReportActivity(this, this);
            Track.getInstance(getApplication()).sendEvent("seller_store", "browse", storeId, 0L);
        }
        catch(Exception e)
        {
            Utils.printException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try{
            // Stops the activity reporting started in onStart; failures are logged and ignored.
            Track.stopReportActivity(this, this);
        }
        catch(Exception e)
        {
            Utils.printException(e);
        }

    }

    /**
     * Banner taps pass their link here; the base class does nothing with it, so a subclass must
     * override this for taps to have an effect.
     */
    protected void processUrl(String url) {
    }

    /**
     * Runs on the worker thread from processCartDataBg; the cart data is stored through
     * ShoppingCartData, then the badge count is refreshed. Any exception is only logged.
     */
    void processCartData(String json) {
        try {
            ShoppingCartData.processCartData(_instance, json);
            setCartCount();
        } catch (Exception e) {
            String errormsg = ErrorMessage.CONNECTIVITY_ISSUE;
            Utils.printException(e);
        }
    }

    /**
     * Cart parsing runs on a new minimum-priority thread so it stays off the UI thread; each cart
     * response starts its own thread.
     */
    void processCartDataBg(final String json) {
        Thread thread = new Thread(new Runnable() {

            public void run() {

                processCartData(json);

            }
        });
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    private Handler handler = new Handler();
    private int notifCount = 0;

    /**
     * Reads the product count on the calling worker thread and stores it in notifCount, then posts
     * the badge update to the main-thread handler, because views may only be changed on the UI
     * thread.
     */
    void setCartCount() {

        try {
            ShoppingCartData.getDataCartCountByNetPayType(StoreActivity.this);
            notifCount = ShoppingCartData.getProductCount();
            handler.post(new Runnable() {

                public void run() {
                    try {
                        if(cartNotif!=null)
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

    /**
     * The two thresholds differ, so there is a band where nothing changes. With the strip at top
     * 500 and height 120, scrolling down past 620 hides the strip and drops the floating card in
     * from -120 to 0 over 800 ms with a bounce; scrolling up only brings the strip back once the
     * offset falls below 500.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        if (oldT < t) {
            //scrolling down
            if(t>(mode.getTop()+mode.getHeight())) {
                if (floatingModeCard.getVisibility() == View.GONE) {
                    mode.setVisibility(View.INVISIBLE);
                    modeLine.setVisibility(View.INVISIBLE);
                    floatingModeCard.setVisibility(View.VISIBLE);
                    ViewHelper.setTranslationY(floatingModeCard, -mode.getHeight());
                    ViewPropertyAnimator.animate(floatingModeCard).translationY(0).setDuration(800).setInterpolator(new BounceInterpolator()).start();
                }

            }
        }
        if (oldT > t) {
            // Scrolling up
            if(t<mode.getTop()){
                if (floatingModeCard.getVisibility() == View.VISIBLE) {
                    floatingModeCard.setVisibility(View.GONE);
                    mode.setVisibility(View.VISIBLE);
                    modeLine.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    /**
     * On every scroll the toolbar takes the theme's primary colour and its title takes white, both
     * with the alpha from getAlphaforActionBar, so they fade in together over the cover.
     */
    protected CKScrollView.OnScrollChangedListener onScrollFadeChanged(final Toolbar toolbar, final CKScrollView baseSV) {
        return new CKScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);

                int color = typedValue.data;
                toolbar.setBackgroundColor(Color.argb(getAlphaforActionBar(baseSV.getScrollY()), Color.red(color), Color.green(color), Color.blue(color)));

                int defaultColor = getResources().getColor(R.color.white);
                toolbar.setTitleTextColor(Color.argb(getAlphaforActionBar(baseSV.getScrollY()), Color.red(defaultColor), Color.green(defaultColor), Color.blue(defaultColor)));
                
            }
        };
    }

    /**
     * Matches the header in constructStoreInfoView: in Malay the store word comes first, and every
     * other language uses the possessive form after the capitalised id.
     */
    protected String getFullStoreString() {
        if(Locale.getDefault().getLanguage().toString().equals("ms"))
        {
            return _instance.getString(R.string.comm_store)+" "+Utils.capitalize(storeId);
        }
        return Utils.capitalize(storeId) + "'s "+_instance.getString(R.string.comm_store);
    }

    /**
     * Returns an icon URL for two hard-coded store ids (matched without regard to case) and null
     * for every other store; Picasso then shows the placeholder.
     */
    protected String getDummySellerIcon() {
        if (storeId.equalsIgnoreCase("ookas")) {
            return "https://lh3.googleusercontent.com/-hLElEudB_uQ/AAAAAAAAAAI/AAAAAAAAAAA/BeN5fP3o1u4/photo.jpg";
        } else if (storeId.equalsIgnoreCase("prado2u")) {
            return "https://lh5.googleusercontent.com/-IULWD063FkA/AAAAAAAAAAI/AAAAAAAAACU/sc8KLOGxEdM/photo.jpg";
        }

        return null;
    }

    /**
     * Unlike the icon lookup, these ids are matched case-sensitively; any other store gets null,
     * so only the placeholder shows.
     */
    protected String getDummyFeaturedGraphic() {
        if (storeId.equals("ookas")) {
            return "http://wpsites.net/wp-content/uploads/2013/09/500x150.png";
        } else if (storeId.equals("prado2u")) {
            return "http://cdn.marketplace.example/mobile-app/images/store-500px.jpg";
        }

        return null;
    }

    /**
     * Request code 0 is the product detail screen. On RESULT_OK with data, the RESULT bundle is
     * read and the product adapter is refreshed; the other request codes used in this activity get
     * only the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //productDetail 0
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getBundleExtra("RESULT");
                    String favStatus = bundle.getString("STATUS");
                    int position = bundle.getInt("POSITION",0);
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reads every field before setting any of them, so a missing key or wrong JSON type returns a
     * product with nothing set and a null id, which convertToProductList then drops. Prices are
     * parsed with Double.parseDouble and counts with Integer.parseInt; text that is not a number
     * there throws NumberFormatException, which is not a JSONException and so is not caught here.
     */
    private static ProductModel.Product convertToProduct(JSONObject product_jbs) {

        ProductModel.Product product = new ProductModel.Product();

        try {
            String productId = product_jbs.getString("ProductId");
            String title = product_jbs.getString("Title");
            String currentPrice = product_jbs.getString("CurrenctPrice");
            String normalPrice = product_jbs.getString("NormalPrice");
            String discountedAmount = product_jbs.getString("DiscountedAmount");
            String discountedPercent = product_jbs.getString("DiscountedPercent");
            String imgUrl = product_jbs.getString("ImgUrl");
            String currency = product_jbs.getString("Currency");
            boolean isNetPay = product_jbs.getBoolean("IsNetPay");
            String sellerId = product_jbs.getString("SellerId");
            String hits = product_jbs.getString("Hits");
            String itemSold = product_jbs.getString("ItemSold");

            product.setProductId(productId);
            product.setTitle(title);
            product.setPrice(Double.parseDouble(currentPrice));
            product.setNormalPrice(Double.parseDouble(normalPrice));
            product.setDiscountedAmount(Double.parseDouble(discountedAmount));
            product.setDiscountedPercent(Double.parseDouble(discountedPercent));
            product.setThumbnailUrl(imgUrl);
            product.setCurrency(currency);
            product.setUrl(product_jbs.getString("PrdUrl"));
            product.setSoldOut(product_jbs.getBoolean("SoldOut"));
            product.setIsNetPay(isNetPay);
            product.setSellerId(sellerId);
            product.setNumOfView(Integer.parseInt(hits));
            product.setNumOfSold(Integer.parseInt(itemSold));

            Log.d("isnetpay","weweew");
        } catch (JSONException e) {
            Log.d("Error", e.getMessage());
            return product;
        }

        return product;
    }

    /**
     * A JSON error stops the loop and returns the items converted so far; an empty array gives an
     * empty list. An empty product (one of the first twelve keys missing) is left out.
     */
    public static ArrayList<ProductModel.Product> convertToProductList(JSONArray jsonArray) {
        // A product whose id stayed null is dropped, which is how a product with missing fields is
        // left out of the list.
        ArrayList<ProductModel.Product> productArrList = new ArrayList<>();
        try {
            int jsonArSize = jsonArray.length();
            for (int i = 0; i < jsonArSize; i++) {
                JSONObject savedProduct_jbs = jsonArray.getJSONObject(i);
                ProductModel.Product product = convertToProduct(savedProduct_jbs);
                if (product.getProductId() != null) {
                    productArrList.add(product);
                }
            }

        } catch(JSONException e){
        }
        return productArrList;
    }

    /**
     * Portrait is requested again after every configuration change, matching the lock set in
     * onCreate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
