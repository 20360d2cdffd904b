/*
 * Routes URLs by scheme or host for the screens that load web pages. "external" URLs are rebuilt
 * as http, "browser" URLs become https for the system viewer, and product links on the marketplace
 * host open the product-detail screen. The boolean result tells the caller whether to keep
 * handling the URL itself: homePageCheck returns false once it has dealt with the URL, while
 * matchUrl returns true once it has. The overload taking a Fragment keeps the query, decodes the
 * URL and loads it into that fragment, which must be a HomeWebFragment.
 */
package com.dordetor.buyer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.ixveria.dordetor.product.ProductDetailNewActivity;
import com.dordetor.library.util.Utils;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PromoUrlHelper {

    public static boolean homePageCheck(Activity context, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String path = uri.getPath();
        if (scheme.equals("external")) {
            Uri myUri = new Uri.Builder()
                    .scheme("http")
                    .authority(host)
                    .path(path)
                    .build();
            String newUrl = myUri.toString();
            Utils.logOnlyInDevelopment("sada", newUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public static boolean isExternalScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme.equals("external")) {
            return true;
        }
        return false;
    }

    public static boolean matchUrl(Activity context, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null && host.endsWith("marketplace.example")) {
            String part = "marketplace.example/Auc/Vi.asp?P=";
            String parternString = "https?://(?:www\\.)?" + Pattern.quote(part) + "([0-9]*)(.*)";
            Utils.logOnlyInDevelopment("sada", url);
            Matcher matcher = Pattern.compile(parternString).matcher(url);
            if (matcher.find()) {
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                intent.putExtra("P_ID", matcher.group(1));
                context.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    public static boolean homePageCheck(Activity context, Fragment currentFragment, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getAuthority();
        String path = uri.getPath();
        if (scheme.equals("external")) {
            Uri myUri = new Uri.Builder()
                    .scheme("http")
                    .authority(host)
                    .path(path)
                    .query(uri.getQuery())
                    .build();
            try {
                // Percent escapes are decoded before loading, so "%20" becomes a space. A fragment
                // that is not a HomeWebFragment raises a ClassCastException, which is caught, and
                // false is still returned.
                String newUrl = URLDecoder.decode(myUri.toString(), "UTF-8");
                HomeWebFragment homeWebFragment = (HomeWebFragment) currentFragment;
                homeWebFragment.loadPageUrl(newUrl);
            } catch (Exception e) {
                Utils.printException(e);
            }

            return false;
        } else if (scheme.equals("browser")) {
            String newUrl = url.replace("browser://","https://");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newUrl));
            context.startActivity(intent);
            return false;
        }
        return true;
    }
}
