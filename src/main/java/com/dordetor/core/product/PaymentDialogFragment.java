/*
 * Shows a dialog with a product's title and a bulleted list of its payment methods, both read from
 * the fragment's arguments. onCreateView inflates the layout and binds the title and list views,
 * then onViewCreated calls constructView to fill them, so constructView must not run before the
 * views are bound. The dialog's window is created without a title bar.
 */
package com.dordetor.core.product;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dordetor.core.R;
import com.dordetor.library.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class PaymentDialogFragment extends DialogFragment {
    protected String productId, productType, productImgURL, productURL, productTitle, productSellerId, productPrice, productBidCount, productTimeLeft, productHits, productPreOrder, productBuyNow;
    TextView productTitleTxt;
    LinearLayout paymentMethodLL;
    TextView paymentMethodTV;

    TextView internationalFeeTV;
    TextView peninsularFeeTV;
    TextView sabahFeeTV;
    TextView sarawakFeeTV;

    LinearLayout shippingMethodLL;

    /**
     * The bundle becomes the fragment's arguments; constructView later reads "P_TITLE" and
     * "P_PAYMENT_METHODS" from it.
     */
    public static PaymentDialogFragment newInstance(Bundle arguments) {
        PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
        paymentDialogFragment.setArguments(arguments);
        return paymentDialogFragment;
    }

    public void constructView() {
        // Any exception ends the build silently and keeps whatever was already set. For example,
        // with null arguments the title is set to "" and then data.getString throws, so the
        // payment list stays empty.
        try {
            Bundle data = getArguments();

            // A missing title becomes "". HTML characters are stripped and the text is capitalized
            // before Html.fromHtml renders it.
            String title = data != null && data.containsKey("P_TITLE") ? data.getString("P_TITLE") : "";
            productTitleTxt.setText(Html.fromHtml(Utils.capitalize(Utils.removeHTMLCharacter(title))));

            Map<String, String> programeGuideMap = new HashMap<String, String>();
            programeGuideMap.put("P_PAYMENT_METHODS", data.getString("P_PAYMENT_METHODS"));

            if (data.containsKey("P_PAYMENT_METHODS")) {
                String paymentMethod = data.getString("P_PAYMENT_METHODS");
                if (paymentMethod != null) {
                    // The value is split on commas without trimming, so "Cash, Card" gives two
                    // rows, "- Cash" and "-  Card". A null value adds no rows.
                    String paymentMethods[] = paymentMethod.split(",");
                    // One LayoutParams object is reused for every row: full width, height wrapping
                    // the text.
                    LinearLayout.LayoutParams paramsExample = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    for (String pm : paymentMethods) {
                        TextView tv = new TextView(getActivity());
                        tv.setLayoutParams(paramsExample);
                        tv.setText("- " + pm);
                        paymentMethodLL.addView(tv);
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested on the new dialog before it is returned, that is, before
        // any content is shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_main, container, false);
        productTitleTxt = (TextView) v.findViewById(R.id.productTitleTxt);
        paymentMethodLL = (LinearLayout) v.findViewById(R.id.paymentMethodLL);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound productTitleTxt and paymentMethodLL, which
        // constructView writes to.
        constructView();

    }
}
