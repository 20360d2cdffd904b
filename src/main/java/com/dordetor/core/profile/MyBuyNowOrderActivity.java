/*
 * Shows the signed-in user's purchase orders in a list, filtered by status tabs in a horizontal
 * scroller, with search, pull-to-refresh, an announcement banner and a detail screen. onCreate
 * checks the login and then loads a tab through loadOrderWithStatus. That method builds a query
 * string from the tab's tag, the e-voucher row and any search stored for the tab, and
 * getBuyNowOrderData sends it as an authorized GET. The answer arrives in onReceiveHttpCallBack,
 * which parses it, updates max_page, shows the banner and appends rows through setupList.
 * STATUS_LOADING blocks new tab loads while a request is pending. Static fields such as
 * selected_index, mbnoStatus and selectedStatusView carry state across the search and detail
 * screens.
 */
package com.dordetor.core.profile;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.model.OrderListLMYPurchase;
import com.dordetor.core.model.OrderListModel;
import com.dordetor.core.user.CheckOutVersion;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implements HttpCallBack to receive the order list response, and AlertViewListener so that an OK
 * click on an alert raised with ALERT_GET_MBNO_FAIL_CODE closes this screen.
 */
public class MyBuyNowOrderActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener
{
    /** loading switcher */
    private ViewSwitcher switcher;

    /** list of my buy now orders */
    ListView list;

    /**
     * announcementTV holds the banner text set by showPrecaution; invalidTrackingNoTV is hidden in
     * onCreate.
     */
    private TextView invalidTrackingNoTV, announcementTV;
    /**
     * Alternate tab rows: the search result decides which one is visible, and while evoucher_top
     * is visible loadOrderWithStatus adds OrderType=EV to the query.
     */
    private LinearLayout all_top, evoucher_top;
    AlertDialog.Builder loadingBuilder;
    Dialog loadingDialog;
    MyBuyNowOrderAdapter adapter;
    /**
     * page is sent as the Page parameter and reset to 1 for every new filter or search; max_page
     * is taken from the response's total page count and keeps its old value when that count is
     * missing.
     */
    public int page = 1, max_page = 1;
    public static String urlStr;
    /**
     * Position of the last tapped row; onResume writes a new status into this row, and onDestroy
     * resets it to 0 unless the search screen is open.
     */
    static public int selected_index;
    public static String selected_id;
    public static String selected_item_id;
    static public String selected_category;
    private final int ALERT_GET_MBNO_FAIL_CODE = 3165;
    /**
     * Keeps track of whether the list of my buy now orders are being currently loading.
     */
    public boolean STATUS_LOADING = false;
    /**
     * Request code for the search screen; its OK result builds a new query in onActivityResult.
     */
    private final int SEARCH_CODE = 8129;
    HorizontalScrollView statusSV;
    private View allTV;
    /**
     * The tab currently drawn as selected; setToSelected restores the previous one's look through
     * this field before styling the new one.
     */
    public static TextView selectedStatusView;
    /**
     * Set to SEARCHING by searchBuyNowOrder so onDestroy keeps its state; onResume maps CONFIRMED,
     * SHIPPED_COMPLETE and BUYER_PAID to status text for the row at selected_index.
     */
    public static MyBuyNowOrderStatus mbnoStatus;
    public static String categoryName;
    /**
     * Request code for the order detail screen; its result updates the row object held in
     * subHashMap.
     */
    public static final int SUCCESS_RETURN_CODE = 0x0001;
    public static boolean successful_update = false;
    protected static boolean SHOW_DETAILS;
    /**
     * Keeps the current filter as a string of query parameters in order to handle multi page
     * loading.
     */
    public String condition = "";
    /**
     * Maps a tab label (currentTab) to the search parameters built in onActivityResult, so a
     * search stays attached to the tab it was made on and is added again when that tab is
     * reloaded.
     */
    private HashMap<String, String> filterStore = new HashMap<String, String>();
    /**
     * Set by the swipe listener; getBuyNowOrderData reads it once to hide the crouton for that
     * request and then clears it.
     */
    private boolean refresh = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Row object of the order last opened; a detail result writes its new status title back into
     * this object.
     */
    OrderListLMYPurchase subHashMap;
    /** Keeps track of which button was clicked (order status filter) */
    private View selected;
    /** Identifies the parent view */
    public static int parentView = 1;

