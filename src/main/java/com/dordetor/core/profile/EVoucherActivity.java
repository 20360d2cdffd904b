package com.dordetor.core.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.TrackedActivity;
import com.dordetor.core.model.ConfirmCheckoutProductModel;
import com.dordetor.core.model.OrderItemEcodeModel;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpPostAsync;
import com.dordetor.library.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the buyer mark e-vouchers of one order as redeemed. The order detail screen starts it for
 * result with the extras "orderID", "productList" (the order's products) and "orderItemlist" (its
 * e-codes). Each active e-code (status "A") is a row with a checkbox; Redeem posts the ticked
 * e-code ids to orderapi/redeemecode. After a successful redemption the result carries
 * "orderModelReturnlist" (all e-codes as the server now has them), "eVoucherOrderEcodeActiveList"
 * (those still active), "canRedeemReturn", "orderStatusReturn" and "orderStatusTitleReturn".
 */
public class EVoucherActivity extends TrackedActivity implements HttpCallBack {

    private static final int REDEEM_ECODE_CODE = 7311;

    private String orderID;
    private ArrayList<ConfirmCheckoutProductModel> productList;
    private ArrayList<OrderItemEcodeModel> orderItemlist;
    private final ArrayList<Integer> checkedeCodeId = new ArrayList<>();

    private EVoucherAdapter eVoucherAdapter;
    private Button redeemButton;

    /**
     * Subclasses return the app's own order detail screen, which is opened after a redemption
     * when no caller waits for this screen's result.
     */
    protected Class<?> getMyBuyNowOrderDetailActivityClass() {
        return MyBuyNowOrderDetailActivityNew.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shared.setLocaleLanguage(getBaseContext());
        setContentView(R.layout.activity_evoucher);
        // The theme must provide the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.voucher));

        orderID = getIntent().getStringExtra("orderID");
        productList = getIntent().getParcelableArrayListExtra("productList");
        orderItemlist = getIntent().getParcelableArrayListExtra("orderItemlist");
        if (orderItemlist == null) {
            orderItemlist = new ArrayList<>();
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.evoucher_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        eVoucherAdapter = new EVoucherAdapter(this, productList, orderItemlist);
        eVoucherAdapter.setCheckedeCodeId(checkedeCodeId);
        eVoucherAdapter.SetOnItemClickListener(new EVoucherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, boolean checked, int ecodeId) {
                Integer id = ecodeId;
                if (checked) {
                    if (!checkedeCodeId.contains(id)) {
                        checkedeCodeId.add(id);
                    }
                } else {
                    checkedeCodeId.remove(id);
                }
                redeemButton.setEnabled(!checkedeCodeId.isEmpty());
            }
        });
        recyclerView.setAdapter(eVoucherAdapter);

        redeemButton = (Button) findViewById(R.id.btn_redeem_evoucher);
        redeemButton.setEnabled(false);
        redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmRedeem();
            }
        });
        updateCheckState();
    }

    /**
     * Ticking is turned off, and Redeem hidden, once no e-code of the order is active.
     */
    private void updateCheckState() {
        boolean hasActive = !getActiveEcodes().isEmpty();
        eVoucherAdapter.setDisableCheck(!hasActive);
        redeemButton.setVisibility(hasActive ? View.VISIBLE : View.GONE);
    }

    private ArrayList<OrderItemEcodeModel> getActiveEcodes() {
        ArrayList<OrderItemEcodeModel> active = new ArrayList<>();
        for (OrderItemEcodeModel ecode : orderItemlist) {
            if ("A".equals(ecode.getStatus())) {
                active.add(ecode);
            }
        }
        return active;
    }

    /**
     * Redemption cannot be undone, so the buyer is asked once more before the request goes out.
     */
    private void confirmRedeem() {
        if (checkedeCodeId.isEmpty()) {
            Toast.makeText(this, getString(R.string.please_select_at_least_one_item), Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.comm_confirmation))
                .setMessage(getString(R.string.evoucher_redeem_confirm, checkedeCodeId.size()))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        redeemEcodes();
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Posts the order id and the ticked e-code ids, comma separated, e.g. "101,102".
     */
    private void redeemEcodes() {
        ArrayList<List<NameValuePair>> params = new ArrayList<List<NameValuePair>>();
        List<NameValuePair> param1 = new ArrayList<NameValuePair>();
        param1.add(new BasicNameValuePair("orderID", orderID));
        param1.add(new BasicNameValuePair("ecodeIDs", TextUtils.join(",", checkedeCodeId)));
        params.add(param1);

        HttpPostAsync httpPostAsync = new HttpPostAsync(this, this, REDEEM_ECODE_CODE);
        httpPostAsync.setNameValuePairs(params);
        String authorization = new UserToken(getApplicationContext()).getTokenFromLocal().getAccess_token();
        httpPostAsync.addHeaderField("Authorization", "Bearer " + authorization);
        httpPostAsync.setSecureProtocol(true);

        String[] urls = new String[]{Shared.dordetorAPIDomain + "/v2/orderapi/redeemecode"};
        httpPostAsync.setURLs(urls);
        redeemButton.setEnabled(false);
        httpPostAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);

        Track.getInstance(getApplication()).sendEvent("BuyNow Order", "Redeem E-Voucher", orderID, 0L);
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        if (requestCode != REDEEM_ECODE_CODE) {
            return;
        }
        redeemButton.setEnabled(!checkedeCodeId.isEmpty());
        if (Utils.checkAndAlertIfResultReturnConnectionProb(this, result, true)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.getInt("code") != 200) {
                Toast.makeText(this, obj.optString("description", getString(R.string.something_went_wrong)), Toast.LENGTH_LONG).show();
                return;
            }
            JSONObject data = obj.getJSONObject("data");

            // The server's e-code list replaces the one received, so the rows show the new
            // statuses and the redeemed ones drop out of the tickable set.
            JSONArray ecodes = data.getJSONArray("OrderItemEcode");
            orderItemlist.clear();
            for (int i = 0; i < ecodes.length(); i++) {
                orderItemlist.add(new OrderItemEcodeModel(ecodes.getJSONObject(i)));
            }
            checkedeCodeId.clear();
            updateCheckState();
            eVoucherAdapter.notifyDataSetChanged();

            Intent returnData = new Intent();
            returnData.putParcelableArrayListExtra("orderModelReturnlist", orderItemlist);
            returnData.putParcelableArrayListExtra("eVoucherOrderEcodeActiveList", getActiveEcodes());
            returnData.putExtra("canRedeemReturn", data.optBoolean("CanRedeem", false));
            if (data.has("OrderStatus")) {
                returnData.putExtra("orderStatusReturn", data.getString("OrderStatus"));
            }
            if (data.has("OrderStatusTitle")) {
                returnData.putExtra("orderStatusTitleReturn", data.getString("OrderStatusTitle"));
            }
            setResult(RESULT_OK, returnData);

            showRedeemSuccess(obj.optString("description", getString(R.string.comm_successful)));
        } catch (JSONException e) {
            Utils.printException(e);
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * OK closes the screen. When the screen was not started for a result, the order detail is
     * opened so the buyer sees the updated order.
     */
    private void showRedeemSuccess(String message) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.comm_successful))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (getCallingActivity() == null) {
                            Intent intent = new Intent(EVoucherActivity.this, getMyBuyNowOrderDetailActivityClass());
                            intent.putExtra("ORDER_ID", orderID);
                            startActivity(intent);
                        }
                        finish();
                    }
                })
                .create()
                .show();
    }
}
