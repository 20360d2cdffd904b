/*
 * Seller confirmation screen driven by two asynchronous requests that share one callback and are
 * told apart by their tag. onCreate builds the form and starts the detail request, whose reply
 * fills the order rows through setupView. The submit button validates the form and asks the seller
 * to confirm. Only then does sendConfirmation send the answer. The update reply re-enables the
 * button and shows a result dialog, and confirmSent carries the seller's choice from sending to
 * that reply. Alerts tagged ALERT_FAIL_FINISH_CODE close the screen when their OK is pressed.
 */
package com.dordetor.core.seller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dordetor.core.R;
import com.dordetor.core.Track;
import com.dordetor.core.TrackedActivity;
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

/**
 * Seller screen for a successful auction waiting for the seller's confirmation. It loads the
 * transaction with lAuctionDetail.asp, shows the order, the winning price and the winner's
 * contact, and sends the seller's answer with lAuctionUpdate.asp: Do=CONFIRM with the shipping fee
 * for West Malaysia, Sabah and Sarawak, or Do=NOTCONFIRM. selected_id must be set before the
 * screen starts, as AuctionActivity does; an "AUCTION_ID" extra, when given, replaces it.
 */
public class AuctionConfirmActivity extends TrackedActivity implements HttpCallBack, AlertView.AlertViewListener {
    /**
     * Request and alert tags are routed by onReceiveHttpCallBack and onAlertDialogOKClick, so all
     * four must stay distinct.
     */
    final int GET_AUC_DETAIL_CODE = 8433;
    final int AUC_CONFIRM_CODE = 2640;
    final int ALERT_FAIL_FINISH_CODE = 5325;
    final int ALERT_ERROR_CODE = 5326;

    /**
     * Being static, it is shared by every instance of this screen and outlives each one. Whichever
     * assignment came last is the one used.
     */
    public static String selected_id;

