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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J11: from the cart to the checkout summary (address, voucher) and the placed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest extends ShopTestBase {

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
        CartJobTest.addOnServer(CartJobTest.CHARGER, "511", 2);
        ConfirmCheckoutJSONNewActivity confirm = checkout("gadgetmart");
        TextView total = confirm.findViewById(com.dordetor.core.R.id.total);
        System.out.println("DEBUG total " + total.getText() + " | " + CartJobTest.dump(confirm.getWindow().getDecorView()));
        assertTrue(total.getText().toString().contains("107.30"));   // 2 x 49.90 + courier 5.00 + 2.50

        Activity payment = placeOrder(confirm);
        assertEquals(PaymentOptionsActivity.class, payment.getClass());
        assertEquals(0, CartJobTest.serverLines().length());
        JSONObject order = latestOrder();
        assertEquals("gadgetmart", order.getString("SellerID"));
        assertEquals(payment.getIntent().getStringExtra("ORDER_ID"), String.valueOf(order.get("OrderID")));
    }

    // ------------------------------------------------------------------ steps

    /** The cart's checkout button of one seller; gives the checkout summary the cart opens. */
    static ConfirmCheckoutJSONNewActivity checkout(String seller) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue("cart lists", waitFor(() -> CartJobTest.sellerRow(cart, seller) != null, 20000));
        passTime();
        CartJobTest.sellerRow(cart, seller).findViewById(com.dordetor.core.R.id.btn_individual_checkout).performClick();
        Intent[] next = new Intent[1];
        assertTrue("summary opens", waitFor(() -> (next[0] = shadowOf(cart).getNextStartedActivity()) != null, 20000));
        assertEquals(ConfirmCheckoutJSONNewActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ConfirmCheckoutJSONNewActivity.class, next[0]).setup().get();
    }

    /** Place order, then the confirmation's own button; gives the screen it opens next. */
    static Activity placeOrder(ConfirmCheckoutJSONNewActivity confirm) {
        ShadowDialog.reset();
        passTime();
        confirm.findViewById(com.dordetor.core.R.id.placeOrderBtn).performClick();
        AlertDialog question = (AlertDialog) lastDialog();
        assertNotNull(question);
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue("order placed", waitFor(() -> (next[0] = shadowOf(confirm).getNextStartedActivity()) != null, 20000));
        return Robolectric.buildActivity(PaymentOptionsActivity.class, next[0]).setup().get();
    }

    private static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    static JSONObject latestOrder() throws Exception {
        JSONArray list = new JSONObject(CartJobTest.call("GET", Shared.dordetorAPIDomain + "/v2/orderapi/GetMyPurchaseList?&Page=1", null))
                .getJSONObject("data").getJSONArray("LMYPurchase");
        return list.getJSONObject(0);
    }
}
