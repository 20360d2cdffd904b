package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.dordetor.core.model.ProductModel;
import com.dordetor.library.common.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab loads the shop's home page into its WebView and, once the page has loaded, fills its featured and
 * best-seller sections from /v1/prod/home. Robolectric's WebView renders no HTML, so the test reads what the fragment
 * made of the server's answer: the product lists whose cards it writes into the page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ShopTestBase {

    @Test
    public void homeTabShowsSeededProductsFromTheServer() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            HomeWebFragment home = (HomeWebFragment) c.get().getSupportFragmentManager()
                    .findFragmentById(R.id.content_frame);
            WebView web = c.get().findViewById(R.id.wbHome);
            assertEquals(Shared.dordetorDomain.replace("http://", "https://") + "/mobilepages/v2/appindex.html",
                    shadowOf(web).getLastLoadedUrl());

            // The page has loaded (what a device's WebView reports): the sections are requested and filled.
            loaded(web);
            assertTrue(waitFor(() -> !home.productList.isEmpty() && !home.productBestSellerList.isEmpty(), 20000));

            // Featured: discounted or much-sold items, biggest discount first; best sellers: most sold first.
            assertEquals("Fast Charger 33W USB-C", home.productList.get(0).title);
            assertEquals("Fast Charger 33W USB-C", home.productBestSellerList.get(0).title);
            assertTrue(titles(home.productList).contains("Nova X5 Smartphone 128GB"));
            assertTrue(titles(home.productBestSellerList).contains("Nova X3 Smartphone 64GB"));
            // Every seeded product is a best seller card (one page of 20 holds all 10).
            assertEquals(10, home.productBestSellerList.size());
        }
    }

    /** Tells the app the page has loaded, as a device's WebView does (Robolectric's loads nothing). */
    private static void loaded(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    private static List<String> titles(List<ProductModel.Product> products) {
        List<String> titles = new ArrayList<>();
        for (ProductModel.Product p : products) {
            titles.add(p.title);
        }
        return titles;
    }
}
