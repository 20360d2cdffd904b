/*
 * Drives the promotion and listing screens end to end against the shop server the tests reach: the
 * promotion tab's categories, the home page's links into the featured listing and into
 * newsletters, the paging of newsletter sections, and the recently viewed strip on the profile
 * tab. Each test starts a main-screen activity on a chosen tab through startTab and acts on a
 * view. It then follows the intent the Robolectric shadow recorded into the next activity, which
 * it builds by hand. Most checks poll with waitFor until visible text, gathered by texts and
 * searched case-insensitively by showsIn, contains a product name.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.product.ProductListingAdapter;
import com.dordetor.core.profile.RecentViewedProdActivity;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.EdmNLProdAdapter;
import com.dordetor.core.promotion.EdmProductActivity;
import com.dordetor.core.roomdb.database.AppRoomDatabase;
import com.dordetor.core.roomdb.entity.recentviewedproduct.RecentViewedProductEntity;
import com.dordetor.core.user.User;
import com.ixveria.dordetor.promotion.EdmNLActivity;
import com.ixveria.dordetor.promotion.FeaturedListingActivity;
import com.ixveria.dordetor.product.ProductDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** Promotion tab, featured listings and newsletter links, recent views: from MainActivity to the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class PromotionJobsTest extends ShopTestBase {

    /**
     * True when any text under root contains text ignoring case; both sides are lowercased, so
     * "fast charger" finds "Fast Charger 33W USB-C".
     */
    private static boolean showsIn(View root, String text) {
        for (String t : texts(root)) {
            if (t.toLowerCase().contains(text.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** Lays a list out at a phone's size, as the screen would before a person reads it. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 4000 pixels make the list measure and place its children without
        // a real window, so getChildAt and texts see bound rows; the tall height lets many rows
        // fit at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static boolean shows(Activity a, String text) {
        // Searching from the window's decor view covers every view the activity has put in its
        // window.
        return showsIn(a.getWindow().getDecorView(), text);
    }

    private static MainActivity startTab(int tab) {
        Intent intent = new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", tab);
        // setup takes the activity through create, start, resume and visible, so it is ready to be
        // tapped when returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void promotionTabListsDiscountsByCategoryAndOpensAProduct() {
        // Tab index 2 opens the promotion tab.
        MainActivity main = startTab(2);
        RecyclerView grid = main.findViewById(R.id.productGV);
        // the tab first shown follows the most viewed category; the person picks "All"
        waitFor(() -> false, 500);
        passTime();
        main.findViewById(R.id.txtAll).performClick();
        // The grid is laid out again on every poll, because new rows only become children once
        // layout runs after the adapter changes.
        boolean shown = waitFor(() -> showsIn(laidOut(grid), "Fast Charger 33W USB-C"), 20000);
        // On failure, the message lists the texts found and the adapter's item count, which
        // separates an empty load from rows not yet laid out.
        assertTrue(texts(grid).toString() + grid.getAdapter().getItemCount(), shown);
        // A product with no discount must not appear on the all-categories promotion list.
        assertFalse("no discount, not on promotion", showsIn(laidOut(grid), "Nova X3 Smartphone 64GB"));

        passTime();
        main.findViewById(R.id.txtHome).performClick();
        // After switching to the home category, the pan must appear and the charger must be gone,
        // so the grid's content was replaced rather than added to.
        assertTrue(waitFor(() -> showsIn(laidOut(grid), "Non-stick Frying Pan 28cm") && !showsIn(laidOut(grid), "Fast Charger"), 20000));

        passTime();
        // The first laid-out child is a product cell; clicking it must start the product detail
        // screen.
        laidOut(grid).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void homeViewMoreOpensTheFeaturedListing() {
        MainActivity main = startTab(0);
        WebView web = main.findViewById(R.id.wbHome);
        // Calling the web view client's URL override directly acts as a tap on the home page's
        // view-more link without loading the page; the client answers by starting the featured
        // listing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.market.example/content/product/pf");
        Intent featured = shadowOf(main).getNextStartedActivity();
        assertEquals(FeaturedListingActivity.class.getName(), featured.getComponent().getClassName());
        // Only create runs here, so the observer is attached to the listing's adapter before the
        // rest of the lifecycle, and no insert or removal is missed.
        ActivityController<FeaturedListingActivity> controller = Robolectric.buildActivity(FeaturedListingActivity.class, featured).create();
        // the rows the list adds and removes, from the first page on
        List<String> rows = new ArrayList<>();
        ((RecyclerView) controller.get().findViewById(R.id.recy_product_list)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int start, int count) {
                        // Only the start position is recorded, so "inserted 6" means rows were
                        // added starting at position 6.
                        rows.add("inserted " + start);
                    }

                    @Override
                    public void onItemRangeRemoved(int start, int count) {
                        // Removals are recorded the same way, by start position only.
                        rows.add("removed " + start);
                    }
                });
        Activity list = controller.start().resume().visible().get();
        assertTrue(waitFor(() -> shows(list, "Fast Charger 33W USB-C"), 20000));
        assertFalse(shows(list, "Nova X3 Smartphone 64GB"));

        // the end of the six products asked for the next page with a loading row; the empty page removed the row
        assertTrue(waitFor(() -> rows.contains("removed 6"), 10000));
        // The loading row must have been inserted at position 6, right after the six products, and
        // before it was removed; the >= 0 part matters because indexOf returns -1 when the entry
        // is missing.
        assertTrue(rows.indexOf("inserted 6") < rows.indexOf("removed 6") && rows.indexOf("inserted 6") >= 0);
        ProductListingAdapter adapter = (ProductListingAdapter) ((RecyclerView) list.findViewById(R.id.recy_product_list)).getAdapter();
        // No null entry may be left in the adapter's product list after the empty page is handled.
        assertFalse(adapter.productList.contains(null));
    }

    /** The home page's link to newsletter 2533 of the given kind (nl, nls) tapped: the newsletter screen it opens. */
    private static Activity openNewsletter(String kind) {
        // An empty query gives the bare newsletter link.
        return openNewsletter(kind, "");
    }

    /** The same with the link's query (e.g. "?src=mail"). */
    private static Activity openNewsletter(String kind, String query) {
        MainActivity main = startTab(0);
        WebView web = main.findViewById(R.id.wbHome);
        // The link ends in the kind and the newsletter number, with query appended right after the
        // number, e.g. ".../edm/nls/2533?src=mail".
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.market.example/shop/edm/" + kind + "/2533" + query);
        // A one-element array lets the lambda hand back the intent it finds, since a lambda can
        // only capture effectively final locals.
        Intent[] nl = new Intent[1];
        // Polled because the newsletter screen may start only after a background request; the wait
        // ends once JobSteps.started returns a non-null intent.
        assertTrue(waitFor(() -> (nl[0] = JobSteps.started(main, "EdmNLActivity")) != null, 20000));
        return Robolectric.buildActivity(EdmNLActivity.class, nl[0]).setup().get();
    }

    @Test
    public void newsletterLinkShowsItsSectionsAndOpensAProduct() {
        Activity letter = openNewsletter("nl");
        ViewGroup sections = letter.findViewById(R.id.llSections);
        // the header, then one row per section: the person picks "Kitchen deals"
        WebView kitchen = sections.getChildAt(2).findViewById(R.id.wvHeader);
        // The shadow keeps the last HTML passed to loadDataWithBaseURL, so the banner text is
        // checked without rendering.
        assertTrue(shadowOf(kitchen).getLastLoadDataWithBaseURL().data.contains("Kitchen deals"));
        sections.getChildAt(2).findViewById(R.id.rlBrowse).performClick();

        Intent listing = shadowOf(letter).getNextStartedActivity();
        assertEquals(EdmProductActivity.class.getName(), listing.getComponent().getClassName());
        Activity products = Robolectric.buildActivity(EdmProductActivity.class, listing).setup().get();
        GridView grid = products.findViewById(R.id.productGV);
        // layOut must give a non-null result before the texts are read, so that the grid's cells
        // exist as children.
        assertTrue(waitFor(() -> layOut(products) != null && shows(products, "Non-stick Frying Pan 28cm"), 20000));
        assertFalse(shows(products, "Fast Charger 33W USB-C"));

        // The cell holding the title is clicked through performItemClick with its adapter
        // position, which runs the grid's item click listener as a real tap would.
        View pan = JobSteps.rowOf(JobSteps.findText(grid, "Non-stick Frying Pan 28cm"));
        grid.performItemClick(pan, grid.getPositionForView(pan), 0);
        Intent detail = shadowOf(products).getNextStartedActivity();
        assertEquals(com.dordetor.core.product.ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The chosen product's id reaches the detail screen as the string extra P_ID.
        assertEquals("100000006", detail.getStringExtra("P_ID"));

        // the section opened again as a hybrid-section listing pages on until a page comes back empty, then asks no more
        sections.getChildAt(2).findViewById(R.id.rlBrowse).performClick();
        // The same browse intent is reused, with its newsletter type overridden to the hybrid
        // section type, before the listing is built.
        Activity hybrid = Robolectric.buildActivity(EdmProductActivity.class, shadowOf(letter).getNextStartedActivity()
                .putExtra("E_NLTYPE", EdmKeys.NLType.NLTypeHybridSection)).setup().get();
        // The grid's adapter wraps the newsletter product adapter, so it is unwrapped to read the
        // paging counters.
        EdmNLProdAdapter pages = (EdmNLProdAdapter) ((WrapperListAdapter) ((GridView) hybrid.findViewById(R.id.productGV)).getAdapter()).getWrappedAdapter();
        // The wait ends once more than one page has been asked for and the current page equals the
        // total, which means paging has stopped.
        assertTrue(waitFor(() -> layOut(hybrid) != null && pages.getCurrentPage() > 1 && pages.getCurrentPage() == pages.getTotalPage(), 20000));

        // a refresh of the letter answered with one section shows that section
        ((EdmNLActivity) letter).onReceiveHttpCallBack("{\"bgcolor\":\"FFFFFF\",\"sections\":[{\"banner\":\"<p>Kitchen deals</p>\",\"products\":[]}]}", 7628);
        // The refresh answered with a single section, and that section's header is now child 0 of
        // the container, so the old rows were replaced rather than kept.
        assertTrue(sections.isShown());
        assertTrue(shadowOf((WebView) sections.getChildAt(0).findViewById(R.id.wvHeader)).getLastLoadDataWithBaseURL().data.contains("Kitchen deals"));
    }

    @Test
    public void dynamicNewsletterSectionPagesOnItsOwnProducts() {
        // The nls kind opens the dynamic newsletter, whose sections page over their own products.
        Activity letter = openNewsletter("nls");
        ((ViewGroup) letter.findViewById(R.id.llSections)).getChildAt(2).findViewById(R.id.rlBrowse).performClick();
        Activity products = Robolectric.buildActivity(EdmProductActivity.class, shadowOf(letter).getNextStartedActivity()).setup().get();
        EdmNLProdAdapter pages = (EdmNLProdAdapter) ((WrapperListAdapter) ((GridView) products.findViewById(R.id.productGV)).getAdapter()).getWrappedAdapter();
        // the kitchen section's next page comes back empty: the listing keeps its three products
        assertTrue(waitFor(() -> layOut(products) != null && pages.getCurrentPage() > 1 && pages.getCurrentPage() == pages.getTotalPage(), 20000));
        assertFalse(shows(products, "Fast Charger 33W USB-C"));
        // getCount is the adapter's item count, so 3 means the empty next page added nothing to
        // the kitchen section's three products.
        assertEquals(3, pages.getCount());
    }

    @Test
    public void dynamicNewsletterLinkWithAQueryAsksForTheNextPageOnIt() {
        // the app's development log names each address it asks the shop for
        com.dordetor.library.common.Shared.isDevelopmentEnvironment = true;
        // The link carries a query, and the page request that follows must carry it too.
        Activity letter = openNewsletter("nls", "?src=mail");
        ((ViewGroup) letter.findViewById(R.id.llSections)).getChildAt(2).findViewById(R.id.rlBrowse).performClick();
        Activity products = Robolectric.buildActivity(EdmProductActivity.class, shadowOf(letter).getNextStartedActivity()).setup().get();
        EdmNLProdAdapter pages = (EdmNLProdAdapter) ((WrapperListAdapter) ((GridView) products.findViewById(R.id.productGV)).getAdapter()).getWrappedAdapter();
        assertTrue(waitFor(() -> layOut(products) != null && pages.getCurrentPage() > 1 && pages.getCurrentPage() == pages.getTotalPage(), 20000));
        // Turned back off once the paging wait is over, so that later code runs with the default
        // setting.
        com.dordetor.library.common.Shared.isDevelopmentEnvironment = false;
        // the kitchen section's three products, then the page after them, on the link's query
        List<String> asked = new ArrayList<>();
        // ShadowLog keeps the log lines by tag; each message under this tag is one logged request.
        org.robolectric.shadows.ShadowLog.getLogsForTag("sada").forEach(l -> asked.add(l.msg));
        // Three items were already shown, so the next page starts at item 3 and asks for up to 30,
        // with startItem and maxItem joined to the link's own query by an ampersand.
        assertTrue(asked.toString(), asked.contains("Response Code: 200 url: " + com.dordetor.library.common.Shared.dordetorAPIDomain
                + "/edm/nls/2533?src=mail&startItem=3&maxItem=30"));
    }

    @Test
    public void viewedProductsShowInRecentViews() {
        // the charger was viewed on an earlier day (Wednesday 30 Sep 2015), kept as the app stored it then
        RecentViewedProductEntity earlier = new RecentViewedProductEntity();
        // Id 100000003 is the charger in the catalogue these tests use.
        earlier.setProductId(100000003);
        earlier.setProductName("Fast Charger 33W USB-C");
        earlier.setUserId(User.getUserName(context()));
        // The date is stored as Date.toString text in the default time zone, matching how the app
        // wrote it; being a past day, it is older than the view made below.
        earlier.setDateCreated(new GregorianCalendar(2015, Calendar.SEPTEMBER, 30, 23, 59, 59).getTime().toString());
        // Written through the Room DAO directly, so this row exists before any screen opens.
        AppRoomDatabase.getInstance(context()).recentViewedProductDao().insertRecentVieweProduct(earlier);

        // Opening product detail for id 100000006 is what records the second recent view.
        Intent intent = new Intent(context(), ProductDetailNewActivity.class).putExtra("P_ID", "100000006");
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // Waiting for the title makes sure the detail load, and the view it records, have
        // finished.
        assertTrue(waitFor(() -> shows(detail, "Non-stick Frying Pan 28cm"), 20000));

        // Profile tab: the strip's box counts the two products (however often the strip is drawn) and opens the list
        MainActivity main = startTab(3);
        // The profile tab's views are measured and placed first, so the strip's cards exist before
        // the search.
        layOut(main);
        // The box text is the count, a newline, then the recently viewed label; 2 counts the
        // stored charger plus the pan just viewed.
        TextView box = JobSteps.waitForText(main, "2\n" + main.getString(com.dordetor.core.R.string.recently_viewed));
        // The click goes to the card view around the label, not to the label itself.
        JobSteps.rowOf(box).findViewById(com.dordetor.core.R.id.card_view).performClick();
        RecentViewedProdActivity recent = Robolectric.buildActivity(RecentViewedProdActivity.class,
                JobSteps.started(main, "RecentViewedProdActivity")).setup().get();
        assertTrue(waitFor(() -> shows(recent, "Non-stick Frying Pan 28cm"), 5000));
        // the one viewed now comes first
        List<String> shown = texts(layOut(recent));
        // The pan, viewed later, must be listed before the charger, so the list runs newest first.
        assertTrue(shown.toString(), shown.indexOf("Non-stick Frying Pan 28cm") < shown.indexOf("Fast Charger 33W USB-C"));
    }
}
