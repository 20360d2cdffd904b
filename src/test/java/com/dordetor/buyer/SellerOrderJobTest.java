/*
 * Tests for the seller's order screens, run under Robolectric against the server the tests sign in
 * to. Most tests sign the seller in, open the sales list from the profile's seller row, switch to
 * a status tab, open a row's screen from the started intent, act on it, and read the alert dialog
 * it shows. They then open a fresh sales list to check that the server kept the change. The
 * helpers keep no state of their own. Each reads the current activity, adapter or latest dialog,
 * so calls must follow the screen order a user would take.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import com.dordetor.core.model.OrderListLMySalesOrder;
import com.dordetor.core.seller.AuctionSearchActivity;
import com.dordetor.core.seller.AuctionSearchNewActivity;
import com.dordetor.core.user.User;
import com.ixveria.dordetor.seller.AuctionActivity;
import com.ixveria.dordetor.seller.AuctionDetailActivity;
import com.ixveria.dordetor.seller.BuyNowOrderActivity;
import com.ixveria.dordetor.seller.BuyNowOrderConfirmActivity;
import com.ixveria.dordetor.seller.BuyNowOrderDetailActivity;
import com.ixveria.dordetor.seller.BuyNowOrderPaymentRejectActivity;
import com.ixveria.dordetor.seller.BuyNowOrderUpdateShipmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/** Seller-side orders (kept in the buyer app): the sales list, confirming, cancelling, rejecting a payment, shipping; won auctions. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderJobTest extends ShopTestBase {

    /**
     * The sales and auction screens both keep their rows under this shared id; findViewById gives
     * null on a screen without it.
     */
    private static ListView list(Activity a) {
        return a.findViewById(com.dordetor.core.R.id.list);
    }

    /** Signs the seller in, then profile tab -> the seller row's icon: the screen it opens. */
    private static <T extends Activity> T openFromSellerRow(int icon, Class<T> screen) {
        // Signing in comes first because the seller row is reached from the signed-in profile, and
        // the merchant flag is awaited (up to 10 s) before that row is used.
        signIn("gadgetmart", "seller123");
        waitFor(() -> "Yes".equals(User.isMerchant), 10000);
        return fromProfile(icon, screen);
    }

    /** The seller row's "Buy Now orders": the sales list, loaded. */
    private static BuyNowOrderActivity openSales() {
        // After time is passed, the wait lasts until the list adapter holds at least one row, so
        // callers can read rows right away.
        BuyNowOrderActivity sales = openFromSellerRow(R.id.icon4, BuyNowOrderActivity.class);
        passTime();
        waitFor(() -> list(sales).getAdapter().getCount() > 0, 10000);
        return sales;
    }

    private static void tab(Activity sales, int id) {
        // The click starts the tab's reload. A condition that is never true is used only to let up
        // to 1500 ms pass for the new rows to arrive.
        sales.findViewById(id).performClick();
        waitFor(() -> false, 1500);
    }

    private static OrderListLMySalesOrder row(Activity sales, int i) {
        // The cast holds only while the adapter's items are sales orders, which is the case on
        // every screen the tests pass here.
        return (OrderListLMySalesOrder) list(sales).getAdapter().getItem(i);
    }

    /** The first row of the list whose buyer (or order id) is the given one, or -1. */
    private static int indexOf(Activity sales, String buyerOrId) {
        // Rows are scanned from the top on each call, against the current adapter, so the result
        // is valid only until the next tab switch or reload.
        for (int i = 0; i < list(sales).getAdapter().getCount(); i++) {
            // One argument matches either field: a buyer id picks that buyer's first order, and an
            // order id picks that order.
            if (row(sales, i).getBuyerID().equals(buyerOrId) || row(sales, i).getOrderID().equals(buyerOrId)) {
                return i;
            }
        }
        return -1;
    }

    /** Starts the screen the last click opened, which must be of the given class. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts. It gives null if nothing was started, which fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static <T extends Activity> T openRow(Activity sales, int i, Class<T> screen) {
        ListView lv = list(sales);
        // A fresh row view is built with no view to reuse, and both position and id are i, as the
        // list's own click would pass them.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        return opened(sales, screen);
    }

    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The result is empty when no alert has been shown yet. A dialog without a message gives
        // the text "null" rather than failing.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /** Waits for a message these screens show a second after the server's answer. */
    private static boolean delayedMessage(String expected) {
        return waitFor(() -> {
            // Each poll moves the main looper on by 200 ms. This runs the delayed post that shows
            // the message, which plain waiting would not.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return message().equals(expected);
        }, 10000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void newOrdersAreConfirmedWithShippingFeeOrCancelledWithReason() {
        BuyNowOrderActivity sales = openSales();
        tab(sales, com.dordetor.core.R.id.orderNotConfirmedTV);
        // Both ids are taken before anything changes, because confirming and cancelling move the
        // rows out of this tab.
        String confirmedId = row(sales, 0).getOrderID(), cancelledId = row(sales, 1).getOrderID();
        BuyNowOrderConfirmActivity confirm = openRow(sales, 0, BuyNowOrderConfirmActivity.class);
        // The screen fills its fields from the server, so the order id label (": " plus the id)
        // shows that this row's order has loaded.
        assertTrue(waitFor(() -> text(confirm, com.dordetor.core.R.id.orderId_text).equals(": " + confirmedId), 10000));
        ((EditText) confirm.findViewById(com.dordetor.core.R.id.shippingFee_fld)).setText("7");
        confirm.findViewById(com.dordetor.core.R.id.confirmBtn).performClick();
        assertTrue(waitFor(() -> message().equals("The order has been confirmed."), 10000));

        BuyNowOrderConfirmActivity cancel = openRow(sales, 1, BuyNowOrderConfirmActivity.class);
        assertTrue(waitFor(() -> text(cancel, com.dordetor.core.R.id.orderId_text).equals(": " + cancelledId), 10000));
        // With the reason field still empty, the prompt appears at once, so it is asserted without
        // a wait.
        cancel.findViewById(com.dordetor.core.R.id.cancelBtn).performClick();
        assertEquals("Please fill in the reason for cancelling.", message());
        ((EditText) cancel.findViewById(com.dordetor.core.R.id.cancel_fld)).setText("Out of stock");
        cancel.findViewById(com.dordetor.core.R.id.cancelBtn).performClick();
        assertTrue(waitFor(() -> message().equals("The order has been cancelled."), 10000));

        // the server keeps both: the first is confirmed with the new shipping fee, the second cancelled
        BuyNowOrderActivity again = openSales();
        tab(again, com.dordetor.core.R.id.orderConfirmedTV);
        // The fee typed as "7" comes back from the server as "7.0".
        assertEquals("7.0", row(again, indexOf(again, confirmedId)).getShippingFees());
        tab(again, com.dordetor.core.R.id.orderCancelledTV);
        assertTrue(indexOf(again, cancelledId) >= 0);
    }

    @Test
    public void paymentIsRejectedFromTheOrderDetailThenTheOrderIsCancelled() {
        BuyNowOrderActivity sales = openSales();
        tab(sales, com.dordetor.core.R.id.buyerPaidTV);
        // The order is found by buyer, and its id is kept for the later searches after it changes
        // tab.
        int i = indexOf(sales, "carol");
        String orderId = row(sales, i).getOrderID();
        BuyNowOrderUpdateShipmentActivity ship = openRow(sales, i, BuyNowOrderUpdateShipmentActivity.class);
        waitFor(() -> false, 1500);
        // Tapping the order-detail title starts the detail screen, which is picked up from the
        // next started intent.
        ship.findViewById(com.dordetor.core.R.id.orderDetail_title).performClick();
        BuyNowOrderDetailActivity detail = opened(ship, BuyNowOrderDetailActivity.class);
        assertTrue(waitFor(() -> text(detail, com.dordetor.core.R.id.buyerName_text).equals("Carol Ng"), 10000));
        assertEquals("Bank Transfer", text(detail, com.dordetor.core.R.id.paymentMethod_text));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Fast Charger 33W USB-C"));
        assertTrue(detail.findViewById(com.dordetor.core.R.id.rejectBtn).isShown());
        detail.findViewById(com.dordetor.core.R.id.rejectBtn).performClick();
        // Rejecting asks first. The latest alert's positive button confirms, and then the server
        // call runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The last message seen is used as the failure text, so a wrong or missing message shows
        // what was there instead.
        assertTrue(message(), delayedMessage("The payment of order " + orderId + " was rejected."));

        // the order now waits under "Payment Rejected", where the seller cancels it with a reason
        BuyNowOrderActivity again = openSales();
        tab(again, com.dordetor.core.R.id.paymentRejectedTV);
        BuyNowOrderPaymentRejectActivity reject = openRow(again, indexOf(again, orderId), BuyNowOrderPaymentRejectActivity.class);
        assertTrue(waitFor(() -> text(reject, com.dordetor.core.R.id.orderId_text).equals(": " + orderId), 10000));
        ((EditText) reject.findViewById(com.dordetor.core.R.id.reason_fld)).setText("No payment received");
        reject.findViewById(com.dordetor.core.R.id.confirmBtn).performClick();
        assertTrue(delayedMessage("Order " + orderId + " has been cancelled."));
        BuyNowOrderActivity after = openSales();
        tab(after, com.dordetor.core.R.id.orderCancelledTV);
        assertTrue(indexOf(after, orderId) >= 0);
    }

    @Test
    public void wonAuctionIsListedAndOpensItsDetail() {
        AuctionActivity auctions = openFromSellerRow(R.id.icon5, AuctionActivity.class);
        // The adapter holds maps once loaded. The check waits for the first item to be one, then
        // pauses further so the list can settle.
        assertTrue(waitFor(() -> list(auctions).getAdapter().getItem(0) instanceof Map, 10000));
        waitFor(() -> false, 1500);
        ListView lv = list(auctions);
        // Exactly one row, with that transaction id, must be listed.
        assertEquals(1, lv.getAdapter().getCount()); // gadgetmart's auction once, not other sellers'
        assertEquals("880001", ((Map<?, ?>) lv.getAdapter().getItem(0)).get("transID"));
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        AuctionDetailActivity detail = opened(auctions, AuctionDetailActivity.class);
        assertTrue(waitFor(() -> text(detail, com.dordetor.core.R.id.buyerName_text).equals("Carol Ng"), 10000));
        assertEquals("880001", text(detail, com.dordetor.core.R.id.single_orderId_text));
        assertEquals("Completed", text(detail, com.dordetor.core.R.id.orderStatus_text));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("Used Nova X1 Phone 32GB"));
    }

    @Test
    public void paidOrderIsShippedWithCourierAndTrackingNumber() {
        BuyNowOrderActivity sales = openSales();
        tab(sales, com.dordetor.core.R.id.buyerPaidTV);
        int i = indexOf(sales, "bob");
        String orderId = row(sales, i).getOrderID();
        BuyNowOrderUpdateShipmentActivity ship = openRow(sales, i, BuyNowOrderUpdateShipmentActivity.class);
        waitFor(() -> false, 1500);

        // The courier picker is a platform alert dialog. Its item at position 18 is chosen and
        // then accepted.
        ship.findViewById(com.dordetor.core.R.id.selectCourierWrap).performClick();
        AlertDialog couriers = ShadowAlertDialog.getLatestAlertDialog();
        couriers.getListView().performItemClick(null, 18, 18); // Poslaju
        couriers.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) ship.findViewById(com.dordetor.core.R.id.trackingCodeWrap).findViewById(com.dordetor.core.R.id.trackingNo_fld)).setText("EP555000111MY");
        ship.findViewById(com.dordetor.core.R.id.btn_fab).performClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // The confirmation is an androidx dialog, which ShadowAlertDialog does not track. The
        // failure text names the platform dialog's message if one appeared instead.
        assertTrue("confirmation, not " + (shown instanceof AlertDialog ? shadowOf((AlertDialog) shown).getMessage() : shown),
                shown instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) shown;
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result message is a new platform alert: it must differ from the courier picker and
        // be showing.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != couriers
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
        assertEquals("Shipment of order " + orderId + " updated.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        // the server keeps it: a fresh sales list shows the order under "Shipped"
        BuyNowOrderActivity again = openSales();
        tab(again, com.dordetor.core.R.id.shippedCompletedTV);
        assertTrue(indexOf(again, orderId) >= 0);
    }

    @Test
    public void paymentProofPageOpensATappedLinkInTheBrowser() {
        // the stand-in's orders carry no payment image, so the proof screen is opened with a page
        Activity proof = Robolectric.buildActivity(com.dordetor.core.seller.PaymentProofActivity.class,
                new Intent(context(), com.dordetor.core.seller.PaymentProofActivity.class).putExtra("PAYMENT_IMG_URL", "https://www.dordetor.test/")).setup().get();
        // A hit on a link is faked on the page, and the page's client is asked to handle that
        // address directly, as a tap on the link would.
        android.webkit.WebView page = proof.findViewById(com.dordetor.core.R.id.wvHome);
        shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://www.dordetor.test/help"));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.dordetor.test/help");
        Intent link = shadowOf(proof).getNextStartedActivity();
        // Action and address are joined into one string, so a mismatch reports both.
        assertEquals(Intent.ACTION_VIEW + " https://www.dordetor.test/help", link.getAction() + " " + link.getDataString());
    }

    @Test
    public void auctionSearchOpenedAgainKeepsItsPaymentFilterAndEncodesTheTitle() {
        AuctionActivity auctions = openFromSellerRow(R.id.icon5, AuctionActivity.class);
        // The search menu item starts the search form. Its intent is kept, because the result must
        // be sent back against it.
        auctions.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        Intent open = shadowOf(auctions).getNextStartedActivity();
        AuctionSearchNewActivity search = Robolectric.buildActivity(AuctionSearchNewActivity.class, open).setup().get();
        search.findViewById(com.dordetor.core.R.id.toggleButton).performClick();
        // A null view is passed to the handler that shows the payment list, and the fifth item is
        // then picked.
        search.showPaymentDialog(null);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4); // PayPal
        search.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        // The form's result code and data are delivered to the auction screen as if the form had
        // finished.
        shadowOf(auctions).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // the form opens again with PayPal shown; searching a title without touching the payment keeps it
        auctions.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        Intent again = shadowOf(auctions).getNextStartedActivity();
        AuctionSearchNewActivity second = Robolectric.buildActivity(AuctionSearchNewActivity.class, again).setup().get();
        // Opened again, the form must show the payment filter chosen the first time.
        assertEquals("PayPal", text(second, com.dordetor.core.R.id.aucPaymentTxt));
        ((EditText) second.findViewById(com.dordetor.core.R.id.titleFld)).setText("Phone & Case");
        second.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        // The title is percent-encoded: "Phone & Case" becomes "Phone%20%26%20Case", with %20 for
        // each space and %26 for the ampersand. The payment filter follows as FilterBy.
        assertEquals("&SearchByTitle=Phone%20%26%20Case&FilterBy=L",
                shadowOf(second).getResultIntent().getStringExtra("AUC_SEARCH_STR"));
    }

    @Test
    public void plainAuctionSearchFormHandsBackItsPaymentFilter() {
        // This form is started with no intent, on its own, to test the result it hands back.
        AuctionSearchActivity search = Robolectric.buildActivity(AuctionSearchActivity.class).setup().get();
        search.findViewById(com.dordetor.core.R.id.toggleButton).performClick();
        search.showPaymentDialog(null);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4); // PayPal
        ((EditText) search.findViewById(com.dordetor.core.R.id.titleFld)).setText("Phone & Case");
        // Searching both sets the result and finishes the form, so the form must be finishing
        // before its result is read.
        search.searchAuction(null);
        assertTrue(search.isFinishing());
        assertEquals("&SearchByTitle=Phone%20%26%20Case&FilterBy=L", shadowOf(search).getResultIntent().getStringExtra("AUC_SEARCH_STR"));
    }
}
