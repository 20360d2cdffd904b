/*
 * Drives the seeded buyer's order screens end to end against the shop server.
 * MyBuyNowOrderActivity lists orders and filters them by status tabs; a row tap starts
 * MyBuyNowOrderDetailActivityNew, whose buttons mark an order received, cancel it with a reason,
 * or open the rating form and courier tracking. The helpers chain these steps: openMyOrders signs
 * in and waits for the first page, tab() waits on the activity's STATUS_LOADING flag, openRow
 * builds the detail activity from the intent the tap started, and openDetail waits until the
 * status text is filled. Several tests read the list or the server again afterwards, to show that
 * a change was stored and not only displayed.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import androidx.test.platform.app.InstrumentationRegistry;

import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.core.profile.MyBuyNowOrderSearchActivity;
import com.dordetor.core.model.OrderListLMYPurchase;
import com.dordetor.core.profile.MyBuyNowOrderSearchNewActivity;
import com.dordetor.library.common.Shared;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My orders (bob's seeded orders in stubs/server/seed.json): the purchase list with its status tabs and pages,
 * the order detail, mark received, cancel with a reason, rate the seller, the courier tracking page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends ShopTestBase {

    /** Signs bob in, then profile tab -> "My order": the purchase list, its first page loaded. */
    private static MyBuyNowOrderActivity openMyOrders() {
        signIn("bob", "bob12345");
        MyBuyNowOrderActivity orders = fromProfile(R.id.icon1, MyBuyNowOrderActivity.class);
        passTime();
        // Checks the adapter count as well as the flag, so a flag that is still false before
        // loading begins cannot end the wait with an empty list.
        waitFor(() -> !orders.STATUS_LOADING && list(orders).getAdapter().getCount() > 0, 10000);
        return orders;
    }

    static ListView list(Activity orders) {
        // Static and package-private, like openRow, so other test classes in this package can
        // reuse it; the id comes from the core module's R, where the layout lives.
        return orders.findViewById(com.dordetor.core.R.id.list);
    }

    private static OrderListLMYPurchase row(Activity orders, int i) {
        // Rows are the adapter's model objects, read without drawing any view.
        return (OrderListLMYPurchase) list(orders).getAdapter().getItem(i);
    }

    /** Taps a status tab and waits for its list. */
    private static void tab(MyBuyNowOrderActivity orders, int id) {
        orders.findViewById(id).performClick();
        // Waits only on the loading flag, so a tab with no orders still counts as loaded, with
        // zero rows.
        waitFor(() -> !orders.STATUS_LOADING, 10000);
    }

    /** Taps row i of the list and opens the order detail it starts, loaded. */
    static MyBuyNowOrderDetailActivityNew openRow(MyBuyNowOrderActivity orders, int i) {
        ListView lv = list(orders);
        // performItemClick takes a row view, which is built fresh from the adapter, so the row
        // does not have to be laid out on screen.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, lv.getAdapter().getItemId(i));
        Intent next = shadowOf(orders).getNextStartedActivity();
        // The started intent must carry the tapped row's order id as ORDER_ID; the detail then
        // loads from that intent.
        assertEquals(row(orders, i).getOrderID(), next.getStringExtra("ORDER_ID"));
        return openDetail(next);
    }

    private static MyBuyNowOrderDetailActivityNew openDetail(Intent intent) {
        MyBuyNowOrderDetailActivityNew detail = Robolectric.buildActivity(MyBuyNowOrderDetailActivityNew.class, intent).setup().get();
        // If the status never appears, the failure message shows the latest toast and whether the
        // detail was finishing, to help tell what stopped the load.
        assertTrue("detail: toast " + ShadowToast.getTextOfLatestToast() + " finishing " + detail.isFinishing(),
                waitFor(() -> status(detail) != null && !status(detail).isEmpty(), 10000));
        return detail;
    }

    private static String status(Activity detail) {
        TextView t = detail.findViewById(com.dordetor.core.R.id.orderStatus_text);
        // Returns null while the view is absent, so a wait can poll before the layout holds the
        // text view.
        return t == null ? null : t.getText().toString();
    }

    private static void confirm(int button) {
        // Acts on whichever alert dialog was shown last, so it must run right after the action
        // that opens the intended dialog.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(d);
        d.getButton(button).performClick();
    }

    @Test
    public void shippedOrderIsMarkedReceivedFromMyOrders() {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.shippedCompletedTV);
        assertTrue(list(orders).getAdapter().getCount() > 0);
        // Every row on the shipped tab must carry the Item Shipped title, so the tab's filter is
        // checked for each row.
        for (int i = 0; i < list(orders).getAdapter().getCount(); i++) {
            assertEquals("Item Shipped", row(orders, i).getOrderStatusTitle());
        }

        MyBuyNowOrderDetailActivityNew detail = openRow(orders, 0);
        assertEquals("Item Shipped", status(detail));
        // another order's detail opened in between: back on this one, the reload keeps this order
        View shownId = detail.findViewById(com.dordetor.core.R.id.single_orderId_text);
        openRow(orders, list(orders).getAdapter().getCount() - 1);
        // Pause then resume through the instrumentation brings the detail back to the front; the
        // reload that follows must still load this activity's own order.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        assertTrue(waitFor(() -> detail.findViewById(com.dordetor.core.R.id.single_orderId_text) != shownId, 10000));
        detail.findViewById(com.dordetor.core.R.id.receivedBtn).performClick();
        // The positive button confirms the mark-received dialog.
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(() -> "Completed".equals(status(detail)), 10000));

        // the server keeps it: the "Received" tab now lists it
        tab(orders, com.dordetor.core.R.id.buyerReceivedTV);
        boolean found = false;
        for (int i = 0; i < list(orders).getAdapter().getCount(); i++) {
            // With |=, any matching row sets found; the order id is read back from the detail's
            // own intent.
            found |= row(orders, i).getOrderID().equals(detail.getIntent().getStringExtra("ORDER_ID"));
        }
        assertTrue(found);
    }

    @Test
    public void theListPagesByTenAndTheTabsFilter() {
        MyBuyNowOrderActivity orders = openMyOrders();
        layOut(orders);
        // binding the tenth row asks for page 2; bob has 13 orders
        assertTrue(waitFor(() -> list(orders).getAdapter().getCount() == 13, 10000));
        // page counts the pages loaded: one after the first load, two once the tenth row has asked
        // for more.
        assertEquals(2, orders.page);
        tab(orders, com.dordetor.core.R.id.orderConfirmedTV);
        // The confirmed tab lists orders still awaiting payment, so its first row reads Pending
        // Payment.
        assertEquals("Pending Payment", row(orders, 0).getOrderStatusTitle());
        tab(orders, com.dordetor.core.R.id.sellerRefundedTV);
        // The refunded tab must come back empty for the seeded orders.
        assertEquals(0, list(orders).getAdapter().getCount());
    }

    @Test
    public void pendingOrderIsCancelledWithAReasonAndNotWithout() {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.orderConfirmedTV);
        // Pending count before the cancel; after it, the same tab must hold exactly one fewer.
        int pending = list(orders).getAdapter().getCount();
        MyBuyNowOrderDetailActivityNew detail = openRow(orders, 0);

        // other_detail_wrapper opens the cancel-reason dialog.
        detail.findViewById(com.dordetor.core.R.id.other_detail_wrapper).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> false, 300); // the dialog's own OK handler is set once it is shown
        // OK with no reason ticked must keep the cancel from going on and toast the prompt
        // instead.
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please select at least one reason to proceed.", ShadowToast.getTextOfLatestToast());

        // Ticks the sixth reason (position 5); the view passed is the list's child at that
        // position, so the list must already hold at least six children.
        reasons.getListView().performItemClick(reasons.getListView().getChildAt(5), 5, 5);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the confirmation's "Yes" is its negative button
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(waitFor(() -> "Cancelled by Buyer".equals(status(detail)), 10000));

        // Switching to All and back makes the pending tab load again from the server instead of
        // showing its earlier list.
        tab(orders, com.dordetor.core.R.id.all);
        tab(orders, com.dordetor.core.R.id.orderConfirmedTV);
        assertEquals(pending - 1, list(orders).getAdapter().getCount());
    }

    @Test
    public void shippedOrderOpensTheCourierTrackingPage() {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.shippedCompletedTV);
        // the oldest shipped order (Poslaju EP987654321MY)
        MyBuyNowOrderDetailActivityNew detail = openRow(orders, list(orders).getAdapter().getCount() - 1);
        // txt_check_status opens the courier page as a fragment in the detail's own frame, not as
        // a new activity.
        detail.findViewById(com.dordetor.core.R.id.txt_check_status).performClick();
        waitFor(() -> false, 500);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(com.dordetor.core.R.id.frame)
                instanceof com.dordetor.core.CourierWebViewFragment);
        // a link tapped in the courier page opens in the browser
        android.webkit.WebView page = detail.findViewById(com.dordetor.core.R.id.wvHome);
        // Marks the URL as a tapped anchor link before the WebViewClient is asked what to do with
        // it.
        shadowOf(page).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://www.poslaju.com.my/contact"));
        // The client is called directly with the same URL; it must pass the URL on as an
        // ACTION_VIEW intent.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.poslaju.com.my/contact");
        Intent link = shadowOf(detail).getNextStartedActivity();
        // Action and URL are joined into one string, so a mismatch shows both values.
        assertEquals(Intent.ACTION_VIEW + " https://www.poslaju.com.my/contact", link.getAction() + " " + link.getDataString());
        // Back closes the courier page and stays on the order
        detail.onBackPressed();
        // Back must remove the courier fragment without finishing the detail activity.
        assertFalse(detail.isFinishing());
        assertFalse(detail.getSupportFragmentManager().findFragmentById(com.dordetor.core.R.id.frame)
                instanceof com.dordetor.core.CourierWebViewFragment);
    }

    @Test
    public void completedOrderRatesItsSeller() {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.buyerReceivedTV);
        MyBuyNowOrderDetailActivityNew detail = openRow(orders, 0);
        View rate = detail.findViewById(com.dordetor.core.R.id.ratingBtn);
        // The rating button must be visible for this completed order, which has no rating yet.
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.dordetor.core.store.RatingPostActivity.class.getName(), next.getComponent().getClassName());
        Activity rating = Robolectric.buildActivity(com.dordetor.core.store.RatingPostActivity.class, next).setup().get();
        passTime();
        // Only the overall answer is chosen, Yes, before posting.
        rating.findViewById(com.dordetor.core.R.id.overallYes).performClick();
        rating.findViewById(com.dordetor.core.R.id.seller_post_review_button).performClick();
        // a stored rating comes back to the order and closes the screen
        assertTrue(waitFor(rating::isFinishing, 10000));
        // RESULT_OK is what the rating screen returns to the order detail once the rating has been
        // stored.
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());

        // the server keeps it: the order, opened again, no longer offers a rating
        MyBuyNowOrderDetailActivityNew again = openDetail(new Intent(detail.getIntent()));
        // A fresh detail built from a copy of the old intent reloads from the server, so GONE
        // shows that the rating was stored.
        assertEquals(View.GONE, again.findViewById(com.dordetor.core.R.id.ratingBtn).getVisibility());
    }

    @Test
    public void ratingFormsSendActionPostsTheRating() {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.buyerReceivedTV);
        MyBuyNowOrderDetailActivityNew detail = openRow(orders, 1);
        detail.findViewById(com.dordetor.core.R.id.ratingBtn).performClick();
        Activity rating = Robolectric.buildActivity(com.dordetor.core.store.RatingPostActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        passTime();
        // the toolbar's Send, then Yes on the confirmation: the rating is stored
        androidx.appcompat.widget.Toolbar bar = rating.findViewById(com.dordetor.core.R.id.toolbar);
        // performIdentifierAction fires action_send as if it were chosen from the toolbar menu,
        // and returns whether the item was found and handled.
        assertTrue(bar.getMenu().performIdentifierAction(com.dordetor.core.R.id.action_send, 0));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertTrue(waitFor(rating::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
    }

    @Test
    public void badRatingWithItsAnswersIsReviewedThenStored() throws Exception {
        MyBuyNowOrderActivity orders = openMyOrders();
        tab(orders, com.dordetor.core.R.id.buyerReceivedTV);
        // the oldest completed order (homeliving, which has no rating yet)
        MyBuyNowOrderDetailActivityNew detail = openRow(orders, list(orders).getAdapter().getCount() - 1);
        detail.findViewById(com.dordetor.core.R.id.ratingBtn).performClick();
        Activity rating = Robolectric.buildActivity(com.dordetor.core.store.RatingPostActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Four answers, each followed by passTime so the screen settles before the next click:
        // delivery No, listing Average, trade No, overall No.
        for (int id : new int[]{com.dordetor.core.R.id.deliveryNo, com.dordetor.core.R.id.listingAverage,
                com.dordetor.core.R.id.tradeNo, com.dordetor.core.R.id.overallNo}) {
            rating.findViewById(id).performClick();
            passTime();
        }
        ((EditText) rating.findViewById(com.dordetor.core.R.id.ratingET)).setText("The pot came three weeks late and its lid was dented.");
        // Shows the summary before posting: the delivery and overall answers must read back as No
        // and Bad.
        rating.findViewById(com.dordetor.core.R.id.review_button).performClick();
        assertEquals("No", ((TextView) rating.findViewById(com.dordetor.core.R.id.seller_delivery_answer)).getText().toString());
        assertEquals("Bad", ((TextView) rating.findViewById(com.dordetor.core.R.id.seller_overall_answer)).getText().toString());
        rating.findViewById(com.dordetor.core.R.id.seller_post_review_button).performClick();
        assertTrue(waitFor(rating::isFinishing, 10000));

        // Read back from the member API: the seller's first bad rating must carry B in its f7
        // field.
        JSONObject bad = new JSONObject(JobSteps.get(Shared.lMemberDomain + "/api/v1/Rating?UserID=homeliving&FilterBy=BadRatings"))
                .getJSONObject("data").getJSONArray("Comments").getJSONObject(0);
        assertEquals("B", bad.getString("f7"));
        JSONObject record = new JSONObject(JobSteps.get(Shared.lMemberDomain + "/api/v2/members/details?userid=homeliving"))
                .getJSONObject("data").getJSONObject("TradeRecord");
        // DeliverOnTimeN must be 1 after the delivery No, so the answer reaches the seller's trade
        // record.
        assertEquals(1, record.getInt("DeliverOnTimeN"));
    }

    @Test
    public void searchByProductFindsItsOrder() {
        MyBuyNowOrderActivity orders = openMyOrders();
        // A RoboMenuItem with the search id goes straight to onOptionsItemSelected, without any
        // real menu.
        orders.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        Intent open = shadowOf(orders).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(MyBuyNowOrderSearchNewActivity.class, open).setup().get();
        ((EditText) search.findViewById(com.dordetor.core.R.id.productIdFld)).setText("100000002");   // Nova X3: one of bob's orders
        search.onOptionsItemSelected(new RoboMenuItem(com.dordetor.core.R.id.action_search));
        // The search screen's result code and intent are handed back to the list by hand, as
        // onActivityResult would receive them.
        shadowOf(orders).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The product id search must narrow the list to exactly one order.
        assertTrue(waitFor(() -> !orders.STATUS_LOADING && list(orders).getAdapter().getCount() == 1, 10000));
        assertEquals("Nova X3 Smartphone 64GB", row(orders, 0).getLOrderDetail().get(0).getTitle());
        View shown = list(orders).getAdapter().getView(0, null, list(orders));
        // getView builds the row, so the displayed price format is checked: currency prefix and
        // two decimals.
        assertEquals("RM 609.00", ((TextView) shown.findViewById(com.dordetor.core.R.id.total_price)).getText().toString());
    }

    @Test
    public void plainOrderSearchFormHandsBackItsSearch() {
        signIn("bob", "bob12345");
        MyBuyNowOrderSearchActivity search = Robolectric.buildActivity(MyBuyNowOrderSearchActivity.class).setup().get();
        ((EditText) search.findViewById(com.dordetor.core.R.id.productIdFld)).setText("100000002");
        // Called with a null View, the way the button's click handler would call it without using
        // the view.
        search.searchBuyNowOrder(null);
        assertTrue(search.isFinishing());
        // The result is a query fragment starting with &, so the list can append it to its own
        // request.
        assertEquals("&SearchByProductID=100000002", shadowOf(search).getResultIntent().getStringExtra("BNO_SEARCH_STR"));
    }
}
