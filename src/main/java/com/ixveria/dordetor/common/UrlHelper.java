/*
 * Routes an incoming web link to an app screen or to a newsletter fetch. procUrl reads the link's
 * host and tests a fixed chain of regular expressions. On the first match it fills an Intent with
 * extras taken from path groups and query parameters and starts it from the given activity; a
 * newsletter link instead goes to loadNl, which adds paging to the URL and starts an asynchronous
 * GET. The public processURL overloads decide whether a context or an activity owns that fetch and
 * pass the result of procUrl back to the caller, a UrlPair of fallback URL and link type. No state
 * is kept between calls.
 */
package com.ixveria.dordetor.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.promotion.FeaturedListingActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.ixveria.dordetor.store.StoreProductListingActivity;
import com.dordetor.core.promotion.EdmKeys;
import com.dordetor.core.promotion.UrlPair;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static methods and no fields, so calls from different screens share nothing except
 * the thread pool that loadNl's fetches run on.
 */
public class UrlHelper {

    /**
     * Tests c1, c2, c3 and c4 in that order and stops at the first one present, returning {level,
     * id} as strings. For "?c3=9&c2=55" it returns {"2","55"}, because c2 is tested before c3.
     * With none present both entries are null: lvl is never set and id keeps the null from the c4
     * lookup.
     */
    public static String[] getStoreCategoryLvlId(Uri uri){
        String lvl = null, id = null;
        for(int i=1; i<=4; i++) {
            id = uri.getQueryParameter("c" + i);
            if(id != null){
                lvl = String.valueOf(i);
                break;
            }
        }
        String[] data = {lvl, id};
        return data;
    }

    /**
     * Adds paging to url and starts a GET whose result the getter delivers to l under reqCode. The
     * query is added only when maxItem > 0. Because url is this method's own reference, the
     * caller's string, such as procUrl's fallbackUrl, never gets these additions.
     */
    private static void loadNl(Context c, Activity a, Object l, String url, int startItem, int maxItem, int reqCode, String type) {
        if (maxItem > 0) {

            url.substring(url.length() - 1);
            // A URL with no "?" gets one even when type is not "NLS", so ".../edm/abc/x" is
            // requested as ".../edm/abc/x?".
            if (url.indexOf("?") < 0) {
                url += "?";
            }
            int queryStringIndex = url.indexOf("?");
            // "&" is added only when text already follows "?": ".../x?a=1" becomes ".../x?a=1&",
            // while a "?" appended just above stays last.
            if (queryStringIndex + 1 < url.length()) {
                url += "&";
            }
            // The comparison is case-sensitive, and procUrl uppercases the type before the call.
            // Example: ".../edm/nls/spring" with 0 and 30 becomes
            // ".../edm/nls/spring?startItem=0&maxItem=30".
            if (type.equals("NLS")) {
                url += "startItem=" + startItem + "&maxItem=" + maxItem;
            }
        }

        // Both branches set up the getter the same way, and only its owner differs. Running it on
        // THREAD_POOL_EXECUTOR lets several fetches run in parallel instead of waiting in
        // AsyncTask's serial queue.
        if (c == null) { // if passed context is null, use activity context
            HttpGetAsync getter = new HttpGetAsync(a, l, reqCode);
            getter.setShowCrouton(false);
            getter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
        } else {
            HttpGetAsync getter = new HttpGetAsync(c, l, reqCode);
            getter.setShowCrouton(false);
            getter.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
        }
    }

