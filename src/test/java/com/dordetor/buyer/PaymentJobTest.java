package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.shoppingcart.NetPayWebActivity;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;
import com.dordetor.library.common.Shared;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J12: the payment options of a placed order, the NetPay web flow and its return, the status check. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends ShopTestBase {

    private String orderId;

    @Before
    public void anOrderAwaitingPayment() throws Exception {
        new CheckoutJobTest().signedInWithAnAddress();
    }

    @Test
    public void cardPaymentReturnsThroughTheRedirectAndTheOrderIsPaid() throws Exception {
        PaymentOptionsActivity payment = placedOrder();
        clickOption(payment, com.dordetor.core.R.drawable.ic_visa_gateway);
        Intent web = shadowOf(payment).getNextStartedActivity();
        assertEquals(NetPayWebActivity.class.getName(), web.getComponent().getClassName());
        NetPayWebActivity netpay = Robolectric.buildActivity(NetPayWebActivity.class, web).setup().get();

        String back = payOnPage(web.getStringExtra("NET_PAY_URL"), "pay", netpay);
        assertTrue(webClient(netpay).shouldOverrideUrlLoading(webView(netpay), back));
        assertTrue(netpay.isFinishing());
        shadowOf(payment).receiveResult(web, shadowOf(netpay).getResultCode(), shadowOf(netpay).getResultIntent());

        AlertDialog done = lastAlert();
        assertEquals(payment.getString(com.dordetor.core.R.string.payment_successful), shadowOf(done).getTitle().toString());
        assertTrue(shadowOf(done).getMessage().toString().contains(orderId));
        assertEquals("P", orderStatus());
    }

    // ------------------------------------------------------------------ steps

    /** A cart with one charger, checked out and placed: the payment options the checkout opens. */
    private PaymentOptionsActivity placedOrder() throws Exception {
        CartJobTest.addOnServer(CartJobTest.CHARGER, "511", 1);
        Activity next = CheckoutJobTest.placeOrder(CheckoutJobTest.checkout("gadgetmart"));
        PaymentOptionsActivity payment = (PaymentOptionsActivity) next;
        orderId = payment.getIntent().getStringExtra("ORDER_ID");
        RecyclerView list = payment.findViewById(com.dordetor.core.R.id.paymentOptionsRV);
        assertTrue("payment options", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5, 20000));
        return payment;
    }

    /** Taps the payment option showing the given logo. */
    private static void clickOption(PaymentOptionsActivity payment, int logo) {
        RecyclerView list = payment.findViewById(com.dordetor.core.R.id.paymentOptionsRV);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView img = list.getChildAt(i).findViewById(com.dordetor.core.R.id.paymentOptImg);
            if (img != null && img.getDrawable() != null && shadowOf(img.getDrawable()).getCreatedFromResId() == logo) {
                list.getChildAt(i).findViewById(com.dordetor.core.R.id.payment_options_item_wrapper).performClick();
                return;
            }
        }
        throw new AssertionError("no payment option with that logo");
    }

    /**
     * What the person does on the NetPay page the WebView shows (no JavaScript here): the page's form is sent with the
     * chosen button, the WebView client sees the result page finish; gives the page's link back to the app.
     */
    private static String payOnPage(String pageUrl, String button, NetPayWebActivity netpay) throws Exception {
        String page = CartJobTest.call("GET", pageUrl, null);
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
        assertTrue(page, action.find());
        StringBuilder form = new StringBuilder("result=" + button);
        Matcher hidden = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(page);
        while (hidden.find()) {
            form.append('&').append(hidden.group(1)).append('=')
                    .append(URLEncoder.encode(hidden.group(2).replace("&amp;", "&"), StandardCharsets.UTF_8));
        }
        String resultUrl = new URL(new URL(pageUrl), action.group(1)).toString();
        String result = CartJobTest.call("POST", resultUrl, form.toString());
        if (netpay != null) {
            webClient(netpay).onPageFinished(webView(netpay), resultUrl);
        }
        Matcher back = Pattern.compile("id=\"back\" href=\"([^\"]+)\"").matcher(result);
        assertTrue(result, back.find());
        return back.group(1).replace("&amp;", "&");
    }

    private static WebView webView(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static WebViewClient webClient(Activity a) {
        return shadowOf(webView(a)).getWebViewClient();
    }

    private static AlertDialog lastAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private String orderStatus() throws Exception {
        JSONArray list = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/orderapi/GetMyPurchaseList?&Page=1", null))
                .getJSONObject("data").getJSONArray("LMYPurchase");
        for (int i = 0; i < list.length(); i++) {
            if (String.valueOf(list.getJSONObject(i).get("OrderID")).equals(orderId)) {
                return list.getJSONObject(i).getString("OrderStatus");
            }
        }
        return null;
    }
}
