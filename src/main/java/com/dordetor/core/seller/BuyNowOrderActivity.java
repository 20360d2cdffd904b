/*
 * Lists a seller's buy-now orders fetched from the sales-order API and opens a follow-up screen
 * for a tapped order based on its status key. After the first layout pass, a one-time listener on
 * the "all" tab calls loadOrderWithStatus. That method highlights the tab, clears the adapter,
 * builds a FilterByStatus condition and calls getBuyNowOrderData, which sends an async GET.
 * onReceiveHttpCallBack parses the JSON reply and passes the orders to setupList. Results from
 * child screens either rewrite the status text of the row at selected_index or, for search,
 * replace the condition and reload. Static fields such as STATUS_LOADING, selectedStatusView and
 * selected_index are shared by every instance, and STATUS_LOADING blocks new tab loads while a
 * request is in flight.
 */
package com.dordetor.core.seller;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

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
import com.dordetor.core.model.OrderListLMySalesOrder;
import com.dordetor.core.model.SalesOrderListModel;
import com.dordetor.core.profile.MyBuyNowOrderHelper;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class BuyNowOrderActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener {
    protected static boolean SHOW_DETAILS;

    public static final int SUCCESS_RETURN_CODE = 1;

    /**
     * Self reference, assigned in onCreate.
     */
    BuyNowOrderActivity buyNowOrderActivity;
    ListView list;
    BuyNowOrderAdapter adapter;
    AlertDialog.Builder loadingBuilder;
    Dialog loadingDialog;
    public static String categoryName;
    /**
     * Static, so it is shared across instances: set just after a request is dispatched, and
     * cleared when its reply is handled or on back press.
     */
    public static boolean STATUS_LOADING = false;
    public static BuyNowOrderStatus bnoStatus;
    public static boolean successful_update;//successful update status
    public static String selected_id, selected_item_id, selected_category;
    /**
     * Position of the last tapped row; onActivityResult rewrites the status of the row at this
     * index.
     */
    public static int selected_index;
    TextView categoryTxt;
    private ViewSwitcher switcher; //switches from the loading view to the list
    private TextView evoucher_order_confirmed, all_evoucher_expired, all_evoucher_redeem, all_evoucher_available;
    /**
     * Static tab that currently carries the selected style, so the next selection can restore its
     * plain look.
     */
    public static TextView selectedStatusView;
    public static int parentView = 1;
    /**
     * page is reset to 1 before each load in the shown code; max_page takes the total page count
     * from each successful reply.
     */
    public int page = 1, max_page = 1;
    /**
     * Query-string suffix appended to the API URL; each part starts with '&'.
     */
    public String condition = "";
    /**
     * Set by a swipe refresh and consumed by the next request, which then hides its crouton.
     */
    private boolean refresh = false;
    HorizontalScrollView statusSV;
    /**
     * Last tab passed to loadOrderWithStatus, reused by swipe refresh to reload the same filter.
     */
    private View allTV, selected;
    public static String urlStr;

    private final int
            SEARCH_CODE = 9622;

    /**
     * Request codes for the child order screens; onActivityResult tells them apart, so the values
     * must stay distinct from each other and from SEARCH_CODE.
     */
    private final int
            BUYNOW_ORDER_DETAIL_CODE = 6631,
            BUYNOW_ORDER_CONFIRM_CODE = 6632,
            BUYNOW_ORDER_UPDATE_SHIPMENT_CODE = 6634,
            BUYNOW_ORDER_CANCEL_CODE = 6635,
            BUYNOW_ORDER_PAYMENT_REJECT_CODE = 6637;

    /**
     * Used for the login error alert; pressing OK on that alert finishes this activity.
     */
    private final int
                    ALERT_FAIL_FINISH_CODE = 8942
            ;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * In the shown code only SEARCHING is assigned (by searchBuyNowOrder), and onDestroy checks
     * for it.
     */
    public enum BuyNowOrderStatus {
        CONFIRMED, UPDATE_SHIPMENT, SHIPPED_COMPLETE, SEARCHING, 
        CANCELLED, REJECTED, NONE
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies portrait after any configuration change delivered to this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buynoworder_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        // Pads the app bar's top by the system bar inset so the toolbar clears the status bar; the
        // insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(v.getPaddingLeft(), statusBarInsets.top, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });

        switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderSwitcher);
        buyNowOrderActivity = this;

        statusSV = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);

        all_evoucher_expired = (TextView) findViewById(R.id.all_evoucher_expired);
        all_evoucher_redeem = (TextView) findViewById(R.id.all_evoucher_redeem);
        all_evoucher_available = (TextView) findViewById(R.id.all_evoucher_available);

        // The voucher counters are always hidden on this screen.
        all_evoucher_expired.setVisibility(View.GONE);
        all_evoucher_redeem.setVisibility(View.GONE);
        all_evoucher_available.setVisibility(View.GONE);
        condition = "";

        // A NullPointerException anywhere in this setup sets the condition to sort-by-date; the
        // finally block still registers the tab listener.
        try {
            // The search text from the launching intent becomes the initial condition, but the
            // first tab load replaces it with a FilterByStatus condition unless STATUS_LOADING is
            // already set.
            if (getIntent().hasExtra("BNO_SEARCH_STR"))
                condition = getIntent().getExtras().getString("BNO_SEARCH_STR");

            page = 1;
            adapter = new BuyNowOrderAdapter(this);

            list = (ListView) findViewById(R.id.list);
            list.setAdapter(adapter);

            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    try {
                        // buyer_name holds the order ID; it is sent as both P_ID and ORDER_ID.
                        OrderListLMySalesOrder orderListObj = (OrderListLMySalesOrder) adapter.getItem(position);
                        String buyer_name = orderListObj.getOrderID();
                        Date order_date = orderListObj.getOrderDate();
                        String order_status = orderListObj.getOrderStatusTitle();

                        String order_status_key = orderListObj.getOrderStatus();

                        // Recorded before the child screen starts, because its result only says
                        // what changed, not which row.
                        selected_index = position;

                        // Keys "C", "P" and "US" map to stage 2 (update shipment), "XS" to 3
                        // (cancel) and "R" to 4 (payment reject); any other key stays 0 and opens
                        // the detail screen. For example, "US" opens the update-shipment screen
                        // with code 6634.
                        int order_stage = 0;
                        // A not-confirmed order (key "N") opens the confirm screen.
                        if (order_status_key.equals("N"))
                            order_stage = 1;
                        else {
                            if (order_status_key.equals("C") ||
                                    order_status_key.equals("P") ||
                                    order_status_key.equals("US"))
                                order_stage = 2;
                            else {
                                if (order_status_key.equals("XS"))
                                    order_stage = 3;
                                else if (order_status_key.equals("R"))
                                    order_stage = 4;
                            }
                        }

                        // Only the detail screen receives the order date extra.
                        if (order_stage == 0) {
                            @SuppressWarnings("rawtypes")
                            Class targetActivity = getBuyNowOrderDetailActivity();
                            Intent i = new Intent(getApplicationContext(), targetActivity);

                            i.putExtra("P_ID", buyer_name);
                            i.putExtra("ORDER_ID", buyer_name);
                            i.putExtra("ORDER_STATUS", order_status);
                            i.putExtra("ORDER_STATUS_KEY", order_status_key);
                            i.putExtra("ORDER_DATE", order_date);
                            // new activity and wait for result
                            startActivityForResult(i, BUYNOW_ORDER_DETAIL_CODE);
                            return;
                        }

                        if (order_stage == 1) {
                            @SuppressWarnings("rawtypes")
                            Class targetActivity = getBuyNowOrderConfirmActivity();
                            Intent i = new Intent(getApplicationContext(), targetActivity);
                            i.putExtra("P_ID", buyer_name);
                            i.putExtra("ORDER_ID", buyer_name);
                            i.putExtra("ORDER_STATUS", order_status);
                            i.putExtra("ORDER_STATUS_KEY", order_status_key);

                            // new activity and wait for result
                            startActivityForResult(i, BUYNOW_ORDER_CONFIRM_CODE);
                            return;
                        }

                        if (order_stage == 2) {
                            @SuppressWarnings("rawtypes")
                            Class targetActivity = getBuyNowOrderUpdateShipmentActivity();
                            Intent i = new Intent(getApplicationContext(), targetActivity);
                            i.putExtra("P_ID", buyer_name);
                            i.putExtra("ORDER_ID", buyer_name);
                            i.putExtra("ORDER_STATUS", order_status);
                            i.putExtra("ORDER_STATUS_KEY", order_status_key);

                            // new activity and wait for result
                            startActivityForResult(i, BUYNOW_ORDER_UPDATE_SHIPMENT_CODE);
                            return;
                        }


                        if (order_stage == 3) {
                            @SuppressWarnings("rawtypes")
                            Class targetActivity = getBuyNowOrderCancelActivity();
                            Intent i = new Intent(getApplicationContext(), targetActivity);
                            i.putExtra("P_ID", buyer_name);
                            i.putExtra("ORDER_ID", buyer_name);
                            i.putExtra("ORDER_STATUS", order_status);
                            i.putExtra("ORDER_STATUS_KEY", order_status_key);

                            // new activity and wait for result
                            startActivityForResult(i, BUYNOW_ORDER_CANCEL_CODE);
                            return;
                        }

                        if (order_stage == 4) {
                            @SuppressWarnings("rawtypes")
                            Class targetActivity = getBuyNowOrderPaymentRejectActivity();
                            Intent i = new Intent(getApplicationContext(), targetActivity);
                            i.putExtra("P_ID", buyer_name);
                            i.putExtra("ORDER_ID", buyer_name);
                            i.putExtra("ORDER_STATUS", order_status);
                            i.putExtra("ORDER_STATUS_KEY", order_status_key);

                            // new activity and wait for result
                            startActivityForResult(i, BUYNOW_ORDER_PAYMENT_REJECT_CODE);
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (NullPointerException ex) {
            // Sorting by date is used when setup hit a null reference.
            condition = "&SortBy=ByDate";
        } finally {
            // The first load waits for layout, so the "all" tab has a measured width and position
            // for scrolling and sizing its indicator.
            allTV = statusSV.findViewById(R.id.all);
            ViewTreeObserver vto = allTV.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        // A swipe reloads the currently selected tab and marks the request as a refresh.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh = true;
                loadOrderWithStatus(selected);
            }
        });
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removes itself first, so the initial load runs only once even though layout passes
            // repeat.
            allTV.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            loadOrderWithStatus(allTV);
        }
    };

    /**
     * v must be a TextView whose tag holds the status filter value. selected is updated even when
     * a load is in flight, but the tap is otherwise ignored until STATUS_LOADING clears.
     */
    public void loadOrderWithStatus(View v) {
        selected = v;
        if (!STATUS_LOADING) {

            int width = v.getWidth();
            // Scrolls so the tab's left edge sits half a tab width into the strip. For example,
            // left 300 and width 120 give scrollTo(240), which shows the tab at x 60 to 180.
            int scrollTo = v.getLeft() - width/2;
            statusSV.scrollTo(scrollTo,v.getTop());

            //reset the previous selected
            if(selectedStatusView!=null){
                // Restores the previous tab: zero top padding, no indicator and the dimmed text
                // colour.
                selectedStatusView.setPadding(selectedStatusView.getPaddingLeft(), 0, selectedStatusView.getPaddingRight(), selectedStatusView.getPaddingBottom());
                selectedStatusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                selectedStatusView.setTextColor(getResources().getColor(R.color.white_70));
            }

            final TextView txtView = (TextView) v; // selected_view
            // density is cast to int after multiplying, so 2.75 gives 5 px of top padding.
            txtView.setPadding(txtView.getPaddingLeft(),(int)(getResources().getDisplayMetrics().density*2),txtView.getPaddingRight(),txtView.getPaddingBottom());

            // The indicator is the tab's width minus twice its left padding, and 3 dp tall, drawn
            // under the text. For example, width 200, padding 20 and density 2 give 160 by 6 px.
            GradientDrawable border = (GradientDrawable) this.getResources().getDrawable(R.drawable.tab_indicator);
            border.setSize(txtView.getWidth()- txtView.getPaddingLeft()*2,(int)(getResources().getDisplayMetrics().density*3));
            txtView.setTextColor(getResources().getColor(R.color.tab_selected_color));
            txtView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, border);

            //update the current selected
            selectedStatusView = txtView;

            // Resetting the page and clearing the adapter makes the new results replace the old
            // rows instead of being appended to them.
            page = 1;
            // For example, a tag value X produces the condition "&FilterByStatus=X".
            condition = "&FilterByStatus="+v.getTag().toString();
            if(adapter != null)
                adapter.resetBuyNowOrderObjs();

            getBuyNowOrderData(condition);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && requestCode == SEARCH_CODE) {
            // Merges the returned criteria into this activity's intent, so the next search screen
            // opens with them filled in (searchBuyNowOrder forwards these extras).
            getIntent().putExtras(intent);

            String search_str = "";
            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.ORDER_ID))
                search_str += "&SearchByOrderID=" + getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.ORDER_ID);

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID))
                search_str += "&SearchByProductID=" + getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.PRODUCT_ID);

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SELLER_ID))
                search_str += "&SearchByBuyerID=" + getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.SELLER_ID);

            // Buyer name, phone and email are URL-encoded here; the other values are appended as
            // they are.
            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.BUYER_NAME))
                search_str += "&SearchByBuyerName=" + Uri.encode(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.BUYER_NAME));

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.HP_ID))
                search_str += "&SearchByBuyerHP=" + Uri.encode(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.HP_ID));

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.EMAIL_ID))
                search_str += "&SearchByEmailAdd=" + Uri.encode(getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.EMAIL_ID));

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.FILTER))
                search_str += "&FilterBy=" + getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.FILTER);

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR))
                search_str += "&SearchByYear=" + getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.TRANS_YEAR);

            if (getIntent().hasExtra(MyBuyNowOrderHelper.Keys.SORT)) {
                String sort = getIntent().getStringExtra(MyBuyNowOrderHelper.Keys.SORT);
                // A sort of "None" is sent as "ByDate".
                sort = sort.equals("None") ? "ByDate" : sort;
                search_str += "&SortBy=" + sort;
            }

            // The new condition replaces any previous status filter; the list is cleared and
            // reloaded from page 1.
            condition = search_str;

            adapter.resetBuyNowOrderObjs();
            page = 1;
            getBuyNowOrderData(search_str);
        } else if (resultCode == Activity.RESULT_OK && requestCode == BUYNOW_ORDER_CONFIRM_CODE) {
            // process the result
            if (adapter != null) {
                // Uses the child's "STATUS" extra when present, otherwise "Confirmed"; the row
                // changes locally without a refetch.
                String new_status = "Confirmed";
                if (intent != null && intent.hasExtra("STATUS"))
                    new_status = intent.getStringExtra("STATUS");

                adapter.updateBuyNowOrderObjStatus(selected_index, new_status);
                adapter.notifyDataSetChanged();
                list.invalidateViews();
            }
        } else {
            // The remaining child screens set fixed status text on the tapped row; results that
            // are not OK, or have unknown codes, leave the list unchanged.
            if (resultCode == Activity.RESULT_OK && requestCode == BUYNOW_ORDER_UPDATE_SHIPMENT_CODE) {
                // process the result
                if (adapter != null) {
                    adapter.updateBuyNowOrderObjStatus(selected_index, "Shipped-Completed");
                    adapter.notifyDataSetChanged();
                    list.invalidateViews();
                }
            } else {
                if (resultCode == Activity.RESULT_OK && requestCode == BUYNOW_ORDER_CANCEL_CODE) {
                    // process the result
                    if (adapter != null) {
                        adapter.updateBuyNowOrderObjStatus(selected_index, "Seller Cancelled");
                        adapter.notifyDataSetChanged();
                        list.invalidateViews();
                    }
                } else {
                    if (resultCode == Activity.RESULT_OK && requestCode == BUYNOW_ORDER_PAYMENT_REJECT_CODE) {
                        // process the result
                        if (adapter != null) {
                            adapter.updateBuyNowOrderObjStatus(selected_index, "Payment Rejected");
                            adapter.notifyDataSetChanged();
                            list.invalidateViews();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object tag) {
        // Every alert is dismissed, but only the login-failure alert closes the screen.
        dialog.dismiss();
        if (requestCode == ALERT_FAIL_FINISH_CODE) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.my_buynoworder, menu);
        return true;
    }

    /**
     * Marks the state as SEARCHING so that onDestroy keeps the static selection state; v is not
     * read, and the menu passes null.
     */
    public void searchBuyNowOrder(View v) {
        bnoStatus = BuyNowOrderStatus.SEARCHING;
        Intent i = new Intent(getApplicationContext(), BuyNowOrderSearchNewActivity.class);
        i.putExtras(getIntent());
        startActivityForResult(i, SEARCH_CODE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Track.stopReportActivity(this, this);
    }

    @Override
    public void onDestroy() {
        // Static selection state is cleared only when no search has set bnoStatus to SEARCHING.
        if (bnoStatus != BuyNowOrderStatus.SEARCHING) {
            //CLEAR
            successful_update = false;
            selected_index = 0;
            if (list != null) {
                list = null;
            }
            adapter = null;

        }
        // Drops the static tab only if it belongs to this activity, so a tab owned by another live
        // instance is kept, and this destroyed activity is not held through the view's context.
        if (selectedStatusView != null && selectedStatusView.getContext() == this) {
            selectedStatusView = null;
        }
        super.onDestroy();
    }


    /**
     * Appends the given orders to the existing rows and does nothing when the adapter is gone. It
     * switches from the loading view to the list once, then clears STATUS_LOADING.
     */
    public void setupList(ArrayList<OrderListLMySalesOrder> buyNowOrderObjs) {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            try {
                for (int i = 0; i < buyNowOrderObjs.size(); i++) {

                    OrderListLMySalesOrder obj = buyNowOrderObjs.get(i);

                    adapter.addBuyNowOrderObj(obj);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // Views are force-redrawn only while the list holds fewer than 31 rows.
                    if (adapter.getCount() < 31) {
                        list.invalidateViews();
                    }
                }
            } catch (Exception e) {
                Utils.printException(e);
            }
            /* remove loading view */
            LinearLayout loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
            // showNext runs only while the loading layout is showing, so later pages do not flip
            // back to it.
            if (loadingLayout == switcher.getCurrentView()) {
                switcher.showNext();
            }
            STATUS_LOADING = false;
        }
    }

    /* retrieve data from API */
    public void getBuyNowOrderData(String condition) {
        // Both a user name and a login token are needed; otherwise an error alert is shown (unless
        // the activity is finishing), and its OK button closes the screen.
        String username = User.getUserName(getApplicationContext());
        String password = User.getUserLoginToken(getApplicationContext());

        if (username != null && username.length() > 0 && password != null && password.length() > 0) {
            // For example, page 1 with condition "&FilterByStatus=X" gives base +
            // "?&Page=1&MemberType=Seller&FilterByStatus=X", and the whole string is then passed
            // to Utils.urlencode.
            String url = DordetorAPI.getSalesOrderList() + "?&Page=" + page+"&MemberType=Seller";
            if (condition != null && condition.length() > 0) {
                url += condition;
            }

            url = Utils.urlencode(url);

            // Request code 0 is passed, and the callback does not read it.
            HttpGetAsync async = new HttpGetAsync(this, this, 0);
            async.setSecureProtocol(true);
            // Only a swipe-refresh request hides the crouton; the flag is cleared so later loads
            // show it again.
            if (refresh) {
                async.setShowCrouton(false);
                refresh = false;
            }
            async.setShowErrorCrouton(false);
            // When logged in, a Bearer header carries the locally stored access token.
            if(User.isLoggedIn(getApplication())) {
                UserToken userToken = new UserToken(this);
                async.addHeaderField("Authorization", "Bearer " + userToken.getTokenFromLocal().getAccess_token());
            }
            async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            // Set after dispatch; onReceiveHttpCallBack clears it, and until then tab taps are
            // ignored.
            STATUS_LOADING = true;
        } else {
            String error_msg = getString(R.string.please_login_before_access_buynow_record);
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, getString(R.string.comm_whoops), error_msg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                alert.setCallBack(this);
                alert.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared flag so a later instance is not blocked by a reply this one will not
        // wait for.
        STATUS_LOADING = false;
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            // Goes through this class's onBackPressed, which clears STATUS_LOADING.
            onBackPressed();
            return true;
        }
        // The search action opens the search screen, then still falls through to super's result.
        if (item.getItemId() == R.id.action_search) {
            searchBuyNowOrder(null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * These protected factory methods pick the screens opened from the list; a subclass can
     * override them to open other activities.
     */
    protected Class<?> getBuyNowOrderDetailActivity() {
        return BuyNowOrderDetailActivity.class;
    }

    protected Class<?> getBuyNowOrderConfirmActivity() {
        return BuyNowOrderConfirmActivity.class;
    }

    protected Class<?> getBuyNowOrderUpdateShipmentActivity() {
        return BuyNowOrderUpdateShipmentActivity.class;
    }

    protected Class<?> getBuyNowOrderCancelActivity() {
        return BuyNowOrderCancelActivity.class;
    }

    protected Class<?> getBuyNowOrderPaymentRejectActivity() {
        return BuyNowOrderPaymentRejectActivity.class;
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // Stops the swipe spinner first, whatever the reply.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        try {
            JSONObject json = new JSONObject(result);
            int TempTotalPage = 0;

            SalesOrderListModel orderListModel;
            // Only code 200 is parsed; the total page count arrives as a string and is parsed into
            // max_page.
            if (json.getInt("code") == 200) {
                JSONObject jsonData = json.getJSONObject("data");
                orderListModel = new SalesOrderListModel(jsonData);
                TempTotalPage = Integer.parseInt(orderListModel.getTotalPageCount());
                max_page = (int) TempTotalPage;
            } else {
                orderListModel = null;
            }

                // An empty order list still goes through setupList, so the loading view is
                // replaced before the no-orders toast appears.
                if (orderListModel != null) {
                    if (orderListModel.getLMySalesOrder().size()>0) {
                        setupList(orderListModel.getLMySalesOrder());
                    } else {
                        setupList(orderListModel.getLMySalesOrder());

                        Toast.makeText(this, getString(R.string.no_my_sales_order_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 reply shows the server's "description" if present, or a generic
                    // message.
                    String error_msg = (json.has("description")) ? json.getString("description") : "Whoops! Something went wrong. Please try again.";
                    Toast.makeText(this, error_msg, Toast.LENGTH_SHORT).show();
                }
        } catch (Exception ex) {
            // Invalid JSON, missing fields or a non-numeric page count land here with a generic
            // message.
            String error_msg2 = "Whoops! Something went wrong. Please try again.";
            Toast.makeText(this, error_msg2, Toast.LENGTH_SHORT).show();
            STATUS_LOADING = false;
        }
        // Cleared on every path, so the next tab tap can load again.
        STATUS_LOADING = false;
    }

}
