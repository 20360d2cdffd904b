/*
 * Drives the buyer app's checkout screens under Robolectric against a running shop API. Before
 * each test alice is signed in with an empty server cart and at least one address, and each test
 * seeds the cart through API calls. The static steps chain screens by hand: each one builds the
 * next activity from the intent the previous screen started, polling with waitFor while network
 * replies arrive. Outcomes are checked on screen and again on the server, where latestOrder reads
 * back the order just placed. Cart and HTTP helpers come from CartJobTest.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.shoppingcart.ConfirmCheckoutJSONNewActivity;
import com.dordetor.core.shoppingcart.PaymentOptionsActivity;
import com.ixveria.dordetor.shoppingcart.ShoppingCartActivity;
import com.ixveria.dordetor.shoppingcart.ShippingCollectCoActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** From the cart to the checkout summary (address, voucher) and the placed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends ShopTestBase {

    /**
     * Five are in stock, so after bobBuysAll takes all five, alice's one-unit line can no longer
     * be checked out.
     */
    static final String ULTRABOOK = "100000004";   // five in stock, gadgetmart
    static final String NOVA_X3 = "100000002";     // RM 599, gadgetmart: its store voucher GADGET20 applies

    /**
     * An address is posted only when the book is empty, so repeated runs add no extra addresses.
     * The checkout tests need one: without it, checkout opens the new-address form instead of the
     * summary.
     */
    @Before
    public void signedInWithAnAddress() throws Exception {
        signIn("alice", "alice123");
        CartJobTest.emptyServerCart();
        JSONArray book = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/memberapi/address", null)).getJSONArray("data");
        if (book.length() == 0) {
            CartJobTest.call("POST", Shared.dordetorAPIDomain + "/v2/memberapi/address", "ContactName=Alice+Tan&Address1=3+Jalan+SS2%2F1"
                    + "&City=Petaling+Jaya&StateID=14&PostCode=47300&CountryID=127&MobilePhone=0123456789&EmailAddress=alice%40mail.test");
        }
    }

    @Test
    public void checkoutPlacesTheOrderAndEmptiesTheCart() throws Exception {
        // The cart is filled on the server rather than through the UI; the cart screen loads it
        // when it opens.
        CartJobTest.addOnServer(CartJobTest.CHARGER, "511", 2);
        ConfirmCheckoutJSONNewActivity confirm = checkout("gadgetmart");
        TextView total = confirm.findViewById(com.dordetor.core.R.id.total);
        assertTrue(total.getText().toString().contains("107.30"));   // 2 x 49.90 + courier 5.00 + 2.50

        // placeOrder returns the screen started once the order is confirmed; the cart must then be
        // empty on the server.
        Activity payment = placeOrder(confirm);
        assertEquals(PaymentOptionsActivity.class, payment.getClass());
        assertEquals(0, CartJobTest.serverLines().length());
        JSONObject order = latestOrder();
        assertEquals("gadgetmart", order.getString("SellerID"));
        // String.valueOf turns OrderID into text whether the JSON holds it as a number or a
        // string, so it can be compared with the intent extra.
        assertEquals(payment.getIntent().getStringExtra("ORDER_ID"), String.valueOf(order.get("OrderID")));
    }

    @Test
    public void voucherCodeIsCheckedAndLowersTheTotal() throws Exception {
        CartJobTest.addOnServer(CartJobTest.CHARGER, "511", 2);
        ConfirmCheckoutJSONNewActivity confirm = checkout("gadgetmart");
        TextView total = confirm.findViewById(com.dordetor.core.R.id.total);

        // A refused code must leave the summary's total as it was.
        assertEquals("The voucher OLD5 cannot be used for this order.", applyVoucher(confirm, "OLD5"));
        assertTrue(total.getText().toString().contains("107.30"));

        assertEquals(confirm.getString(com.dordetor.core.R.string.voucher_is_valid), applyVoucher(confirm, "WELCOME10"));
        // 10% of the 99.80 item subtotal is 9.98, and 107.30 - 9.98 = 97.32, so the shipping
        // charges are not discounted.
        assertTrue(total.getText().toString(), total.getText().toString().contains("97.32"));   // 10% of 99.80 off
        placeOrder(confirm);
        // The server's record must carry the discounted total too, not just the screen.
        JSONObject shown = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/orderapi/showorder?orderID="
                + latestOrder().get("OrderID"), null)).getJSONObject("data");
        assertEquals(97.32, shown.getJSONArray("OrderResultList").getJSONObject(0).getDouble("TotalOrdersPriceWithShipping"), 0.001);
    }

    @Test
    public void storeVoucherIsOfferedOnTheSummaryAndPicked() throws Exception {
        CartJobTest.addOnServer(NOVA_X3, "0", 1);
        ConfirmCheckoutJSONNewActivity confirm = checkout("gadgetmart");
        // The coupon's code and description sit in one TextView, separated by a newline.
        TextView coupon = JobSteps.findText(confirm.findViewById(com.dordetor.core.R.id.viewSwitcher1),
                "GADGET20\nRM20 off Gadget Mart orders from RM300");
        // The click goes to the text's parent view, and it must copy the code into the coupon
        // field.
        assertNotNull("the seller's coupon picker is shown", coupon);
        ((View) coupon.getParent()).performClick();
        assertEquals("GADGET20", ((TextView) confirm.findViewById(com.dordetor.core.R.id.couponFld)).getText().toString());
    }

    @Test
    public void pickUpPointFoundByKeywordCarriesTheOrder() throws Exception {
        CartJobTest.addOnServer(CartJobTest.PAN, "0", 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(waitFor(() -> CartJobTest.sellerRow(cart, "homeliving") != null, 20000));
        passTime();
        CartJobTest.sellerRow(cart, "homeliving").findViewById(com.dordetor.core.R.id.btn_individual_checkout).performClick();
        // The condition is never true, so this is a plain 300 ms wait that lets the
        // delivery-method dialog show; its result is ignored.
        waitFor(() -> false, 300);
        androidx.fragment.app.Fragment list = cart.getSupportFragmentManager().getFragments().get(0);
        // The dialog sits in the child fragment manager of the cart's first fragment, under the
        // tag estimatedDialog.
        androidx.fragment.app.DialogFragment method = (androidx.fragment.app.DialogFragment) list.getChildFragmentManager().findFragmentByTag("estimatedDialog");
        assertNotNull("delivery or pick-up", method);
        // Choosing self pick-up starts the pick-up point search screen instead of the summary.
        method.getView().findViewById(com.dordetor.core.R.id.selfpickupRL).performClick();
        Intent pick = shadowOf(cart).getNextStartedActivity();
        assertEquals(ShippingCollectCoActivity.class.getName(), pick.getComponent().getClassName());

        ShippingCollectCoActivity collect = Robolectric.buildActivity(ShippingCollectCoActivity.class, pick).setup().get();
        ((EditText) collect.findViewById(com.dordetor.core.R.id.edit_text_search)).setText("george");
        androidx.recyclerview.widget.RecyclerView found = collect.findViewById(com.dordetor.core.R.id.suggestionRV);
        // The keyword "george" must match exactly one centre.
        assertTrue("centres found", waitFor(() -> found.getAdapter().getItemCount() == 1, 20000));
        // Robolectric lays nothing out here on its own; measuring and laying out at 1080x2000
        // makes the list create its rows, so getChildAt(0) is not null.
        found.measure(0, 0);
        found.layout(0, 0, 1080, 2000);
        found.getChildAt(0).performClick();
        // Picking a centre fills the address field from it; only the contact fields are then typed
        // in.
        assertTrue(((TextView) collect.findViewById(com.dordetor.core.R.id.etxt_address_1)).getText().toString().contains("Lebuh Chulia"));
        ((EditText) collect.findViewById(com.dordetor.core.R.id.etxt_name)).setText("Alice Tan");
        ((EditText) collect.findViewById(com.dordetor.core.R.id.etxt_mobile_phone)).setText("0123456789");
        ((EditText) collect.findViewById(com.dordetor.core.R.id.etxt_email)).setText("alice@mail.test");
        // Save is triggered by calling onOptionsItemSelected with a menu item that has the save
        // id, without going through an inflated menu.
        collect.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(com.dordetor.core.R.id.action_save_addr));
        Intent[] next = new Intent[1];
        assertTrue("summary opens", waitFor(() -> (next[0] = shadowOf(collect).getNextStartedActivity()) != null, 20000));
        ConfirmCheckoutJSONNewActivity confirm = Robolectric.buildActivity(ConfirmCheckoutJSONNewActivity.class, next[0]).setup().get();
        // On the summary, the centre's name takes the place of the first address line.
        assertEquals("CollectCo George Town", ((TextView) confirm.findViewById(com.dordetor.core.R.id.txtAddress1)).getText().toString());

        placeOrder(confirm);
        JSONObject order = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/orderapi/showorder?orderID="
                + latestOrder().get("OrderID"), null)).getJSONObject("data");
        // The placed order records the pick-up method and the centre's street address.
        assertEquals("CollectCo", order.getJSONArray("OrderResultList").getJSONObject(0).getJSONArray("Orders").getJSONObject(0).getString("ShippingMethod"));
        assertEquals("5 Lebuh Chulia", order.getJSONObject("Address").getString("Address2"));
    }

    @Test
    public void withoutAnAddressCheckoutOpensTheNewAddressForm() throws Exception {
        // Switches to bob, whose cart is then emptied; the test expects his address book to be
        // empty.
        signIn("bob", "bob12345");
        CartJobTest.emptyServerCart();
        CartJobTest.addOnServer(CartJobTest.CHARGER, "512", 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(waitFor(() -> CartJobTest.sellerRow(cart, "gadgetmart") != null, 20000));
        passTime();
        CartJobTest.sellerRow(cart, "gadgetmart").findViewById(com.dordetor.core.R.id.btn_individual_checkout).performClick();
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null, 20000));
        assertEquals(com.dordetor.core.profile.AddressActivity.class.getName(), next[0].getComponent().getClassName());
        // The form opens in new-address mode and keeps the seller, so checkout can go on after
        // saving.
        assertTrue(next[0].getBooleanExtra("NEW_ADDR", false));
        assertEquals("gadgetmart", next[0].getStringExtra("SELLER_ID"));
    }

    @Test
    public void checkoutIsRefusedWhenSomeoneElseBoughtTheLastOnes() throws Exception {
        CartJobTest.addOnServer(ULTRABOOK, "0", 1);
        // Done with bob's own token, so alice's cart is untouched but the product's stock drops to
        // zero.
        bobBuysAll(ULTRABOOK, 5);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(waitFor(() -> CartJobTest.sellerRow(cart, "gadgetmart") != null, 20000));
        passTime();
        // Clears Robolectric's record of shown dialogs, so the wait below can only see an alert
        // raised by this click.
        ShadowDialog.reset();
        CartJobTest.sellerRow(cart, "gadgetmart").findViewById(com.dordetor.core.R.id.btn_individual_checkout).performClick();
        assertTrue(waitFor(() -> CartJobTest.lastAlert() != null, 20000));
        assertEquals("Ultrabook 14 inch i5 16GB has only 0 left in stock.", CartJobTest.lastAlert());
        // No screen is started: the refusal stops checkout on the cart.
        assertEquals(null, shadowOf(cart).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ steps

    /** MainActivity's cart icon, then the cart's checkout button of one seller; gives the checkout summary the cart opens. */
    static ConfirmCheckoutJSONNewActivity checkout(String seller) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        passTime();
        ((View) main.findViewById(R.id.tv_counter).getParent()).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), opened.getComponent().getClassName());
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class, opened).setup().get();
        assertTrue("cart lists", waitFor(() -> CartJobTest.sellerRow(cart, seller) != null, 20000));
        passTime();
        CartJobTest.sellerRow(cart, seller).findViewById(com.dordetor.core.R.id.btn_individual_checkout).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found, as a lambda can
        // only capture effectively final locals.
        assertTrue("summary opens", waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null, 20000));
        assertEquals(ConfirmCheckoutJSONNewActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmCheckoutJSONNewActivity.class, next[0]).setup().get();
    }

    /** Place order, then the confirmation's own button; gives the screen it opens next. */
    static Activity placeOrder(ConfirmCheckoutJSONNewActivity confirm) {
        // The reset makes lastDialog return the confirmation question raised by this click, not an
        // older dialog.
        ShadowDialog.reset();
        passTime();
        confirm.findViewById(com.dordetor.core.R.id.placeOrderBtn).performClick();
        AlertDialog question = (AlertDialog) lastDialog();
        assertNotNull(question);
        // Answering yes places the order; the next started intent opens the screen that follows.
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue("order placed", waitFor(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null, 20000));
        return Robolectric.buildActivity(PaymentOptionsActivity.class, next[0]).setup().get();
    }

    /**
     * Gives the text of the alert the voucher check raises. A valid code gives the
     * voucher_is_valid string, and a refused code gives the server's message.
     */
    private static String applyVoucher(ConfirmCheckoutJSONNewActivity confirm, String code) {
        ShadowDialog.reset();
        ((EditText) confirm.findViewById(com.dordetor.core.R.id.voucherET)).setText(code);
        passTime();
        confirm.findViewById(com.dordetor.core.R.id.voucherBtn).performClick();
        assertTrue("voucher checked", waitFor(() -> CartJobTest.lastAlert() != null, 20000));
        return CartJobTest.lastAlert();
    }

    /** Another buyer (bob, on his own device) orders the given quantity through the shop's API. */
    private static void bobBuysAll(String productId, int qty) throws Exception {
        // A password grant gives bob his own access token, which the later calls send instead of
        // alice's session.
        String token = new JSONObject(CartJobTest.call("POST", Shared.lMemberDomain + "/oauth2/token",
                "grant_type=password&username=bob&password=bob12345", "")).getString("access_token");
        String api = Shared.dordetorAPIDomain;
        JSONObject address = new JSONObject(CartJobTest.call("POST", api + "/v2/memberapi/address", "ContactName=Bob+Lim&Address1=1+Jalan+Ampang"
                + "&City=Kuala+Lumpur&StateID=14&PostCode=50450&CountryID=127&MobilePhone=0198765432", token)).getJSONObject("data");
        // Puts the product into bob's server cart under his own device id.
        CartJobTest.call("POST", api + "/v2/cartapi/cartaction", "CAction=A&Qty=" + qty + "&MyDID=bob-phone&ProductId=" + productId + "&VId=0", token);
        // Places bob's order for just this product, sent to the address created above; code 200
        // shows it was accepted.
        JSONObject placed = new JSONObject(CartJobTest.call("POST", api + "/v2/cartapi/placeorderreceipt", "Seller=gadgetmart&IsM=true&MyDID=bob-phone"
                + "&ShippingType=S&AddressID=" + address.get("ID") + "&SingleProductID=" + productId, token));
        assertEquals(200, placed.getInt("code"));
    }

    private static Dialog lastDialog() {
        // Robolectric lists dialogs in the order shown, so the last one is the newest; null when
        // none was shown since the last reset.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static JSONObject latestOrder() throws Exception {
        // Reads page 1 of alice's purchase list.
        JSONArray list = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/orderapi/GetMyPurchaseList?&Page=1", null))
                .getJSONObject("data").getJSONArray("LMYPurchase");
        // The first entry is taken as the order placed just before; an empty list makes
        // getJSONObject(0) throw.
        return list.getJSONObject(0);
    }
}
