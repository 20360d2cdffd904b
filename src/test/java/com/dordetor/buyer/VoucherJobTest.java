package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.profile.MyVoucherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J18 my vouchers: from the profile tab, the valid and the invalid (expired) vouchers the server holds for the member. */
@RunWith(RobolectricTestRunner.class)
public class VoucherJobTest extends ShopTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void validAndExpiredVouchersAreListedFromTheProfile() {
        signIn("alice", "alice123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3)).setup().get();
        passTime();
        // scroll the profile menu down to its icon row (a merchant's menu has more rows above)
        RecyclerView menu = main.findViewById(R.id.rv);
        View icon = layOut(main).findViewById(R.id.icon7);
        for (int p = 1; icon == null && p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            icon = layOut(main).findViewById(R.id.icon7);
        }
        icon.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVoucherActivity.class.getName(), next.getComponent().getClassName());
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, next).setup().get();
        RecyclerView valid = vouchers.findViewById(com.dordetor.core.R.id.valid_vouncher_list);
        assertTrue(waitFor(() -> valid.getAdapter() != null && valid.getAdapter().getItemCount() > 0, 10000));
        layOut(vouchers);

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
        assertEquals(1, invalid.getAdapter().getItemCount());
        View old = invalid.getChildAt(0);
        assertEquals("OLD5", text(old, com.dordetor.core.R.id.voucher_code));
        assertEquals("Expired", text(old, com.dordetor.core.R.id.voucher_status));
    }
}