    /**
     * Opens the screen that matches a deep link and returns the fallback URL with the link type.
     * The checks run in order and the first match wins; when nothing matches, the type is null.
     * Only market.example links set the fallback to the "/edm" path under Shared.dordetorAPIDomain;
     * a newsletter link adds its own path to it and fetches it. All other links leave it as "".
     * Failures inside a branch are logged and swallowed, so the type that branch set is still
     * returned.
     */
    static UrlPair procUrl(
            Context c, Activity a, Object l, String deepLinkUrl, int reqCode) {

        Matcher listingMatcher = null;
        Matcher featuredMatcher = null;
        Matcher storeMatcher = null;

        // Every branch below and the outer catch assign nlType, and it is read after the try; a
        // new branch that leaves it unassigned will not compile.
        EdmKeys.NLType nlType;
        String fallbackUrl = "";
        try {
            // Logged before parsing, so the crash log holds the link even if a later step throws.
            Utils.logToCrashlyticsCustomLog(UrlHelper.class.getName(), "Processing deep link URL: " + deepLinkUrl);

            Uri uri = Uri.parse(deepLinkUrl);

            // Check whether the host is one of the handled domains
            String host = uri.getHost();
            // endsWith also admits subdomains such as "m.market.example", but most patterns below
            // spell out a "www" host; only the featured pattern accepts any host. A null host
            // skips this test and then throws in the next one, so the outer catch returns a null
            // type.
            if(host != null && host.endsWith("market.example")){
                // Set before any matching, so this value is still returned when no pattern matches
                // or when a later step throws.
                fallbackUrl = Shared.dordetorAPIDomain + "/edm";

                // Define page-specific regex filters
                listingMatcher = Pattern.compile("https?:\\/\\/www.market.example(\\/shop)?\\/edm\\/([a-zA-Z0-9]*)\\/(.*)").matcher(deepLinkUrl);

                // New Shop product  menu url
                Pattern catPattern = Pattern.compile("https?:\\/\\/www.market.example\\/shop\\/category\\/([0-9]*)\\/(.*)");
                Matcher catMatcher = catPattern.matcher(deepLinkUrl);

                // New Shop product url
                Pattern pPattern = Pattern.compile("(?:https?:\\/\\/www.market.example\\/[Pp]roduct\\/vi\\/?\\?p=|https?:\\/\\/www.market.example(\\/shop)?\\/product\\/)([0-9]+)");
                Matcher pMatcher = pPattern.matcher(deepLinkUrl);

                // New Shop menu url
                Pattern pStore = Pattern.compile("https?:\\/\\/www.market.example\\/merchant\\/(\\S+)\\.(htm|asp)(\\S+)?");
                Matcher mStoreMatcher = pStore.matcher(deepLinkUrl);

                // New Shop keyword url
                Pattern pKeyword = Pattern.compile("https?:\\/\\/www.market.example\\/shop\\/keyword\\/(.*)");
                Matcher keywordMatcher = pKeyword.matcher(deepLinkUrl);

                // New Store url
                storeMatcher = Pattern.compile("https?:\\/\\/www.market.example\\/store\\/([^\\s\\/]+)\\/?(catalog\\/([A-Za-z0-9]+)\\/([A-Za-z0-9]+)(\\/(\\d+))?)?").matcher(deepLinkUrl);
                String paramKeyword = null, priceFrom = null, priceTo = null, sortBy = null;

                // New Category Url
                Pattern pNa = Pattern.compile("https?:\\/\\/www.market.example\\/catalog\\/all\\/list(\\/)?\\?");
                Matcher mNaMatcher = pNa.matcher(deepLinkUrl);
                String naTheKeyword = null, naSort = null, naCategoryId = null, naCategoryName = null, naUserId = null, naPriceLBound = null, naPriceUBound = null;
                String naDiscLBound = null, naDiscUBound = null, naNetPay = null, naFreeShip = null, naCondition = null;
                ArrayList naBrands = null;

                // New featured url
                featuredMatcher = Pattern.compile("https?:\\/\\/\\S+\\/content\\/product\\/([A-Za-z0-9-_]+)\\/?(\\?(\\S+))?").matcher(deepLinkUrl);

                // All matchers are built above, but find() runs only along this else-if chain, so
                // the order of the chain decides precedence.
                if(listingMatcher.find()) { // newsletter: its data comes back to l under reqCode
                    // Group 2 may be empty. Uppercasing with Locale.ROOT turns "nls" or "Nls" into
                    // "NLS" whatever the device language is.
                    String type = listingMatcher.group(2).toUpperCase(Locale.ROOT);
                    nlType = type.equals("NLS") ? EdmKeys.NLType.NLTypeDynamic : EdmKeys.NLType.NLTypeStatic;
                    fallbackUrl += "/" + listingMatcher.group(2) + "/" + listingMatcher.group(3);
                    // Asks for 30 items starting at 0. The returned fallback stays without the
                    // paging query that loadNl adds to its own copy.
                    loadNl(c, a, l, fallbackUrl, 0, 30, reqCode, type);
                } else if(catMatcher.find()) { // new shop
                    // The type is set before the try, so it is still returned when opening the
                    // screen fails.
                    nlType = EdmKeys.NLType.NLTypeCategory;
                    try {
                        Intent shopIntent = new Intent(a, ProductListingActivity.class);
                        shopIntent.setAction("com.dordetor.fashion.product.BROWSE");
                        shopIntent.putExtra("P_CATEGORY_ID", catMatcher.group(1));
                        try {
                            // "/shop/category/12/Women%20Shoes" gives the id "12" and the name
                            // "Women Shoes"; group 2 is ".*", so any query string ends up in the
                            // name too.
                            shopIntent.putExtra("P_CATEGORY_NAME", URLDecoder.decode(catMatcher.group(2), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            // If UTF-8 decoding is unavailable, the undecoded path text is used as
                            // the name.
                            shopIntent.putExtra("P_CATEGORY_NAME", catMatcher.group(2));
                        }
                        a.startActivity(shopIntent);
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }
                } else if(pMatcher.find()) { // new shop
                    nlType = EdmKeys.NLType.NLTypeProduct;
                    try {

                        // Group 2 holds the digits for either link form, and group 1 is only the
                        // optional "/shop". "/Product/vi?p=123" gives "123", and
                        // "/shop/product/456" gives "456".
                        String productId = pMatcher.group(2);
                        if (productId != null) {
                            Intent productIntent = new Intent(a, ProductDetailNewActivity.class);
                            productIntent.putExtra("P_ID", productId);
                            a.startActivity(productIntent);
                        }
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }
                } else if(mStoreMatcher.find()) { // new store new design
                    nlType = EdmKeys.NLType.NLTypeMerchant;
                    try {
                        // PRODUCT AND CATEGORY LISTING
                        if(mStoreMatcher.group(1).equalsIgnoreCase("Default")) {
                            // A merchant page named "Default" (any case) carries the store and
                            // filters in its query. "/merchant/Default.asp?UserID=shopA&c2=77"
                            // opens shopA's listing at level "C2", category "77".
                            Uri storeUri = Uri.parse(deepLinkUrl);
                            String keyword = storeUri.getQueryParameter("TheKeyword");
                            String storeId = storeUri.getQueryParameter("UserID");
                            String cLvlID[] = getStoreCategoryLvlId(storeUri);
                            String cLvl = cLvlID[0];
                            String cId = cLvlID[1];

                            Intent listingIntent = new Intent(a, StoreProductListingActivity.class);
                            listingIntent.putExtra("P_TYPE", "dordetor");
                            if(keyword != null)
                                listingIntent.putExtra("P_KEYWORD_TO_SEARCH", keyword);
                            if(storeId != null)
                                listingIntent.putExtra("P_STORE_ID", storeId);
                            // Level and id are added together and only when some cN parameter is
                            // present; the level gets a "C" prefix to match the form used by the
                            // other merchant format.
                            if(cLvl != null){
                                listingIntent.putExtra("P_CATEGORY_LEVEL", "C"+cLvl);
                                listingIntent.putExtra("P_CATEGORY_ID", cId);
                            }

                            a.startActivity(listingIntent);
                        } else {

                            // The first group is greedy, so hyphens in a store name stay in it:
                            // "my-shop-5-C2-77-3" gives "my-shop", "5", "C2", "77", "3". Group 2
                            // is not used.
                            Pattern pStoreCatalog = Pattern.compile("^(\\S+)-(\\S+)-(C\\S+)-(\\d+)-(\\d+)$"); // root, currentId, level, id, page
                            Matcher mStoreCatalog = pStoreCatalog.matcher(mStoreMatcher.group(1));

                            if(mStoreCatalog.find()) {
                                String storeName = mStoreCatalog.group(1);
                                String catLvl = mStoreCatalog.group(3);
                                String catId = mStoreCatalog.group(4);
                                String pageNum = mStoreCatalog.group(5);

                                Intent listingIntent = new Intent(a, StoreProductListingActivity.class);
                                listingIntent.putExtra("P_TYPE", "dordetor");
                                listingIntent.putExtra("P_STORE_ID", storeName);
                                listingIntent.putExtra("P_CATEGORY_LEVEL", catLvl);
                                listingIntent.putExtra("P_CATEGORY_ID", catId);
                                listingIntent.putExtra("P_BROWSE_TYPE", "L");
                                // The page is passed as the digit string from the path, without
                                // checking it.
                                listingIntent.putExtra("PAGE_NUM", pageNum);
                                a.startActivity(listingIntent);

                            } else {
                                // A merchant name that fits neither format opens the seller page,
                                // so "/merchant/myshop.htm" gives STORE_ID "myshop".
                                Intent sellerIntent = new Intent(a, SellerDetailActivity.class);
                                sellerIntent.putExtra("STORE_ID", mStoreMatcher.group(1));
                                a.startActivity(sellerIntent);
                            }
                        }

                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else if(keywordMatcher.find()) { // new shop
                    nlType = EdmKeys.NLType.NLTypeMerchant;
                    try {
                        Intent shopIntent = new Intent(a, ProductListingActivity.class);
                        shopIntent.setAction("com.dordetor.fashion.product.SEARCH");
                        // The keyword is passed without URL-decoding, unlike category names, and
                        // includes anything after it. "/shop/keyword/red%20bag" gives "red%20bag".
                        shopIntent.putExtra("P_KEYWORD_TO_SEARCH", keywordMatcher.group(1));
                        a.startActivity(shopIntent);
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else if(storeMatcher.find()) { //new store
                    // The regex is not anchored at the end, so it skips the query string, and
                    // filters are read through Uri instead.
                    // "/store/myshop/catalog/search/abc?keyword=bag" gives level "all", id "abc",
                    // page "1" and keyword "bag".
                    Uri storeUri = Uri.parse(deepLinkUrl);
                    paramKeyword = storeUri.getQueryParameter("keyword");
                    priceFrom = storeUri.getQueryParameter("priceFrom");
                    priceTo = storeUri.getQueryParameter("priceTo");
                    sortBy = storeUri.getQueryParameter("sort");
                    nlType = EdmKeys.NLType.NLTypeMerchant;

                    try {
                        String storeName2 = storeMatcher.group(1);

                        // Group 2 is the whole optional "catalog/level/id[/page]" part. Without it
                        // the link opens the seller page instead of a listing. Group 6 is the page
                        // number without its leading slash, and pageNum2 defaults to "1" when it
                        // is absent.
                        if(storeMatcher.group(2) != null) {
                            String catLvl2 = storeMatcher.group(3);
                            // Group 3 is mandatory within group 2, so catLvl2 is not null here.
                            // The "search" level (any case) is sent as "all".
                            if (catLvl2.equalsIgnoreCase("search"))
                                catLvl2 = "all";
                            String catId2 = storeMatcher.group(4);
                            String pageNum2 = storeMatcher.group(6);
                            if (pageNum2 == null) {
                                pageNum2 = "1";
                            }
                            Intent listingIntent = new Intent(a, StoreProductListingActivity.class);
                            listingIntent.putExtra("P_TYPE", "dordetor");
                            listingIntent.putExtra("P_STORE_ID", storeName2);
                            listingIntent.putExtra("P_CATEGORY_LEVEL", catLvl2);
                            listingIntent.putExtra("P_CATEGORY_ID", catId2);
                            if (paramKeyword != null)
                                listingIntent.putExtra("P_KEYWORD_TO_SEARCH", paramKeyword);
                            if (priceFrom != null)
                                listingIntent.putExtra("P_SEARCH_PRICE_START", priceFrom);
                            if (priceTo != null)
                                listingIntent.putExtra("P_SEARCH_PRICE_END", priceTo);
                            if (sortBy != null)
                                listingIntent.putExtra("SORT_BY", sortBy);


                            // Always set, so the listing receives "1" when the path has no page.
                            listingIntent.putExtra("PAGE_NUM", pageNum2);


                            a.startActivity(listingIntent);
                        } else {
                            Intent sellerIntent = new Intent(a, SellerDetailActivity.class);
                            // Without a catalog part, "/store/myshop" or "/store/myshop/" opens
                            // the seller page for "myshop", because group 1 stops at the first
                            // slash.
                            sellerIntent.putExtra("STORE_ID", storeMatcher.group(1));
                            a.startActivity(sellerIntent);
                        }
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }


                } else if(mNaMatcher.find()) { // new normal category
                    // New Category Url
                    Uri naUri = Uri.parse(deepLinkUrl);

                    // The pattern needs a "?" after "/catalog/all/list", so only links with a
                    // query reach here. Each parameter that is present becomes one extra, and
                    // missing ones add no key at all.
                    naTheKeyword = naUri.getQueryParameter("TheKeyword");
                    naSort = naUri.getQueryParameter("Sort");
                    naCategoryId = naUri.getQueryParameter("CategoryID");
                    naCategoryName = naUri.getQueryParameter("CategoryName");
                    naFreeShip = naUri.getQueryParameter("FreeShip");
                    // Brand can repeat: "Brand=a&Brand=b" is copied in order into a new list,
                    // ["a", "b"].
                    List<String> brands = naUri.getQueryParameters("Brand");
                    if (brands != null) {
                        naBrands = new ArrayList();
                        naBrands.addAll(brands);
                    }
                    naCondition = naUri.getQueryParameter("Condition");
                    String naOption = naUri.getQueryParameter("naAuctionType");
                    String shipDays = naUri.getQueryParameter("ShipDays");
                    naPriceUBound = naUri.getQueryParameter("PriceUBound");
                    naPriceLBound = naUri.getQueryParameter("PriceLBound");
                    naUserId = naUri.getQueryParameter("UserID");

                    naNetPay = naUri.getQueryParameter("naNetPay");
                    naDiscLBound = naUri.getQueryParameter("DiscLBound");
                    naDiscUBound = naUri.getQueryParameter("DiscUBound");
                    nlType = EdmKeys.NLType.NLTypeCategory;

                    try {
                        // Query names map to extras as follows: PriceLBound and PriceUBound to
                        // P_SEARCH_PRICE_START and _END, DiscLBound and DiscUBound to
                        // P_SEARCH_DISC_START and _END, FreeShip to P_FREE_SHIPPING, and naNetPay
                        // to NA_NETPAY.
                        Intent listingIntent = new Intent(a, ProductListingActivity.class);
                        listingIntent.setAction("com.dordetor.fashion.product.BROWSE");
                        if(naTheKeyword != null)
                            listingIntent.putExtra("P_KEYWORD_TO_SEARCH", naTheKeyword);
                        if(naCategoryId != null)
                            listingIntent.putExtra("P_CATEGORY_ID", naCategoryId);
                        if(naCategoryName != null)
                            listingIntent.putExtra("P_CATEGORY_NAME", naCategoryName);
                        if(naUserId != null)
                            listingIntent.putExtra("P_STORE_ID", naUserId);
                        if(naSort != null)
                            listingIntent.putExtra("P_SORT", naSort);
                        if (naNetPay != null)
                            listingIntent.putExtra("NA_NETPAY", naNetPay);
                        if(naBrands != null)
                            listingIntent.putStringArrayListExtra("P_BRANDS", naBrands);
                        if(naCondition != null)
                            listingIntent.putExtra("P_SEARCH_CONDITION", naCondition);
                        if(naPriceUBound != null)
                            listingIntent.putExtra("P_SEARCH_PRICE_END", naPriceUBound);
                        if(naPriceLBound != null)
                            listingIntent.putExtra("P_SEARCH_PRICE_START", naPriceLBound);
                        if(naFreeShip != null)
                            listingIntent.putExtra("P_FREE_SHIPPING", naFreeShip);
                        if(naDiscLBound != null)
                            listingIntent.putExtra("P_SEARCH_DISC_START", naDiscLBound);
                        if(naDiscUBound != null)
                            listingIntent.putExtra("P_SEARCH_DISC_END", naDiscUBound);
                        a.startActivity(listingIntent);
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else if(featuredMatcher.find()) {
                    nlType = EdmKeys.NLType.NLTYPEFeatured;

                    try {

                        String featuredType = featuredMatcher.group(1);
                        if (featuredType != null) {
                            Intent featuredIntent = new Intent(a, FeaturedListingActivity.class);
                            featuredIntent.putExtra("TYPE_OF_LISTING_EXTRAS", featuredType);
                            a.startActivity(featuredIntent);
                        }
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else {
                    // No pattern matched: the type is null, but the fallback still holds the
                    // "/edm" path set above.
                    nlType = null;
                }
            }
            else if(host.endsWith("bazaar.example")) {

                // The bazaar branch tests store, category list and product links in that order and
                // leaves the fallback as "". The store pattern is the same as the market.example
                // one apart from the host.
                storeMatcher = Pattern.compile("https?:\\/\\/www.bazaar.example\\/store\\/([^\\s\\/]+)\\/?(catalog\\/([A-Za-z0-9]+)\\/([A-Za-z0-9]+)(\\/(\\d+))?)?").matcher(deepLinkUrl);
                String paramKeyword = null, priceFrom = null, priceTo = null, sortBy = null;

                Pattern pNa = Pattern.compile("https?:\\/\\/www.bazaar.example\\/catalog\\/all\\/list(\\/)?\\?");
                Matcher mNaMatcher = pNa.matcher(deepLinkUrl);
                String naTheKeyword = null, naSort = null, naCategoryId = null, naCategoryName = null, naUserId = null, naPriceLBound = null, naPriceUBound = null;

                Pattern pStore = Pattern.compile("https?:\\/\\/www.bazaar.example\\/[Pp]roduct\\/vi\\/?\\?p=([0-9]+)");
                Matcher mStoreMatcher = pStore.matcher(deepLinkUrl);

                if(storeMatcher.find()) { //new store
                    Uri storeUri = Uri.parse(deepLinkUrl);
                    paramKeyword = storeUri.getQueryParameter("keyword");
                    priceFrom = storeUri.getQueryParameter("priceFrom");
                    priceTo = storeUri.getQueryParameter("priceTo");
                    sortBy = storeUri.getQueryParameter("sort");
                    nlType = EdmKeys.NLType.NLTypeMerchant;

                    try {
                        String storeName2 = storeMatcher.group(1);

                        if(storeMatcher.group(2) != null) {
                            String catLvl2 = storeMatcher.group(3);
                            if (catLvl2.equalsIgnoreCase("search"))
                                catLvl2 = "all";
                            String catId2 = storeMatcher.group(4);
                            String pageNum2 = storeMatcher.group(6);
                            if (pageNum2 == null) {
                                pageNum2 = "1";
                            }
                            Intent listingIntent = new Intent(a, StoreProductListingActivity.class);
                            // Bazaar store listings are tagged "lmall", and market.example ones
                            // "dordetor".
                            listingIntent.putExtra("P_TYPE", "lmall");
                            listingIntent.putExtra("P_STORE_ID", storeName2);
                            listingIntent.putExtra("P_CATEGORY_LEVEL", catLvl2);
                            listingIntent.putExtra("P_CATEGORY_ID", catId2);
                            if (paramKeyword != null)
                                listingIntent.putExtra("P_KEYWORD_TO_SEARCH", paramKeyword);
                            if (priceFrom != null)
                                listingIntent.putExtra("P_SEARCH_PRICE_START", priceFrom);
                            if (priceTo != null)
                                listingIntent.putExtra("P_SEARCH_PRICE_END", priceTo);
                            if (sortBy != null)
                                listingIntent.putExtra("SORT_BY", sortBy);


                            listingIntent.putExtra("PAGE_NUM", pageNum2);


                            a.startActivity(listingIntent);
                        } else {
                            Intent sellerIntent = new Intent(a, SellerDetailActivity.class);
                            sellerIntent.putExtra("STORE_ID", storeMatcher.group(1));
                            a.startActivity(sellerIntent);
                        }
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }


                } else if(mNaMatcher.find()) { // new normal category
                    // Here the type is set before the try, so a failure while reading parameters
                    // still returns the category type.
                    nlType = EdmKeys.NLType.NLTypeCategory;

                    try {
                        // New Category Url
                        Uri.parse(deepLinkUrl);
                        Uri naUri = Uri.parse(deepLinkUrl);

                        naTheKeyword = naUri.getQueryParameter("TheKeyword");
                        naSort = naUri.getQueryParameter("Sort");
                        naCategoryId = naUri.getQueryParameter("CategoryID");
                        naCategoryName = naUri.getQueryParameter("CategoryName");

                        naUri.getQueryParameter("FreeShip");
                        naUri.getQueryParameters("Brand");
                        String condition = naUri.getQueryParameter("Condition");
                        String naOption = naUri.getQueryParameter("naAuctionType");
                        String shipDays = naUri.getQueryParameter("ShipDays");
                        naPriceUBound = naUri.getQueryParameter("PriceUBound");
                        naPriceLBound = naUri.getQueryParameter("PriceLBound");
                        naUserId = naUri.getQueryParameter("UserID");

                        // Passes a smaller set of filters than the market.example category branch:
                        // keyword, category id and name, store, sort, condition and price bounds.
                        Intent listingIntent = new Intent(a, ProductListingActivity.class);
                        listingIntent.setAction("com.dordetor.fashion.product.BROWSE");
                        if(naTheKeyword != null)
                            listingIntent.putExtra("P_KEYWORD_TO_SEARCH", naTheKeyword);
                        if(naCategoryId != null)
                            listingIntent.putExtra("P_CATEGORY_ID", naCategoryId);
                        if(naCategoryName != null)
                            listingIntent.putExtra("P_CATEGORY_NAME", naCategoryName);
                        if(naUserId != null)
                            listingIntent.putExtra("P_STORE_ID", naUserId);
                        if(naSort != null)
                            listingIntent.putExtra("P_SORT", naSort);
                        if (condition != null)
                            listingIntent.putExtra("P_SEARCH_CONDITION", condition);
                        if(naPriceUBound != null)
                            listingIntent.putExtra("P_SEARCH_PRICE_END", naPriceUBound);
                        if(naPriceLBound != null)
                            listingIntent.putExtra("P_SEARCH_PRICE_START", naPriceLBound);
                        a.startActivity(listingIntent);
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else if(mStoreMatcher.find()) { // product detail
                    nlType = EdmKeys.NLType.NLTypeProduct;
                    try {

                        String productId = mStoreMatcher.group(1);
                        if (productId != null) {
                            Intent productIntent = new Intent(a, ProductDetailNewActivity.class);
                            productIntent.putExtra("P_ID", productId);
                            a.startActivity(productIntent);
                        }
                    } catch (Exception e) {
                        Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
                        Utils.printException(e);
                    }

                } else {
                    nlType = null;
                }

            } else {
                // Hosts of any other domain give a null type and an empty fallback.
                nlType = null;
            }
        } catch (Exception e) {
            // Reached for a null host and for anything thrown outside the inner tries, loadNl
            // included. fallbackUrl keeps whatever was set before the throw, while the type
            // becomes null.
            Utils.logToCrashlyticsCustomLog("URLHelper", deepLinkUrl);
            Utils.printException(e);
            nlType = null;
        }
        // Pairs the fallback with the type; the type is null when nothing matched or the outer
        // catch ran.
        UrlPair urlPair = new UrlPair(fallbackUrl, nlType);
        return urlPair;

    }

    /**
     * Passes a null activity. Only the newsletter fetch, which goes through c, can do its work;
     * branches that open a screen end in their inner catch, log, and still return their type.
     */
    public static UrlPair processURL(Context c, Object l, String deepLinkUrl, int reqCode) {
        return procUrl(c, null, l, deepLinkUrl, reqCode);
    }
    /**
     * Passes a null context, so loadNl builds the fetch on the activity, which also starts any
     * screen.
     */
    public static UrlPair processURL(Activity a, Object l, String deepLinkUrl, int reqCode) {
        return procUrl(null, a, l, deepLinkUrl, reqCode);
    }

    /**
     * Uses the fixed request code 7627, so every caller of this overload receives newsletter
     * results under that same code.
     */
    public static UrlPair processURL(Activity a, Object l, String deepLinkUrl) {
        return processURL(a, l, deepLinkUrl, 7627);
    }
}
