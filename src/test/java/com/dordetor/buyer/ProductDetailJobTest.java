package com.dordetor.buyer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.ixveria.dordetor.product.ProductDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J9 product detail: opened as the listing and home open it (P_ID), filled from the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest extends ShopTestBase {

    private static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static ProductDetailNewActivity open(String productId) {
        Intent intent = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", productId);
        return Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
    }

    @Test
    public void j9DetailShowsTheProductAndItsPartsAndRecordsTheView() {
        ProductDetailNewActivity detail = open("100000001");
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), waitFor(() -> shows(detail, "Nova X5 Smartphone 128GB"), 20000));
        assertTrue("review", waitFor(() -> shows(detail, "Fast delivery, works well."), 20000));
        assertTrue("Q&A", waitFor(() -> shows(detail, "Does it support 5G?"), 20000));
        assertTrue("notice", waitFor(() -> shows(detail, "RM20 off Gadget Mart orders from RM300"), 20000));
        assertTrue("related", waitFor(() -> shows(detail, "Ultrabook 14 inch i5 16GB"), 20000));
        assertTrue("seller", waitFor(() -> shows(detail, "gadgetmart"), 20000));
        assertTrue("recent view", new RecentViewedProductViewModel(RuntimeEnvironment.getApplication()).isProductExists("100000001"));
    }
    @Test
    public void unknownProductShowsTheShopsMessageAndOkClosesTheScreen() {
        ProductDetailNewActivity detail = open("999999999");
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 20000));
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("This product is not available."));
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 300);
        assertTrue(detail.isFinishing());
    }
}
