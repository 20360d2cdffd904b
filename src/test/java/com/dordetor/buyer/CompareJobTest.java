/*
 * Runs the compare feature under Robolectric, from a product page's Compare menu item to the
 * compare dialog, the full list screen, and buying from a row. Each test opens product pages and
 * adds them through addToCompare. Each then checks two things: what the dialog or the full list's
 * adapter shows, and what the compare store holds, read back through a newly opened data source.
 * Before each test the Room singleton is dropped, a user signs in and the server cart is emptied,
 * so counts start from nothing.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.product.ProductCompareFullListExpandableDraggableSwipeableAdapter;
import com.dordetor.core.sql.ProductCompare;
import com.dordetor.core.sql.ProductCompareDataSource;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.ixveria.dordetor.product.ProductCompareFullListActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductSummaryCompareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Compare: the product page's Compare action, the summary, the full list, swipe, view and buy. */
@RunWith(RobolectricTestRunner.class)
public class CompareJobTest extends ShopTestBase {

    /**
     * Product ids double as the lists' stable item ids, which is why the tests parse them with
     * Long.parseLong to find a row's view holder.
     */
    private static final String CHARGER = "100000003"; // White / Black
    private static final String PAN = "100000006";     // no options

    /**
     * Emptying the server cart here is what lets the first test expect a quantity of exactly 1 for
     * the pan after one add.
     */
    @Before
    public void signedInWithEmptyCart() throws Exception {
        JobSteps.freshDatabase();
        signIn("alice", "alice123");
        CartJobTest.emptyServerCart();
    }

