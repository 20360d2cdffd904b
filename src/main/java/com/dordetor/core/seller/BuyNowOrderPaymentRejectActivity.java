/*
 * Shows the seller-side header of one Buy Now order and lets the seller cancel it with a written
 * reason. onCreate reads the order id from the "P_ID" extra into the static selected_id and calls
 * readXML, which sends a secure GET. The reply comes back to onReceiveHttpCallBack, which parses
 * it as a plist, stores the order detail dictionary in the static bnOrderDetailObj and calls
 * setupView to fill the fields and flip the ViewSwitcher. cancel_order sends a second request
 * whose reply reaches the same callback under BUYNOW_CANCEL_CODE. Every error alert built with
 * ALERT_FAIL_FINISH_CODE closes the activity once its OK button is pressed.
 */
package com.dordetor.core.seller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.user.User;
import com.dordetor.library.XMLParser.XmlParseException;
import com.dordetor.library.common.ErrorMessage;
import com.dordetor.library.common.Shared;
import com.dordetor.library.plist.Plist;
import com.dordetor.library.util.AlertView;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class BuyNowOrderPaymentRejectActivity extends AppCompatActivity implements HttpCallBack, AlertView.AlertViewListener{

    /**
     * Request code for the order detail fetch; onReceiveHttpCallBack uses it to tell the two kinds
     * of reply apart.
     */
    final int GET_BUYNOW_DETAIL_CODE = 9775;
    /**
     * Request code for the seller cancel request sent by cancel_order.
     */
    final int BUYNOW_CANCEL_CODE = 7572;
    /**
     * Alert code that makes onAlertDialogOKClick finish the activity after the alert is dismissed.
     */
    final int ALERT_FAIL_FINISH_CODE = 7352;

    AlertDialog.Builder loadingBuilder;
    Dialog loadingDialog;
    /**
     * Holds the view shown before the details arrive; setupView calls showNext once to move on to
     * the order fields.
     */
    ViewSwitcher switcher;

    /**
     * Static, so the order id set in onCreate is shared by every instance and read by readXML,
     * setupView, goToOrderDetail and cancel_order.
     */
    public static String selected_id;
    /**
     * Static one-slot holder for the order detail dictionary; it is created on the first
     * successful reply and kept across instances.
     */
    public static Object[] bnOrderDetailObj;
    /**
     * Filled by setupView; Order_Status and Order_Date come from the reply, while Status_Key comes
     * from the launching intent.
     */
    private String Order_Status = null;
    private String Status_Key = null;
    private String Order_Date = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buynoworder_payment_reject);
        // Portrait is requested here and requested again in onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Shared.setLocaleLanguage(getBaseContext());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Get the ActionBar here to configure the way it behaves.
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one.
        actionBar.setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.my_sales_order_details));

        switcher = (ViewSwitcher) findViewById(R.id.buyNowOrderDetailSwitcher);

        try {

            // readXML builds its URL from selected_id, so the id must be set first; any exception
            // here is only logged and the screen stays on its first view.
            selected_id = getIntent().getStringExtra("P_ID");

            readXML();

        } catch (Exception e) {
            Utils.printException(e);
        }


    }

    @Override
    public void onStart() {
        super.onStart();

        // Reporting starts here and is paired with the stop call in onStop.
        Track.startReportActivity(this, this);
    }

    @Override
    public void onStop() {
        super.onStop();

        Track.stopReportActivity(this, this);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Keep the screen in portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            // The Up arrow behaves like the Back key.
            super.onBackPressed();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    public void readXML() {
        String[] param = new String[1];
        String requestURI = "";
        String authUID = User.getUserName(getApplicationContext());
        String authGUID = User.getUserLoginToken(getApplicationContext());
        // The query asks for the seller view of the order and carries the user name, login token
        // and order id; the whole URL is then passed through Utils.urlencode.
        requestURI = Shared.lMemberDomain + "/Auc/XML/Member/lBuyNowDetail.asp?" + "isBuyerSeller=Seller&MyUID=" + authUID + "&MyGUID=" + authGUID + "&OID=" + selected_id;
        String newRequestURI = Utils.urlencode(requestURI);
        param[0] = newRequestURI;


        // The activity is both context and callback, so the reply lands in onReceiveHttpCallBack
        // tagged with GET_BUYNOW_DETAIL_CODE; the request runs on the shared thread pool rather
        // than the serial AsyncTask executor.
        HttpGetAsync getXML = new HttpGetAsync(BuyNowOrderPaymentRejectActivity.this, this, GET_BUYNOW_DETAIL_CODE);
        getXML.setSecureProtocol(true);
        getXML.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);

    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {

        HashMap<String, Object> orderObj = null;
        ArrayList<HashMap<String, String>> arraylist;

        // A parse failure is only logged and leaves orderObj null; the handling in finally still
        // runs, so each branch below meets a possibly null map.
        try {

            orderObj = (HashMap<String, Object>) Plist.objectFromXml(result);

        } catch (XmlParseException e) {
            Utils.printException(e);
        } finally {

            // A detail reply holds an "Order" array whose first entry carries Error and Message,
            // plus an "OrderDetails" array when Error is "0".
            if (requestCode == GET_BUYNOW_DETAIL_CODE) {

                if (orderObj != null && orderObj.containsKey("Order")) {

                    arraylist = (ArrayList<HashMap<String, String>>) orderObj.get("Order");
                    // Only the first entry of the Order array is read for the status.
                    HashMap<String, String> errCodeMAP = arraylist.toArray(new HashMap[]{})[0];

                    String errCode = errCodeMAP.get("Error");
                    String errMessage = errCodeMAP.get("Message");

                    // Error "1" shows the server message in an alert that closes the activity on
                    // OK. Any other Error value apart from "0", or a reply without "OrderDetails",
                    // shows nothing and leaves the switcher on its first view.
                    if (errCode.equals("1")) { //0: success, 1:fail

                        if (!isFinishing())
                        {
                            AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMessage, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                            alert.setCallBack(this);
                            alert.show();
                        }

                        return ;

                    } else if (errCode.equals("0")) {

                        if (orderObj.containsKey("OrderDetails")) {

                            //set value now

                            ArrayList<HashMap<String, Object>> detObj = (ArrayList<HashMap<String, Object>>) orderObj.get("OrderDetails");

                            if (bnOrderDetailObj == null) {
                                // Initialise for later use!!!
                                bnOrderDetailObj = new Object[1];
                            }

                            // Each dictionary is written into slot 0 in turn, so with several
                            // entries only the last remains; for example, three entries leave the
                            // third in bnOrderDetailObj[0].
                            if (detObj != null && !detObj.isEmpty() && detObj.size() > 0) {
                                Object[] categoryGroupObject = detObj.toArray();
                                for (int i=0; i < categoryGroupObject.length; i++) {
                                    HashMap<String,Object> categoryGroupDict = (HashMap<String, Object>) categoryGroupObject[i];
                                    bnOrderDetailObj[0] = categoryGroupDict;
                                }

                                // Any exception from setupView, such as a null status key reaching
                                // equals, is turned into the alert with code 0620.
                                if (bnOrderDetailObj.length > 0) {
                                    try {
                                        setupView();
                                    } catch (Exception e) {
                                        Utils.printException(e);
                                        String errMsg = ErrorMessage.NULLPOINTER_EX +"\nCode : 0620";

                                        if (!isFinishing()) {
                                            AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                                            alert.setCallBack(this);
                                            alert.show();
                                        }
                                        return;

                                    }
                                }

                            } else { // After processed, still empty, means got prob.

                                // An empty or null OrderDetails array is reported with code 0621.
                                String errMsg = ErrorMessage.NULLPOINTER_EX +"\nCode : 0621";

                                if (!isFinishing()){
                                    AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                                    alert.setCallBack(this);
                                    alert.show();
                                }
                                return;

                            }

                        }

                    }

                } else {

                    // Reached when the reply could not be parsed or has no "Order" key; it is
                    // reported with code 0622.
                    String errMsg = ErrorMessage.NULLPOINTER_EX +"\nCode : 0622";
                    if (!isFinishing()) {
                        AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg, AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alert.setCallBack(this);
                        alert.show();
                    }
                    return;
                }

            } else if (requestCode == BUYNOW_CANCEL_CODE) {
                // order cancelling status

                try {

                    // In a cancel reply, the first entry of "ConfirmOrder" carries Error and
                    // Message. A null orderObj or a missing key throws here and falls to the
                    // generic update-error dialog in the catch.
                    ArrayList<HashMap<String, String>> confirmDeletObj = (ArrayList<HashMap<String, String>>) orderObj.get("ConfirmOrder");

                    HashMap<String, String> userfb = confirmDeletObj.toArray(new HashMap[] {})[0];

                    final String errorCode = (String) userfb.get("Error");
                    final String message = (String) userfb.get("Message");

                    // The result dialog is posted one second later, and isFinishing is checked
                    // when the Runnable runs, not when it is posted.
                    Handler alert_exception = new Handler();
                    alert_exception.postDelayed(new Runnable() {
                        public void run() {

                            if (!isFinishing()) {
                                // Error "0" means cancelled, "1" shows the server message, and any
                                // other value shows the generic update-error text.
                                if (errorCode.equals("0"))
                                {
                                    // Success is recorded in the static flag of
                                    // BuyNowOrderActivity, which cancel_order cleared before
                                    // sending.
                                    BuyNowOrderActivity.successful_update = true;
                                    showDialogOnActivity(BuyNowOrderPaymentRejectActivity.this, "Order Cancelled" , message, false);
                                }
                                else if(errorCode.equals("1"))
                                {
                                    showDialogOnActivity(BuyNowOrderPaymentRejectActivity.this, getApplicationContext().getString(R.string.comm_whoops), message, false);

                                }
                                else
                                    showDialogOnActivity(BuyNowOrderPaymentRejectActivity.this, getApplicationContext().getString(R.string.comm_whoops), getApplicationContext().getString(R.string.error_occur_while_updating_order), false);
                            }

                        }
                    }, 1000); // in 1 second

                } catch (Exception e) {
                    if (!isFinishing())
                        show_dialog(getString(R.string.comm_whoops), getString(R.string.error_occur_while_updating_order), false);
                }

            }

        }


    }

    public void setupView() {

        // Expects onReceiveHttpCallBack to have stored a detail map in slot 0; the map is read
        // here as String values.
        HashMap<String, String> orderData = (HashMap<String, String>) bnOrderDetailObj[0];

        TextView orderID = (TextView)findViewById(R.id.orderId_text);
        orderID.setText(": "+selected_id);

        TextView orderDate = (TextView)findViewById(R.id.orderDate_text);
        Order_Date = (String)orderData.get("orderDate");
        orderDate.setText(": "+Order_Date);

        Order_Status = (String)orderData.get("orderStatus");
        // The status key from the launching intent picks the text colour, and only "N" is drawn in
        // normal weight while every other key is bold.
        Status_Key = getIntent().getStringExtra("ORDER_STATUS_KEY");

        TextView orderStatus = (TextView)findViewById(R.id.orderStatus_text);
        orderStatus.setText(": "+Order_Status);
        orderStatus.setTextColor(Shared.getBuyNowOrderStatusColorWithStatusNewSales(BuyNowOrderPaymentRejectActivity.this, Status_Key));
        orderStatus.setTypeface(null, Typeface.BOLD);
        if (Status_Key.equals("N"))
            orderStatus.setTypeface(null, Typeface.NORMAL);

        // Moves the switcher to its next child once the fields are filled; this runs after each
        // successful detail reply.
        switcher.showNext();
    }


    /**
     * Forwards the order id as both P_ID and ORDER_ID, along with the status, status key and date
     * received in this activity's own intent.
     */
    public void goToOrderDetail(View view) {

        Class<?> classt = getBuyNowOrderDetailActivity();
        final Intent intent = new Intent(getApplicationContext(), classt);
        intent.putExtra("P_ID", selected_id);
        intent.putExtra("ORDER_ID",selected_id);
        intent.putExtra("ORDER_STATUS",getIntent().getStringExtra("ORDER_STATUS"));
        intent.putExtra("ORDER_STATUS_KEY",getIntent().getStringExtra("ORDER_STATUS_KEY"));
        intent.putExtra("ORDER_DATE", getIntent().getStringExtra("ORDER_DATE"));
        startActivity(intent);
    }

    /**
     * Protected so a subclass can open a different detail screen; goToOrderDetail launches
     * whatever class it returns.
     */
    protected Class<?> getBuyNowOrderDetailActivity()  {
        return BuyNowOrderDetailActivity.class;
    }

    public void cancel_order(View view)
    {
        // A reason rejected by Utils.isValidStr stops the request and shows the fill-in prompt
        // instead.
        String reason = ((EditText)findViewById(R.id.reason_fld)).getText().toString();

        if (Utils.isValidStr(reason)) {

            String authUID = User.getUserName(getApplicationContext());
            String authGUID = User.getUserLoginToken(getApplicationContext());

            // The reason is appended as Remark, and the whole URL is then passed through
            // Utils.urlencode.
            String parmStr = Shared.lMemberDomain + "/Auc/XML/Member/lBuyNowUpdate.asp?MyUID="+ authUID+"&MyGUID="+authGUID+"&OID="+selected_id+"&Do=SellerCancel&Remark="+reason;
            String newStr = Utils.urlencode(parmStr);
            String[] param = new String[1];
            param[0] = newStr;

            // The static flags of BuyNowOrderActivity are set before any reply: successful_update
            // is cleared and turns true only on Error "0", while bnoStatus becomes CANCELLED at
            // once.
            BuyNowOrderActivity.successful_update = false;

            BuyNowOrderActivity.bnoStatus = BuyNowOrderActivity.BuyNowOrderStatus.CANCELLED;

            HttpGetAsync buynow = new HttpGetAsync(BuyNowOrderPaymentRejectActivity.this, BuyNowOrderPaymentRejectActivity.this, BUYNOW_CANCEL_CODE);
            buynow.setSecureProtocol(true);
            buynow.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, param);

            try {
                // A tracking failure is only logged, and the cancel request has already been sent
                // by then.
                Track.getInstance(this.getApplication()).sendEvent("BuyNow Order", "Cancel Order", selected_id, 0l);
            } catch (Exception e) {
                Utils.printException(e);
            }


        } else {

            show_dialog(getString(R.string.comm_whoops), getString(R.string.please_fill_in_cancel_reason), false);
        }

    }





    /**
     * Builds a non-cancelable dialog with a single yes button. finish runs only when
     * backToPrevious is true, and every caller in this class passes false.
     */
    private void show_dialog(String title, String message, final boolean backToPrevious) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,	int id) {
                                dialog.cancel();
                                if (backToPrevious)
                                    finish();
                            }
                        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }



    /**
     * Used from the delayed Runnable in onReceiveHttpCallBack to call show_dialog on a given
     * activity.
     */
    static void showDialogOnActivity(BuyNowOrderPaymentRejectActivity activity, String title, String message, final boolean backToPrevious) {

        activity.show_dialog(title, message, backToPrevious);

    }



    /**
     * Called by AlertView on OK; every alert in this class uses ALERT_FAIL_FINISH_CODE, so each
     * one closes the activity.
     */
    @Override
    public void onAlertDialogOKClick(int requestCode, DialogInterface dialog, Object object) {

        dialog.dismiss();

        if (requestCode == ALERT_FAIL_FINISH_CODE)
            finish();

    }
}
