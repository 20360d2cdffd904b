package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.model.OrderListLMySalesOrder;
import com.dordetor.core.user.User;
import com.ixveria.dordetor.seller.BuyNowOrderActivity;
import com.ixveria.dordetor.seller.BuyNowOrderUpdateShipmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J28 seller-side orders (kept in the buyer app): the seller's sales list, shipping a paid order. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderJobTest extends ShopTestBase {

    private static ListView list(Activity a) {
        return a.findViewById(com.dordetor.core.R.id.list);
    }

    /** Signs the seller in, then profile tab -> the seller row's "Buy Now orders": the sales list, loaded. */
    private static BuyNowOrderActivity openSales() {
        signIn("gadgetmart", "seller123");
        waitFor(() -> "Yes".equals(User.isMerchant), 10000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3)).setup().get();
        passTime();
        // the seller row is the fourth of the profile menu: scroll down to it
        RecyclerView menu = main.findViewById(R.id.rv);
        View sellerRow = layOut(main).findViewById(R.id.icon4);
        for (int p = 1; sellerRow == null && p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            sellerRow = layOut(main).findViewById(R.id.icon4);
        }
        assertTrue("the merchant's seller row (merchant " + User.isMerchant + ")", sellerRow != null);
        sellerRow.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BuyNowOrderActivity.class.getName(), next.getComponent().getClassName());
        BuyNowOrderActivity sales = Robolectric.buildActivity(BuyNowOrderActivity.class, next).setup().get();
        passTime();
        waitFor(() -> list(sales).getAdapter().getCount() > 0, 10000);
        return sales;
    }

    private static void tab(Activity sales, int id) {
        sales.findViewById(id).performClick();
        waitFor(() -> false, 1500);
    }

    private static OrderListLMySalesOrder row(Activity sales, int i) {
        return (OrderListLMySalesOrder) list(sales).getAdapter().getItem(i);
    }

    @Test
    public void paidOrderIsShippedWithCourierAndTrackingNumber() {
        BuyNowOrderActivity sales = openSales();
        tab(sales, com.dordetor.core.R.id.buyerPaidTV);
        assertTrue(list(sales).getAdapter().getCount() > 0);
        String orderId = row(sales, 0).getOrderID();
        ListView lv = list(sales);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent next = shadowOf(sales).getNextStartedActivity();
        assertEquals(BuyNowOrderUpdateShipmentActivity.class.getName(), next.getComponent().getClassName());
        BuyNowOrderUpdateShipmentActivity ship = Robolectric.buildActivity(BuyNowOrderUpdateShipmentActivity.class, next).setup().get();
        waitFor(() -> false, 1500);

        ship.findViewById(com.dordetor.core.R.id.selectCourierWrap).performClick();
        AlertDialog couriers = ShadowAlertDialog.getLatestAlertDialog();
        couriers.getListView().performItemClick(null, 18, 18); // Poslaju
        couriers.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) ship.findViewById(com.dordetor.core.R.id.trackingCodeWrap).findViewById(com.dordetor.core.R.id.trackingNo_fld)).setText("EP555000111MY");
        ship.findViewById(com.dordetor.core.R.id.btn_fab).performClick();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("confirmation, not " + (shown instanceof AlertDialog ? shadowOf((AlertDialog) shown).getMessage() : shown),
                shown instanceof androidx.appcompat.app.AlertDialog);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) shown;
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != couriers
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000));
        assertEquals("Shipment of order " + orderId + " updated.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

        // the server keeps it: a fresh sales list shows the order under "Shipped"
        BuyNowOrderActivity again = openSales();
        tab(again, com.dordetor.core.R.id.shippedCompletedTV);
        boolean found = false;
        for (int i = 0; i < list(again).getAdapter().getCount(); i++) {
            found |= row(again, i).getOrderID().equals(orderId);
        }
        assertTrue(found);
    }
}
