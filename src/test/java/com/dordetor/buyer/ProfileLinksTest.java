/*
 * Starts the main screen on its profile tab and checks that three of its list rows each start the
 * expected intent: a chooser wrapping a send intent whose text ends with the apps page path, a
 * view of the help page, and a market details link for the app's own package. The helper tap
 * scrolls the list position by position until the label appears, climbs to the nearest clickable
 * ancestor, clicks it, and returns the next activity intent the Robolectric shadow recorded.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profile tab's share, help and rate rows open a share sheet, the help centre and the app's store page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLinksTest extends ShopTestBase {

    @Test
    public void rowsOpenTheirPages() {
        // The extra picks which tab the main screen opens on; 3 is the profile tab in these tests.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            MainActivity activity = c.get();

            Intent share = tap(activity, R.string.share_this_app);
            assertEquals(Intent.ACTION_CHOOSER, share.getAction());
            Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, text.getAction());
            assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Apps/Apps.asp"));

            Intent help = tap(activity, R.string.help_center);
            assertEquals(Intent.ACTION_VIEW, help.getAction());
            assertEquals("https://help.dordetor.my/", help.getDataString());

            Intent rate = tap(activity, R.string.profile_rate_app);
            assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        }
    }

    /** Scrolls the list to the row titled with text, taps it and returns the screen it opened. */
    private static Intent tap(MainActivity activity, int text) {
        RecyclerView list = activity.findViewById(R.id.rv);
        View row = null;
        // RecyclerView only creates views for rows near the visible window, so each position is
        // scrolled to and the main looper drained before searching. The loop stops at the first
        // match; if no row shows the label, row stays null.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            row = JobSteps.findText(list, activity.getString(text));
        }
        // The label may sit in a child that does not handle clicks, so parents are walked until
        // one does.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        passTime();
        row.performClick();
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each of
        // the three taps reads only the screen it opened itself.
        return shadowOf(activity).getNextStartedActivity();
    }
}