    @Test
    public void compareTwoRemoveOneThenBuyTheOther() throws Exception {
        addToCompare(ProductDetailJobTest.fromListing("pan", "Non-stick Frying Pan 28cm"));
        ProductSummaryCompareDialogFragment summary = addToCompare(page(CHARGER));
        // The dialog returned by the second add lists both products, the pan from the listing and
        // the charger by id.
        assertEquals(2, shown(summary));

        summary.getView().findViewById(com.dordetor.core.R.id.compareFullBtn).performClick();
        // started looks through both the activity's and the application's started intents for a
        // class name ending in this name, so the dialog's activity is the one to ask.
        Intent next = JobSteps.started(summary.requireActivity(), "ProductCompareFullListActivity");
        assertNotNull(next);
        // The full list is built from the captured intent, so it gets whatever extras the dialog
        // put in it.
        ProductCompareFullListActivity full = Robolectric.buildActivity(ProductCompareFullListActivity.class, next).setup().get();
        // Rows get view holders only after a layout pass; findViewHolderForItemId would return
        // null before it.
        layOut(full);
        assertTrue(texts(full.getWindow().getDecorView()).containsAll(List.of("Fast Charger 33W USB-C", "Non-stick Frying Pan 28cm")));

        // a swipe to the right on the charger's row
        RecyclerView list = full.findViewById(com.dordetor.core.R.id.recy_product_compare_list);
        // The RecyclerView holds wrapper adapters for drag and swipe; findWrappedAdapter reaches
        // the app's own adapter so its swipe and move callbacks can be called directly.
        ProductCompareFullListExpandableDraggableSwipeableAdapter rows =
                WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), ProductCompareFullListExpandableDraggableSwipeableAdapter.class);
        RecyclerView.ViewHolder charger = list.findViewHolderForItemId(Long.parseLong(CHARGER));
        // Runs the action the adapter returns for this swipe result, which is what a finished
        // gesture does, without simulating touches.
        rows.onSwipeItem((ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder) charger,
                charger.getAdapterPosition(), 4).performAction();
        // The swipe removes the row from the adapter and the product from the store alike.
        assertEquals(1, rows.getItemCount());
        assertFalse(stored(CHARGER));

        // buy now asks the shop for the product again (lDetail.asp); the row takes what it answers
        compare().updateProductCompare(context(), PAN, "Old pan", "1.0", "", "", "", "", "", "", "", "", "", "N");
        ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder pan =
                (ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder) list.findViewHolderForItemId(Long.parseLong(PAN));
        pan.buyNowBtn.performClick();
        // Index 0 is the pan because it is the only stored product left after the charger's
        // removal; the price must turn from 1.0 to 79.0 within 20 seconds.
        assertTrue(waitFor(() -> "79.0".equals(compare().getSimpleProductCompareList(context()).get(0).getProductPrice()), 20000));
        // The adapter's own list took the answered title too, not "Old pan".
        assertEquals("Non-stick Frying Pan 28cm", rows.prodCompList.get(0).getProductTitle());
        // the row is bound again with that answer: still its two rows of details
        layOut(full);
        assertEquals(2, ((ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder)
                list.findViewHolderForItemId(Long.parseLong(PAN))).moreInfoWrapper.getChildCount());

        pan.viewProductBtn.performClick();
        Intent product = JobSteps.started(full, "ProductDetailNewActivity");
        assertEquals(PAN, product.getStringExtra("P_ID"));
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, product).setup().get();
        View add = detail.findViewById(com.dordetor.core.R.id.option_buyNowBtn);
        // The buy button gets its click listener only once the product has loaded, so that is used
        // as the sign the page is ready.
        assertTrue("product page loads", waitFor(add::hasOnClickListeners, 20000));
        // Clears Robolectric's record of shown dialogs so an earlier dialog is not read as the
        // answer to this click.
        org.robolectric.shadows.ShadowDialog.reset();
        add.performClick();
        passTime();
        // A second click happens only when no alert has appeared after passTime; the wait below
        // then allows up to 20 seconds.
        if (CartJobTest.lastAlert() == null) {
            add.performClick();
        }
        assertTrue(waitFor(() -> CartJobTest.lastAlert() != null, 20000));
        assertEquals(detail.getString(com.dordetor.core.R.string.comm_product_added_to_cart), CartJobTest.lastAlert());
        assertEquals(1, CartJobTest.serverLine(PAN).getInt("ProductQty"));
    }

    /**
     * Adding four different products leaves three: the first one added is dropped. Adding one
     * already stored neither duplicates it nor drops another.
     */
    @Test
    public void aFourthProductPushesOutTheOldestAndAProductIsKeptOnce() throws Exception {
        addToCompare(page(PAN));
        addToCompare(page(CHARGER));
        addToCompare(page("100000007"));
        assertEquals(3, shown(addToCompare(page("100000008"))));
        assertFalse(stored(PAN));
        // The charger is already stored, so the dialog and the store both stay at 3.
        assertEquals(3, shown(addToCompare(page(CHARGER))));
        assertEquals(3, compare().getSimpleProductCompareList(context()).size());

        // a quick second tap on the cross of the row being removed removes nothing more
        RecyclerView shownList = addToCompare(page("100000007")).getView().findViewById(com.dordetor.core.R.id.compareListRecycleView);
        View cross = shownList.findViewHolderForAdapterPosition(0).itemView.findViewById(com.dordetor.core.R.id.removeProductIco);
        cross.performClick();
        cross.performClick();
        // Three stored before the two taps and two after, so the second tap removed nothing.
        assertEquals(2, compare().getSimpleProductCompareList(context()).size());
    }

    @Test
    public void aRowDroppedTwoPlacesDownIsStoredInTheShownOrder() throws Exception {
        addToCompare(page(PAN));
        addToCompare(page(CHARGER));
        ProductSummaryCompareDialogFragment summary = addToCompare(page("100000007"));
        summary.getView().findViewById(com.dordetor.core.R.id.compareFullBtn).performClick();
        Intent next = JobSteps.started(summary.requireActivity(), "ProductCompareFullListActivity");
        ProductCompareFullListActivity full = Robolectric.buildActivity(ProductCompareFullListActivity.class, next).setup().get();
        layOut(full);
        RecyclerView list = full.findViewById(com.dordetor.core.R.id.recy_product_compare_list);
        ProductCompareFullListExpandableDraggableSwipeableAdapter rows =
                WrapperAdapterUtils.findWrappedAdapter(list.getAdapter(), ProductCompareFullListExpandableDraggableSwipeableAdapter.class);
        assertEquals(3, rows.getItemCount());

        // the drag of the top row ends two rows lower
        rows.onMoveItem(0, 2);
        // After the move, the store order must match the adapter's list index by index.
        List<ProductCompare> stored = compare().getSimpleProductCompareList(context());
        for (int i = 0; i < 3; i++) {
            assertEquals(rows.prodCompList.get(i).getProductId(), stored.get(i).getProductId());
        }

        // a row swiped away, another dragged, then Undo: the row comes back
        rows.onSwipeItem((ProductCompareFullListExpandableDraggableSwipeableAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0), 0, 4).performAction();
        // A row is moved while the swiped row's removal is still pending, before Undo is pressed.
        rows.onMoveItem(0, 1);
        // Runs pending main-thread work so the snackbar and its action are on screen before the
        // lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_action is the Material snackbar's action button; clicking it is the Undo.
        full.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(3, rows.getItemCount());
        assertEquals(3, compare().getSimpleProductCompareList(context()).size());
    }

    /**
     * Opens the product page for an id through the full create, start and resume setup, with the
     * id in the P_ID extra.
     */
    private static ProductDetailNewActivity page(String productId) {
        Intent intent = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", productId);
        return Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
    }

    /** The product page's Compare action: the compare dialog, with the page's product added. */
    private static ProductSummaryCompareDialogFragment addToCompare(ProductDetailNewActivity page) throws Exception {
        Thread.sleep(1100); // the list orders items by the second they were added
        // Clicks the Compare menu item through the activity's shadow, the same entry point as a
        // toolbar tap.
        shadowOf(page).clickMenuItem(com.dordetor.core.R.id.action_compare);
        assertTrue(waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("compare") != null, 20000));
        // The fragment can be found before its view and list are ready; idling the main looper
        // lets them be created before callers read them.
        shadowOf(Looper.getMainLooper()).idle();
        return (ProductSummaryCompareDialogFragment) page.getSupportFragmentManager().findFragmentByTag("compare");
    }

    /**
     * Counts the rows the dialog's list adapter holds, not the stored products.
     */
    private static int shown(ProductSummaryCompareDialogFragment summary) {
        return ((RecyclerView) summary.getView().findViewById(com.dordetor.core.R.id.compareListRecycleView)).getAdapter().getItemCount();
    }

    private static boolean stored(String productId) {
        return compare().isProductExists(context(), productId);
    }

    /** The app's compare store, opened anew: the screens close it after each use. */
    private static ProductCompareDataSource compare() {
        ProductCompareDataSource compare = new ProductCompareDataSource(context());
        compare.open();
        return compare;
    }
}
