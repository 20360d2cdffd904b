/*
 * Covers the review screens reached from the profile tab through seeded completed orders. A
 * pending item is reviewed with stars, text and a gallery photo and then shows under Reviewed; a
 * tab left before its answer arrives must not fill the tab now shown; a seller sees a rating
 * received; and a review with no stars is refused. openMyReviews opens the screen and waits for
 * its first list, tab selects a tab and waits for a titled row, and row scans one list's laid-out
 * rows for a product name.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.profile.MyBuyNowProductReviewActivity;
import com.dordetor.core.profile.MyReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** My reviews (bob's completed seeded orders): the pending items, writing a product review with a photo, the reviewed list; my ratings. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest extends ShopTestBase {

    /** Profile tab -> "My Review", its list loaded. */
    private static MyReviewActivity openMyReviews() {
        MyReviewActivity reviews = fromProfile(R.id.icon8, MyReviewActivity.class);
        RecyclerView all = reviews.findViewById(com.dordetor.core.R.id.all_review_list);
        // The list counts as loaded once its adapter exists with at least one item; waitFor's
        // result is ignored, so an empty list still returns after ten seconds.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() > 0, 10000);
        layOut(reviews);
        return reviews;
    }

    /** Taps tab i (0 all, 1 pending, 2 reviewed) and waits for that list to show the title. */
    private static View tab(Activity a, int i, int listId, String title) {
        ((com.google.android.material.tabs.TabLayout) a.findViewById(com.dordetor.core.R.id.tabs)).getTabAt(i).select();
        // Rows are rebound as the list loads, so the row is looked up again after the wait; the
        // result is null if the title never showed.
        waitFor(() -> row(a, listId, title) != null, 10000);
        return row(a, listId, title);
    }

    /** The row of a review list showing this product title, or null. */
    private static View row(Activity a, int listId, String title) {
        // Layout runs first, so newly bound rows are children of the list.
        layOut(a);
        RecyclerView rv = a.findViewById(listId);
        // A list id not found in this activity gives null instead of an exception.
        if (rv == null) {
            return null;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(com.dordetor.core.R.id.review_product_name);
            // Matched with endsWith, so a product name shown after other text in the same view
            // still matches.
            if (t != null && t.getText().toString().endsWith(title)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked photo is decoded and sent as a real JPEG
    public void pendingItemIsReviewedFromMyReviews() {
        signIn("bob", "bob12345");
        MyReviewActivity reviews = openMyReviews();
        // nothing reviewed yet: the Reviewed tab shows its no-result view, which must not stay over the Pending list
        ((com.google.android.material.tabs.TabLayout) reviews.findViewById(com.dordetor.core.R.id.tabs)).getTabAt(2).select();
        View none = reviews.findViewById(com.dordetor.core.R.id.reviewed_no_result_valid);
        // Reviewed's no-result view must show first; the check after Pending loads proves it does
        // not stay over the pending rows.
        assertTrue(waitFor(() -> none.getVisibility() == View.VISIBLE, 10000));
        View pan = tab(reviews, 1, com.dordetor.core.R.id.pending_review_list, "Stainless Steel Pot Set 5pcs");
        assertNotNull("the completed order's item waits for a review", pan);
        assertEquals(View.GONE, reviews.findViewById(com.dordetor.core.R.id.pending_no_result_valid).getVisibility());

        // The row's review button starts the write-review screen.
        pan.findViewById(com.dordetor.core.R.id.review_product_button_linear).performClick();
        Intent next = shadowOf(reviews).getNextStartedActivity();
        assertEquals(MyBuyNowProductReviewActivity.class.getName(), next.getComponent().getClassName());
        MyBuyNowProductReviewActivity write = Robolectric.buildActivity(MyBuyNowProductReviewActivity.class, next).setup().get();
        TextView product = write.findViewById(com.dordetor.core.R.id.review_product_title);
        // The title is filled in after a load, so it is awaited.
        assertTrue(waitFor(() -> product.getText().toString().equals("Stainless Steel Pot Set 5pcs"), 10000));

        ((EditText) write.findViewById(com.dordetor.core.R.id.review_title_edit_loss)).setText("Solid pots");
        ((EditText) write.findViewById(com.dordetor.core.R.id.review_description)).setText("Heavy bottoms, lids fit well.");
        ((RatingBar) write.findViewById(com.dordetor.core.R.id.starRatingBar)).setRating(4);
        // a photo picked from the gallery goes with the review
        write.findViewById(com.dordetor.core.R.id.photo_review_linear_layout).performClick();
        // The photo area starts a pick intent for a result, and the shadow records it so that a
        // result can be delivered by hand.
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // An OK result carrying the file's URI is delivered as the gallery would, after which the
        // photo list must hold one item.
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        assertEquals(1, ((RecyclerView) write.findViewById(com.dordetor.core.R.id.photo_review_recycler)).getAdapter().getItemCount());
        write.findViewById(com.dordetor.core.R.id.submit_user_review_button).performClick();
        // Success is read from the latest alert dialog's message; a missing message compares as
        // null, so the wait goes on until the posted text appears.
        assertTrue(waitFor(() -> write.getString(com.dordetor.core.R.string.success_posted).equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() == null ? null
                        : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10000));

        // the server keeps it: a fresh "My Review" lists it under Reviewed with its title and stars
        MyReviewActivity again = openMyReviews();
        View done = tab(again, 2, com.dordetor.core.R.id.review_reviewed_list, "Stainless Steel Pot Set 5pcs");
        assertNotNull(done);
        assertEquals("Solid pots", ((TextView) done.findViewById(com.dordetor.core.R.id.review_review_title)).getText().toString());
        RecyclerView photos = done.findViewById(com.dordetor.core.R.id.first_review_image_recycle);
        assertEquals("the review shows its photo", 1, photos.getAdapter().getItemCount());
    }

    /** A small PNG picture in the app's cache, as the gallery hands back a file. */
    private static Uri photo() {
        // An 8 by 8 RGB image whose pixels are all zero, written as PNG by the JVM's ImageIO
        // instead of Android's graphics.
        File f = new File(context().getCacheDir(), "pots.png");
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", f);
        } catch (IOException e) {
            // Wrapped in an AssertionError, so a failed write fails the test right away.
            throw new AssertionError(e);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void aTabLeftQuicklyDoesNotFillTheNextTab() {
        signIn("bob", "bob12345");
        MyReviewActivity reviews = openMyReviews();
        // Requests are collected here instead of running, so the test decides which answer arrives
        // and when.
        List<Runnable> requests = new ArrayList<>();
        // overrideExecutor replaces the executor that paused AsyncTasks use, so each background
        // request is only added to the list.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        com.google.android.material.tabs.TabLayout tabs = reviews.findViewById(com.dordetor.core.R.id.tabs);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select(); // Reviewed, before Pending review has answered
        requests.get(0).run(); // Pending review's answer comes in while Reviewed's is still out
        // Draining the main looper delivers the released answer's result to the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // The pending item must not appear in the Reviewed list, which is what would happen if the
        // late answer filled the tab now shown.
        assertNull(row(reviews, com.dordetor.core.R.id.review_reviewed_list, "Stainless Steel Pot Set 5pcs"));
    }

    @Test
    public void myRatingsShowTheRatingsReceived() {
        // the seeded rating bob gave gadgetmart, seen by gadgetmart under Profile -> "My Rating"
        signIn("gadgetmart", "seller123");
        // the profile tab fetches the score and positive share that My Rating shows
        Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3)).setup();
        // The profile fetch stores its result in shared preferences; once the stored rate text
        // contains feedbackrating, My Rating has the data it reads.
        waitFor(() -> new com.dordetor.core.utils.DordetorSharedPreferences(context()).getRate().contains("feedbackrating"), 10000);
        Activity ratings = fromProfile(R.id.icon9, com.ixveria.dordetor.profile.MyRatingActivity.class);
        assertTrue(waitFor(() -> texts(layOut(ratings)).contains("Well packed, fast delivery"), 10000));
        assertTrue(texts(ratings.getWindow().getDecorView()).contains("Good"));
        // 100.00% is the positive share when the single rating received is positive.
        JobSteps.waitForText(ratings, "100.00%");
        // The score view shows 1, the one rating received.
        assertEquals("1", ((TextView) ratings.findViewById(com.dordetor.core.R.id.score)).getText().toString());
    }

    @Test
    public void aReviewWithoutStarsIsRefused() {
        signIn("bob", "bob12345");
        MyReviewActivity reviews = openMyReviews();
        tab(reviews, 1, com.dordetor.core.R.id.pending_review_list, "Cotton Bedsheet Set Queen")
                .findViewById(com.dordetor.core.R.id.review_product_button_linear).performClick();
        MyBuyNowProductReviewActivity write = Robolectric.buildActivity(MyBuyNowProductReviewActivity.class,
                shadowOf(reviews).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(com.dordetor.core.R.id.review_description)).setText("Soft.");
        // The stars are left at zero; only the description is filled in.
        write.findViewById(com.dordetor.core.R.id.submit_user_review_button).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The refusal comes as an alert carrying the zero-rating message.
        assertEquals(write.getString(com.dordetor.core.R.string.rating_cant_be_0), shadowOf(alert).getMessage().toString());
        // The submit button stays enabled, so the buyer can add stars and try again.
        assertTrue(write.findViewById(com.dordetor.core.R.id.submit_user_review_button).isEnabled());
    }
}
