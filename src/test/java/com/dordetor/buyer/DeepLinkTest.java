/*
 * Checks link routing: each test builds a VIEW intent for a shop link aimed at MainActivity, sets
 * the activity up and reads the next activity it started. The assertions cover the target class
 * and the extras taken from the link's path and query: product ids, store ids, catalog path
 * segments, merchant query parameters, keywords with plus signs and percent-encoding, category
 * names and listing types. A link from a second host that carries the product id in its query is
 * also covered. An unknown path must start nothing.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.promotion.FeaturedListingActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.ixveria.dordetor.store.StoreProductListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shop links handed to MainActivity as VIEW intents open the matching screen (DeepLinkHelper, then UrlHelper). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest extends ShopTestBase {

    /** Hands link to MainActivity as a browser would and returns the screen it opened (null if none). */
    private static Intent open(String link) {
        // setClass makes Robolectric build MainActivity directly, so the URI alone decides where
        // the link goes.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context(), MainActivity.class);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, view).setup()) {
            // getNextStartedActivity returns null when no activity was started, which the unknown
            // link test relies on.
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    @Test
    public void productLinkOpensTheProductScreen() {
        Intent product = open("https://www.market.example/shop/product/100000001");
        assertEquals(ProductDetailNewActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("100000001", product.getStringExtra("P_ID"));
    }

    @Test
    public void eachLinkKindOpensItsScreen() {
        Intent store = open("https://www.market.example/store/gadgetmart");
        assertEquals(SellerDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("gadgetmart", store.getStringExtra("STORE_ID"));

        // Path segments after catalog give the category level, the category id and the page
        // number; the sort query parameter becomes SORT_BY. P_TYPE comes back as lmall even though
        // the link itself does not name it.
        Intent storeCatalog = open("https://www.market.example/store/gadgetmart/catalog/c2/1111/3?sort=price");
        assertEquals(StoreProductListingActivity.class.getName(), storeCatalog.getComponent().getClassName());
        assertEquals("lmall", storeCatalog.getStringExtra("P_TYPE"));
        assertEquals("c2", storeCatalog.getStringExtra("P_CATEGORY_LEVEL"));
        assertEquals("1111", storeCatalog.getStringExtra("P_CATEGORY_ID"));
        assertEquals("3", storeCatalog.getStringExtra("PAGE_NUM"));
        assertEquals("price", storeCatalog.getStringExtra("SORT_BY"));

        Intent merchant = open("https://www.market.example/merchant/Default.asp?UserID=homeliving&TheKeyword=pan&c2=1200");
        assertEquals(StoreProductListingActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("homeliving", merchant.getStringExtra("P_STORE_ID"));
        // The level from the c2 query key is expected in upper case here, while the catalog path
        // above gives it in lower case.
        assertEquals("C2", merchant.getStringExtra("P_CATEGORY_LEVEL"));
        assertEquals("pan", merchant.getStringExtra("P_KEYWORD_TO_SEARCH"));

        Intent keyword = open("https://www.market.example/kw/red+shoes.html");
        assertEquals(ProductListingActivity.class.getName(), keyword.getComponent().getClassName());
        // A plus sign in the keyword path is read as a space.
        assertEquals("red shoes", keyword.getStringExtra("P_KEYWORD_TO_SEARCH"));
        // The encoded %2B becomes a literal plus, while the unencoded plus is still a space,
        // giving "c++ books".
        assertEquals("c++ books", open("https://www.market.example/kw/c%2B%2B+books.html").getStringExtra("P_KEYWORD_TO_SEARCH"));

        Intent category = open("https://www.market.example/shop/category/1111/Mobile%20Phones");
        assertEquals(ProductListingActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1111", category.getStringExtra("P_CATEGORY_ID"));
        assertEquals("Mobile Phones", category.getStringExtra("P_CATEGORY_NAME"));

        // The last path segment becomes the listing type extra.
        Intent promotion = open("https://www.market.example/content/product/pf");
        assertEquals(FeaturedListingActivity.class.getName(), promotion.getComponent().getClassName());
        assertEquals("pf", promotion.getStringExtra("TYPE_OF_LISTING_EXTRAS"));

        Intent lmallProduct = open("https://www.bazaar.example/product/vi?p=100000006");
        assertEquals(ProductDetailNewActivity.class.getName(), lmallProduct.getComponent().getClassName());
        assertEquals("100000006", lmallProduct.getStringExtra("P_ID"));
    }

    @Test
    public void unknownLinkOpensNothing() {
        assertNull(open("https://www.market.example/help/about"));
    }
}
