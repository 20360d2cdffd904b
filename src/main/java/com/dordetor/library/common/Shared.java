package com.dordetor.library.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dordetor.library.R;
import com.dordetor.library.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

/**
 * Settings and helpers shared by every screen: the server domains, the device id, the app
 * language, the update check, the Malaysian states and the countries tables, and the order status
 * colours.
 *
 * Every domain comes from one setting, the Java system property "dordetor.domain" (default
 * "dordetor.com.my"), read once when this class is loaded. With "shop.test" the hosts are
 * www.shop.test, members.shop.test, ocean.shop.test, lmall.shop.test, thumbnail.shop.test and
 * analytics.shop.test.
 */
public class Shared {

    /** The system property holding the shop domain, without scheme or host prefix. */
    public static final String DOMAIN_PROPERTY = "dordetor.domain";

    /** The system property that turns on the development environment when it is "true". */
    public static final String DEVELOPMENT_PROPERTY = "dordetor.development";

    private static final String domain = System.getProperty(DOMAIN_PROPERTY, "dordetor.com.my");

    /** The shop's web site, e.g. "https://www.dordetor.com.my". Callers append the path. */
    public static final String dordetorDomain = "https://www." + domain;

    /** The REST API root; it already ends in "/api", so callers append "/v1/..." or "/v2/...". */
    public static final String dordetorAPIDomain = dordetorDomain + "/api";

    /** The member site (login, OAuth, orders, legacy member plists). */
    public static final String lMemberDomain = "https://members." + domain;

    /** The search engine host ("/prd/..." paths). */
    public static final String lDordetorOceanDomain = "https://ocean." + domain;

    /** The mall API root; it ends in "/api" like dordetorAPIDomain. */
    public static final String lMallAPIDomain = "https://lmall." + domain + "/api";

    /**
     * The product thumbnail root. It ends in "/" because callers append "123/456/123456789.jpg"
     * directly.
     */
    public static final String lThumbnailDomain = "https://thumbnail." + domain + "/";

    /** Avatar URL prefix; the user id is appended as it stands. */
    public static final String avatarDomain = dordetorAPIDomain + "/v1/avatarapi/getavatar?UserID=";

    /** The page view analytics host ("/pv/new?..." paths). */
    public static final String dordetorAnalyticsDomain = "https://analytics." + domain;

    /**
     * True only when the system property "dordetor.development" is "true". LLog reads it once when
     * it is loaded, so it must be set before the first log call.
     */
    public static boolean isDevelopmentEnvironment = Boolean.getBoolean(DEVELOPMENT_PROPERTY);

    /**
     * False until promptUpdateAppDialog has handled one update-check answer in this process. While
     * it is false, HttpGetAsync and HttpPostAsync fetch the update check before delivering a result
     * to an activity.
     */
    public static boolean isUpdateChecked = false;

    /**
     * The update-check answer field holding the lowest version code the server still accepts, for
     * example {"CheckOutVersion":"6","MinimumVersionCode":"150"}. An answer without it, or with a
     * value not above this app's version code, prompts nothing.
     */
    private static final String MINIMUM_VERSION_CODE_KEY = "MinimumVersionCode";

    /** Package name prefix of the single-seller apps; the rest of the name is the seller id. */
    private static final String SELLER_APP_PACKAGE_PREFIX = "com.dordetor.seller.";

    private static final String PREF_DEVICE = "pref_device";
    private static final String KEY_UDID = "UDID";
    private static final String PREF_LANGUAGE = "pref_my_language";
    private static final String KEY_LANGUAGE = "pref_language";
    private static final String PREF_SHOPPING_COUNT = "pref_shopping_count_time";
    private static final String KEY_NEXT_SHOPPING_COUNT_TIME = "NextShoppingCountTime";

