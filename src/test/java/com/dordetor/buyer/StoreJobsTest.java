package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.ixveria.dordetor.store.StoreProductListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23: a store opened from a link shows its home, its profile and ratings; its catalog by category, sorted. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends ShopTestBase {
    @org.junit.Before public void debugLog() { com.dordetor.library.util.LLog.showAllLogInReleaseMode(true); } // DEBUG

    @Test
    public void storeLinkShowsHomeProfileAndRatings() {
        Activity store = open("https://www.market.example/store/gadgetmart", SellerDetailActivity.class);
        assertEquals("gadgetmart", store.getIntent().getStringExtra("STORE_ID"));

        // home: promotional banners, the custom sections, the store's coupon
        JobSteps.waitForText(store, "Best Sellers");
        JobSteps.waitForText(store, "Nova X5 Smartphone 128GB");
        JobSteps.waitForText(store, " GADGET20");
        ViewPager banners = store.findViewById(com.dordetor.core.R.id.banner_slider_home);
        assertTrue(waitFor(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3, 10000));

        // the profile: about, payment, delivery, contact with business hours, terms; and the ratings
        waitFor(() -> false, 2000);
        store.findViewById(com.dordetor.core.R.id.storedetailsinfo).performClick();
        Intent profileIntent = shadowOf(store).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(com.dordetor.core.store.StoreProfileActivity.class, profileIntent).setup().get();
        JobSteps.waitForText(profile, "Phones, laptops and accessories with local warranty.");
        JobSteps.waitForText(profile, "Maybank");
        JobSteps.waitForText(profile, "Orders ship within 2 working days by courier.");
        JobSteps.waitForText(profile, "Returns accepted within 7 days in original packaging.");
        JobSteps.waitForText(profile, "Gadget Mart");
        JobSteps.waitForText(profile, "09:00 - 18:00");
        JobSteps.waitForText(profile, "Well packed, fast delivery");
    }

    @Test
    public void categoryLinkListsTheStoreCatalogSorted() {
        Activity listing = open("https://www.market.example/store/gadgetmart/catalog/c4/1111?sort=PA", StoreProductListingActivity.class);
        RecyclerView list = waitForList(listing);
        waitFor(() -> titles(list).equals("Used Nova X1 Phone 32GB|Nova X3 Smartphone 64GB|Nova X5 Smartphone 128GB|"), 15000);
        assertEquals(JobSteps.shownTexts(listing.getWindow().getDecorView()), "Used Nova X1 Phone 32GB|Nova X3 Smartphone 64GB|Nova X5 Smartphone 128GB|", titles(list));

        // the sort spinner: price high to low
        Spinner sort = listing.findViewById(com.dordetor.core.R.id.drop_sorting);
        sort.setSelection(3);
        waitFor(() -> titles(list).equals("Nova X5 Smartphone 128GB|Nova X3 Smartphone 64GB|Used Nova X1 Phone 32GB|"), 15000);
        assertEquals("Nova X5 Smartphone 128GB|Nova X3 Smartphone 64GB|Used Nova X1 Phone 32GB|", titles(list));
    }

    // ------------------------------------------------------------------ steps

    /** The app's link handler (as the home page and search use it), then the screen it opened. */
    private static Activity open(String link, Class<? extends Activity> expected) {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
        UrlHelper.processURL(main, main, link);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static RecyclerView waitForList(Activity activity) {
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> (found[0] = findList(activity.getWindow().getDecorView())) != null, 15000);
        return found[0];
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The product titles of the list's rows, in order. */
    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(com.dordetor.core.R.id.pTitle_txt);
            if (t != null && t.getText().length() > 0) {
                sb.append(t.getText()).append('|');
            }
        }
        return sb.toString();
    }
}
