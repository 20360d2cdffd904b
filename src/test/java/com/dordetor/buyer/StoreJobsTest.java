package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.ixveria.dordetor.store.StoreProductListingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A store link opens the store page; a store opened from a product shows its home (banners, custom sections,
 * coupons), its profile and ratings; a catalog link lists by category, paged and sorted; the official stores list opens a store.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends ShopTestBase {
    @Before
    public void freshDatabase() throws Exception {
        JobSteps.freshDatabase();
    }

    @Test
    public void storeLinkOpensTheStorePage() {
        // a store link inside the app (home page, search) opens the store page
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
        UrlHelper.processURL(main, main, "https://www.market.example/store/gadgetmart");
        Intent link = JobSteps.started(main, "SellerDetailActivity");
        assertEquals("gadgetmart", link.getStringExtra("STORE_ID"));
        Activity store = Robolectric.buildActivity(SellerDetailActivity.class, link).setup().get();
        JobSteps.waitForText(store, "gadgetmart");
        JobSteps.waitForText(store, "Since 2015");
        JobSteps.waitForText(store, store.getString(com.dordetor.core.R.string.all_listing).toUpperCase(java.util.Locale.ENGLISH));
    }

    @Test
    public void storeFromAProductShowsHomeProfileAndRatings() {
        // product detail's seller box opens the store with the store details it already has
        Activity product = open("https://www.market.example/shop/product/100000001", ProductDetailNewActivity.class);
        View seller = product.findViewById(com.dordetor.core.R.id.storeWrapper);
        Intent[] opened = new Intent[1];
        assertTrue(JobSteps.waitForScreen(() -> {
            seller.performClick();
            return (opened[0] = JobSteps.started(product, "SellerDetailActivity")) != null;
        }, 15000));
        Activity store = Robolectric.buildActivity(SellerDetailActivity.class, opened[0]).setup().get();
        JobSteps.waitForText(store, "Since 2015");

        // home: three promotional banners (the discounted products), the two custom sections, the store's one coupon
        // (the lists' rows get no size in these generated layouts, so their adapters are read)
        androidx.viewpager.widget.ViewPager banners = store.findViewById(com.dordetor.core.R.id.banner_slider_home);
        RecyclerView sections = store.findViewById(com.dordetor.core.R.id.recycler_view4);
        RecyclerView coupons = store.findViewById(com.dordetor.core.R.id.coupon_list);
        assertTrue(JobSteps.waitForScreen(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3
                && sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2
                && coupons.getAdapter().getItemCount() == 1, 15000));
        // ALL LISTINGS: the store's products, each once (a second answer would come within the pause)
        RecyclerView listing = waitForList(store);
        assertTrue(JobSteps.waitForScreen(() -> titles(listing).contains("Nova X5 Smartphone 128GB|"), 15000));
        JobSteps.waitForScreen(() -> false, 2000);
        String[] rows = titles(listing).split("\\|");
        assertEquals(titles(listing), rows.length, java.util.Arrays.stream(rows).distinct().count());

        // the profile: about, payment, delivery, contact with business hours, terms; and the ratings
        store.findViewById(com.dordetor.core.R.id.storedetailsinfo).performClick();
        Intent profileIntent = shadowOf(store).getNextStartedActivity();
        Activity profile = Robolectric.buildActivity(com.dordetor.core.store.StoreProfileActivity.class, profileIntent).setup().get();
        // about, delivery and terms are HTML pages in web views
        String pages = webPages(profile.getWindow().getDecorView());
        assertTrue(pages, pages.contains("Phones, laptops and accessories with local warranty."));
        assertTrue(pages, pages.contains("Orders ship within 2 working days by courier."));
        assertTrue(pages, pages.contains("Returns accepted within 7 days in original packaging."));
        JobSteps.waitForText(profile, "Well packed, fast delivery");
        JobSteps.waitForText(profile, "Gadget Mart");
        JobSteps.waitForText(profile, "09:00 - 18:00");
        RecyclerView banks = findList(profile, com.dordetor.core.store.StorePaymentAdapter.class);
        assertEquals(2, banks.getAdapter().getItemCount());
        RecyclerView ratings = profile.findViewById(com.dordetor.core.R.id.recy_rating_list);
        assertTrue(JobSteps.waitForScreen(() -> ratings.getAdapter() != null && ratings.getAdapter().getItemCount() >= 1, 15000));
    }

    @Test
    public void categoryLinkListsTheStoreCatalogPagedAndSorted() {
        Activity listing = open("https://www.market.example/store/gadgetmart/catalog/c4/1111?sort=PA", StoreProductListingActivity.class);
        RecyclerView list = waitForList(listing);
        JobSteps.waitForText(listing, "3 items");
        assertTrue(JobSteps.waitForScreen(() -> titles(list).equals("Used Nova X1 Phone 32GB|Nova X3 Smartphone 64GB|Nova X5 Smartphone 128GB|"), 15000));

        // paging (the server's pages hold 30): at the list's end the app asks for the next page under a loading row;
        // the empty page ends the list, the loading row goes and the rows stay once each
        com.dordetor.core.product.ProductListingAdapter rows = (com.dordetor.core.product.ProductListingAdapter) list.getAdapter();
        layOut(listing);
        assertTrue("loading " + rows.getLoaded() + " rows " + rows.productList.size() + " shown " + list.getChildCount(),
                JobSteps.waitForScreen(() -> rows.getLoaded() && !rows.productList.contains(null), 15000));
        assertEquals("Used Nova X1 Phone 32GB|Nova X3 Smartphone 64GB|Nova X5 Smartphone 128GB|", titles(list));

        // a coupon's product listing opened over it (its lists, as a coupon's "applicable products" passes them)
        java.util.ArrayList<String> none = new java.util.ArrayList<>();
        Intent coupon = new Intent(context(), StoreProductListingActivity.class).putExtra("P_STORE_ID", "gadgetmart").putExtra("P_TYPE", "dordetor")
                .putStringArrayListExtra("qualifyingproductlist", none).putStringArrayListExtra("qualifyingstorecategorylist", none)
                .putStringArrayListExtra("excludedqualifyingproductlist", none).putStringArrayListExtra("excludestorecategorylist", none);
        // it lists the store's products once each, also when its end is on screen (the coupon catalog has no pages)
        Activity couponListing = Robolectric.buildActivity(StoreProductListingActivity.class, coupon).setup().get();
        RecyclerView couponList = waitForList(couponListing);
        assertTrue(JobSteps.waitForScreen(() -> titles(couponList).contains("Vintage Mechanical Keyboard|"), 15000));
        layOut(couponListing);
        JobSteps.waitForScreen(() -> false, 2000);
        String[] couponRows = titles(couponList).split("\\|");
        assertEquals(titles(couponList), couponRows.length, java.util.Arrays.stream(couponRows).distinct().count());

        // the sort spinner: price high to low
        Spinner sort = listing.findViewById(com.dordetor.core.R.id.drop_sorting);
        sort.setSelection(3);
        assertTrue(JobSteps.waitForScreen(() -> titles(list).equals("Nova X5 Smartphone 128GB|Nova X3 Smartphone 64GB|Used Nova X1 Phone 32GB|"), 15000));

        // the search box: the keyboard's search action (no key event) searches the store
        android.widget.EditText search = listing.findViewById(com.dordetor.core.R.id.etxt_store_search);
        search.setText("X3");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(JobSteps.waitForScreen(() -> titles(list).equals("Nova X3 Smartphone 64GB|"), 15000));
    }

    @Test
    public void storeCatalogKeepsItsProductsWhenTheScreenTurns() {
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(context(), MainActivity.class)).setup().get();
        UrlHelper.processURL(main, main, "https://www.market.example/store/gadgetmart/catalog/c4/1111");
        org.robolectric.android.controller.ActivityController<StoreProductListingActivity> listing =
                Robolectric.buildActivity(StoreProductListingActivity.class, JobSteps.started(main, "StoreProductListingActivity")).setup();
        assertTrue(JobSteps.waitForScreen(() -> titles(waitForList(listing.get())).split("\\|").length == 3, 15000));
        String shown = titles(waitForList(listing.get()));
        // the screen turns: the listing made anew shows the products it had
        listing.recreate();
        RecyclerView list = waitForList(listing.get());
        assertTrue(titles(list), JobSteps.waitForScreen(() -> titles(list).equals(shown), 5000));
    }

    @Test
    public void officialStoresListAndOpenTheirStore() {
        // the main screen's Official stores item: the stores the server marks official; a tap opens the store page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        passTime();
        shadowOf(main).clickMenuItem(R.id.action_official_stores);
        android.widget.TextView gadgetMart = JobSteps.waitForText(main, "Gadget Mart");
        assertEquals(null, JobSteps.findText(main.getWindow().getDecorView(), "Home Living"));
        JobSteps.rowOf(gadgetMart).performClick();
        Intent store = JobSteps.started(main, "SellerDetailActivity");
        assertEquals("gadgetmart", store.getStringExtra("STORE_ID"));
        // its home shows the store's banners on first open
        Activity page = Robolectric.buildActivity(SellerDetailActivity.class, store).setup().get();
        androidx.viewpager.widget.ViewPager banners = page.findViewById(com.dordetor.core.R.id.banner_slider_home);
        assertTrue(JobSteps.waitForScreen(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3, 15000));
    }

    @Test
    public void storePageSearchesItsOwnStoreAfterAnotherStorePage() {
        // a store page, then another store's page over it, then back: the first page's search stays in its own store
        org.robolectric.android.controller.ActivityController<SellerDetailActivity> first = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(context(), SellerDetailActivity.class).putExtra("STORE_ID", "gadgetmart")).setup();
        JobSteps.waitForText(first.get(), "Since 2015");
        first.pause().stop();
        Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(context(), SellerDetailActivity.class).putExtra("STORE_ID", "homeliving")).setup().pause().stop().destroy();
        first.restart().resume();
        android.widget.EditText search = first.get().findViewById(com.dordetor.core.R.id.etxt_store_search);
        search.setText("Nova");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent listing = JobSteps.started(first.get(), "StoreProductListingActivity");
        assertEquals("gadgetmart", listing.getStringExtra("P_STORE_ID"));
    }

    @Test
    public void storeContactWithOneAddressShowsOneAddress() {
        // gadgetmart's contact has no second address line: one address row under the label "Address"
        Activity store = Robolectric.buildActivity(SellerDetailActivity.class,
                new Intent(context(), SellerDetailActivity.class).putExtra("STORE_ID", "gadgetmart")).setup().get();
        JobSteps.waitForText(store, "Since 2015");
        store.findViewById(com.dordetor.core.R.id.storedetailsinfo).performClick();
        Activity profile = Robolectric.buildActivity(com.dordetor.core.store.StoreProfileActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        JobSteps.waitForText(profile, "Address");
        assertEquals(View.GONE, profile.findViewById(com.dordetor.core.R.id.outlet_address2).getVisibility());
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
        RecyclerView list = activity.findViewById(com.dordetor.core.R.id.recy_product_listing);
        JobSteps.waitForScreen(() -> list.getAdapter() != null, 15000);
        return list;
    }

    /** The product titles the listing holds, in order (its rows get no size in the generated layout). */
    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (com.dordetor.core.model.ProductModel.Product p : ((com.dordetor.core.product.ProductListingAdapter) list.getAdapter()).productList) {
            if (p != null && p.getTitle() != null && !p.getTitle().isEmpty()) {
                sb.append(p.getTitle()).append('|');
            }
        }
        return sb.toString();
    }

    /** The HTML the screen's web views were given. */
    private static String webPages(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL() != null) {
            sb.append(shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL().data).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(webPages(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private static RecyclerView findList(Activity activity, Class<?> adapterType) {
        RecyclerView[] found = new RecyclerView[1];
        JobSteps.waitForScreen(() -> (found[0] = findList(activity.getWindow().getDecorView(), adapterType)) != null, 15000);
        return found[0];
    }

    private static RecyclerView findList(View v, Class<?> adapterType) {
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i), adapterType);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