    /**
     * Malaysian states, federal territories and "Others" (outside Malaysia). The position in this
     * array is the state key used by the spinners and lists.
     */
    private static final String[] STATE_NAMES = {
            "Johor", "Kedah", "Kelantan", "Kuala Lumpur", "Labuan", "Melaka", "Negeri Sembilan",
            "Pahang", "Perak", "Perlis", "Pulau Pinang", "Putrajaya", "Sabah", "Sarawak",
            "Selangor", "Terengganu", "Others"
    };

    /**
     * Server state id for each key of STATE_NAMES. The ids equal the keys: ShipAddrFormActivity
     * passes a spinner position where an id is expected, which only works while they agree.
     */
    private static final int[] STATE_IDS = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16
    };

    /** Key of "Others", used for addresses outside Malaysia and for unknown ids and postcodes. */
    private static final int STATE_KEY_OTHERS = 16;

    private static final int KEY_JOHOR = 0, KEY_KEDAH = 1, KEY_KELANTAN = 2,
            KEY_KUALA_LUMPUR = 3, KEY_LABUAN = 4, KEY_MELAKA = 5, KEY_NEGERI_SEMBILAN = 6,
            KEY_PAHANG = 7, KEY_PERAK = 8, KEY_PERLIS = 9, KEY_PULAU_PINANG = 10,
            KEY_PUTRAJAYA = 11, KEY_SABAH = 12, KEY_SARAWAK = 13, KEY_SELANGOR = 14,
            KEY_TERENGGANU = 15;

    /**
     * Malaysian postcode ranges: {first, last, state key}. Postcodes outside every range map to
     * "Others".
     */
    private static final int[][] POSTCODE_RANGES = {
            {1000, 2999, KEY_PERLIS},
            {5000, 9999, KEY_KEDAH},
            {10000, 14999, KEY_PULAU_PINANG},
            {15000, 18999, KEY_KELANTAN},
            {20000, 24999, KEY_TERENGGANU},
            {25000, 28999, KEY_PAHANG},
            {30000, 36999, KEY_PERAK},
            {39000, 39999, KEY_PAHANG},
            {40000, 48999, KEY_SELANGOR},
            {49000, 49999, KEY_PAHANG},
            {50000, 60999, KEY_KUALA_LUMPUR},
            {62000, 62999, KEY_PUTRAJAYA},
            {63000, 68999, KEY_SELANGOR},
            {69000, 69999, KEY_PAHANG},
            {70000, 73999, KEY_NEGERI_SEMBILAN},
            {75000, 78999, KEY_MELAKA},
            {79000, 86999, KEY_JOHOR},
            {87000, 87999, KEY_LABUAN},
            {88000, 91999, KEY_SABAH},
            {93000, 98999, KEY_SARAWAK}
    };

    /**
     * Countries sorted by name. A country id is its position plus one, so Malaysia, at position
     * 126, has id 127.
     */
    private static final String[] COUNTRY_NAMES = {
            "Afghanistan", "Albania", "Algeria", "American Samoa", "Andorra", "Angola", "Anguilla",
            "Antigua and Barbuda", "Argentina", "Armenia", "Aruba", "Australia", "Austria",
            "Azerbaijan", "Bahamas", "Bahrain", "Bangladesh", "Barbados", "Belarus", "Belgium",
            "Belize", "Benin", "Bermuda", "Bhutan", "Bolivia", "Bosnia and Herzegovina",
            "Botswana", "Brazil", "British Virgin Islands", "Brunei", "Bulgaria", "Burkina Faso",
            "Burundi", "Cambodia", "Cameroon", "Canada", "Cape Verde", "Caribbean Netherlands",
            "Cayman Islands", "Central African Republic", "Chad", "Chile", "China",
            "Christmas Island", "Cocos (Keeling) Islands", "Colombia", "Comoros", "Congo",
            "Congo (Democratic Republic)", "Cook Islands", "Costa Rica", "Cote d'Ivoire",
            "Croatia", "Cuba", "Curacao", "Cyprus", "Czech Republic", "Denmark", "Djibouti",
            "Dominica", "Dominican Republic", "Ecuador", "Egypt", "El Salvador",
            "Equatorial Guinea", "Eritrea", "Estonia", "Eswatini", "Ethiopia", "Falkland Islands",
            "Faroe Islands", "Fiji", "Finland", "France", "French Guiana", "French Polynesia",
            "Gabon", "Gambia", "Georgia", "Germany", "Ghana", "Gibraltar", "Greece", "Greenland",
            "Grenada", "Guadeloupe", "Guam", "Guatemala", "Guernsey", "Guinea", "Guinea-Bissau",
            "Guyana", "Haiti", "Honduras", "Hong Kong", "Hungary", "Iceland", "India", "Indonesia",
            "Iran", "Iraq", "Ireland", "Isle of Man", "Israel", "Italy", "Jamaica", "Japan",
            "Jersey", "Jordan", "Kazakhstan", "Kenya", "Kiribati", "Kuwait", "Kyrgyzstan", "Laos",
            "Latvia", "Lebanon", "Lesotho", "Liberia", "Libya", "Liechtenstein", "Lithuania",
            "Luxembourg", "Macao", "Madagascar", "Malawi", "Malaysia", "Maldives", "Mali", "Malta",
            "Marshall Islands", "Martinique", "Mauritania", "Mauritius", "Mayotte", "Mexico",
            "Micronesia", "Moldova", "Monaco", "Mongolia", "Montenegro", "Montserrat", "Morocco",
            "Mozambique", "Myanmar", "Namibia", "Nauru", "Nepal", "Netherlands", "New Caledonia",
            "New Zealand", "Nicaragua", "Niger", "Nigeria", "Niue", "Norfolk Island",
            "Northern Mariana Islands", "North Korea", "North Macedonia", "Norway", "Oman",
            "Pakistan", "Palau", "Palestine", "Panama", "Papua New Guinea", "Paraguay", "Peru",
            "Philippines", "Pitcairn Islands", "Poland", "Portugal", "Puerto Rico", "Qatar",
            "Reunion", "Romania", "Russia", "Rwanda", "Saint Barthelemy", "Saint Helena",
            "Saint Kitts and Nevis", "Saint Lucia", "Saint Martin", "Saint Pierre and Miquelon",
            "Saint Vincent and the Grenadines", "Samoa", "San Marino", "Sao Tome and Principe",
            "Saudi Arabia", "Senegal", "Serbia", "Seychelles", "Sierra Leone", "Singapore",
            "Sint Maarten", "Slovakia", "Slovenia", "Solomon Islands", "Somalia", "South Africa",
            "South Korea", "South Sudan", "Spain", "Sri Lanka", "Sudan", "Suriname",
            "Svalbard and Jan Mayen", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan",
            "Tanzania", "Thailand", "Timor-Leste", "Togo", "Tokelau", "Tonga",
            "Trinidad and Tobago", "Tunisia", "Turkey", "Turkmenistan", "Turks and Caicos Islands",
            "Tuvalu", "U.S. Virgin Islands", "Uganda", "Ukraine", "United Arab Emirates",
            "United Kingdom", "United States", "Uruguay", "Uzbekistan", "Vanuatu", "Vatican City",
            "Venezuela", "Vietnam", "Wallis and Futuna", "Western Sahara", "Yemen", "Zambia",
            "Zimbabwe"
    };

    private final Context context;

    public Shared(Context context) {
        this.context = context;
    }

    /**
     * Same id as getUDID; the argument is used when given, otherwise the constructor's context.
     */
    public String get_udid(Context context) {
        return getUDID(context != null ? context : this.context);
    }

    /**
     * A random id made on first use and kept in SharedPreferences, so it stays the same until the
     * app data is cleared. It is sent as MyDID to identify this device's cart.
     */
    public static synchronized String getUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE);
        String udid = prefs.getString(KEY_UDID, null);
        if (udid == null || udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UDID, udid).commit();
        }
        return udid;
    }

    /**
     * Applies the language saved by SettingsFragment ("en", "ms" or "zh" under "pref_language" in
     * "pref_my_language") to the default locale and to the context's resources. With nothing saved
     * the system locale is applied.
     */
    @SuppressWarnings("deprecation")
    public static void setLocaleLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_LANGUAGE, Context.MODE_PRIVATE);
        String language = prefs.getString(KEY_LANGUAGE, null);
        Locale locale = language != null ? new Locale(language)
                : Resources.getSystem().getConfiguration().locale;

        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The APP-INFO header value, e.g.
     * "AppID=com.dordetor.buyer;AppVersion=2.2.1.0;AppVersionCode=144;OS=Android;OSVersion=15;Device=Google Pixel 8".
     */
    public static String getHttpHeaderValue(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Utils.printException(e);
        }
        return "AppID=" + context.getPackageName()
                + ";AppVersion=" + versionName
                + ";AppVersionCode=" + Utils.getCurrentAppVersionCode(context)
                + ";OS=Android"
                + ";OSVersion=" + Build.VERSION.RELEASE
                + ";Device=" + Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The update-check URL: dordetorAPIDomain + "/v1/app/version?os=android&appid=<package>&version=<version code>".
     * HttpGetAsync and HttpPostAsync GET it once per process before delivering a result to an
     * activity, and ApplicationActivityLifecycleCallback POSTs it every two minutes. Both expect
     * JSON such as {"CheckOutVersion":"6"}, optionally with "MinimumVersionCode" (see
     * promptUpdateAppDialog). The URL depends only on the package, so it is the same for every
     * context of the app, which the HTTP tasks rely on when they compare it with their own URL.
     */
    public static String getCheckUpdateFullUrl(Context context) {
        return dordetorAPIDomain + "/v1/app/version?os=android&appid=" + context.getPackageName()
                + "&version=" + Utils.getCurrentAppVersionCode(context);
    }

    /**
     * Handles the update-check answer: marks the check as done for this process, then shows an
     * update prompt only when the answer's "MinimumVersionCode" is above this app's version code.
     * The prompt can be dismissed, so the app stays usable. An answer that is not JSON (such as the
     * connection-problem plist) or has no such field prompts nothing.
     */
    public static void promptUpdateAppDialog(final Activity activity, String body) {
        isUpdateChecked = true;
        if (activity == null || body == null) {
            return;
        }

        int minimumVersionCode;
        try {
            minimumVersionCode = new JSONObject(body).optInt(MINIMUM_VERSION_CODE_KEY, 0);
        } catch (JSONException e) {
            Utils.printException(e);
            return;
        }

        if (minimumVersionCode <= Utils.getCurrentAppVersionCode(activity) || activity.isFinishing()) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A newer version of this app is required. Please update it from the Play Store.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openPlayStore(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * Opens this app's Play Store page, in the Play Store app when installed, otherwise in the
     * browser.
     */
    public static void openPlayStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** True for a single-seller app, whose package name is "com.dordetor.seller.<seller id>". */
    public static boolean isSellerApp(Context context) {
        return context.getPackageName().startsWith(SELLER_APP_PACKAGE_PREFIX);
    }

    /** The seller id at the end of a seller app's package name, or "" in any other app. */
    public static String getSellerIdFromPackageName(Context context) {
        String packageName = context.getPackageName();
        return packageName.startsWith(SELLER_APP_PACKAGE_PREFIX)
                ? packageName.substring(SELLER_APP_PACKAGE_PREFIX.length()) : "";
    }

    /** The thumbnail root; see lThumbnailDomain. */
    public static String getThumbnailURL(Context context) {
        return lThumbnailDomain;
    }

    /**
     * The product thumbnail: ids above 99681125 use a three-digit second folder and smaller ids a
     * two-digit one, e.g. 123456789 gives ".../123/456/123456789.jpg" and 12345678 gives
     * ".../123/45/12345678.jpg". Ids with fewer than five digits have no thumbnail and give null.
     */
    public static String getThumbnailImageUrl(int productId, Context context) {
        String id = String.valueOf(productId);
        if (productId <= 0 || id.length() < 5) {
            return null;
        }
        String secondFolder = productId > 99681125 ? id.substring(3, 6) : id.substring(3, 5);
        return getThumbnailURL(context) + id.substring(0, 3) + "/" + secondFolder + "/" + id + ".jpg";
    }

    /** The state names, indexed by state key. */
    public static String[] get_states() {
        return STATE_NAMES.clone();
    }

    /** The name for a state key, or "" for a key out of range. */
    public static String get_state_name(int key) {
        return key >= 0 && key < STATE_NAMES.length ? STATE_NAMES[key] : "";
    }

    /** The server id for a state key, or -1 for a key out of range. */
    public static int get_state_id(int key) {
        return key >= 0 && key < STATE_IDS.length ? STATE_IDS[key] : -1;
    }

    /** The state key for a server id; unknown ids give the key of "Others". */
    public static int get_state_key_by_id(int id) {
        for (int key = 0; key < STATE_IDS.length; key++) {
            if (STATE_IDS[key] == id) {
                return key;
            }
        }
        return STATE_KEY_OTHERS;
    }

    /**
     * The state key for a Malaysian postcode, e.g. "81200" gives Johor and "50450" Kuala Lumpur.
     * Text that is not five digits, or a postcode outside every range, gives "Others".
     */
    public static int get_state_key_by_poscode(String postcode) {
        if (postcode == null || !postcode.trim().matches("\\d{5}")) {
            return STATE_KEY_OTHERS;
        }
        int code = Integer.parseInt(postcode.trim());
        for (int[] range : POSTCODE_RANGES) {
            if (code >= range[0] && code <= range[1]) {
                return range[2];
            }
        }
        return STATE_KEY_OTHERS;
    }

    /** The country names; position + 1 is the country id. */
    public static String[] get_countries() {
        return COUNTRY_NAMES.clone();
    }

    /** The name for a country id (1-based), or "" for an unknown id. */
    public static String get_country_name(int countryId) {
        return countryId >= 1 && countryId <= COUNTRY_NAMES.length ? COUNTRY_NAMES[countryId - 1] : "";
    }

    /** The status bar icon of every notification the app posts. */
    public static int getSmallIconNotificationResId() {
        return R.drawable.ic_notification;
    }

    /** The app's launcher icon as a bitmap, for the large notification icon. */
    public static Bitmap getLargeIconNotificationDrawableBitmap(Context context) {
        Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }

    /** Earliest time (ms) of the next cart count request; 0 when none was scheduled. */
    public static long getNextShoppingCountTime(Context context) {
        return context.getSharedPreferences(PREF_SHOPPING_COUNT, Context.MODE_PRIVATE)
                .getLong(KEY_NEXT_SHOPPING_COUNT_TIME, 0);
    }

    public static void setNextShoppingCountTime(Context context, long time) {
        context.getSharedPreferences(PREF_SHOPPING_COUNT, Context.MODE_PRIVATE).edit()
                .putLong(KEY_NEXT_SHOPPING_COUNT_TIME, time).apply();
    }

    /**
     * Colour of a sales order status code (OrderStatus.SalesOrder): grey not confirmed, orange
     * awaiting payment, blue paid or shipment being updated, green shipped, red rejected,
     * cancelled or refunded.
     */
    public static int getBuyNowOrderStatusColorWithStatusNewSales(Context context, String status) {
        int color;
        if ("C".equals(status)) {
            color = R.color.netpay_orange;
        } else if ("P".equals(status) || "PNET".equals(status) || "US".equals(status)) {
            color = R.color.dordetor_blue;
        } else if ("S".equals(status)) {
            color = R.color.green_analogous;
        } else if ("R".equals(status) || "XB".equals(status) || "XS".equals(status)
                || "FP".equals(status) || "FF".equals(status)) {
            color = R.color.material_red;
        } else {
            color = R.color.dark_grey;
        }
        return ContextCompat.getColor(context, color);
    }

    /**
     * Colour of a purchase status code (OrderStatus.MyPurchaseOrder): grey not confirmed, orange
     * make payment, blue paid or e-voucher available, green shipped, delivered, received or
     * redeemed, red rejected, cancelled, refunded, not received, invalid tracking or expired.
     */
    public static int getBuyNowOrderStatusColorWithStatusNewPurchase(Context context, String status) {
        int color;
        if ("C".equals(status)) {
            color = R.color.netpay_orange;
        } else if ("P".equals(status) || "AV".equals(status) || "REV".equals(status)) {
            color = R.color.dordetor_blue;
        } else if ("S".equals(status) || "CD".equals(status) || "BR".equals(status)
                || "RD".equals(status)) {
            color = R.color.green_analogous;
        } else if ("R".equals(status) || "X".equals(status) || "XB".equals(status)
                || "XS".equals(status) || "F".equals(status) || "FP".equals(status)
                || "FF".equals(status) || "BN".equals(status) || "IT".equals(status)
                || "EX".equals(status)) {
            color = R.color.material_red;
        } else {
            color = R.color.dark_grey;
        }
        return ContextCompat.getColor(context, color);
    }

    /** Colour of a buy-now order status title such as "Not Confirmed" or "Buyer Paid". */
    public static int getBuyNowOrderStatusColorWithStatus(Context context, String status) {
        return getStatusTitleColor(context, status);
    }

    /** Colour of an auction status title such as "Not Confirmed" or "Item Sent". */
    public static int getAuctionStatusColorWithStatus(Context context, String status) {
        return getStatusTitleColor(context, status);
    }

    /**
     * Picks the colour by the words of a status title, ignoring case: cancelled, rejected and
     * refunded are red, "not confirmed" grey, sent, shipped, received or completed green, pending
     * orange, paid or payment blue, and any other confirmed orange. Anything else is grey.
     */
    private static int getStatusTitleColor(Context context, String status) {
        String title = status == null ? "" : status.toLowerCase(Locale.ENGLISH);
        int color;
        if (title.contains("cancel") || title.contains("reject") || title.contains("refund")) {
            color = R.color.material_red;
        } else if (title.contains("not confirmed")) {
            color = R.color.dark_grey;
        } else if (title.contains("sent") || title.contains("ship") || title.contains("received")
                || title.contains("complete")) {
            color = R.color.green_analogous;
        } else if (title.contains("pending")) {
            color = R.color.netpay_orange;
        } else if (title.contains("paid") || title.contains("payment")) {
            color = R.color.dordetor_blue;
        } else if (title.contains("confirm")) {
            color = R.color.netpay_orange;
        } else {
            color = R.color.dark_grey;
        }
        return ContextCompat.getColor(context, color);
    }

    /** The same colour at 80% brightness, keeping its alpha. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Asks whether to continue checking out or to view the order just placed. The positive button
     * closes the activity (back to the cart); the negative one opens cls for orderIds and closes
     * the activity.
     */
    public static void promptViewOrderDetail(final Activity activity, final Class<?> cls,
                                             final String orderIds, String message,
                                             String positiveText, String negativeText) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        activity.finish();
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        intentMybuyNowOrderDetailWithOrderId(activity, cls, orderIds, true);
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * Opens cls with the "ORDER_ID" extra. clearTop adds FLAG_ACTIVITY_CLEAR_TOP, so an order
     * screen already in the back stack is reused and the screens above it are closed.
     */
    public static void intentMybuyNowOrderDetailWithOrderId(Activity activity, Class<?> cls,
                                                           String orderId, boolean clearTop) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("ORDER_ID", orderId);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent);
    }
}
