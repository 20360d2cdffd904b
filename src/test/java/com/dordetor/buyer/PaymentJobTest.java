/*
 * Drives the payment step of a placed order under Robolectric. Each test places an order through
 * placedOrder, which also fills orderId, then picks a method on PaymentOptionsActivity with
 * clickOption or tapMethod. The page the app opens is played by fetching it over HTTP in payOnPage
 * and handing the resulting links to the activity's WebViewClient; results travel back to the
 * options screen through receiveResult. The outcome is checked twice: from the newest non-progress
 * AlertDialog, and from the order's status as the purchase-list API reports it. The @Before setup
 * must run first, because the checkout inside placedOrder needs its signed-in user with an
 * address.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

import com.dordetor.core.model.PaymentOptionsItemModel;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.shoppingcart.NetPayWebActivity;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;
import com.dordetor.core.shoppingcart.Paypal;
import com.dordetor.library.common.Shared;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The payment options of a placed order, the NetPay web flow and its return, the status check. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobTest extends ShopTestBase {

    /**
     * Set only by placedOrder from the ORDER_ID extra. orderStatus and the dialog checks compare
     * against it, so it is null until placedOrder has run.
     */
    private String orderId;

    /**
     * Runs CheckoutJobTest's setup on a throwaway instance, so each test starts signed in with a
     * delivery address.
     */
    @Before
    public void anOrderAwaitingPayment() throws Exception {
        new CheckoutJobTest().signedInWithAnAddress();
    }

    /**
     * "V" is the method code that tapMethod matches against getNPPType. The NetPay activity is
     * built separately from the intent the options screen started. Its WebViewClient must claim
     * the page's back link by returning true and finish itself. Its result code and intent are
     * then handed to the options screen by hand.
     */
    @Test
    public void cardPaymentReturnsThroughTheRedirectAndTheOrderIsPaid() throws Exception {
        PaymentOptionsActivity payment = placedOrder();
        clickOption(payment, "Credit / Debit Card", "V");
        Intent web = shadowOf(payment).getNextStartedActivity();
        assertEquals(NetPayWebActivity.class.getName(), web.getComponent().getClassName());
        NetPayWebActivity netpay = Robolectric.buildActivity(NetPayWebActivity.class, web).setup().get();

        // Posts the page's form with result=pay, reports the result page to the WebView client as
        // finished, and returns the back link the app must catch.
        String back = payOnPage(web.getStringExtra("NET_PAY_URL"), "pay", netpay);
        assertTrue(webClient(netpay).shouldOverrideUrlLoading(webView(netpay), back));
        assertTrue(netpay.isFinishing());
        // Because the two activities were built apart, this delivery is what makes
        // PaymentOptionsActivity show its result dialog.
        shadowOf(payment).receiveResult(web, shadowOf(netpay).getResultCode(), shadowOf(netpay).getResultIntent());

        AlertDialog done = lastAlert();
        assertEquals(payment.getString(com.dordetor.core.R.string.payment_successful), shadowOf(done).getTitle().toString());
        assertTrue(shadowOf(done).getMessage().toString().contains(orderId));
        assertEquals("P", orderStatus());
    }

    /**
     * The same route as the card test, with the form posted as result=cancel. The options screen
     * must then title its alert payment_cancelled, and the server must report status "C".
     */
    @Test
    public void cancelledOnThePageComesBackCancelledAndTheOrderStaysUnpaid() throws Exception {
        PaymentOptionsActivity payment = placedOrder();
        clickOption(payment, "Credit / Debit Card", "M");
        Intent web = shadowOf(payment).getNextStartedActivity();
        NetPayWebActivity netpay = Robolectric.buildActivity(NetPayWebActivity.class, web).setup().get();
        String back = payOnPage(web.getStringExtra("NET_PAY_URL"), "cancel", netpay);
        webClient(netpay).shouldOverrideUrlLoading(webView(netpay), back);
        shadowOf(payment).receiveResult(web, shadowOf(netpay).getResultCode(), shadowOf(netpay).getResultIntent());

        assertEquals(payment.getString(com.dordetor.core.R.string.payment_cancelled), shadowOf(lastAlert()).getTitle().toString());
        assertEquals("C", orderStatus());
    }

    /**
     * Online Banking starts an ACTION_VIEW intent for an outside browser instead of
     * NetPayWebActivity. The app can therefore learn the outcome only from the waiting dialog's
     * status check. The first check, made before paying, must give the payment_message title.
     */
    @Test
    public void onlineBankingInTheBrowserThenASecondStatusCheckShowsPaid() throws Exception {
        PaymentOptionsActivity payment = placedOrder();
        clickOption(payment, "Online Banking", "Y");
        Intent browser = shadowOf(payment).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        checkStatus();
        assertEquals(payment.getString(com.dordetor.core.R.string.payment_message), shadowOf(lastAlert()).getTitle().toString());

        // Paid without a WebView, so netpay is null and payOnPage skips the onPageFinished call.
        payOnPage(browser.getDataString(), "pay", null);
        // The group opened by clickOption is still open, so tapping the method alone brings the
        // waiting dialog back for the second status check.
        tapMethod(payment, "Y");
        checkStatus();
        assertEquals(payment.getString(com.dordetor.core.R.string.payment_successful), shadowOf(lastAlert()).getTitle().toString());
        assertEquals("P", orderStatus());
    }

    /**
     * Gets through the token (lProcessPPEC), the PayPal page, its return link and the DoExpressCheckout SOAP call; the
     * next step posts to lProcessPPEC with Apache's DefaultHttpClient, whose SSL socket factory under Robolectric comes
     * from android-all's legacy copy and does not fit httpclient 4.5 (IncompatibleClassChangeError in AsyncTask,
     * which ends the test JVM through the crash handler).
     */
    @Test
    public void payPalFromTheOrdersPayRunsTheExpressCheckoutAgainstTheStandInPagesAndSoap() throws Exception {
        // The order is placed through the normal checkout, but payment is restarted from the
        // profile's order list and its detail screen.
        placedOrder();
        MyBuyNowOrderActivity orders = fromProfile(R.id.icon1, MyBuyNowOrderActivity.class);
        assertTrue("my orders", waitFor(() -> !orders.STATUS_LOADING && OrderJobsTest.list(orders).getAdapter().getCount() > 0, 20000));
        MyBuyNowOrderDetailActivityNew detail = OrderJobsTest.openRow(orders, 0);
        // The detail screen opened from row 0 must be the order just placed, which proves the
        // list's first row is the newest order.
        assertEquals(orderId, detail.getIntent().getStringExtra("ORDER_ID"));
        detail.findViewById(com.dordetor.core.R.id.paymentBtn).performClick();
        PaymentOptionsActivity payment = listed(Robolectric.buildActivity(PaymentOptionsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get());
        // Granted before the option is tapped, so the Paypal activity built from the started
        // intent runs with this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        clickOption(payment, "Others", "paypal");
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(Paypal.class.getName(), intent.getComponent().getClassName());
        Paypal paypal = Robolectric.buildActivity(Paypal.class, intent).setup().get();
        assertTrue("PayPal page", waitFor(() -> webView(paypal) != null && shadowOf(webView(paypal)).getLastLoadedUrl() != null
                && shadowOf(webView(paypal)).getLastLoadedUrl().contains("/cgi-bin/webscr"), 20000));

        // The continue link is read by fetching the loaded page directly, since the WebView here
        // runs no page. The link's &amp; is unescaped before it is passed on as a URL.
        String page = CartJobTest.call("GET", shadowOf(webView(paypal)).getLastLoadedUrl(), null);
        Matcher next = Pattern.compile("id=\"continue\" href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, next.find());
        // Clears earlier dialogs, so the wait below can only be satisfied by an alert raised after
        // the return link.
        ShadowDialog.reset();
        webClient(paypal).onPageStarted(webView(paypal), next.group(1).replace("&amp;", "&"), null);
        // message() returns null while no alert exists, so the poll stays false until the success
        // text appears; it waits up to 30 seconds.
        assertTrue("paid", waitFor(() -> paypal.getString(com.dordetor.core.R.string.paypal_payment_successful).equals(message(lastAlert())), 30000));
        assertEquals("P", orderStatus());
    }

    /** Signed out (the session ended) on the way to PayPal: the sign-in it asks for, then the payment goes on. */
    @Test
    public void payPalAsksToSignInAndThenStartsThePayment() throws Exception {
        placedOrder();
        // Ending the session before the Paypal activity starts makes it open LoginActivity instead
        // of the payment page.
        com.dordetor.core.user.User.logout(context());
        Paypal paypal = Robolectric.buildActivity(Paypal.class, new Intent(context(), Paypal.class)
                .putExtra("ORDER_ID", orderId).putExtra("PAYPAL_AMT", "RM 57.40")).setup().get();
        Intent login = shadowOf(paypal).getNextStartedActivity();
        assertEquals(com.dordetor.core.user.LoginActivity.class.getName(), login.getComponent().getClassName());
        signIn("alice", "alice123");
        // Delivered by hand after signIn; RESULT_OK must lead the activity on to load the payment
        // page.
        shadowOf(paypal).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue("PayPal page", waitFor(() -> webView(paypal) != null && shadowOf(webView(paypal)).getLastLoadedUrl() != null
                && shadowOf(webView(paypal)).getLastLoadedUrl().contains("/cgi-bin/webscr"), 20000));
    }

    // ------------------------------------------------------------------ steps

    /** A cart with one charger, checked out and placed: the payment options the checkout opens. */
    private PaymentOptionsActivity placedOrder() throws Exception {
        // Places the charger in the cart on the server (arguments as addOnServer takes them), then
        // checks out at gadgetmart and places the order.
        CartJobTest.addOnServer(CartJobTest.CHARGER, "511", 1);
        Activity next = CheckoutJobTest.placeOrder(CheckoutJobTest.checkout("gadgetmart"));
        // The cast assumes placing the order leads straight to the payment options; any other
        // screen fails here with ClassCastException.
        PaymentOptionsActivity payment = (PaymentOptionsActivity) next;
        orderId = payment.getIntent().getStringExtra("ORDER_ID");
        return listed(payment);
    }

    /** Waits for the screen's payment options. */
    private static PaymentOptionsActivity listed(PaymentOptionsActivity payment) {
        RecyclerView list = payment.findViewById(com.dordetor.core.R.id.paymentOptionsRV);
        // More than five adapter items is taken as the sign that the option groups have loaded,
        // not just a header or two.
        assertTrue("payment options", waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 5, 20000));
        return payment;
    }

    /** Opens a payment group by its title, then taps one method in it (its code, as PaymentMethodDetails lists it). */
    private static void clickOption(PaymentOptionsActivity payment, String group, String method) throws Exception {
        RecyclerView list = payment.findViewById(com.dordetor.core.R.id.paymentOptionsRV);
        // The rows exist as children only after a layout pass.
        layOut(list);
        // Every laid-out child whose text contains the group title gets its header clicked, so a
        // title shared by two rows would open both.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (JobSteps.findText(list.getChildAt(i), group) != null) {
                list.getChildAt(i).findViewById(com.dordetor.core.R.id.headerWrapper).performClick();
            }
        }
        tapMethod(payment, method);
    }

    /** Taps one method of an open payment group. */
    private static void tapMethod(PaymentOptionsActivity payment, String method) throws Exception {
        RecyclerView list = payment.findViewById(com.dordetor.core.R.id.paymentOptionsRV);
        // Laid out again because opening the group added rows. findViewHolderForAdapterPosition
        // returns null for positions without a laid-out holder, which would fail below.
        layOut(list);
        // The method code lives on the model objects in the adapter's private mDataset, not on the
        // row views, so the list is read by reflection. The index found is the adapter position to
        // tap.
        java.lang.reflect.Field rows = list.getAdapter().getClass().getDeclaredField("mDataset");
        rows.setAccessible(true);
        List<?> items = (List<?>) rows.get(list.getAdapter());
        for (int i = 0; i < items.size(); i++) {
            if (method.equals(((PaymentOptionsItemModel) items.get(i)).getNPPType())) {
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.dordetor.core.R.id.payment_options_item_wrapper).performClick();
                return;
            }
        }
        // Reached when no item's NPP type equals the code, for example a group that was not
        // opened.
        throw new AssertionError("no payment option " + method);
    }

    /** The waiting dialog's "Check status", then the alert of the answer. */
    private static void checkStatus() {
        // Assumes the newest dialog is the waiting ProgressDialog; any other dialog fails the
        // cast.
        ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Reset before the click, so lastAlert can only find the alert that answers this check.
        ShadowDialog.reset();
        waiting.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue("status checked", waitFor(() -> lastAlert() != null, 20000));
    }

    private static void layOut(RecyclerView list) {
        // Measured exactly at 1080 by 20000 px, so the RecyclerView lays out and binds every row
        // fitting that height, not just one screen.
        passTime();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /**
     * What the person does on the NetPay page the WebView shows (no JavaScript here): the page's form is sent with the
     * chosen button, the WebView client sees the result page finish; gives the page's link back to the app.
     */
    private static String payOnPage(String pageUrl, String button, NetPayWebActivity netpay) throws Exception {
        // The page is fetched over plain HTTP, then its form is rebuilt by hand. The body starts
        // with result= and the chosen button, then adds each name="..." value="..." pair in page
        // order, unescaped and URL-encoded. For example, value="a&amp;b" is sent as a%26b. The
        // first action attribute is resolved against the page URL, so a relative action lands
        // beside the page.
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
        // Only the NetPay route has a WebView; telling its client the result page finished lets it
        // react as it would to a real load.
        if (netpay != null) {
            webClient(netpay).onPageFinished(webView(netpay), resultUrl);
        }
        Matcher back = Pattern.compile("id=\"back\" href=\"([^\"]+)\"").matcher(result);
        assertTrue(result, back.find());
        // The back link is returned with &amp; unescaped, ready for shouldOverrideUrlLoading or to
        // be ignored.
        return back.group(1).replace("&amp;", "&");
    }

    /**
     * A depth-first search of the window's views returns the first WebView met, or null before the
     * activity has added one.
     */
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
        // Reads the client the activity installed on its WebView. This throws NullPointerException
        // if no WebView is present yet.
        return shadowOf(webView(a)).getWebViewClient();
    }

    /**
     * Scans the shown dialogs newest first. ProgressDialog extends AlertDialog, so it is excluded
     * explicitly to skip the waiting dialog. Returns null when no alert has been shown.
     */
    private static AlertDialog lastAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private static String message(AlertDialog d) {
        // Null-safe so it can be polled before any alert exists. String.valueOf turns a missing
        // message into "null", which never equals a real string.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Reads only page 1 of the purchase list. OrderID is compared as a string because the JSON may
     * carry it as a number. Returns null when the order is not on that page.
     */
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
