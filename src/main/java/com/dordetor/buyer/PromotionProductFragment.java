/*
 * Shows the promotion product grid under a scrollable row of category tabs. After the first layout
 * pass it preselects the tab that matches the category the user viewed most. constructView binds
 * the tabs, builds the grid and adapter and sets the feed URL. promotionWithCategory, reached from
 * a tab tap or from that first-layout step, highlights the tab, scrolls the strip and has the
 * adapter load that category. Responses to onReceiveHttpCallBack are parsed as a plist on a worker
 * thread, and the items and page count go back to the adapter through a Handler. While the
 * fragment exists, the host's collapsing toolbar scrolls away; onDestroy pins it again.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixveria.dordetor.product.PromotionProductRecyclerAdapter;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.Utils;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PromotionProductFragment extends Fragment implements HttpCallBack {

    HorizontalScrollView categorySV;
    private RecyclerView productGV;
    private PromotionProductRecyclerAdapter productAdapter;
    private TextView txtAll, txtElectronics, txtFashion, txtWatches, txtBeauty, txtMotors, txtHome, txtBooks, txtGift, txtSports, txtGeneral;
    /**
     * Left edge of the tab that last triggered a load; -1 differs from any real left, including 0,
     * so the first selection always loads.
     */
    private int latestViewLeft = -1;
    /**
     * Tag of the last selected tab, kept as raw "ALL" rather than the converted empty category;
     * picking the same tag again does nothing.
     */
    private String prevTag = "";
    /**
     * Null until the first selection, so the first call has no previous tab to un-highlight.
     */
    private View selectedCategoryView;
    private Activity _instance;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Static accessors let the listener and inner classes reach private state by passing the
     * fragment explicitly.
     */
    static Activity getInstance(PromotionProductFragment fragment) {
        return fragment._instance;
    }

    static View getRootView(PromotionProductFragment fragment) {
        return fragment.mView;
    }

    static PromotionProductRecyclerAdapter getProductAdapter(PromotionProductFragment fragment) {
        return fragment.productAdapter;
    }

    static void invokeLoadRecentProdPrior(PromotionProductFragment fragment, View view) {
        fragment.loadRecentProdPrior(view);
    }

    /*
     * category ids used to preselect the tab of the most viewed product category..
     */
    String HANDPHONE_COMMUNICATION = "197", // mobile phone n communication
            COMPUTER_SOFTWARE = "51",
                                CAMERA_CAMCORDER = "1146",
                                ELECTRONIC_APPLIANCES = "66",
                                FASHION = "213",
                                BABY = "1273",
                                WATCHES_PEN_CLOCKS = "979",
                                JEWELLERY_ACC = "230",
                                BEAUTY_PERSONAL_CARE = "221",
                                HEALTH_MEDICAL = "1128",
                                CARS_TRANSPORT = "22",
                                HOME_GARDENING = "251",
                                OFFICE_EQUIPMENT = "885",
                                ARTS_ANTIQUE_COLL = "21", BOOKS_COMICS = "42", TOYS_GAMES = "155", GIFTS_PREMIUM = "784", SPORTS_RECREATION = "143";


    // onGlobalLayoutListener invoke loadRecentProdPrior
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {

            PromotionProductFragment promotionProductFragment = PromotionProductFragment.this;
            // The listener removes itself first, so the preselection runs once per view; later
            // layout passes do not reload.
            PromotionProductFragment.getRootView(promotionProductFragment)
                    .getViewTreeObserver().removeOnGlobalLayoutListener(this);
            PromotionProductFragment.invokeLoadRecentProdPrior(PromotionProductFragment.this, PromotionProductFragment.getRootView(promotionProductFragment));
        }
    };

    private void loadRecentProdPrior(View view) {
        // Clears the adapter before the chosen tab triggers a fresh load.
        productAdapter.resetData();
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls return
        // the same instance.
        RecentViewedProductViewModel recentViewedProductViewModel = new ViewModelProvider(this).get(RecentViewedProductViewModel.class);
        String prodCat = recentViewedProductViewModel.getMaxViewProduct();
        // Maps the category id to a tab. For example, "1146" selects txtElectronics, "22" selects
        // txtMotors, "" selects txtAll, and any unlisted id falls through to txtGeneral.
        View categoryView =
                (prodCat.equals(HANDPHONE_COMMUNICATION) || prodCat.equals(COMPUTER_SOFTWARE) ||
                prodCat.equals(CAMERA_CAMCORDER) || prodCat.equals(ELECTRONIC_APPLIANCES))
                ? txtElectronics : (
                                ( prodCat.equals(FASHION) || prodCat.equals(BABY)) ? txtFashion : ( (
                                        prodCat.equals(WATCHES_PEN_CLOCKS) || prodCat.equals(JEWELLERY_ACC)) ? txtWatches :
                                        ( (prodCat.equals(BEAUTY_PERSONAL_CARE) || prodCat.equals(HEALTH_MEDICAL)) ? txtBeauty :
                                                ( prodCat.equals(CARS_TRANSPORT) ? txtMotors : ( (prodCat.equals(HOME_GARDENING) || prodCat.equals(OFFICE_EQUIPMENT))
                                                ? txtHome : ( (prodCat.equals(ARTS_ANTIQUE_COLL) || prodCat.equals(BOOKS_COMICS)) ? txtBooks :
                                                        ( (prodCat.equals(TOYS_GAMES) || prodCat.equals(GIFTS_PREMIUM) ) ? txtGift :
                                                                ( (prodCat.equals(SPORTS_RECREATION)) ? txtSports : (prodCat.equals("") ? txtAll : txtGeneral ) ) )))))) );

        // Goes through the same path as a tab tap, so highlighting, scrolling and loading stay in
        // one place.
        promotionWithCategory(categoryView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View mView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so the global-layout listener can find the root view to unregister itself and to
        // pass on.
        this.mView = view;
        // Waiting for layout gives the tabs real widths and left positions; promotionWithCategory
        // sizes the indicator and the scroll target from them, and both would be 0 before layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_promotion_product, container, false);
        _instance = getActivity();
        // toolbar/appbarlayout/collapsingtoolbarlayout control - for scroll
        toolbar = _instance.findViewById(R.id.toolbar);
        collapsingToolbarLayout = _instance.findViewById(R.id.collapsing_toolbar);
        AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        // SCROLL with ENTER_ALWAYS lets the toolbar scroll off with the grid and come back on any
        // downward scroll.
        p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        collapsingToolbarLayout.setLayoutParams(p);
        super.onCreateView(inflater, container, savedInstanceState);
        constructView(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reverses the onCreateView setup: NO_SCROLL pins the toolbar, and setExpanded(true) shows
        // it fully. The toolbar's parent must be an AppBarLayout for the cast to work.
        AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        collapsingToolbarLayout.setLayoutParams(p);
        AppBarLayout appBarLayout = (AppBarLayout) collapsingToolbarLayout.getParent();
        appBarLayout.setExpanded(true);
    }

    public void constructView(View v) {
        initTextViews(v);

        categorySV = v.findViewById(R.id.horizontalScrollView1);
        productGV = v.findViewById(R.id.productGV);
        // The multiply applies before the cast. At density 1.5 this adds 7 px. Bottom
        // padding is forced to 0.
        productGV.setPadding(productGV.getPaddingLeft(),
                productGV.getPaddingTop() + (int) (getResources().getDisplayMetrics().density * 5),
                productGV.getPaddingRight(), 0);
        // Fixed size tells RecyclerView that adapter changes do not resize the grid itself, so it
        // can skip relayout of the RecyclerView.
        productGV.setHasFixedSize(true);

        // product gridview - loading phase
        int screenWidth = Utils.getScreenWidth(FacebookSdk.getApplicationContext());
        // Two columns by default, four when Utils reports a width above 600; a width of exactly
        // 600 stays at two.
        int spanColumn = 2;
        if (screenWidth > 600) {
            spanColumn = 4;
        }
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), spanColumn);
        productGV.setLayoutManager(mLayoutManager);

        productAdapter = new PromotionProductRecyclerAdapter(_instance, productGV);

        // The store target comes from the overridable getStoreActivityClass, so a subclass can
        // change it without touching this wiring.
        productAdapter.setShowMenuVisitStore(true,
                getStoreActivityClass());


        productGV.setAdapter(productAdapter);

        animateCategoryList();

        // This sets only the feed URL; promotionWithCategory later sets the category and calls
        // loadProductData.
        getFeaturedProducts();
    }

    public void getFeaturedProducts() {
        String url = Shared.dordetorDomain
                + "/Auc/XML/lEDM.asp" + "?";
        productAdapter.setProductDataUrl(url);
    }


    /**
     * Hook that subclasses override to open a different store screen.
     */
    protected Class<?> getStoreActivityClass() {
        return SellerDetailActivity.class;
    }


    // class for setting the on click listener for the gui tabs..
    class TextViewOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // All tabs share one listener; the tapped view's tag decides the category.
            promotionWithCategory(v);
        }
    }

    // setting the on item click listener for listings ..
    public final class OnProductItemClickListener implements AdapterView.OnItemClickListener {

        private Class<?> intentClass;

        public OnProductItemClickListener(Class<?> intentClass) {
            this.intentClass = intentClass;
        }


        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            try {
                // Long.toString never returns null, so only the "0" test filters, and items with
                // id 0 open nothing.
                String pId = Long.toString(getProductAdapter(PromotionProductFragment.this).getItemId(position));
                if (pId != null && !pId.equals("0")) {
                    Intent myIntent = new Intent(getInstance(PromotionProductFragment.this), intentClass);
                    myIntent.putExtra("P_ID", pId);
                    startActivity(myIntent);
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    /*
     * Tabs composition under appbarlayout
     */
    void initTextViews(View v) {
        // from now this is to initialize all the category tabs and all
        txtAll = (TextView) v.findViewById(R.id.txtAll);
        txtElectronics = (TextView) v.findViewById(R.id.txtElectronics);
        txtFashion = (TextView) v.findViewById(R.id.txtFashion);
        txtWatches = (TextView) v.findViewById(R.id.txtWatches);
        txtBeauty = (TextView) v.findViewById(R.id.txtBeauty);
        txtMotors = (TextView) v.findViewById(R.id.txtMotors);
        txtHome = (TextView) v.findViewById(R.id.txtHome);
        txtBooks = (TextView) v.findViewById(R.id.txtBooks);
        txtGift = (TextView) v.findViewById(R.id.txtGift);
        txtSports = (TextView) v.findViewById(R.id.txtSports);
        txtGeneral = (TextView) v.findViewById(R.id.txtGeneral);

        // a common click listener object for registering to different gui elements..

        TextViewOnClickListener txtOnClick = new TextViewOnClickListener();
        // Each tab's tag, read in promotionWithCategory, is the category sent to the adapter.
        txtAll.setOnClickListener(txtOnClick);
        txtElectronics.setOnClickListener(txtOnClick);
        txtFashion.setOnClickListener(txtOnClick);
        txtWatches.setOnClickListener(txtOnClick);
        txtBeauty.setOnClickListener(txtOnClick);
        txtMotors.setOnClickListener(txtOnClick);
        txtHome.setOnClickListener(txtOnClick);
        txtBooks.setOnClickListener(txtOnClick);
        txtGift.setOnClickListener(txtOnClick);
        txtSports.setOnClickListener(txtOnClick);
        txtGeneral.setOnClickListener(txtOnClick);
    }


    void animateCategoryList() {
    }

    /*
     * Highlights the selected category tab and loads its products
     */
    public void promotionWithCategory(View v) {
        // Every step is inside the try, so a tab with no tag or a non-TextView view only prints
        // the exception.
        try {
            String cat;
            // The network check runs before the tag comparison, so it also runs when the current
            // tab is tapped again.
            Utils.checkNetworkAvailableAndAlert(_instance);
            if (!prevTag.equals(v.getTag().toString())) {
                // Resetting the translations makes the toolbar and tab strip fully visible again
                // after a switch.
                ViewHelper.setTranslationY(toolbar, 0);
                ViewHelper.setTranslationY(categorySV, 0);
                cat = v.getTag().toString();
                prevTag = cat;
                if (productAdapter != null) {
                    productAdapter.resetData();
                }
                // "ALL" maps to an empty category, and the adapter receives "".
                if (cat.equals("ALL"))
                    cat = "";
                // The previous tab returns to unselected styling: top padding 0, no indicator,
                // white_70 text.
                if (selectedCategoryView != null) {
                    TextView selectedCat = (TextView) selectedCategoryView;
                    selectedCat.setPadding(selectedCat.getPaddingLeft(), 0, selectedCat.getPaddingRight(),
                            selectedCat.getPaddingBottom());
                    selectedCat.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                            null);
                    selectedCat.setTextColor(getResources().getColor(R.color.white_70));
                }

                TextView currentCat = (TextView) v;
                // The selected tab gets a 2 dp top padding
                // and a bottom indicator 3 dp high. The indicator width is the tab width minus
                // twice its left padding. Example: width 200 and padding 20 give 160.
                currentCat.setPadding(currentCat.getPaddingLeft(),
                        (int) (getResources().getDisplayMetrics().density * 2),
                        currentCat.getPaddingRight(), currentCat.getPaddingBottom());
                // getWidth is 0 before layout, which is why the first selection waits for
                // onGlobalLayout.
                GradientDrawable indicator = (GradientDrawable) getResources().getDrawable(R.drawable.tab_indicator);
                indicator.setSize(currentCat.getWidth() - currentCat.getPaddingLeft()*2,
                        (int) (getResources().getDisplayMetrics().density * 3));
                currentCat.setTextColor(getResources().getColor(R.color.tab_selected_color));
                currentCat.setCompoundDrawablesWithIntrinsicBounds(null,
                        null, null, indicator);
                int viewWidth = v.getWidth();
                int viewLeft = v.getLeft();
                // Scroll target is the tab's left minus half its width: left 400 and width 200
                // give x = 300.
                categorySV.smoothScrollTo(viewLeft - viewWidth / 2, v.getTop());

                // A second guard after the tag check; a load happens only when this tab sits at a
                // different position than the last loaded one.
                if (viewLeft != latestViewLeft) {
                    productAdapter.setCategory(cat);
                    productAdapter.loadProductData();
                }
                latestViewLeft = viewLeft;
                // Jumps the grid to the top so the new category starts at its first item.
                productGV.scrollToPosition(0);
                selectedCategoryView = v;
            }

        } catch (Exception e) {
            Utils.printException(e);
        }

    }

    public void goToTop(View v) {
    }

    @Override
    public void onReceiveHttpCallBack(final String responseStr, int requestCode) {
        // A null response is ignored and leaves the adapter unchanged.
        if (responseStr != null) {
            try {
                // The Handler binds to the looper of whichever thread calls this method; the empty
                // message sent in finally triggers notifyDataSetChanged.
                final Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        getProductAdapter(PromotionProductFragment.this).notifyDataSetChanged();
                        return true;
                    }
                });
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The expected plist is a dict with a "SearchTerm" array, whose first
                            // dict holds "Page Count" as a string, and a "List" array of products.
                            // If either key is missing or the array is empty, nothing is posted,
                            // but the notify still fires.
                            HashMap plist = (HashMap) Plist.objectFromXml(responseStr);
                            if (plist.containsKey("SearchTerm")) {
                                ArrayList searchTermList = (ArrayList) plist
                                        .get("SearchTerm");
                                if (searchTermList != null && searchTermList.size() > 0) {
                                    HashMap searchTerm = (HashMap) searchTermList.get(0);
                                    // A missing or non-numeric count throws, and the catch below
                                    // posts an empty list with 0 pages.
                                    final int pageCount = Integer.parseInt((String) searchTerm.get("Page Count"));
                                    if (plist.containsKey("List")) {
                                        final ArrayList productList = (ArrayList) plist
                                                .get("List");
                                        postItems(handler, productList, pageCount);
                                    }
                                }
                            }

                        } catch (XmlParseException e) {
                            // Either parse failure gives the adapter an empty list and zero pages,
                            // so it still gets a result.
                            postItems(handler, new ArrayList(), 0);
                            Utils.printException(e);
                        } catch (Exception e) {
                            postItems(handler, new ArrayList(), 0);
                            Utils.printException(e);
                        } finally {
                            // Runs after any postItems call, so the queue holds set-items before
                            // notify, and the refresh sees the new data.
                            handler.sendEmptyMessage(0);
                        }
                    }
                };
                Thread thread = new Thread(run);
                // Priority 3 is below the default of 5, so parsing yields to normal-priority
                // threads.
                thread.setPriority(3);
                thread.start();
            } catch (Exception e) {
                Utils.printException(e);
            }
        }
    }

    private void postItems(Handler handler, final ArrayList list, final int pages) {
        // The list and the page count are set in one runnable on the handler's thread, so they
        // change together.
        handler.post(new Runnable() {
            @Override
            public void run() {
                getProductAdapter(PromotionProductFragment.this).setItem(list);
                getProductAdapter(PromotionProductFragment.this).setTotalPage(pages);
            }
        });
    }

    @Override
    public void onResume() {
        // Then marks "PROMOTION" as the current menu; the host must be a MainActivity, or the cast
        // throws.
        super.onResume();
        ((MainActivity) getActivity()).setCurrentMenu("PROMOTION");
    }

}
