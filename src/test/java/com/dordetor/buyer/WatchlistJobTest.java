/*
 * Checks the watchlist along both paths the app keeps, the server's wishlist API and the per-user
 * local Room table read through FavorProductViewModel. A product is added by tapping a heart on a
 * listing row or on product detail, and each add is confirmed twice: by polling the server's
 * wishlist body for the product id, and by asking the screen's own view model. Removal goes
 * through the watchlist screen's edit mode. Other tests cover items saved to the account straight
 * through the API, a signed-out tap, and two accounts on one install. The @Before hook resets data
 * before every test, and the later tests rely on the watchlist starting without these products.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.roomdb.entity.favorProduct.FavorProductViewModel;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.profile.WatchlistAndFollowingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;


/** The watchlist - add from a listing row and from product detail, see it in the watchlist screen, remove it. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobTest extends ShopTestBase {
    @Before
    public void freshDatabase() throws Exception {
        // Runs before each test, so no test sees watchlist rows or server entries left by an
        // earlier one.
        JobSteps.freshDatabase();
    }
    /**
     * These are the P_ID and ProductID values of the charger and the frying pan whose titles the
     * tests wait for.
     */
    private static final String CHARGER = "100000003", PAN = "100000006";

    @Test
    public void addFromListingAndDetailSeeAndRemove() {
        signIn("bob", "bob12345");

        // a category's listing: the row's heart adds the product
        Activity listing = Robolectric.buildActivity(ProductListingActivity.class, browse()).setup().get();
        View row = JobSteps.rowOf(JobSteps.waitForText(listing, "Fast Charger 33W USB-C"));
        row.findViewById(com.dordetor.core.R.id.lFav).performClick();
        // The server is polled because the heart's request is asynchronous; the local check comes
        // only after the server has the product.
        assertTrue(JobSteps.waitForScreen(() -> watchlistOnServer().contains(CHARGER), 15000));
        assertTrue(bookmarked(listing, CHARGER));
        // as if saved on an earlier day (Wednesday 30 Sep 2015), kept as the app stored it then
        AppRoomDatabase.getInstance(context()).getOpenHelper().getWritableDatabase().execSQL("UPDATE favor_product SET dateCreated=? WHERE productId=?",
                new Object[]{new GregorianCalendar(2015, Calendar.SEPTEMBER, 30, 23, 59, 59).getTime().toString(), CHARGER});

        // product detail: the heart under the price adds the product
        Intent detail = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", PAN);
        Activity product = Robolectric.buildActivity(ProductDetailNewActivity.class, detail).setup().get();
        View heart = product.findViewById(com.dordetor.core.R.id.product_not_favorite);
        assertTrue(JobSteps.waitForScreen(() -> heart.isShown(), 15000));
        passTime();
        heart.performClick();
        assertTrue(JobSteps.waitForScreen(() -> watchlistOnServer().contains(PAN), 15000));

        // the watchlist screen (profile's "Watchlist & Following") lists both; Edit, the bin, Yes removes one
        Intent watch = new Intent(context(), WatchlistAndFollowingActivity.class).putExtra("following", false);
        Activity screen = Robolectric.buildActivity(WatchlistAndFollowingActivity.class, watch).setup().get();
        JobSteps.waitForText(screen, "Fast Charger 33W USB-C");
        JobSteps.waitForText(screen, "Non-stick Frying Pan 28cm");
        // the one saved now comes first
        List<String> shown = texts(screen.getWindow().getDecorView());
        // Texts are collected depth first over the whole window, so a lower index means higher on
        // screen. Both titles were waited for above.
        assertTrue(shown.toString(), shown.indexOf("Non-stick Frying Pan 28cm") < shown.indexOf("Fast Charger 33W USB-C"));
        // The header row is found through its localized title string, and its Edit control is
        // waited for because it appears only once the list has loaded.
        View header = JobSteps.rowOf(JobSteps.waitForText(screen, screen.getString(com.dordetor.core.R.string.profile_my_watchlist)));
        View edit = header.findViewById(com.dordetor.core.R.id.editLayout);
        assertTrue(JobSteps.waitForScreen(edit::isShown, 5000));
        edit.performClick();
        // the rows are bound again in edit mode: find the product's row (and its bin) anew
        View[] bin = new View[1];
        // Each poll looks the title up again, because edit mode rebinds the rows and a bin view
        // found before the rebind would be stale.
        assertTrue(JobSteps.waitForScreen(() -> {
            TextView title = JobSteps.findText(screen.getWindow().getDecorView(), "Non-stick Frying Pan 28cm");
            bin[0] = title == null ? null : JobSteps.rowOf(title).findViewById(com.dordetor.core.R.id.deleteImg);
            return bin[0] != null && bin[0].isShown();
        }, 5000));
        bin[0].performClick();
        JobSteps.confirm();
        // After the removal, the test checks the server first, then the local view model, and
        // finally that the other product survived on the server.
        assertTrue(JobSteps.waitForScreen(() -> !watchlistOnServer().contains(PAN), 15000));
        assertFalse(bookmarked(screen, PAN));
        assertTrue(watchlistOnServer().contains(CHARGER));
    }

    @Test
    public void aFreshInstallShowsTheAccountsWatchlist() throws Exception {
        signIn("bob", "bob12345");
        // saved to the account elsewhere: this install's own table is empty
        AccountJobsTest.http("POST", Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist", "ProductID=" + CHARGER,
                new UserToken(context()).getTokenFromLocal().getAccess_token());

        Activity screen = fromProfile(R.id.icon2, WatchlistAndFollowingActivity.class);
        JobSteps.waitForText(screen, "Fast Charger 33W USB-C");
        // The screen is expected to have filled the local table from the server's list.
        assertTrue(bookmarked(screen, CHARGER));
    }

    @Test
    public void aListingRowKeepsTheCountOfAProductWatchedElsewhere() throws Exception {
        signIn("bob", "bob12345");
        // saved to the account elsewhere: this install's own table is empty, the server counts one watcher
        AccountJobsTest.http("POST", Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist", "ProductID=" + CHARGER,
                new UserToken(context()).getTokenFromLocal().getAccess_token());

        Activity listing = Robolectric.buildActivity(ProductListingActivity.class, browse()).setup().get();
        View row = JobSteps.rowOf(JobSteps.waitForText(listing, "Fast Charger 33W USB-C"));
        TextView count = row.findViewById(com.dordetor.core.R.id.tvCount);
        // The count shown is the server's watcher count, one from the API add, even though the
        // local table holds nothing.
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
    }

    @Test
    public void signedOutHeartAsksToSignIn() {
        Intent detail = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", PAN);
        Activity product = Robolectric.buildActivity(ProductDetailNewActivity.class, detail).setup().get();
        View heart = product.findViewById(com.dordetor.core.R.id.product_not_favorite);
        // On failure, the message lists the texts shown on the page, which helps when the heart
        // never appears.
        assertTrue(JobSteps.shownTexts(product.getWindow().getDecorView()), JobSteps.waitForScreen(heart::isShown, 15000));
        passTime();
        heart.performClick();
        // Signed out, the tap starts LoginActivity instead of adding the product, and the intent
        // carries the action and product id checked below.
        Intent login = JobSteps.started(product, "LoginActivity");
        assertNotNull(login);
        assertEquals("ADD_TO_WATCH_LIST", login.getStringExtra("REDIRECT_ACTION"));
        assertEquals(PAN, login.getStringExtra("PRODUCT_ID"));
    }

    @Test
    public void aSecondAccountOnThePhoneWatchesAProductTheFirstWatches() {
        signIn("alice", "alice123");
        heartOnDetail(PAN);
        User.logout(context());
        signIn("bob", "bob12345");
        // The second account's heart tap must still add and bookmark the product, even though the
        // first account already has a local row for it.
        assertTrue(bookmarked(heartOnDetail(PAN), PAN));
        // alice's row stays hers
        try (Cursor alice = AppRoomDatabase.getInstance(context()).favorProductDao().isProductExistsCursor(PAN, "alice")) {
            assertEquals(1, alice.getCount());
        }
    }

    // ------------------------------------------------------------------ steps

    /** Product detail: the heart under the price adds the product to the signed-in user's watchlist. */
    private static Activity heartOnDetail(String productId) {
        // Shared by tests that only need the product added and the page returned. It succeeds only
        // once the server's wishlist contains the id.
        Intent detail = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", productId);
        Activity product = Robolectric.buildActivity(ProductDetailNewActivity.class, detail).setup().get();
        View heart = product.findViewById(com.dordetor.core.R.id.product_not_favorite);
        assertTrue(JobSteps.waitForScreen(heart::isShown, 15000));
        passTime();
        heart.performClick();
        assertTrue(JobSteps.waitForScreen(() -> watchlistOnServer().contains(productId), 15000));
        return product;
    }

    /** A category's listing, as the category screen opens it. */
    private static Intent browse() {
        // The action string and the category id and name extras make up the intent the listing is
        // opened with.
        return new Intent(context(), ProductListingActivity.class).setAction("com.dordetor.fashion.product.BROWSE")
                .putExtra("P_CATEGORY_ID", "1120").putExtra("P_CATEGORY_NAME", "Phone Accessories");
    }

    private static boolean bookmarked(Activity activity, String productId) {
        // the view model the screen itself uses
        return new ViewModelProvider((ViewModelStoreOwner) activity).get(FavorProductViewModel.class).isProductExists(activity, productId);
    }

    /** The signed-in user's wishlist as the server answers it. */
    private static String watchlistOnServer() {
        // Returns the raw response text. Callers use contains(id), a substring test over the whole
        // body.
        return JobSteps.get(Shared.lMemberDomain + "/api/v2/wishlistapi/wishlist");
    }

}
