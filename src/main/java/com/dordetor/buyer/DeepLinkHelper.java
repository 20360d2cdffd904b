/*
 * Turns an incoming view intent into an intent for a keyword search, a store product listing or a
 * seller page, or returns null when it finds no match. The URI path is tested against four
 * patterns in a fixed order, and the first match returns, so a path that fits several patterns
 * goes to the earliest one. The two keyword patterns read the encoded path and decode the captured
 * text themselves. The store and merchant patterns read the decoded path and copy captured groups
 * and some query parameters into extras. An exception is logged and ends the method, which then
 * returns whatever intent has been built so far.
 */
package com.dordetor.buyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixveria.dordetor.common.UrlHelper;
import com.ixveria.dordetor.product.ProductListingActivity;
import com.ixveria.dordetor.store.SellerDetailActivity;
import com.ixveria.dordetor.store.StoreProductListingActivity;
import com.dordetor.library.util.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeepLinkHelper {
    public static Intent processDeepLink(Context context, Intent intent) {

        Intent redirectIntent = null;
        try {

            String action = intent.getAction();
            Uri data = intent.getData();

            // Any other action, or a missing URI, skips all matching and returns null.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                // getPath is the decoded path and is used by the store and merchant patterns. The
                // keyword patterns match getEncodedPath so that '+' and percent escapes reach
                // uridecode unchanged.
                String url = data.getPath();

                // find() matches anywhere in the path, and the '.' before "htm" matches any
                // character. Example: "/ks/red+shoes.html" captures "red+shoes".
                Pattern pattern = Pattern.compile("\\/k[a-z]\\/(\\S+).html?");
                Matcher matcher = pattern.matcher(data.getEncodedPath());

                if (matcher.find()) {
                    // A literal '+' becomes a space before decoding, so "red+shoes" is
                    // searched as "red shoes".
                    String word = Utils.uridecode(matcher.group(1).replace("+", " "));
                    redirectIntent = new Intent(context, ProductListingActivity.class);
                    redirectIntent.putExtra("P_KEYWORD_TO_SEARCH", word);
                    return redirectIntent;
                }

                // The capture is greedy and may contain slashes: "/red-shoes-malaysia/" gives
                // "red-shoes", but "/a/b-malaysia/" gives "a/b".
                pattern = Pattern.compile("\\/(\\S+)-malaysia\\/");
                matcher = pattern.matcher(data.getEncodedPath());

                if (matcher.find()) {
                    String word = Utils.uridecode(matcher.group(1).replace("+", " "));
                    redirectIntent = new Intent(context, ProductListingActivity.class);
                    redirectIntent.putExtra("P_KEYWORD_TO_SEARCH", word);
                    return redirectIntent;
                }

                // Group 1 stops at the next slash. The optional catalog part needs a slash after
                // the category id. Example: "/store/abc/catalog/c2/123/4" gives store "abc", level
                // "c2", id "123" and page "4". "/store/abc/catalog/c2/123" has no slash after the
                // id, so group 2 is null and the link opens the seller page.
                pattern = Pattern.compile("\\/store\\/([^\\s\\/]+)\\/?(catalog\\/(c?\\S+)\\/(\\S+)\\/(\\d+)?)?");
                matcher = pattern.matcher(url);

                if (matcher.find()) {
                    String storeID = matcher.group(1);

                    if (matcher.group(2) != null) {
                        String catlevel = matcher.group(3);
                        // The comparison ignores case, so "Search" and "SEARCH" also become "all".
                        if (catlevel.equalsIgnoreCase("search")) {
                            catlevel = "all";
                        }
                        String catID = matcher.group(4);
                        String pageNum = matcher.group(5);

                        // default to the first page when the link has no page number
                        if (pageNum == null) {
                            pageNum = "1";
                        }

                        redirectIntent = new Intent(context, StoreProductListingActivity.class);
                        redirectIntent.putExtra("P_TYPE", "lmall");
                        redirectIntent.putExtra("P_STORE_ID", storeID);
                        redirectIntent.putExtra("P_CATEGORY_LEVEL", catlevel);
                        redirectIntent.putExtra("P_CATEGORY_ID", catID);

                        String keyword;
                        String priceFrom;
                        String priceTo;
                        String basicSort;

                        // These values come from the query string, already decoded, and a
                        // parameter that is absent adds no extra. PAGE_NUM is always added.
                        keyword = data.getQueryParameter("keyword");
                        priceFrom = data.getQueryParameter("priceFrom");
                        priceTo = data.getQueryParameter("priceTo");
                        basicSort = data.getQueryParameter("sort");

                        if (keyword != null)
                            redirectIntent.putExtra("P_KEYWORD_TO_SEARCH", keyword);

                        if (priceFrom != null)
                            redirectIntent.putExtra("P_SEARCH_PRICE_START", priceFrom);

                        if (priceTo != null)
                            redirectIntent.putExtra("P_SEARCH_PRICE_END", priceTo);

                        if (basicSort != null)
                            redirectIntent.putExtra("SORT_BY", basicSort);

                        redirectIntent.putExtra("PAGE_NUM", pageNum);
                    } else {
                        redirectIntent = new Intent(context, SellerDetailActivity.class);
                        redirectIntent.putExtra("STORE_ID", matcher.group(1));
                    }
                    return redirectIntent;
                }

                // The path excludes the query, so "/merchant/Default.asp?UserID=x" captures
                // "Default". The dot before htm or asp is literal. Group 1 is greedy, so "a.b.htm"
                // captures "a.b".
                pattern = Pattern.compile("\\/merchant\\/(\\S+)\\.(htm|asp)(\\S+)?");

                matcher = pattern.matcher(url);

                if (matcher.find()) {
                    // merchant/Default.asp links carry the store and keyword as query parameters
                    if (matcher.group(1).equalsIgnoreCase("Default")) {
                        String keyword = data.getQueryParameter("TheKeyword");
                        String storeID = data.getQueryParameter("UserID");
                        // Element 0 is read as the level and element 1 as the id. A level of "2"
                        // is sent as "C2". The id is added only when a level exists.
                        String[] catlvid = UrlHelper.getStoreCategoryLvlId(data);
                        String catlvl = catlvid[0];
                        String catid = catlvid[1];
                        redirectIntent = new Intent(context, StoreProductListingActivity.class);
                        redirectIntent.putExtra("P_TYPE", "dordetor");

                        if (keyword != null)
                            redirectIntent.putExtra("P_KEYWORD_TO_SEARCH", keyword);

                        if (storeID != null)
                            redirectIntent.putExtra("P_STORE_ID", storeID);

                        if (catlvl != null) {
                            redirectIntent.putExtra("P_CATEGORY_LEVEL", "C" + catlvl);
                            redirectIntent.putExtra("P_CATEGORY_ID", catid);
                        }
                    } else {
                        // merchant/<store>-<name>-C<level>-<categoryId>-<id>.htm links
                        String username = matcher.group(1);
                        // Because group 1 is greedy, "shop-name-C2-55-99" gives store "shop",
                        // level "C2" and category "55". The level must start with an uppercase C,
                        // and the two trailing parts must be digits.
                        Pattern mPattern = Pattern.compile("^(\\S+)-(\\S+)-(C\\S+)-(\\d+)-(\\d+)$");
                        Matcher mMatcher = mPattern.matcher(username);
                        if (mMatcher.find()) {
                            String storeID = mMatcher.group(1);
                            String catlvl = mMatcher.group(3);
                            String catid = mMatcher.group(4);
                            String sellerid = mMatcher.group(5);
                            redirectIntent = new Intent(context, StoreProductListingActivity.class);
                            redirectIntent.putExtra("P_TYPE", "dordetor");
                            redirectIntent.putExtra("P_STORE_ID", storeID);
                            redirectIntent.putExtra("P_CATEGORY_LEVEL", catlvl);
                            redirectIntent.putExtra("P_CATEGORY_ID", catid);
                            redirectIntent.putExtra("P_BROWSE_TYPE", "L");
                        } else {
                            // Any other merchant name is used whole as the store id for the seller
                            // page.
                            redirectIntent = new Intent(context, SellerDetailActivity.class);
                            redirectIntent.putExtra("STORE_ID", username);
                        }
                    }
                    return redirectIntent;
                }
            }
        } catch (Exception ex) {
            // The result is null unless the exception came after redirectIntent was assigned.
            Utils.printException(ex);
        }
        return redirectIntent;
    }
}