    private View wrapper;
    private View precautionWrapper;
    private ImageView closePrecaution;

    /**
     * Label text of the selected tab, set in setToSelected and used as the key into filterStore.
     */
    private String currentTab;

    // handles the results of the search screen and of the order detail screen
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SEARCH_CODE)
        {
            // Merges the search extras into this activity's own intent. The filter reads below,
            // the TRANS_YEAR passed to the detail screen and the extras handed to the next search
            // all see the latest values.
            getIntent().putExtras(data);
            // Moving the highlight to the all tab also sets currentTab to its label, so the search
            // built below is stored under that tab.
            allTV = statusSV.findViewById(R.id.all);
            setToSelected(allTV);

            // Each search key that is present adds one parameter; for example ORDER_ID "123" with
            // SORT "None" gives "&SearchByOrderID=123&SortBy=ByDate".
            String temp = "";

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_ID))
                temp = temp + "&SearchByOrderID=" + getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.ORDER_ID );

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID))
                temp = temp + "&SearchByProductID=" + getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.PRODUCT_ID );

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SELLER_ID))
                temp = temp + "&SearchBySellerID=" + getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.SELLER_ID );
            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.FILTER))
                temp = temp + "&FilterBy=" + getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.FILTER );

            if(getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_TYPE)) {
                temp = temp + "&OrderType=" + getIntent ().getStringExtra ( MyBuyNowOrderHelper.Keys.ORDER_TYPE );

                String changeTag = getIntent().getStringExtra (MyBuyNowOrderHelper.Keys.ORDER_TYPE);
                // An empty order type shows the normal tab row; any other value switches to the
                // e-voucher row.
                if (changeTag.equals("")) {
                    all_top.setVisibility(View.VISIBLE);
                    evoucher_top.setVisibility(View.GONE);
                } else {
                    all_top.setVisibility(View.GONE);
                    evoucher_top.setVisibility(View.VISIBLE);
                }

            } else {
                all_top.setVisibility(View.VISIBLE);
                evoucher_top.setVisibility(View.GONE);
            }

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SORT)) {
                String theSort = getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.SORT );
                temp = temp + "&SortBy=" + (theSort.equals ( "None" ) ? "ByDate" : theSort);
            }

            if(getIntent().hasExtra ( MyBuyNowOrderHelper.Keys.TRANS_YEAR )) {
                String theSort = getIntent().getStringExtra ( MyBuyNowOrderHelper.Keys.TRANS_YEAR );
                // A year equal to the current calendar year is sent as an empty SearchByYear
                // value; any other year is sent as given.
                temp = temp + "&SearchByYear=" + (Integer.valueOf ( theSort ) == Calendar.getInstance ().get ( Calendar.YEAR ) ? "" : theSort);
            }

            // The query is kept in condition for later page loads, and the adapter is cleared with
            // page back at 1 so the search results replace the old rows instead of being appended.
            condition = temp;
            adapter.resetMyBuyNowOrderObjs();//clear the old data
            page = 1;//set the page to the first page

            filterStore.put ( currentTab, temp );

            // This request carries only the search parameters, with no FilterByStatus part from a
            // tab.
            getBuyNowOrderData ( temp );

        }
        else if (requestCode == 602 && User.isLoggedIn(getApplicationContext()))
        {
            // Runs after the login screen started by onCreate returns. The all tab loads on the
            // next layout pass because setToSelected reads the tab's width and left edge, which
            // are zero before layout.
            allTV = statusSV.findViewById(R.id.all);
            allTV.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the load run once instead of on every
                    // later layout.
                    allTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    loadOrderWithStatus(allTV);
                }
            });
        }
        else if (requestCode == SUCCESS_RETURN_CODE)
        {
            // A detail result may carry the order's new status title; it is copied into the tapped
            // row object and the list is redrawn.
            if (resultCode == RESULT_OK) {
                if (data.hasExtra ( "orderStatusTitle" )) {
                    String newStatus = data.getStringExtra ( "orderStatusTitle" );
                    subHashMap.setOrderStatusTitle ( newStatus );
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Alert dialog ok button click.
     *
     * @param code
     *            the code
     * @param dialog
     *            the dialog
     * @param content
     *            the content
     */
    @Override
    public void onAlertDialogOKClick(int code, DialogInterface dialog,
                                     Object content)
    {
        // The dialog is dismissed for every code; only the fail code also closes the screen.
        dialog.dismiss();
        switch (code)
        {
            case ALERT_GET_MBNO_FAIL_CODE:
            {
                finish();
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Portrait is requested again on each configuration change, as in onCreate.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Back clears the loading flag and closes the screen instead of the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                STATUS_LOADING = false;
                finish();
            }
        });

        super.onCreate(savedInstanceState);

        setContentView(R.layout.buynoworder_main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(getBaseContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        setTitle(getString(R.string.profile_my_purchase));

        AppBarLayout app_bar_layout = findViewById(R.id.app_bar_layout);

        // The app bar takes the status bar inset as its top padding and keeps its other padding,
        // so its content starts below the system bar.
        ViewCompat.setOnApplyWindowInsetsListener(app_bar_layout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), systemBars.top, v.getPaddingRight(), v.getPaddingBottom());

                return insets;
            }
        });

        // Give the notice wrapper a small top margin
        wrapper = findViewById(R.id.wrapper);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams
                (
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // setMargins takes pixels, so this gap is 2 px whatever the screen density.
        layoutParams.setMargins(0,2, 0, 0);
        wrapper.setLayoutParams(layoutParams);

        closePrecaution = (ImageView) findViewById(R.id.announcementClose);
        precautionWrapper = findViewById(R.id.precautionWrapper);
        announcementTV = findViewById(R.id.announcementTV);

        all_top = findViewById(R.id.all_top);
        all_top.setVisibility(View.VISIBLE);

        evoucher_top = findViewById(R.id.evoucher_top);
        evoucher_top.setVisibility(View.GONE);

        // Self-reference used as the context in getBuyNowOrderData and in the connection check of
        // the response.
        myBuyNowOrderActivity = this;
        switcher = (ViewSwitcher)findViewById(R.id.buyNowOrderSwitcher);
        statusSV = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
        invalidTrackingNoTV = (TextView) findViewById(R.id.invalidTrackingNoTV);
        invalidTrackingNoTV.setVisibility(View.GONE);

        list = (ListView)findViewById(R.id.list);

        condition = "";
        try
        {
            // Shows the loading view; the response handler or setupList switches back once
            // loadingLayout is the current view.
            switcher.showNext();//show loading principal screen


            // A caller may pass a ready query under BNO_SEARCH_STR; it stays in condition until a
            // tab load rebuilds the query.
            if (getIntent().hasExtra("BNO_SEARCH_STR"))
            {
                Bundle extras = getIntent().getExtras();
                condition = extras.getString("BNO_SEARCH_STR");
            }
            page = 1;
            adapter = new MyBuyNowOrderAdapter(this);
            setupList();

        }
        catch(NullPointerException e)
        {
            Utils.printException(e);
            condition = "&SortBy=ByDate";//default
        }
        finally
        {
            // Runs whether the setup above threw or not, so the login check and the first load
            // always take place.
            if (User.isLoggedIn(getApplicationContext()))
            {
                // When opened from the order notification, it cancels the notification posted
                // under this id. It loads the confirmed tab directly only when SELECTED_STATUS is
                // ORDER_CONFIRMED; any other value loads nothing here.
                if (getIntent().hasCategory("com.dordetor.services.notificationservice.mybuynoworder"))
                {
                    NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notifManager.cancel(9231);

                    if(getIntent().getExtras() != null)
                    {
                        Bundle extras = getIntent().getExtras();
                        if(extras.containsKey("SELECTED_STATUS"))
                        {
                            if(extras.getString("SELECTED_STATUS").equals("ORDER_CONFIRMED"))
                            {
                                View selectedView = statusSV.findViewById(R.id.orderConfirmedTV);
                                if (selectedView != null)
                                {
                                    loadOrderWithStatus(selectedView);
                                }
                            }
                        }
                    }
                }
                else
                {
                    // Otherwise the all tab loads after the first layout, because setToSelected
                    // needs the tab's measured position and width.
                    allTV = statusSV.findViewById(R.id.all);
                    ViewTreeObserver vto = allTV.getViewTreeObserver();
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onGlobalLayout() {

                            allTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            loadOrderWithStatus(allTV);
                        }
                    });
                }
            }
            else
            {
                // Not logged in: the login screen starts with request code 602, and
                // onActivityResult loads the all tab once it returns while the user is logged in.
                Intent nextScreen = new Intent(this, getLoginActivityClass());
                startActivityForResult(nextScreen, 602);
            }
        }

        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        // A pull reloads the last tab passed to loadOrderWithStatus; that call does nothing while
        // a load is pending or before any tab was chosen.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = true;
                loadOrderWithStatus(selected);
            }
        });

        // The local checkout version string is parsed as an integer; below 5 the three e-voucher
        // status tabs are hidden.
        int checkOutVer = Integer.parseInt(new CheckOutVersion(MyBuyNowOrderActivity.this).getCheckOutVersionLocal());

        TextView available = (TextView) findViewById(R.id.all_evoucher_available);
        TextView redeem = (TextView) findViewById(R.id.all_evoucher_redeem);
        TextView expired = (TextView) findViewById(R.id.all_evoucher_expired);

        if (checkOutVer < 5) {
            available.setVisibility(View.GONE);
            redeem.setVisibility(View.GONE);
            expired.setVisibility(View.GONE);
        } else {
            available.setVisibility(View.VISIBLE);
            redeem.setVisibility(View.VISIBLE);
            expired.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the announcement message in the precaution banner.
     *
     * @param precaution message to be presented
     */
    private void showPrecaution(String precaution) {
        // The text is replaced and the banner shown each time, and the close listener is set
        // again, so at most one listener is active.
        announcementTV.setText(precaution);

        wrapper.setVisibility(View.VISIBLE);

        closePrecaution.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LLog.d("debugapp", "CLODE");
                animateClosePrecaution();
            }
        });
    }

    /**
     * Only acts while the banner is visible. Both animations share the accelerate-decelerate
     * interpolator because the set is built with true. The fade lasts 400 ms, and the height
     * shrink starts 300 ms later and lasts 400 ms.
     */
    private void animateClosePrecaution() {
        if (wrapper.getVisibility() == View.VISIBLE) {
            // The height is taken before animating so each frame scales from it; for example 120
            // px at interpolatedTime 0.25 gives 90 px.
            final int originalHeight = precautionWrapper.getMeasuredHeight();

            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) precautionWrapper.getLayoutParams();

            Animation alphaAnim = new AlphaAnimation(1.0F, 0.0F);
            alphaAnim.setDuration(400);

            // Shrinks the banner height down to zero.
            Animation removeViewAnim = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    params.height = (int) (originalHeight * (1.0F - interpolatedTime));
                    precautionWrapper.setLayoutParams(params);
                }

                @Override
                public boolean willChangeBounds() {
                    // Returning true tells the animation system that this animation changes the
                    // view's layout bounds.
                    return true;
                }
            };
            removeViewAnim.setDuration(400);
            removeViewAnim.setStartOffset(300);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animationSet.addAnimation(alphaAnim);
            animationSet.addAnimation(removeViewAnim);

            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the wrapper at the end removes the banner from the layout entirely.
                    wrapper.setVisibility(View.GONE);
                }
            });

            precautionWrapper.startAnimation(animationSet);
        }
    }

    /**
     * Overridable hook for the login screen that onCreate starts when no user is logged in.
     */
    protected Class<?> getLoginActivityClass() { return LoginActivity.class;}


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The inflated menu contains action_search, which onOptionsItemSelected turns into opening
        // the search screen.
        inflater.inflate(R.menu.my_buynoworder, menu);

        return true;
    }

    @Override
    public void onDestroy()
    {
        // When not searching, successful_update and selected_index are reset and the list
        // reference is dropped; while searching they are kept for the screen that follows.
        if (mbnoStatus != MyBuyNowOrderStatus.SEARCHING)//keep the state while the search screen is open
        {
            successful_update = false;
            selected_index  = 0;
            if(list != null)
            {
                list = null;
            }
        }
        // The static tab view is cleared only if it belongs to this instance. A newer instance's
        // tab is left alone, and the static field does not keep this destroyed activity alive.
        if (selectedStatusView != null && selectedStatusView.getContext() == this) {
            selectedStatusView = null;
        }
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up sets RESULT_CANCELED and then goes through the back dispatcher, so the back
            // callback from onCreate finishes the screen.
            setResult(RESULT_CANCELED);
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }

        if (item.getItemId() == R.id.action_search)
        {
            searchBuyNowOrder(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the order list response requested by getBuyNowOrderData().
     *
     * @see #getBuyNowOrderData(String)
     * @see HttpCallBack#onReceiveHttpCallBack(String, int)
     */
    @Override
    public void onReceiveHttpCallBack(String result, int code) {
        // Stops the pull-to-refresh spinner whatever the outcome.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // The flag is cleared before parsing, so tab taps work again even if parsing fails.
        STATUS_LOADING = false;
        // Parsing runs only when this connection check returns false.
        if (Utils.checkAndAlertIfResultReturnConnectionProb ( myBuyNowOrderActivity, result, true ) == false) {


            OrderListModel orderListModel = null;
            try {
                JSONObject responseObject = new JSONObject(result);
                // The method's code parameter is overwritten by the response's own code field. Any
                // value but 200 shows a toast and returns, and the finally block still runs with
                // no model, so the rows stay as they were.
                code = responseObject.getInt("code");
                if(code == 200) {
                    orderListModel = new OrderListModel(responseObject.getJSONObject("data"));
                    String pageCountString = orderListModel.getTotalPageCount();
                    if (pageCountString != null) {
                        max_page = Integer.parseInt(pageCountString);
                    }
                } else {
                    Toast.makeText(this, "Whoops! Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NullPointerException e) {
                Toast.makeText(this, "Error Code : 0625a.\n" + ErrorMessage.NULLPOINTER_EX , Toast.LENGTH_SHORT).show ();
                finish();
            } catch (Exception e) {
                Utils.printException(e);
                Toast.makeText(this, "Error Code : 0625b.\n" + ErrorMessage.XMLPARSE_EX , Toast.LENGTH_SHORT).show ();
                finish();
            } finally {
                // Switches to the content view only while the loading view is showing, so repeated
                // calls never flip back to loading.
                LinearLayout currentView = (LinearLayout) findViewById(R.id.loadingLayout);
                if(currentView == switcher.getCurrentView())
                    switcher.showNext();

                if (orderListModel != null) {
                    // With rows present, a non-empty announcement is shown and the rows are
                    // appended. An empty page still goes through setupList to clear the loading
                    // state, then the no-orders toast is shown.
                    if (orderListModel.getLMYPurchase().size() > 0) {
                        String precaution = orderListModel.getAnnouncementMsg();

                        if (!(precaution == null || precaution.isEmpty())) {
                            showPrecaution(precaution);
                        }

                        ArrayList<OrderListLMYPurchase> lmPurchaseList = orderListModel.getLMYPurchase();

                        setupList(lmPurchaseList);
                    } else {
                        ArrayList<OrderListLMYPurchase> lmPurchaseList = orderListModel.getLMYPurchase();

                        setupList(lmPurchaseList);

                        Toast.makeText(this, getString(R.string.no_my_purchase_orders_found), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the id stored by onSaveInstanceState under ORDER_ID.
        selected_id = savedInstanceState.getString("ORDER_ID");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // When another screen has set mbnoStatus to one of these three values, the row at
            // selected_index gets the matching status text and the list is redrawn; any exception
            // here is only logged.
            if (mbnoStatus == MyBuyNowOrderStatus.CONFIRMED)
            {
                if (adapter != null)
                {
                    adapter.updateMyBuyNowOrderObjStatus(selected_index , "Confirmed");
                    adapter.notifyDataSetChanged();
                    list.invalidateViews();
                }
            }
            else if(mbnoStatus == MyBuyNowOrderStatus.SHIPPED_COMPLETE)
            {
                if (adapter != null)
                {
                    adapter.updateMyBuyNowOrderObjStatus(selected_index, "Shipped-Completed");
                    adapter.notifyDataSetChanged();
                    list.invalidateViews();
                }
            }
            else if(mbnoStatus == MyBuyNowOrderStatus.BUYER_PAID)
            {
                if (adapter != null)
                {
                    adapter.updateMyBuyNowOrderObjStatus(selected_index, "Buyer Paid");
                    adapter.notifyDataSetChanged();
                    list.invalidateViews();
                }
            }
        }
        catch(Exception e)
        {
            Utils.printException(e);
        }
    }

    /**
     * Gets the MyBuyNowOrderDetailActivity class to use in listview.
     *
     * @return An MyBuyNowOrderDetailActivity class
     */
    protected Class<?> getMyBuyNowOrderDetailActivityClass() {
        // Overridable hook for the detail screen class that the list's tap handler opens.
        return MyBuyNowOrderDetailActivityNew.class;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the selected order id across state saving; onRestoreInstanceState reads it back.
        outState.putString("ORDER_ID", selected_id);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart()
    {
        super.onStart();
        try
        {
            // Paired with stopReportActivity in onStop.
            Track.startReportActivity (this, this);
        }
        catch(Exception e)
        {
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStop()
    {
        super.onStop();
        try
        {
            Track.stopReportActivity (this, this);
        }
        catch(Exception e)
        {
            Utils.printException(e);
        }
    }

    /**
     * Values held in the static mbnoStatus field to pass a state between this screen and the
     * screens it opens.
     */
    public enum MyBuyNowOrderStatus
    {
        CONFIRMED , UPDATE_SHIPMENT , BUYER_PAID, SHIPPED_COMPLETE , SEARCHING, NONE
    }
    TextView categoryTxt;

    /** Sends the URL with the bearer token to the HttpGetAsync to retrieve the order list
     *
     * @param condition The query parameters appended to the request URL
     */
    public void getBuyNowOrderData(String condition){
        // The page always comes first and the query is added after it; for example page 2 with
        // "&FilterByStatus=X" gives the endpoint followed by "?&Page=2&FilterByStatus=X".
        String url = DordetorAPI.getMyBuyNowOrderList() + "?&Page=" + page;

        if (condition != null && condition.length () > 0){
            url = url + condition;
        }

        // if seller app, modify url to include seller id
        if (Shared.isSellerApp(myBuyNowOrderActivity)) {
            // In the seller app, the seller id derived from the package name is added to every
            // request, after any SearchBySellerID that came from a search.
            url += "&SearchBySellerID=" + Shared.getSellerIdFromPackageName(myBuyNowOrderActivity);
        }

        // The whole URL, including the query, goes through Utils.urlencode before the request is
        // sent.
        String newurl = Utils.urlencode(url);
        // This activity is passed as the callback, so the result arrives in onReceiveHttpCallBack.
        HttpGetAsync task = new HttpGetAsync(this, this, 0);
        // A swipe refresh hides the crouton for this one request only, then the flag is cleared.
        if (refresh) {
            task.setShowCrouton(false);
            refresh = false;
        }
        task.setShowErrorCrouton(false);
        // add authorization
        if (User.isLoggedIn(getApplication())) {
            task.addHeaderField("Authorization", "Bearer " + new UserToken(this).getTokenFromLocal().getAccess_token());
            task.setSecureProtocol(true);
        }
        // Runs on the thread pool executor so it does not wait behind other AsyncTasks.
        // STATUS_LOADING stays true until onReceiveHttpCallBack clears it.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newurl);
        STATUS_LOADING = true;
    }


    /**
     * The view is stored even when the load is skipped, so a later swipe refresh uses the last
     * tapped tab. Each tab view needs a non-null tag, because the tag becomes the status filter.
     */
    public void loadOrderWithStatus(View selectedView)
    {
        selected = selectedView;

        if (STATUS_LOADING == false && selected != null)
        {
            setToSelected(selected);

            if (adapter != null) {
                adapter.resetMyBuyNowOrderObjs();
            }
            page = 1;

            // Rebuilds the query from scratch: setToSelected above has already set currentTab to
            // this tab, so the stored search is looked up for the new tab. For example tag "X",
            // the e-voucher row visible and a stored "&SortBy=ByDate" give
            // "&FilterByStatus=X&OrderType=EV&SortBy=ByDate".
            condition = "&FilterByStatus=" + selected.getTag().toString();

            if (evoucher_top.getVisibility() == View.VISIBLE) {
                condition += "&OrderType=EV";
            } else {
                condition = condition;
            }

            if ( filterStore.containsKey (currentTab) ) {
                String moreFilter = filterStore.get ( currentTab );

                condition = condition + moreFilter;
            }

            getBuyNowOrderData (condition);
        }
    }

    /**
     * Binds the adapter once and opens the detail screen on a tap, so the result comes back under
     * SUCCESS_RETURN_CODE.
     */
    void setupList() {
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                try {
                    // Open the order detail screen for the tapped order.
                    OrderListLMYPurchase orderListLMYPurchase = (OrderListLMYPurchase) adapter.getItem(position);
                    subHashMap = orderListLMYPurchase;
                    String itemID = subHashMap.getOrderID();
                    String status = subHashMap.getOrderStatusTitle();

                    // The detail screen receives "Shipped" in place of "Shipped-Completed"; every
                    // other status is passed unchanged.
                    if (status.equalsIgnoreCase("Shipped-Completed")) {
                        status = "Shipped";
                    }

                    subHashMap.getOrderDate();

                    // Remembered so that onResume and the detail result can update this same row.
                    selected_index = position;
                    Intent intent = new Intent(getApplicationContext(), getMyBuyNowOrderDetailActivityClass());// view details

                    intent.putExtra("ORDER_ID" , itemID);
                    intent.putExtra("ORDER_STATUS" , status);

                    // A transaction year from the last search is passed on to the detail screen.
                    if ( getIntent() != null ) {
                        if ( getIntent ().hasExtra ( MyBuyNowOrderHelper.Keys.TRANS_YEAR ) ) {
                            intent.putExtra ( "TRANS_YEAR" ,
                                    getIntent ().getStringExtra ( MyBuyNowOrderHelper.Keys.TRANS_YEAR ) );
                        }
                    }

                    startActivityForResult(intent, SUCCESS_RETURN_CODE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Appends rows to the adapter without clearing it; callers reset the adapter before loading a
     * new filter. A null list throws inside the try and is only logged, and the loading view and
     * flag are still reset below.
     */
    public void setupList(ArrayList<OrderListLMYPurchase> myBuyNowOrderObjs)
    {
        swipeRefreshLayout.setRefreshing(false);
        OrderListLMYPurchase aMBNO;
        try
        {
            for (int n = 0; n < myBuyNowOrderObjs.size(); n++) {
                aMBNO = myBuyNowOrderObjs.get(n);
                adapter.addMyBuyNowOrderObj(aMBNO);//add to adapter
            }

            adapter.notifyDataSetChanged();
            // Only while the adapter holds fewer than 31 rows are all visible rows also
            // invalidated after the data change.
            if (adapter.getCount() < 31)
            {
                // redraw the rows while the list is still short
                if(list != null)
                    list.invalidateViews();
            }
        }
        catch(Exception e)
        {
            Utils.printException(e);
        }
        LinearLayout currentView = (LinearLayout)findViewById(R.id.loadingLayout);

        if(currentView == switcher.getCurrentView())
            switcher.showNext();

        // Clears the flag that loadOrderWithStatus checks, so another tab can now be loaded.
        STATUS_LOADING = false;//done
    }

    /**
     * Marks the state as SEARCHING so onDestroy keeps it, and hands the current intent extras to
     * the search screen so it starts from the previous search values.
     */
    public void searchBuyNowOrder(View v)
    {
        mbnoStatus = MyBuyNowOrderStatus.SEARCHING;
        Intent intent = new Intent(getApplicationContext() , MyBuyNowOrderSearchNewActivity.class);
        intent.putExtras(getIntent());
        startActivityForResult(intent , SEARCH_CODE);
    }

    /** Sets the status for buy now orders that moves the status bar to the selected buy now order.
     *
     * @param v The view to which we will be positioning the status to at the center
     */
    public void setToSelected(View v)
    {
        // Scrolls to the tab's left edge minus half its width; for example a tab at left 300 with
        // width 120 gives scrollTo(240, top).
        int half_sWidth = v.getWidth() / 2;

        int centerX = v.getLeft() - half_sWidth;
        int centerY = v.getTop();

        statusSV.scrollTo(centerX , centerY);

        // The previous tab gets zero top padding, no underline and the white_70 text color.
        if(selectedStatusView != null) {
            // Reset the top padding of the previously selected tab
            selectedStatusView.setPadding ( selectedStatusView.getPaddingLeft (), 0, selectedStatusView.getPaddingRight (),
                    selectedStatusView.getPaddingBottom () );
            selectedStatusView.setCompoundDrawablesWithIntrinsicBounds ( null, null, null, null );
            selectedStatusView.setTextColor(getResources().getColor(R.color.white_70));
        }

        TextView status = (TextView) v;
        // The tab's label becomes the key under which filterStore keeps searches.
        currentTab = (String) status.getText();
        // Adjust the padding of the TextView to make room for the underline
        status.setPadding(status.getPaddingLeft(), (int) (getResources().getDisplayMetrics().density * 2), status.getPaddingRight(), status.getPaddingBottom());
        // Create a GradientDrawable to represent the underline
        GradientDrawable underline = (GradientDrawable) getResources().getDrawable(R.drawable.tab_indicator);
        // Size the underline to the view width minus the horizontal padding
        int width = status.getWidth() - status.getPaddingLeft() * 2;
        // The underline height is 3 dp turned into pixels; for example at density 2 it is 6 px,
        // and a 120 px tab with 16 px left padding gets an 88 px wide underline.
        underline.setSize(width, (int) (getResources().getDisplayMetrics().density * 3));
        // Set the desired color for the selected tab
        status.setTextColor(getResources().getColor(R.color.tab_selected_color));
        // Add the underline GradientDrawable as a compound drawable to the TextView
        status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, underline);

        // Remembered so the next call can restore this tab's normal look.
        selectedStatusView = (TextView) v;
    }

    /**
     * Set in onCreate and used as the context in getBuyNowOrderData and onReceiveHttpCallBack.
     */
    MyBuyNowOrderActivity myBuyNowOrderActivity;

}
