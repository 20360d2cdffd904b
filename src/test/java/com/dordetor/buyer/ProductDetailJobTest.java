/*
 * Opens ProductDetailNewActivity either directly with a P_ID extra through open, or as a user
 * reaches it from search to listing to row through fromListing. Each following screen is built
 * from the intent the previous one started, taken with JobSteps.started, so every screen runs as
 * its own Robolectric activity. The page's content is checked mostly through shows, which searches
 * all text under the window, with polling waits because the page fills in after loading. Further
 * screens (description, photo viewer, bid alerts, error alert) are driven from the same pages.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductViewModel;
import com.dordetor.library.image.PhotoViewerActivity;
import com.ixveria.dordetor.product.ProductDescriptionActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Product detail: opened as the listing and home open it (P_ID), filled from the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailJobTest extends ShopTestBase {

    /**
     * Substring search over every text that texts collects under the decor view; returns true at
     * the first match.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The page needs only the product id, in the same P_ID extra the listing and home screens put.
     */
    private static ProductDetailNewActivity open(String productId) {
        Intent intent = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", productId);
        return Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
    }

    /** MainActivity's search -> the listing it opens -> the row with this title: the product page the row opens. */
    static ProductDetailNewActivity fromListing(String keyword, String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.SearchFrameLayout) != null, 5000);
        EditText box = main.getSupportFragmentManager().findFragmentById(R.id.SearchFrameLayout).getView().findViewById(R.id.search_view);
        box.setText(keyword);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ProductListingActivity list = Robolectric.buildActivity(ProductListingActivity.class, JobSteps.started(main, "ProductListingActivity")).setup().get();
        View row = JobSteps.rowOf(JobSteps.waitForText(list, title));
        passTime();
        row.performClick();
        return Robolectric.buildActivity(ProductDetailNewActivity.class, JobSteps.started(list, "ProductDetailNewActivity")).setup().get();
    }

    /**
     * The description screen must switch to its WebView container and load the description as data
     * with a base URL.
     */
    @Test
    public void fromAListingRowTheDescriptionOpensAndOnlyASellerOnVacationShowsTheNotice() {
        ProductDetailNewActivity page = fromListing("nova x5", "Nova X5 Smartphone 128GB");
        JobSteps.waitForText(page, "RM20 off Gadget Mart orders from RM300");
        page.findViewById(com.dordetor.core.R.id.product_description_button_parent).performClick();
        ProductDescriptionActivity description = Robolectric.buildActivity(ProductDescriptionActivity.class,
                JobSteps.started(page, "ProductDescriptionActivity")).setup().get();
        android.widget.ViewSwitcher switcher = description.findViewById(com.dordetor.core.R.id.descriptionSwitcher);
        assertEquals(com.dordetor.core.R.id.webviewContainer, switcher.getCurrentView().getId());
        android.webkit.WebView web = description.findViewById(com.dordetor.core.R.id.description_webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("6.5 inch screen, 128GB storage, dual SIM."));

        // Home Living is away from the day after tomorrow; Gadget Mart is not
        ProductDetailNewActivity away = open("100000006");
        // The decor view's texts are the failure message, so a missing notice shows what the page
        // did display.
        assertTrue(texts(away.getWindow().getDecorView()).toString(), waitFor(() -> shows(away, "The seller is on vacation from"), 20000));
        assertFalse(shows(page, "on vacation"));

        // the combine-shipping sheet opens on its first location, with that location's fee
        away.findViewById(com.dordetor.core.R.id.combineShipping).performClick();
        // The fee of the first location must appear at once after the click; no wait is used.
        assertEquals("RM 8.00", ((TextView) away.findViewById(com.dordetor.core.R.id.orange_first_unit)).getText().toString());
    }

    @Test
    public void theShopRefusesABidBelowItsNextStepAndKeepsAHigherOne() throws Exception {
        // The expected highest bid of RM 100.00 and the later count of 4 depend on starting from
        // freshDatabase.
        JobSteps.freshDatabase();
        signIn("alice", "alice123");
        ProductDetailNewActivity page = fromListing("keyboard", "Vintage Mechanical Keyboard");
        TextView highest = page.findViewById(com.dordetor.core.R.id.highestBidTV);
        assertTrue(waitFor(() -> "RM 100.00".equals(highest.getText().toString()), 20000));
        EditText amount = page.findViewById(com.dordetor.core.R.id.bidAmountFld);
        amount.setText("110");
        page.findViewById(com.dordetor.core.R.id.bidBtn).performClick();
        assertTrue(waitFor(() -> "Your bid of RM 110.00 is the highest bid.".equals(CartJobTest.lastAlert()), 20000));
        // Kept before the second bid raises another dialog, so its OK button can be pressed later.
        android.app.AlertDialog placed = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();

        // the page has not refreshed: it still takes RM 105, the shop now wants RM 115
        amount.setText("106");
        // Passes time after entering 106 and before clicking bid again.
        passTime();
        page.findViewById(com.dordetor.core.R.id.bidBtn).performClick();
        assertTrue(waitFor(() -> "Please bid RM 115.00 or more.".equals(CartJobTest.lastAlert()), 20000));

        // OK on the placed bid refreshes the page: the new highest bid and bidder; the bid count on the next visit
        placed.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "RM 110.00".equals(highest.getText().toString()), 20000));
        assertEquals("(Alice)", ((TextView) page.findViewById(com.dordetor.core.R.id.highestBidderTV)).getText().toString());
        // A fresh page for product 100000010 must show the updated bid count of 4.
        ProductDetailNewActivity again = open("100000010");
        assertTrue(waitFor(() -> "4".equals(((TextView) again.findViewById(com.dordetor.core.R.id.bidNumTV)).getText().toString()), 20000));
    }

    @Test
    public void detailShowsTheProductAndItsPartsAndRecordsTheView() {
        // Each section has its own wait and label, so a failure names the missing part. The
        // recently viewed record is read through the Room view model.
        ProductDetailNewActivity detail = open("100000001");
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), waitFor(() -> shows(detail, "Nova X5 Smartphone 128GB"), 20000));
        assertTrue("review", waitFor(() -> shows(detail, "Fast delivery, works well."), 20000));
        assertTrue("Q&A", waitFor(() -> shows(detail, "Does it support 5G?"), 20000));
        assertTrue("notice", waitFor(() -> shows(detail, "RM20 off Gadget Mart orders from RM300"), 20000));
        assertTrue("related", waitFor(() -> shows(detail, "Ultrabook 14 inch i5 16GB"), 20000));
        assertTrue("seller", waitFor(() -> shows(detail, "gadgetmart"), 20000));
        assertTrue("recent view", new RecentViewedProductViewModel(RuntimeEnvironment.getApplication()).isProductExists("100000001"));
    }

    /** The colour of the photo the viewer shows now (the stand-in's photos are solid, each of its own shade). */
    private static int shownPhoto(PhotoViewerActivity viewer) {
        ViewPager pager = viewer.findViewById(com.dordetor.library.R.id.pager);
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position,
        // so this finds the fragment of the page in view. The colour is read at pixel (1, 1) once
        // a bitmap is set.
        ImageView image = viewer.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":"
                + pager.getCurrentItem()).getView().findViewById(com.dordetor.library.R.id.imageView1);
        assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable, 20000));
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are decoded, so their colours tell them apart
    public void thePhotoViewerKeepsShowingTheTappedPhotoWhenTurned() {
        ProductDetailNewActivity detail = open("100000001");
        ViewPager photos = detail.findViewById(com.dordetor.core.R.id.productImagePager);
        assertTrue(waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 3, 20000));
        // the second photo is swiped to and tapped; the viewer is turned (recreated) on it
        photos.setCurrentItem(1, false);
        layOut(detail);
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) {
                photos.getChildAt(i).performClick();
            }
        }
        ActivityController<PhotoViewerActivity> viewer = Robolectric.buildActivity(PhotoViewerActivity.class,
                JobSteps.started(detail, "PhotoViewerActivity")).setup();
        // The counter must read 2/3, confirming the tap opened the viewer on the second of three
        // photos.
        assertEquals("2/3", ((TextView) viewer.get().findViewById(com.dordetor.library.R.id.productImagePagingTV)).getText().toString());
        int second = shownPhoto(viewer.get());
        // Recreation rebuilds the viewer; the same pixel colour means it kept the position rather
        // than falling back to the first photo.
        viewer.recreate();
        assertEquals(second, shownPhoto(viewer.get()));
    }

    @Test
    public void unknownProductShowsTheShopsMessageAndOkClosesTheScreen() {
        // An unknown id must bring up an appcompat alert with the shop's message, and the wait
        // needs the dialog both created and showing.
        ProductDetailNewActivity detail = open("999999999");
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 20000));
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("This product is not available."));
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is always false makes waitFor a plain 300 ms pause, giving the OK
        // handler time to finish the activity.
        waitFor(() -> false, 300);
        assertTrue(detail.isFinishing());
    }
}
