/*
 * Drives the buyer app's browsing screens under Robolectric and checks what they show against the
 * shop server's catalog. Each test builds an activity (MainActivity on a chosen tab,
 * ProductListingActivity or SearchActivity), then acts on it by tapping views, setting text or
 * calling the WebView client directly. Results come back from background network calls, so the
 * test polls with waitFor until the expected texts appear. Robolectric does not start the
 * activities an Intent asks for: a test reads the next started Intent from the shadow and builds
 * that activity itself through open or listing. Room view models are read directly to check what
 * the app stored.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.roomdb.entity.favorstore.FavorStoreViewModel;
import com.dordetor.core.roomdb.entity.favorstore.offer.FavorStoreOfferViewModel;
import com.dordetor.core.roomdb.entity.favorstore.products.FavorStoreProductViewModel;
import com.dordetor.core.roomdb.entity.recentsearchkeyword.RecentSearchedKeywordViewModel;
import com.dordetor.core.search.SearchActivity;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.category.CategoryActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Home, categories, search, listing with filter and sort: from MainActivity to the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest extends ShopTestBase {

    /**
     * DEFAULT_TAB picks the tab shown first: the tests use 0 for the home page and 1 for
     * categories. A wait whose condition never holds uses its full 300 ms, which gives the tab's
     * first loading time to run before the caller looks at its views.
     */
    private static MainActivity startTab(int tab) {
        Intent intent = new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> false, 300);
        return main;
    }

    /**
     * Returns the tab fragment currently in content_frame. Callers cast it to the tab's type, so
     * it must be read after startTab has shown that tab.
     */
    private static Fragment shownTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Matches a substring in every text under the window's decor view, so a label inside a longer
     * line still counts.
     */
    private static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether a category list holds a row named name. */
    private static boolean lists(ListView list, String name) {
        // The null check on the adapter sits in the loop condition, so the method answers false
        // while the list has no adapter yet and waitFor can poll it from the start. Each row is a
        // map keyed by "Category Name".
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("Category Name"))) {
                return true;
            }
        }
        return false;
    }

    /** Taps the row of a category list showing name. */
    private static void tapRow(ListView list, String name) {
        // Matches on the row map's string form, where an entry prints as key=value followed by a
        // comma or the closing brace. Requiring one of those right after the name keeps a short
        // name from matching a longer one that starts with it. Unlike lists, this method expects
        // the adapter to be set already.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains("Category Name=" + name + ",")
                    || String.valueOf(list.getAdapter().getItem(i)).contains("Category Name=" + name + "}")) {
                passTime();
                shadowOf(list).performItemClick(i);
                return;
            }
        }
        // An absent row fails the test here, instead of leaving the caller with no started Intent.
        throw new AssertionError("no row " + name);
    }

    /**
     * Checks that the Intent the previous screen recorded names the expected activity, then builds
     * that activity from the Intent so its extras reach the new screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("nothing was opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> false, 300);
        return a;
    }

    /** The home page finishes loading (WebView does not load pages under Robolectric): its client hears it as from the WebView. */
    private static void pageLoaded(WebView web) {
        // Uses the URL the fragment last asked the WebView to load, so the client hears about the
        // same page it requested.
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** The signed-in buyer follows a store (the follow button's request). */
    private static void follow(String seller) throws Exception {
        // Posts straight to the favourite-seller API with the token that signIn saved, so the
        // server has a followed store before the home page opens. getResponseCode does not throw
        // on an error status, so the 200 check is what catches a refused follow.
        HttpURLConnection c = (HttpURLConnection) new URL(DordetorAPI.getFavouriteSellerAPI()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + new UserToken(context()).getTokenFromLocal().getAccess_token());
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("SellerID=" + seller).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void signedInHomeFillsSectionsSyncsFollowedStoresAndOpensAProduct() throws Exception {
        // a failure on one of the app's background threads fails the test instead of ending the JVM
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The handler is set before any activity starts, so exceptions on threads the app starts
        // later are recorded here and checked below.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace();
            crashes.add(e);
        });
        // Cleared tables make the Room checks at the end see only what this run stores.
        JobSteps.freshDatabase();
        signIn("alice", "alice123");
        follow("gadgetmart");
        MainActivity main = startTab(0);
        HomeWebFragment home = (HomeWebFragment) shownTab(main);
        WebView web = main.findViewById(R.id.wbHome);
        ShadowWebView page = shadowOf(web);
        // The home tab first loads the index page into the WebView; the sections are requested
        // only after the page reports that it has finished.
        assertTrue(page.getLastLoadedUrl().endsWith("/mobilepages/v2/appindex.html"));

        pageLoaded(web);
        // If the wait runs out, the message shows both list sizes and the last URL.
        assertTrue(home.productList.size() + "/" + home.productBestSellerList.size() + " " + page.getLastLoadedUrl(), waitFor(() -> !home.productList.isEmpty() && !home.productBestSellerList.isEmpty(), 20000));
        // featured: the largest discounts first; best sellers: the most sold first
        assertEquals("Fast Charger 33W USB-C", home.productList.get(0).title);
        assertEquals("Fast Charger 33W USB-C", home.productBestSellerList.get(0).title);
        assertTrue("no discount and few sold: not featured", home.productList.stream().noneMatch(p -> p.title.startsWith("Nova X3")));
        // Once the sections are in, the fragment passes them to the page through a javascript:
        // URL, so the last loaded URL is no longer the index page.
        assertTrue(page.getLastLoadedUrl().startsWith("javascript:"));

        // a tap on a product card opens its detail
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://www.market.example/shop/product/" + home.productList.get(0).productId);
        // The client's override turns a product link into a ProductDetailNewActivity start, with
        // the id from the link's path passed as P_ID.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(home.productList.get(0).productId, detail.getStringExtra("P_ID"));
        // Checked before the Room reads, so a background crash shows up with its stack trace
        // rather than as a missing row.
        assertTrue(crashes.toString(), crashes.isEmpty());
        // the followed store, its products and its offer are cached in Room (the page itself gets no store strip)
        FavorStoreViewModel stores = new FavorStoreViewModel(RuntimeEnvironment.getApplication());
        // The followed store reaches Room off the main thread, hence the poll. Products and offer
        // are read only after the store row is present.
        assertTrue(waitFor(() -> !stores.getFavorStoresCursor().isEmpty(), 10000));
        assertEquals("gadgetmart", stores.getFavorStoresCursor().get(0).getStoreName());
        assertTrue(new FavorStoreProductViewModel(RuntimeEnvironment.getApplication()).getProducts("gadgetmart").stream().anyMatch(p -> p.getTitle().equals("Fast Charger 33W USB-C")));
        assertEquals("GADGET20", new FavorStoreOfferViewModel(RuntimeEnvironment.getApplication()).getOffers("gadgetmart").get(0).getCouponCode());
    }

    @Test
    public void categoryTabOpensDeeperLevelsAndALeafListsItsProducts() {
        // The first category level comes from the server, so the wait allows up to 20 s.
        MainActivity main = startTab(1);
        ListView level1 = main.findViewById(R.id.categoryList);
        assertTrue(waitFor(() -> lists(level1, "Electronics"), 20000));
        assertTrue(lists(level1, "Home & Living"));

        tapRow(level1, "Electronics");
        // Each tap on a row that has sub-categories starts another CategoryActivity one level
        // down.
        CategoryActivity level2 = open(CategoryActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(lists(level2.findViewById(R.id.categoryList), "Mobile Phones"));
        assertTrue(lists(level2.findViewById(R.id.categoryList), "Computers"));

        tapRow(level2.findViewById(R.id.categoryList), "Mobile Phones");
        CategoryActivity level3 = open(CategoryActivity.class, shadowOf(level2).getNextStartedActivity());
        tapRow(level3.findViewById(R.id.categoryList), "Phone Accessories");
        // A leaf category starts the product listing instead of another category level.
        ProductListingActivity listing = open(ProductListingActivity.class, shadowOf(level3).getNextStartedActivity());
        assertTrue(waitFor(() -> shows(listing, "Fast Charger 33W USB-C"), 20000));
        // The listing holds only the leaf's products, so a phone from the parent category must not
        // appear.
        assertTrue(!shows(listing, "Nova X5 Smartphone"));
    }
    private static View openSearch(MainActivity main) {
        // The search fragment lands in SearchFrameLayout after the menu tap, so its view is read
        // only once the wait sees the fragment.
        shadowOf(main).clickMenuItem(R.id.action_search);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.SearchFrameLayout) != null, 5000);
        return main.getSupportFragmentManager().findFragmentById(R.id.SearchFrameLayout).getView();
    }

    /**
     * Like shows, but limited to one view's subtree, so a word in the history strip is not
     * mistaken for the same word among the suggestions.
     */
    private static boolean showsIn(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void pressEnter(EditText box) {
        // Only the key-down half of Enter is dispatched. The 300 ms wait lets any activity start
        // it causes be recorded before the caller reads it.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> false, 300);
    }

    /**
     * Builds the listing without waiting, so callers poll for its rows themselves.
     */
    private static ProductListingActivity listing(Intent intent) {
        return Robolectric.buildActivity(ProductListingActivity.class, intent).setup().get();
    }

    /** The listing's filter icon tapped: the filter pane it slides in. */
    private static View openFilterPane(ProductListingActivity list) {
        // Time passes before the tap and 500 ms after it, so the pane has slid in before its views
        // are used.
        passTime();
        list.findViewById(R.id.filterIV).performClick();
        waitFor(() -> false, 500);
        return list.findViewById(R.id.FilterFrameLayout);
    }

    /** The titles in the shown rows of the listing, top first. */
    private static List<String> rows(ProductListingActivity a) {
        RecyclerView rv = a.findViewById(R.id.recy_product_listing);
        List<String> out = new ArrayList<>();
        // Only rows bound as children of the RecyclerView are visited, so rows outside the
        // laid-out area are not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            for (String t : texts(rv.getChildAt(i))) {
                // Keeps only texts that contain one of the catalog's product words. Prices,
                // sellers and labels in the same row drop out, so each row adds just its title.
                if (t.matches(".*(Nova|Charger|Ultrabook|Pan|Pot|Bedsheet).*")) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    @Test
    public void searchSuggestsSearchesAndRemembersTheKeyword() {
        MainActivity main = startTab(0);
        View search = openSearch(main);
        // popular keywords
        assertTrue(waitFor(() -> showsIn(search.findViewById(R.id.flow_popular_keyword_wrapper), "Electronics"), 20000));

        EditText box = search.findViewById(R.id.search_view);
        // Typing alone starts the suggestion lookup; nothing is submitted yet.
        box.setText("nova");
        // keyword and category suggestions
        assertTrue(waitFor(() -> showsIn(search.findViewById(R.id.suggestionRV), "nova x5 smartphone 128gb"), 20000));
        // Category suggestions appear in the same list as keyword suggestions.
        assertTrue(showsIn(search.findViewById(R.id.suggestionRV), "Android Phones"));

        pressEnter(box);
        // Enter starts the listing with the keyword as typed in P_KEYWORD_TO_SEARCH.
        Intent found = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductListingActivity.class.getName(), found.getComponent().getClassName());
        assertEquals("nova", found.getStringExtra("P_KEYWORD_TO_SEARCH"));
        ProductListingActivity list = listing(found);
        // Three catalog products match the keyword.
        assertTrue(waitFor(() -> rows(list).size() == 3, 20000));

        // the keyword is remembered (Room) and shows as a recent search
        View again = openSearch(main);
        assertTrue(waitFor(() -> showsIn(again.findViewById(R.id.flow_history_keyword_wrapper), "nova"), 10000));

        // a longer keyword, then "nova" again: both stay in the history
        for (String keyword : new String[] {"nova x5", "nova"}) {
            // Each round reopens the search screen and waits until Room holds the keyword, so the
            // next round and the later history check both see it.
            passTime();
            EditText next = openSearch(main).findViewById(R.id.search_view);
            next.setText(keyword);
            pressEnter(next);
            listing(shadowOf(main).getNextStartedActivity());
            waitFor(() -> new RecentSearchedKeywordViewModel(RuntimeEnvironment.getApplication()).isKeywordExists(keyword), 10000);
        }
        View later = openSearch(main);
        assertTrue(waitFor(() -> showsIn(later.findViewById(R.id.flow_history_keyword_wrapper), "nova x5"), 10000));

        // a trailing space still gets suggestions; the soft keyboard's search key (no key event) submits
        EditText box2 = later.findViewById(R.id.search_view);
        box2.setText("charger ");
        assertTrue(waitFor(() -> showsIn(later.findViewById(R.id.suggestionRV), "fast charger 33w usb-c"), 20000));
        // IME_ACTION_SEARCH is what the keyboard's search key sends, and no key event comes with
        // it.
        box2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent typed = shadowOf(main).getNextStartedActivity();
        assertNotNull(typed);
        // trim is used because the box still holds the trailing space.
        assertEquals("charger", typed.getStringExtra("P_KEYWORD_TO_SEARCH").trim());
    }

    @Test
    public void clearAllHistoryAfterYesForgetsRecentSearches() throws Exception {
        // A fresh database makes "pan" the only history entry, so the final empty check depends
        // only on this test.
        JobSteps.freshDatabase();
        MainActivity main = startTab(0);
        EditText box = openSearch(main).findViewById(R.id.search_view);
        box.setText("pan");
        pressEnter(box);
        listing(shadowOf(main).getNextStartedActivity());
        View again = openSearch(main);
        assertTrue(waitFor(() -> showsIn(again.findViewById(R.id.flow_history_keyword_wrapper), "pan"), 10000));
        // the first tap asks, yes clears
        passTime();
        // The first tap only opens the confirmation prompt, whose yes button is looked up inside
        // the search fragment's view.
        again.findViewById(R.id.clearAllHistoryTV).performClick();
        passTime();
        again.findViewById(R.id.txt_yes).performClick();
        assertTrue(waitFor(() -> !showsIn(again.findViewById(R.id.flow_history_keyword_wrapper), "pan"), 10000));
        // Room is read as well, so cleared chips over a row that is still stored would fail.
        assertTrue(new RecentSearchedKeywordViewModel(RuntimeEnvironment.getApplication()).getSuggestions("").isEmpty());
    }

    @Test
    public void typedLinkGoesWhereUrlHelperSendsItAndVoiceFeedsTheSameSearch() {
        MainActivity main = startTab(0);
        View search = openSearch(main);
        EditText box = search.findViewById(R.id.search_view);
        // A pasted product link does not search: it opens the product detail with the id taken
        // from the link.
        box.setText("https://www.market.example/shop/product/100000003");
        pressEnter(box);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100000003", detail.getStringExtra("P_ID"));

        View voice = openSearch(main);
        passTime();
        // The mic button starts a speech-recognition request, and the test answers it with
        // receiveResult as the recognizer would.
        voice.findViewById(R.id.btnSpeech).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("charger");
        // The recognized phrase fills the box and runs the same suggestion lookup as typing does.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        EditText box2 = voice.findViewById(R.id.search_view);
        assertEquals("charger", box2.getText().toString());
        assertTrue(waitFor(() -> showsIn(voice.findViewById(R.id.suggestionRV), "fast charger 33w usb-c"), 20000));
    }

    @Test
    public void listingSortsAndFilters() {
        // A keyword extra alone opens a listing that is not limited to a category.
        Intent intent = new Intent(context(), ProductListingActivity.class).putExtra("P_KEYWORD_TO_SEARCH", "nova");
        ProductListingActivity list = listing(intent);
        assertTrue(waitFor(() -> rows(list).size() == 3, 20000));
        // the list's end shows, so it asks for page 2 (a loading row); a sort before that answer would take it in
        RecyclerView rv = list.findViewById(R.id.recy_product_listing);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 3, 20000));

        // sort: price low to high
        ((Spinner) list.findViewById(R.id.drop_sorting)).setSelection(3);
        assertTrue(waitFor(() -> rows(list).size() == 3 && rows(list).get(0).startsWith("Used Nova X1"), 20000));

        // filter pane: free shipping and a lowest price
        View pane = openFilterPane(list);
        // Tapping the row toggles free shipping, the typed 300 sets the lowest price, and the
        // menu's apply reloads the list with both.
        pane.findViewById(R.id.row_free_shipping).performClick();
        ((TextView) pane.findViewById(R.id.txt_min_price)).setText("300");
        shadowOf(list).clickMenuItem(R.id.apply_action);
        boolean filtered = waitFor(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("Nova X5"), 20000);
        // The window's texts are the failure message, to show what the list held instead.
        assertTrue(texts(list.getWindow().getDecorView()).toString(), filtered);
    }

    @Test
    public void resetDropsAPickedCategory() {
        // A category id and name open the listing on that category.
        Intent intent = new Intent(context(), ProductListingActivity.class).putExtra("P_CATEGORY_ID", "1100").putExtra("P_CATEGORY_NAME", "Mobile Phones");
        ProductListingActivity list = listing(intent);
        assertTrue(waitFor(() -> rows(list).contains("Fast Charger 33W USB-C"), 20000));
        View pane = openFilterPane(list);
        pane.findViewById(R.id.row_category).performClick();
        waitFor(() -> false, 500);
        ListView categories = pane.findViewById(R.id.filter_list);
        for (int i = 0; i < categories.getCount(); i++) {
            // Filter rows are FilterModel items; the one named Phone Accessories is tapped to
            // narrow the category further.
            if (String.valueOf(((com.dordetor.core.model.FilterModel) categories.getItemAtPosition(i)).getFilterName()).equals("Phone Accessories")) {
                shadowOf(categories).performItemClick(i);
            }
        }
        waitFor(() -> false, 500);
        // Reset shows All for the category, and Apply lists all categories again
        shadowOf(list).clickMenuItem(R.id.reset_action);
        shadowOf(list).clickMenuItem(R.id.apply_action);
        boolean all = waitFor(() -> rows(list).contains("Non-stick Frying Pan 28cm"), 20000);
        assertTrue(texts(list.getWindow().getDecorView()).toString(), all);
    }

    @Test
    public void reachingTheEndOfTheListLoadsTheNextPage() {
        // The server reads its page size from this system property, so this test alone gets pages
        // of two. The finally block clears it so later tests get the default size.
        System.setProperty("stub.catalog.pageSize", "2");
        try {
            ProductListingActivity list = listing(new Intent(context(), ProductListingActivity.class).putExtra("P_KEYWORD_TO_SEARCH", "nova"));
            // page 1 brings two; its rows end within the screen, so the list asks for page 2, then for a page 3 that is empty
            assertTrue(waitFor(() -> rows(list).size() == 3, 20000));
            waitFor(() -> false, 1000);
            // Three distinct titles and three rows in all: page 2 was appended once, and the empty
            // page 3 added nothing.
            assertEquals(3, new java.util.HashSet<>(rows(list)).size());
            assertEquals(3, rows(list).size());
        } finally {
            System.clearProperty("stub.catalog.pageSize");
        }
    }

    @Test
    public void noResultShowsTheTypoSuggestionAndInterestedProducts() {
        // The keyword's misspellings match no product.
        Intent intent = new Intent(context(), ProductListingActivity.class).putExtra("P_KEYWORD_TO_SEARCH", "novva phone chargr");
        ProductListingActivity list = listing(intent);
        // the typo suggestions show in the see-also strip, the products of interest below
        boolean shown = waitFor(() -> shows(list, "nova phone chargr") && rows(list).contains("Fast Charger 33W USB-C"), 20000);
        assertTrue(texts(list.getWindow().getDecorView()).toString(), shown);
    }
    @Test
    public void priceFilterRefusesAMinimumAboveTheMaximum() {
        Intent intent = new Intent(context(), ProductListingActivity.class).putExtra("P_KEYWORD_TO_SEARCH", "nova");
        ProductListingActivity list = listing(intent);
        assertTrue(waitFor(() -> rows(list).size() == 3, 20000));
        View pane = openFilterPane(list);
        ((TextView) pane.findViewById(R.id.txt_min_price)).setText("900");
        ((TextView) pane.findViewById(R.id.txt_max_price)).setText("100");
        // A minimum of 900 above a maximum of 100 makes Apply show an alert instead of reloading.
        shadowOf(list).clickMenuItem(R.id.apply_action);
        android.app.AlertDialog warning = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(warning);
        assertEquals("Min Price should not greater than Max Price.", shadowOf(warning).getMessage().toString());
        waitFor(() -> false, 500);
        // After the wait the list still holds its three rows, so no filtered request replaced
        // them.
        assertEquals(3, rows(list).size());
    }
    @Test
    public void signedOutHomeSyncsNoFollowedStores() {
        // No signIn here, so there is no token to sync followed stores with.
        MainActivity main = startTab(0);
        HomeWebFragment home = (HomeWebFragment) shownTab(main);
        pageLoaded(main.findViewById(R.id.wbHome));
        assertTrue(waitFor(() -> !home.productList.isEmpty() && !home.productBestSellerList.isEmpty(), 20000));
        // Read right after the sections appear: an empty table shows that a signed-out home load
        // stores no stores.
        assertTrue(new FavorStoreViewModel(RuntimeEnvironment.getApplication()).getFavorStoresCursor().isEmpty());
    }

    @Test
    public void blankSearchIsNotSubmitted() {
        MainActivity main = startTab(0);
        EditText box = openSearch(main).findViewById(R.id.search_view);
        // Whitespace alone counts as blank, so Enter starts nothing.
        box.setText("   ");
        pressEnter(box);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void searchScreenHandsBackItsSearchWithTheSellerId() {
        // SearchActivity is a separate search form that returns a URL as its result instead of
        // opening a listing.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The criteria are rows of the form's list, and the row at position 4 holds the seller id
        // field.
        ListView rows = search.findViewById(com.dordetor.core.R.id.search_listView);
        ((EditText) rows.getAdapter().getView(4, null, rows).findViewById(com.dordetor.core.R.id.temp_fld)).setText("gadgetmart");
        ((EditText) search.findViewById(com.dordetor.core.R.id.search_txt)).setText("rice cooker");
        search.findViewById(com.dordetor.core.R.id.search_btn).performClick();
        // The space in the keyword is encoded as %20 and the seller id is sent as userid. The
        // activity finishes with that URL in search_url.
        assertTrue(search.isFinishing());
        assertEquals(Shared.dordetorDomain + "/Auc/XML/lList.asp?Keyword=rice%20cooker&userid=gadgetmart",
                shadowOf(search).getResultIntent().getStringExtra("search_url"));
    }
}
