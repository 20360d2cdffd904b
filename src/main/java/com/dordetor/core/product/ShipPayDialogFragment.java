/*
 * Shows a title-less dialog with a product's title, its shipping fee for each region and its
 * shipping methods, all read from the argument Bundle given to newInstance. onCreateView inflates
 * the layout and binds the view fields. onViewCreated then calls constructView, which relies on
 * those fields already being bound. constructView reads string keys such as P_TITLE and
 * P_SHIPPING_FEE_WEST_MAL, turns each fee into "RM " plus a formatted amount or a localized none
 * text, and adds one bold TextView for each comma-separated shipping method. Any exception while
 * filling is swallowed, and whatever had not been filled yet stays at its layout default.
 */
package com.dordetor.core.product;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class ShipPayDialogFragment extends DialogFragment {

    TextView productTitleTxt;
    TextView paymentMethodTV;
    LinearLayout paymentMethodLL;
    TextView peninsularFeeTV;
    TextView sabahFeeTV;
    TextView sarawakFeeTV;
    TextView internationalFeeTV;
    LinearLayout shippingMethodLL;

    protected String productId;
    protected String productTitle;
    protected String productType;
    protected String productBuyNow;
    protected String productBidCount;
    protected String productPrice;
    protected String productHits;
    protected String productImgURL;
    protected String productSellerId;
    protected String productURL;
    protected String productTimeLeft;
    protected String productPreOrder;

    public ShipPayDialogFragment() {
    }

    /**
     * Creates the dialog with the given Bundle as its arguments. constructView expects the P_*
     * string keys in it, and because fragment arguments are kept across recreation the content can
     * be rebuilt.
     */
    public static ShipPayDialogFragment newInstance(Bundle bundle) {
        ShipPayDialogFragment fragment = new ShipPayDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void constructView() {
        try {
            Bundle args = getArguments();

            // Falls back to an empty title when there are no arguments or no P_TITLE key.
            String productTitle = "";

            if (args != null) {
                if (args.containsKey("P_TITLE")) {
                    productTitle = args.getString("P_TITLE");
                }
            }

            // Passes the title through Utils.removeHTMLCharacter and then Utils.capitalize, and
            // renders the result with Html.fromHtml, so any markup that is left shows as styled
            // text.
            productTitle = Utils.removeHTMLCharacter(productTitle);
            productTitleTxt.setText(Html.fromHtml(Utils.capitalize(productTitle)));

            Map<String, String> shipPayInfo = new HashMap<>();
            shipPayInfo.put("P_PAYMENT_METHODS", args.getString("P_PAYMENT_METHODS"));
            shipPayInfo.put("P_SHIPPING_METHODS", args.getString("P_SHIPPING_METHODS"));
            shipPayInfo.put("P_SHIPPING_FEE_WEST_MAL", args.getString("P_SHIPPING_FEE_WEST_MAL"));
            shipPayInfo.put("P_SHIPPING_FEE_SABAH", args.getString("P_SHIPPING_FEE_SABAH"));
            shipPayInfo.put("P_SHIPPING_FEE_SARAWAK", args.getString("P_SHIPPING_FEE_SARAWAK"));
            shipPayInfo.put("P_SHIPPING_FEE_INTERNATIONAL", args.getString("P_SHIPPING_FEE_INTERNATIONAL"));

            String shippingFee="";

            // Localized text shown in place of a fee that is missing or empty.
            String none = getString(R.string.comm_none_first_cap);

            // The other regions and the shipping methods are filled only when a
            // P_SHIPPING_FEE_WEST_MAL key exists. Without it, the fee views and the method list
            // keep their layout defaults.
            if (args.containsKey("P_SHIPPING_FEE_WEST_MAL")) {
                shippingFee = args.getString("P_SHIPPING_FEE_WEST_MAL");
                // A null or empty fee shows the none text. Otherwise a value such as "8.5" becomes
                // "RM " followed by Utils.moneyFormat's rendering of it.
                shippingFee = shippingFee == null || shippingFee.equals("") ? none : "RM " + Utils.moneyFormat(shippingFee);
                peninsularFeeTV.setText(shippingFee);

                if (args.containsKey("P_SHIPPING_FEE_SABAH")) {
                    shippingFee = args.getString("P_SHIPPING_FEE_SABAH");
                    shippingFee = shippingFee == null || shippingFee.equals("") ? none : "RM " + Utils.moneyFormat(shippingFee);
                    sabahFeeTV.setText(shippingFee);
                }

                if (args.containsKey("P_SHIPPING_FEE_SARAWAK")) {
                    shippingFee = args.getString("P_SHIPPING_FEE_SARAWAK");
                    shippingFee = shippingFee == null || shippingFee.equals("") ? none : "RM " + Utils.moneyFormat(shippingFee);
                    sarawakFeeTV.setText(shippingFee);
                }

                if (args.containsKey("P_SHIPPING_FEE_INTERNATIONAL")) {
                    shippingFee = args.getString("P_SHIPPING_FEE_INTERNATIONAL");
                    shippingFee = shippingFee == null || shippingFee.equals("") ? none : "RM " + Utils.moneyFormat(shippingFee);
                    internationalFeeTV.setText(shippingFee);
                }

                if (args.containsKey("P_SHIPPING_METHODS")) {
                    String shippingMethod = args.getString("P_SHIPPING_METHODS");

                    if (shippingMethod != null) {
                        // Each comma-separated part becomes one row exactly as written, with no
                        // trimming, so "Pickup, Courier" gives "- Pickup" and "-  Courier".
                        String[] methods = shippingMethod.split(",");
                        TextView shippingMethodTV;
                        // All rows share one LayoutParams instance, and each row fills the
                        // parent's width.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        for (String method : methods) {
                            shippingMethodTV = new TextView(getActivity());
                            shippingMethodTV.setLayoutParams(params);
                            shippingMethodTV.setTypeface(Typeface.DEFAULT_BOLD);
                            shippingMethodTV.setText("- " + method);
                            // Rows are appended to shippingMethodLL without clearing it first, so
                            // calling constructView a second time adds the whole list again.
                            shippingMethodLL.addView(shippingMethodTV);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // empty
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar. The window feature has to be requested before the window's
        // content is set, which is why it is done here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View shipPayView = inflater.inflate(R.layout.ship_pay_main, container, false);

        // Binds the views that constructView writes to; constructView runs later from
        // onViewCreated, so these are set by then.
        productTitleTxt = shipPayView.findViewById(R.id.productTitleTxt);
        peninsularFeeTV = shipPayView.findViewById(R.id.peninsularFeeTV);
        sabahFeeTV = shipPayView.findViewById(R.id.sabahFeeTV);
        sarawakFeeTV = shipPayView.findViewById(R.id.sarawakFeeTV);
        internationalFeeTV = shipPayView.findViewById(R.id.internationalFeeTV);
        shippingMethodLL = shipPayView.findViewById(R.id.shippingMethodLL);

        return shipPayView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the views only after onCreateView has bound them.
        constructView();
    }
}