    private ViewSwitcher switcher;
    private RadioGroup addrConfirm;
    private LinearLayout includeLayout;
    private EditText westMalFld;
    private EditText sabahFld;
    private EditText sarawakFld;
    private Button shippingSubmitBtn;
    /**
     * True only when the last answer sent was CONFIRM. The update reply reads it to decide whether
     * the auction list shows the row as confirmed.
     */
    private boolean confirmSent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auction_confirm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This assumes the theme provides an action bar; getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.confirm));

        if (getIntent().hasExtra("AUCTION_ID")) {
            selected_id = getIntent().getStringExtra("AUCTION_ID");
        }

        switcher = (ViewSwitcher) findViewById(R.id.auctionConfirmSwitcher);
        addrConfirm = (RadioGroup) findViewById(R.id.addrConfirm);
        includeLayout = (LinearLayout) findViewById(R.id.includeLayout);
        shippingSubmitBtn = (Button) findViewById(R.id.shipping_submit_btn);

        // The shipping fee form is filled in only when the seller confirms.
        View feeForm = LayoutInflater.from(this).inflate(R.layout.auction_confirm_item, includeLayout, false);
        westMalFld = (EditText) feeForm.findViewById(R.id.westMalFld);
        sabahFld = (EditText) feeForm.findViewById(R.id.sabahFld);
        sarawakFld = (EditText) feeForm.findViewById(R.id.sarawakFld);
        includeLayout.addView(feeForm);

        // The listener is registered before the radio button is checked, so that first check
        // already triggers it and makes the fee form visible.
        addrConfirm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                includeLayout.setVisibility(checkedId == R.id.confirmedRb ? View.VISIBLE : View.GONE);
            }
        });
        ((RadioButton) findViewById(R.id.confirmedRb)).setChecked(true);

        shippingSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitConfirmation();
            }
        });

        // Called last, because the reply fills views that are looked up above.
        readXML();
    }

    /**
     * selected_id is a static field and must be set before this activity starts. Otherwise the
     * request is sent with a null TransID.
     */
    public void readXML() {
        // isBuyerSeller=Seller asks for the transaction from the seller's side.
        String url = Shared.lMemberDomain
                + "/Auc/XML/Member/lAuctionDetail.asp?isBuyerSeller=Seller&MyUID="
                + User.getUserName(getApplicationContext()) + "&MyGUID="
                + User.getUserLoginToken(getApplicationContext()) + "&TransID="
                + selected_id;
        HttpGetAsync getDetail = new HttpGetAsync(this, this, GET_AUC_DETAIL_CODE);
        getDetail.setShowCrouton(false);
        getDetail.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Confirming needs a valid amount in each of the three fee fields; the first invalid one
     * stops the request with an alert. Not confirming sends no fees. Either way the seller is
     * asked once more before the request goes out.
     */
    public void submitConfirmation() {
        // The fees are read and trimmed now and captured as final locals. The Yes button therefore
        // sends exactly the values that passed the check.
        final boolean confirmed = addrConfirm.getCheckedRadioButtonId() == R.id.confirmedRb;
        final String westMalFee = westMalFld.getText().toString().trim();
        final String sabahFee = sabahFld.getText().toString().trim();
        final String sarawakFee = sarawakFld.getText().toString().trim();

        if (confirmed && (!Utils.isFloat(westMalFee) || !Utils.isFloat(sabahFee) || !Utils.isFloat(sarawakFee))) {
            // An alert is not shown on a screen that is already finishing.
            if (!isFinishing()) {
                AlertView alert = new AlertView(this, getString(R.string.comm_whoops),
                        getString(R.string.please_fill_in_shipping_handing_fee),
                        AlertView.AlertType.ERROR, ALERT_ERROR_CODE);
                alert.setCallBack(this);
                alert.show();
            }
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.comm_confirmation))
                .setMessage(getString(R.string.comm_are_detail_correct))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        sendConfirmation(confirmed, westMalFee, sabahFee, sarawakFee);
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
     * For example, confirming with fees 10, 15 and 20 appends
     * "&Do=CONFIRM&WestMalaysiaShippingFee=10&SabahShippingFee=15&SarawakShippingFee=20". Not
     * confirming appends only "&Do=NOTCONFIRM".
     */
    private void sendConfirmation(boolean confirmed, String westMalFee, String sabahFee, String sarawakFee) {
        String url = Shared.lMemberDomain
                + "/Auc/XML/Member/lAuctionUpdate.asp?MyUID="
                + User.getUserName(getApplicationContext()) + "&MyGUID="
                + User.getUserLoginToken(getApplicationContext()) + "&TransID="
                + selected_id;
        if (confirmed) {
            url += "&Do=CONFIRM&WestMalaysiaShippingFee=" + Utils.urlencode(westMalFee)
                    + "&SabahShippingFee=" + Utils.urlencode(sabahFee)
                    + "&SarawakShippingFee=" + Utils.urlencode(sarawakFee);
        } else {
            url += "&Do=NOTCONFIRM";
        }
        // Disabled so a second answer cannot be sent while the first is pending; the update reply
        // enables it again.
        shippingSubmitBtn.setEnabled(false);
        confirmSent = confirmed;

        // The auction id is used as the event label, and the value is always 0.
        Track.getInstance(getApplication()).sendEvent("Successful Auction",
                confirmed ? "Confirm" : "Not Confirm", selected_id, 0L);

        HttpGetAsync confirmAsync = new HttpGetAsync(this, this, AUC_CONFIRM_CODE);
        confirmAsync.setSecureProtocol(true);
        confirmAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Fills the order, price and winner rows from the transaction and swaps the loading view for
     * the form.
     */
    private void setupView(HashMap<?, ?> orderItem) {
        ((TextView) findViewById(R.id.orderId_text)).setText(": " + selected_id);
        ((TextView) findViewById(R.id.orderDate_text)).setText(": " + orderItem.get("transDate"));

        // The status text is coloured by Shared according to its value.
        String orderStatus = (String) orderItem.get("orderStatus");
        TextView orderStatusText = (TextView) findViewById(R.id.orderStatus_text);
        orderStatusText.setText(": " + orderStatus);
        orderStatusText.setTextColor(Shared.getAuctionStatusColorWithStatus(this, orderStatus));
        orderStatusText.setTypeface(null, Typeface.BOLD);

        String itemPrice = (String) orderItem.get("ItemPrice");
        // A missing price leaves this view unchanged. The other rows concatenate directly, so a
        // missing key shows the text "null".
        if (itemPrice != null) {
            ((TextView) findViewById(R.id.winning_price)).setText("RM " + Utils.moneyFormat(itemPrice));
        }

        ((TextView) findViewById(R.id.shippingName_text)).setText(": " + orderItem.get("BuyerName"));
        ((TextView) findViewById(R.id.shippingPhone_text)).setText(": " + orderItem.get("BuyerPhone"));
        ((TextView) findViewById(R.id.ShippingEmail_text)).setText(": " + orderItem.get("BuyerEmailAddress"));

        switcher.showNext();
    }

    /**
     * backToPrevious set to true finishes the activity when the user presses the button.
     */
    private void show_dialog(String title, String content, final boolean backToPrevious) {
        new AlertDialog.Builder(this)
                .setMessage(content)
                .setTitle(title)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closing the dialog comes before finishing, so the dialog is gone when
                        // the activity ends.
                        dialog.cancel();
                        if (backToPrevious) {
                            AuctionConfirmActivity.this.finish();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * A missing list key gives null and a NullPointerException, which shows failure code 0621. An
     * empty list makes toArray()[0] throw, which falls to the generic catch and shows code 0622.
     * Both alerts close the screen on OK.
     */
    @Override
    public void onReceiveHttpCallBack(String xml, int tag) {
        try {
            HashMap<?, ?> ht = (HashMap<?, ?>) Plist.objectFromXml(xml);
            if (tag == AUC_CONFIRM_CODE) {
                // Re-enabled before the result is inspected, so after an error code the seller can
                // correct the fees and send again.
                shippingSubmitBtn.setEnabled(true);
                ArrayList<?> resultArr = (ArrayList<?>) ht.get("ConfirmTransaction");
                HashMap<?, ?> result = (HashMap<?, ?>) resultArr.toArray()[0];
                String errorCode = (String) result.get("Error");
                String message = (String) result.get("Message");
                if (isFinishing()) {
                    return;
                }
                // Error "0" is success and closes the screen on OK; the list then shows the row
                // as confirmed. Code "1" shows the server's message, and any other code a
                // generic one; both keep the form open.
                if ("0".equals(errorCode)) {
                    if (confirmSent) {
                        // A successful NOTCONFIRM leaves aucStatus unchanged.
                        AuctionActivity.aucStatus = AuctionActivity.AuctionStatus.CONFIRMED;
                    }
                    show_dialog(getString(R.string.comm_successful), message, true);
                } else if ("1".equals(errorCode)) {
                    show_dialog(getString(R.string.comm_whoops), message, false);
                } else {
                    show_dialog(getString(R.string.comm_whoops),
                            getString(R.string.error_occur_while_updating_order), false);
                }
            } else if (tag == GET_AUC_DETAIL_CODE) {
                ArrayList<?> orderDetailArr = (ArrayList<?>) ht.get("Transaction");
                HashMap<?, ?> orderItem = (HashMap<?, ?>) orderDetailArr.toArray()[0];
                // A response with no "Error" key is treated as success.
                if (orderItem.containsKey("Error") && "1".equals(orderItem.get("Error"))) {
                    if (!isFinishing()) {
                        AlertView alert = new AlertView(this, getString(R.string.comm_whoops),
                                (String) orderItem.get("Message"), AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
                        alert.setCallBack(this);
                        alert.show();
                    }
                } else {
                    setupView(orderItem);
                }
            }
        } catch (XmlParseException ex) {
            // The specific catches come before Exception, so each code tells which kind of failure
            // happened.
            showFailure(ErrorMessage.XMLPARSE_EX + "\n" + "Code : 0620");
        } catch (NullPointerException ex) {
            showFailure(ErrorMessage.NULLPOINTER_EX + "\n" + "Code : 0621");
        } catch (Exception ex) {
            showFailure(ErrorMessage.EXCEPTIONS + "\n" + "Code : 0622");
        }
    }

    private void showFailure(String errMsg) {
        if (!isFinishing()) {
            AlertView alert = new AlertView(this, getString(R.string.comm_whoops), errMsg,
                    AlertView.AlertType.ERROR, ALERT_FAIL_FINISH_CODE);
            alert.setCallBack(this);
            alert.show();
        }
    }

    @Override
    public void onAlertDialogOKClick(int tag, DialogInterface dialog, Object value) {
        dialog.dismiss();
        // ALERT_ERROR_CODE only dismisses the alert, which keeps the form open for editing.
        if (tag == ALERT_FAIL_FINISH_CODE) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only when it is created.
        Shared.setLocaleLanguage(getBaseContext());
    }
}
