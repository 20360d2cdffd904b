/*
 * Drives the voucher screens the way a user would, under Robolectric. Each test signs in or opens
 * a product page, waits for server data to fill a list, lays the screen out, and then taps rows,
 * buttons and dialogs. Robolectric records the activities a tap starts instead of launching them,
 * so the private open helper builds each recorded intent's activity before the next step acts on
 * it. The e-voucher test ends by fetching the order from the order API, to prove the redemption
 * reached the server and not only the screen.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.dordetor.core.model.OrderListLMYPurchase;
import com.dordetor.core.profile.MyBuyNowOrderActivity;
import com.dordetor.core.profile.MyVoucherActivity;
import com.dordetor.library.common.Shared;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * My vouchers: from the profile tab, the valid and the invalid (expired) vouchers the server holds for the member;
 * e-vouchers: alice's seeded order of two cooking-class e-codes, their outlets, redeeming one; a store's coupon on its
 * product page.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherJobTest extends ShopTestBase {

    /**
     * Reads the text of one child view of a row; a view with that id that is not a TextView fails
     * with a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void validAndExpiredVouchersAreListedFromTheProfile() {
        signIn("alice", "alice123");
        MyVoucherActivity vouchers = fromProfile(R.id.icon7, MyVoucherActivity.class);
        RecyclerView valid = vouchers.findViewById(com.dordetor.core.R.id.valid_vouncher_list);
        // The list fills from a network reply after the activity is set up, so the test waits for
        // at least one item before touching rows.
        assertTrue(waitFor(() -> valid.getAdapter() != null && valid.getAdapter().getItemCount() > 0, 10000));
        // RecyclerView creates child views only during layout, so getChildAt(0) below would return
        // null without this step.
        layOut(vouchers);

        // The first laid-out row is expected to be WELCOME10, so the test depends on the order in
        // which the server returns valid vouchers.
        View welcome = valid.getChildAt(0);
        assertEquals("WELCOME10", text(welcome, com.dordetor.core.R.id.voucher_code));
        assertEquals("10 %", text(welcome, com.dordetor.core.R.id.voucher_discount_amount));
        assertEquals("Min Purchase RM 50.00", text(welcome, com.dordetor.core.R.id.voucher_min_purchase));
        // a valid voucher's code is copied when tapped
        welcome.findViewById(com.dordetor.core.R.id.main_voucher).performClick();
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOME10", clip.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView invalid = vouchers.findViewById(com.dordetor.core.R.id.invalid_voucher_list);
        // The invalid list is read without a wait of its own; it is read after the valid list has
        // filled and the screen has been laid out.
        assertEquals(1, invalid.getAdapter().getItemCount());
        View old = invalid.getChildAt(0);
        assertEquals("OLD5", text(old, com.dordetor.core.R.id.voucher_code));
        assertEquals("Expired", text(old, com.dordetor.core.R.id.voucher_status));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent next) throws Exception {
        // Robolectric does not start the next activity, so this looks up the class named in the
        // intent's component, builds it with that same intent and runs setup to take it through to
        // resumed. An intent without a component, or a class name that cannot be loaded, makes
        // this throw. The unchecked cast lets callers assign the result to any Activity type.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    @Test
    public void eVouchersOfAnOrderShowTheirOutletsAndOneIsRedeemed() throws Exception {
        signIn("alice", "alice123");
        MyBuyNowOrderActivity orders = fromProfile(R.id.icon1, MyBuyNowOrderActivity.class);
        ListView list = orders.findViewById(com.dordetor.core.R.id.list);
        // STATUS_LOADING is checked as well as the adapter, so that rows are not read while a page
        // of orders is still loading.
        assertTrue(waitFor(() -> !orders.STATUS_LOADING && list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000));
        int row = 0;
        // Scans the rows for the first order whose first detail line is the cooking-class
        // e-voucher. The loop has no bound, so it depends on that seeded order being in the list.
        while (!((OrderListLMYPurchase) list.getAdapter().getItem(row)).getLOrderDetail().get(0).getTitle().equals("Cooking Class E-Voucher")) {
            row++;
        }
        // The row view is built straight from the adapter, and the same index is passed as both
        // position and id, which is enough for the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // getNextStartedActivity takes the intent the click recorded, and open builds the
        // order-detail screen from it.
        Activity detail = open(shadowOf(orders).getNextStartedActivity());
        View redeem = detail.findViewById(com.dordetor.core.R.id.eVoucherBtn);
        // The redeem button is shown only once the detail screen has loaded the order, which makes
        // it the signal that the screen is ready.
        assertTrue(waitFor(() -> redeem.getVisibility() == View.VISIBLE, 10000));

        // the outlets that take the e-voucher, on their map screen's list
        passTime();
        layOut(detail).findViewById(com.dordetor.core.R.id.redeemOutletBtn).performClick();
        Activity map = open(JobSteps.started(detail, "EVoucherMapActivity"));
        // The outlet names are gathered only after the map screen is laid out, because the
        // RecyclerView has no rows before layout.
        List<String> outlets = texts(layOut(map).findViewById(com.dordetor.core.R.id.e_voucher_outlet_recycle_view));
        // The message argument prints the outlet texts that were actually shown if either expected
        // outlet is missing.
        assertTrue(outlets.toString(), outlets.contains("Home Living George Town") && outlets.contains("Home Living Ipoh"));

        // one row per e-code; Redeem waits for a ticked one
        redeem.performClick();
        Activity vouchers = open(JobSteps.started(detail, "EVoucherActivity"));
        RecyclerView codes = vouchers.findViewById(com.dordetor.core.R.id.evoucher_recycler_view);
        layOut(vouchers);
        // Two rows are expected because the seeded order holds two e-codes.
        assertEquals(2, codes.getAdapter().getItemCount());
        View redeemChosen = vouchers.findViewById(com.dordetor.core.R.id.btn_redeem_evoucher);
        assertFalse(redeemChosen.isEnabled());
        // Tapping the first code selects it, and that selection is what enables the Redeem button.
        codes.getChildAt(0).performClick();
        assertTrue(redeemChosen.isEnabled());
        redeemChosen.performClick();
        android.app.AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Redeem 1 e-voucher(s)? This cannot be undone.", shadowOf(sure).getMessage().toString());
        sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation dialog is still the latest one until the server answers, so the test
        // waits for a newer dialog with the result text. String.valueOf makes a null message
        // compare as "null" rather than throw.
        assertTrue(waitFor(() -> "1 e-voucher(s) redeemed.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())), 10000));

        // the server keeps it: one code redeemed, one still active
        String orderId = detail.getIntent().getStringExtra("ORDER_ID");
        // The path data.OrderResultList[0].Orders[0].Products[0].OrderItemEcode leads to the
        // e-codes of the order's first product. The two checks below expect the first e-code, the
        // row that was ticked, to have status R and the second to have status A.
        JSONArray ecodes = new JSONObject(JobSteps.get(Shared.dordetorAPIDomain + "/v2/orderapi/showorder?orderID=" + orderId))
                .getJSONObject("data").getJSONArray("OrderResultList").getJSONObject(0).getJSONArray("Orders").getJSONObject(0)
                .getJSONArray("Products").getJSONObject(0).getJSONArray("OrderItemEcode");
        assertEquals("R", ecodes.getJSONObject(0).getString("Status"));
        assertEquals("A", ecodes.getJSONObject(1).getString("Status"));
    }

    @Test
    public void theOutletListIsDraggedDownWhileTheMapIsNotReady() throws Exception {
        // Opens a product page directly, with no sign-in, for a product whose page has an
        // e-voucher outlet list. The 20000 bound allows time for the product to load.
        Activity page = Robolectric.buildActivity(com.ixveria.dordetor.product.ProductDetailNewActivity.class,
                new Intent(context(), com.ixveria.dordetor.product.ProductDetailNewActivity.class).putExtra("P_ID", "100000009")).setup().get();
        RecyclerView outlets = page.findViewById(com.dordetor.core.R.id.e_voucher_recycler_view);
        assertTrue(waitFor(() -> outlets.getAdapter() != null, 20000));
        page.findViewById(com.dordetor.core.R.id.txt_show_all_outlets).performClick();
        Activity map = open(JobSteps.started(page, "EVoucherMapActivity"));
        View list = layOut(map).findViewById(com.dordetor.core.R.id.e_voucher_outlet_recycle_view);
        // a finger drags the outlet list down; the map is not ready (it never is here)
        int[] at = new int[2];
        // The list's position in the window is read so that the drag starts 20 px inside the
        // list's top edge.
        list.getLocationInWindow(at);
        long time = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // Five events are sent 20 ms apart: a DOWN at i 0, MOVEs at i 1 to 3 and an UP at i 4.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // y grows by 40 each step (at[1]+20, +60, +100, +140, +180), a 160 px downward drag at
            // x 540. It is sent to the decor view so the whole view tree handles the touch, as it
            // would a real finger.
            map.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, 540, at[1] + 20 + i * 40, 0));
        }
        passTime();
        // After the drag, the outlet must still be listed even though the map never became ready.
        assertTrue(texts(list).toString(), texts(list).contains("Home Living George Town"));
        // a tap on the outlet: its details show, the map still not ready
        ((RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.findViewById(com.dordetor.core.R.id.parent_layout).performClick();
        TextView title = map.findViewById(com.dordetor.core.R.id.outlet_detail_title);
        assertEquals("Home Living George Town", title.getText().toString());
    }

    @Test
    public void aStoreCouponShowsOnTheProductPageAndIsCopied() {
        Activity page = Robolectric.buildActivity(com.ixveria.dordetor.product.ProductDetailNewActivity.class,
                new Intent(context(), com.ixveria.dordetor.product.ProductDetailNewActivity.class).putExtra("P_ID", "100000001")).setup().get();
        RecyclerView cards = page.findViewById(com.dordetor.core.R.id.product_detail_coupon_recycler);
        // The coupon cards load with the product page, so the test waits for at least one card
        // before laying out and reading them.
        assertTrue(waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0, 20000));
        List<String> card = texts(layOut(page).findViewById(com.dordetor.core.R.id.product_detail_coupon_recycler));
        // The code text is expected with a leading space, exactly as the card displays it.
        assertTrue(card.toString(), card.contains(" GADGET20") && card.contains("RM20 off Gadget Mart orders from RM300")
                && card.contains("Valid until 2030-12-31"));

        // the promotion row opens the store's coupon sheet; Copy puts the code on the clipboard
        page.findViewById(com.dordetor.core.R.id.promotion_wrapper).performClick();
        ListView sheet = page.findViewById(com.dordetor.core.R.id.coupon_list_view);
        ListAdapter coupons = sheet.getAdapter();
        // The sheet's first row is built directly with getView rather than read from a laid-out
        // child, so no layout pass is needed before checking it.
        View row = coupons.getView(0, null, sheet);
        assertEquals("Expired on 2030-12-31", text(row, com.dordetor.core.R.id.couponDate));
        // The Copy button is expected to put the code on the clipboard without the leading space
        // shown on the card.
        row.findViewById(com.dordetor.core.R.id.copyButton).performClick();
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GADGET20", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
