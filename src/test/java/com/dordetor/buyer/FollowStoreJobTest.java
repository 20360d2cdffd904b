/*
 * Follows a store from its own page and from a product page's seller box, then unfollows one store
 * from the Following list. Each step is checked against the server's list of followed sellers,
 * fetched over HTTP with the signed-in user's token. A second test stays signed out and expects
 * the seller box's Follow to start the login screen. Each test starts from a dropped Room
 * singleton.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dordetor.core.profile.FollowingFragment;
import com.dordetor.library.common.DordetorAPI;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.profile.WatchlistAndFollowingActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Follow a store from its page and from a product, see it in Following, unfollow it. */
@RunWith(RobolectricTestRunner.class)
public class FollowStoreJobTest extends ShopTestBase {
    @Before
    public void freshDatabase() throws Exception {
        JobSteps.freshDatabase();
    }

    @Test
    public void followFromStoreAndProductSeeThenUnfollow() {
        signIn("alice", "alice123");

        // the store page's Follow button
        Activity store = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(context(), SellerDetailActivity.class).putExtra("STORE_ID", "homeliving")).setup().get();
        TextView follow = store.findViewById(com.dordetor.core.R.id.followText);
        // The Follow text is shown only after the store page has loaded, so it is waited for
        // before its label is read.
        assertTrue(JobSteps.waitForScreen(follow::isShown, 15000));
        // The label starts as the follow string, so the store is not followed yet.
        assertEquals(store.getString(com.dordetor.core.R.string.follow), follow.getText().toString());
        passTime();
        follow.performClick();
        // The server body is searched as text for the quoted store id, so a longer id containing
        // it would not match.
        assertTrue(JobSteps.waitForScreen(() -> followedOnServer().contains("\"homeliving\""), 15000));
        // After the server holds the follow, the same view reads as the following string.
        assertEquals(store.getString(com.dordetor.core.R.string.following), follow.getText().toString());

        // product detail's seller box: Follow
        Activity product = Robolectric.buildActivity(ProductDetailNewActivity.class,
                new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", "100000002")).setup().get();
        ViewSwitcher switcher = product.findViewById(com.dordetor.core.R.id.switcher);
        // Waits for the switcher to show its first child before reading the seller box.
        assertTrue(JobSteps.waitForScreen(() -> switcher.getDisplayedChild() == 0, 15000));
        TextView label = product.findViewById(com.dordetor.core.R.id.seller_follow_text);
        assertEquals("Follow", label.getText().toString());
        product.findViewById(com.dordetor.core.R.id.seller_follow_button).performClick();
        // The product's seller, gadgetmart, is the store followed from this box.
        assertTrue(JobSteps.waitForScreen(() -> followedOnServer().contains("\"gadgetmart\""), 15000));
        assertEquals("Following", label.getText().toString());

        // Following lists both; the bin and Yes unfollows one
        FragmentActivity screen = Robolectric.buildActivity(WatchlistAndFollowingActivity.class,
                new Intent(context(), WatchlistAndFollowingActivity.class).putExtra("following", true)).setup().get();
        // The fragment is searched for recursively because it may sit in a child fragment manager
        // rather than the activity's own.
        Fragment following = find(screen.getSupportFragmentManager(), FollowingFragment.class);
        assertNotNull(following);
        JobSteps.waitForText(following.requireView(), "homeliving");
        // rowOf climbs from the matched text to the list row, where the delete icon is.
        View row = JobSteps.rowOf(JobSteps.waitForText(following.requireView(), "gadgetmart"));
        row.findViewById(com.dordetor.core.R.id.delete).performClick();
        // confirm presses the positive button of the most recently shown AlertDialog that is still
        // showing.
        JobSteps.confirm();
        assertTrue(JobSteps.waitForScreen(() -> !followedOnServer().contains("\"gadgetmart\""), 15000));
        // Only the unfollowed store leaves the server list; the other stays followed.
        assertTrue(followedOnServer().contains("\"homeliving\""));
        assertFalse(JobSteps.findText(following.requireView(), "gadgetmart") != null);
    }

    @Test
    public void signedOutFollowOnAProductAsksToSignIn() {
        Activity product = Robolectric.buildActivity(ProductDetailNewActivity.class,
                new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", "100000002")).setup().get();
        ViewSwitcher switcher = product.findViewById(com.dordetor.core.R.id.switcher);
        assertTrue(JobSteps.waitForScreen(() -> switcher.getDisplayedChild() == 0, 15000));
        product.findViewById(com.dordetor.core.R.id.seller_follow_button).performClick();
        assertNotNull(JobSteps.started(product, "LoginActivity"));
    }

    // ------------------------------------------------------------------ steps

    private static String followedOnServer() {
        // Returns the raw response body, which the callers search as text.
        return JobSteps.get(DordetorAPI.getFavouriteSellerAPI() + "?D=1&rows=20");
    }

    /**
     * Depth-first search: each fragment is checked before its children, and the first match in the
     * managers' order is returned, or null if none matches.
     */
    private static Fragment find(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
