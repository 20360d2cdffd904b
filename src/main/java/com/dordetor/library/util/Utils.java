package com.dordetor.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordetor.library.common.DordetorAPI;
import com.dordetor.library.common.Shared;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers used all over the app: logging, money and text formatting, validation, dates,
 * screen metrics, URL encoding and the connection-problem check of HTTP results.
 */
public class Utils {

    private static final String TAG = "Utils";

    /** Request code of the alerts shown by this class; no caller listens for it. */
    private static final int ALERT_REQUEST_CODE = 0;

    /**
     * The shape HttpErrorKey.getErrorResponse gives a failed request: an "Error" array whose
     * first dict starts with "Message". Server plists carry an "Error" code before the message,
     * so they do not match.
     */
    private static final Pattern CONNECTION_PROBLEM_PATTERN = Pattern.compile(
            "<key>\\s*Error\\s*</key>\\s*<array>\\s*<dict>\\s*<key>\\s*Message\\s*</key>\\s*<string>(.*?)</string>",
            Pattern.DOTALL);

    /** Alerted for a null result, which means the request gave no answer at all. */
    private static final String NO_RESULT_MESSAGE =
            "Problem connecting to server. Please check network connection.";

    private static final Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]*>");

    private static final Pattern HTML_ENTITY_PATTERN =
            Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z][a-zA-Z0-9]*);");

    private static final Map<String, String> HTML_ENTITIES = new HashMap<>();

    static {
        HTML_ENTITIES.put("amp", "&");
        HTML_ENTITIES.put("lt", "<");
        HTML_ENTITIES.put("gt", ">");
        HTML_ENTITIES.put("quot", "\"");
        HTML_ENTITIES.put("apos", "'");
        HTML_ENTITIES.put("nbsp", "\u00A0");
        HTML_ENTITIES.put("copy", "\u00A9");
        HTML_ENTITIES.put("reg", "\u00AE");
        HTML_ENTITIES.put("trade", "\u2122");
        HTML_ENTITIES.put("hellip", "\u2026");
        HTML_ENTITIES.put("ndash", "\u2013");
        HTML_ENTITIES.put("mdash", "\u2014");
        HTML_ENTITIES.put("lsquo", "\u2018");
        HTML_ENTITIES.put("rsquo", "\u2019");
        HTML_ENTITIES.put("ldquo", "\u201C");
        HTML_ENTITIES.put("rdquo", "\u201D");
        HTML_ENTITIES.put("bull", "\u2022");
        HTML_ENTITIES.put("middot", "\u00B7");
        HTML_ENTITIES.put("deg", "\u00B0");
        HTML_ENTITIES.put("times", "\u00D7");
        HTML_ENTITIES.put("euro", "\u20AC");
        HTML_ENTITIES.put("pound", "\u00A3");
        HTML_ENTITIES.put("yen", "\u00A5");
        HTML_ENTITIES.put("cent", "\u00A2");
    }

    // ------------------------------------------------------------------ logging

    /** Logs the exception with its stack trace, only while LLog logging is on. */
    public static void printException(Throwable e) {
        LLog.e(TAG, String.valueOf(e), e);
    }

    /** Debug line through LLog, so it follows LLog's on/off switch. */
    public static void log(String message) {
        LLog.d(TAG, String.valueOf(message));
    }

    /** Debug line written only in the development environment (Shared.isDevelopmentEnvironment). */
    public static void logOnlyInDevelopment(String tag, String message) {
        if (Shared.isDevelopmentEnvironment) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /**
     * Adds "tag: message" to the Crashlytics log sent with the next crash report. Without an
     * initialised Firebase app the line only goes to LLog.
     */
    public static void logToCrashlyticsCustomLog(String tag, String message) {
        try {
            FirebaseCrashlytics.getInstance().log(tag + ": " + message);
        } catch (IllegalStateException | NullPointerException e) {
            // FirebaseApp.getInstance throws when Firebase was never initialised, and the
            // component lookup gives null when Crashlytics is not registered.
            LLog.d(tag, String.valueOf(message));
        }
    }

    // ------------------------------------------------------------------ HTTP results, network

    /**
     * True when the result is null or has the connection-problem shape of HttpErrorKey. Nothing is
     * shown.
     */
    public static boolean checkAndAlertIfResultReturnConnectionProb(String result) {
        return getConnectionProblemMessage(result) != null;
    }

    /**
     * Like the one-argument check; when it finds a problem and showAlert is true, the error's
     * message is shown in an alert on the given activity.
     */
    public static boolean checkAndAlertIfResultReturnConnectionProb(Context context, String result,
                                                                    boolean showAlert) {
        String message = getConnectionProblemMessage(result);
        if (message == null) {
            return false;
        }
        if (showAlert) {
            showConnectionProblemAlert(context, message);
        }
        return true;
    }

    /** Like the one-argument check; a problem is alerted with the given message instead. */
    public static boolean checkAndAlertIfResultReturnConnectionProb(Context context, String result,
                                                                    String alertMessage) {
        if (getConnectionProblemMessage(result) == null) {
            return false;
        }
        showConnectionProblemAlert(context, alertMessage);
        return true;
    }

    /** The connection-problem message of a result, or null when the result is a real answer. */
    private static String getConnectionProblemMessage(String result) {
        if (result == null) {
            return NO_RESULT_MESSAGE;
        }
        Matcher matcher = CONNECTION_PROBLEM_PATTERN.matcher(result);
        return matcher.find() ? htmlDecode(matcher.group(1)) : null;
    }

    private static void showConnectionProblemAlert(Context context, String message) {
        // An alert needs a window: skip it for a missing or closing activity and for non-activity
        // contexts.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new AlertView(context, "Connection Problem", message, AlertView.AlertType.ERROR,
                ALERT_REQUEST_CODE).show();
    }

    /** True when the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** Same as isNetworkAvailable, and alerts the user when there is no network. */
    public static boolean checkNetworkAvailableAndAlert(Context context) {
        boolean available = isNetworkAvailable(context);
        if (!available && context instanceof Activity && !((Activity) context).isFinishing()) {
            new AlertView(context, "No Internet Connection",
                    "Please check your network connection and try again.",
                    AlertView.AlertType.ERROR, ALERT_REQUEST_CODE).show();
        }
        return available;
    }

    /** True when Google Play services are installed and usable on this device. */
    public static boolean checkPlayServices(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    /** True when a package with this name is installed. */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ money and numbers

    /**
     * Formats an amount with thousands separators and two decimals, e.g. "1250" gives "1,250.00"
     * and "45.0" gives "45.00". Separators already in the text are ignored. Text that is not a
     * number is returned unchanged; null gives "".
     */
    public static String moneyFormat(String price) {
        if (price == null) {
            return "";
        }
        try {
            return formatAmount(new BigDecimal(price.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** moneyFormat of a number, e.g. 12.5 gives "12.50". */
    public static String moneyFormat(double price) {
        return formatAmount(price);
    }

    /**
     * The formatted amount, preceded by the currency and a space when showCurrency is true, e.g.
     * (90, "RM", true) gives "RM 90.00" and (90, "RM", false) gives "90.00".
     */
    public static String moneyFormat(double price, String currency, boolean showCurrency) {
        return withCurrency(formatAmount(price), currency, showCurrency);
    }

    /**
     * As moneyFormat(double, String, boolean) for a price given as text. Text that is not a number
     * is returned unchanged, without the currency.
     */
    public static String moneyFormat(String price, String currency, boolean showCurrency) {
        String formatted = moneyFormat(price);
        return isFloat(formatted.replace(",", "")) ? withCurrency(formatted, currency, showCurrency)
                : formatted;
    }

    private static String withCurrency(String amount, String currency, boolean showCurrency) {
        return showCurrency && currency != null && !currency.isEmpty() ? currency + " " + amount
                : amount;
    }

    /** As formatAmount(BigDecimal); NaN and infinities have no decimal value and are written as is. */
    private static String formatAmount(double amount) {
        return Double.isNaN(amount) || Double.isInfinite(amount) ? moneyDecimalFormat().format(amount)
                : formatAmount(BigDecimal.valueOf(amount));
    }

    /** Rounds half up on the decimal value, so 2.675 gives "2.68". */
    private static String formatAmount(BigDecimal amount) {
        return moneyDecimalFormat().format(amount);
    }

    private static DecimalFormat moneyDecimalFormat() {
        DecimalFormat format = new DecimalFormat("#,##0.00",
                DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    /**
     * Keeps only the digits, "." and "-" of a price text, e.g. "RM 1,234.50" gives "1234.50" and
     * "20%" gives "20". The result may still not be a number; null gives "".
     */
    public static String priceStrToFloatStr(String price) {
        if (price == null) {
            return "";
        }
        return price.replaceAll("[^0-9.\\-]", "");
    }

    /** True when the text is a finite float, e.g. "12", "-3.5"; false for null, "", "1,000". */
    public static boolean isFloat(String value) {
        if (value == null) {
            return false;
        }
        try {
            float number = Float.parseFloat(value);
            return !Float.isNaN(number) && !Float.isInfinite(number);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True when the text is a whole number in int range. */
    public static boolean isInteger(String value) {
        if (value == null) {
            return false;
        }
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ text

    /** Upper-cases the first character, e.g. "abc" gives "Abc". Null and "" are returned as is. */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /**
     * Replaces HTML character references, e.g. "Tom &amp; Jerry" gives "Tom & Jerry" and "&#39;"
     * gives "'". Tags and line breaks are kept; unknown entities stay as written.
     */
    public static String htmlDecode(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = HTML_ENTITY_PATTERN.matcher(text);
        StringBuffer decoded = new StringBuffer();
        while (matcher.find()) {
            String entity = matcher.group(1);
            String replacement = null;
            if (entity.startsWith("#")) {
                try {
                    int codePoint = entity.startsWith("#x") || entity.startsWith("#X")
                            ? Integer.parseInt(entity.substring(2), 16)
                            : Integer.parseInt(entity.substring(1));
                    replacement = new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    // out of range: keep the reference as written
                }
            } else {
                replacement = HTML_ENTITIES.get(entity);
            }
            matcher.appendReplacement(decoded,
                    Matcher.quoteReplacement(replacement != null ? replacement : matcher.group()));
        }
        matcher.appendTail(decoded);
        return decoded.toString();
    }

    /** Escapes &lt; &gt; &amp; and quotes for use inside HTML; null gives "". */
    public static String htmlEncode(String text) {
        return text == null ? "" : TextUtils.htmlEncode(text);
    }

    /**
     * Removes HTML tags, e.g. "&lt;b&gt;Red&lt;/b&gt; shoe" gives "Red shoe". Entities are kept, so
     * callers that render with Html.fromHtml still get them converted. Null is returned as is.
     */
    public static String removeHTMLCharacter(String text) {
        if (text == null) {
            return null;
        }
        return HTML_TAG_PATTERN.matcher(text).replaceAll("");
    }

    /**
     * Re-reads text that was decoded as ISO-8859-1 although it was UTF-8, e.g. "CafÃ©" gives
     * "Café". Text that cannot be such a misreading is returned unchanged.
     */
    public static String convertISO88591ToUTF8(String text) {
        if (text == null) {
            return null;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                return text;
            }
        }
        String converted = new String(text.getBytes(StandardCharsets.ISO_8859_1),
                StandardCharsets.UTF_8);
        return converted.indexOf('\uFFFD') >= 0 ? text : converted;
    }

    /**
     * Joins the entries with the separator, skipping null entries, e.g. {"a", null, "b"} with ","
     * gives "a,b". A null array gives null.
     */
    public static String implodeArray(String[] items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (String item : items) {
            if (item == null) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }

    /**
     * The display name of a category link: the last path segment without a "-malaysia" suffix,
     * with dashes as spaces and each word capitalised, e.g. "/mobile-phones-malaysia/" gives
     * "Mobile Phones". Null gives "".
     */
    public static String convertCatLinkToCatName(String catLink) {
        if (catLink == null) {
            return "";
        }
        String name = catLink.trim();
        while (name.endsWith("/")) {
            name = name.substring(0, name.length() - 1);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        name = name.replaceAll("(?i)\\.html?$", "").replaceAll("(?i)-malaysia$", "");
        name = Uri.decode(name).replace('-', ' ').replace('_', ' ').trim();

        StringBuilder words = new StringBuilder();
        for (String word : name.split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (words.length() > 0) {
                words.append(' ');
            }
            words.append(capitalize(word));
        }
        return words.toString();
    }

    /** Whole text as read, lines joined with "\n"; the stream is closed. */
    public static String convertStreamToString(InputStream stream) {
        StringBuilder text = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(line);
            }
        } catch (IOException e) {
            printException(e);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                } else if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                printException(e);
            }
        }
        return text.toString();
    }

    /** True when the text parses as a JSON object or array. */
    public static boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    // ------------------------------------------------------------------ validation

    /** True when the text has at least one non-blank character. */
    public static boolean isValidStr(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** True for non-blank text of any characters, symbols included. */
    public static boolean isValidStrWithSymbols(String text) {
        return isValidStr(text);
    }

    /**
     * True for non-blank text of letters, digits, spaces, punctuation and symbols, without control
     * characters other than tabs and line breaks.
     */
    public static boolean isValidStrWithSpace(String text) {
        return isValidStr(text) && !text.matches("(?s).*[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\x7F].*");
    }

    /** True for non-blank text of letters, digits, spaces, "-" and "_", e.g. "john_doe-2". */
    public static boolean isValidStrWithSpaceDash(String text) {
        return isValidStr(text) && text.matches("[\\p{L}\\p{N} _-]+");
    }

    /**
     * True for a name: letters and spaces plus the marks used in names (". ' / -"), e.g.
     * "Siti a/p Ali" or "Md. Noor"; no digits.
     */
    public static boolean isValidStrAlphaOnly(String text) {
        return isValidStr(text) && text.matches("[\\p{L}\\p{M} .'/-]+") && text.matches(".*\\p{L}.*");
    }

    /** True for non-blank text of letters, digits and spaces only, e.g. "Kuala Lumpur 2". */
    public static boolean isValidStrAlphaNumericOnly(String text) {
        return isValidStr(text) && text.matches("[\\p{L}\\p{M}\\p{N} ]+");
    }

    /**
     * True for an address line: letters, digits, spaces and ", . - / # ' ( ) & : ; @", with at
     * least one letter or digit, e.g. "No. 12, Jalan 3/4".
     */
    public static boolean isValidStrAddress(String text) {
        return isValidStr(text) && text.matches("[\\p{L}\\p{M}\\p{N} ,.\\-/#'()&:;@]+")
                && text.matches(".*[\\p{L}\\p{N}].*");
    }

    /** True for an e-mail address such as "name@example.com". */
    public static boolean isValidEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * True for a phone number of 9 to 15 digits with an optional leading "+", spaces and dashes
     * allowed, e.g. "012-345 6789" or "+60123456789".
     */
    public static boolean isValidPhoneNumber(String text) {
        return text != null && text.replaceAll("[\\s-]", "").matches("\\+?\\d{9,15}");
    }

    // ------------------------------------------------------------------ dates

    /** Dates as the JSON APIs send them, e.g. "2024-01-02T13:05:00". */
    public static SimpleDateFormat getAPIDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
    }

    /** Dates as stored in the local database, readable by SQLite's datetime(). */
    public static SimpleDateFormat getLocalDBDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    /**
     * Re-formats a date text from one pattern to another, e.g. ("13:05:00", "HH:mm:ss", "hh:mm a")
     * gives "01:05 PM". Text that does not parse is returned unchanged.
     */
    public static String parseTimeFormat(String time, String inputPattern, String outputPattern) {
        if (time == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(inputPattern, Locale.ENGLISH).parse(time);
            return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
        } catch (ParseException e) {
            printException(e);
            return time;
        }
    }

    /** Re-formats a date text to "dd/MM/yyyy"; text that does not parse is returned unchanged. */
    public static String parseDateToddMMyyyy(String date, String inputPattern) {
        return parseTimeFormat(date, inputPattern, "dd/MM/yyyy");
    }

    /**
     * How long ago a post was made, from a date in the "dd MMM yyyy hh:mm a" form the message and
     * Q&amp;A lists use, e.g. "Just now", "5 min. ago", "3 hr. ago", "Yesterday"; older than a week
     * gives the date. Null gives ""; text that does not parse is returned unchanged.
     */
    public static String generatePostTime(String postDate, Context context) {
        if (postDate == null) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).parse(postDate);
        } catch (ParseException e) {
            return postDate;
        }
        long now = System.currentTimeMillis();
        if (Math.abs(now - date.getTime()) < DateUtils.MINUTE_IN_MILLIS) {
            return "Just now";
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now,
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    // ------------------------------------------------------------------ platform and app

    public static boolean checkIfCurrentApiIsHigherThanHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean checkIfCurrentApiIsHigherThanLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean checkIfCurrentApiIsHigherThanMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean checkIfCurrentApiIsHigherThanNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean checkIfCurrentApiIsHigherThanOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** This app's versionCode, or 0 if it cannot be read. */
    @SuppressWarnings("deprecation")
    public static int getCurrentAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            printException(e);
            return 0;
        }
    }

    /** This app's versionName as a number, e.g. "2.2.1.0" gives 2210; 0 if there is none. */
    public static int getCurrentAppVersionInteger(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            String digits = name == null ? "" : name.replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            printException(e);
            return 0;
        }
    }

    // ------------------------------------------------------------------ screen

    /** Screen width in dp; more than 600 means a tablet layout. */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density);
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The theme's action bar height in pixels, or 0 if the theme has none. */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data,
                    context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** The status bar height in pixels, or 0 if the platform does not define it. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A dimension resource in whole pixels. */
    public static int pxFromDpRes(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Lets the content draw under a transparent status bar. */
    public static void setTranslucentStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    // ------------------------------------------------------------------ images

    /** Enables the button with its icon, or disables it with the icon greyed out. */
    public static void setImageButtonEnabled(Context context, boolean enabled, ImageButton button,
                                             int iconResId) {
        button.setEnabled(enabled);
        Drawable icon = ContextCompat.getDrawable(context, iconResId);
        if (icon != null && !enabled) {
            icon = icon.mutate();
            icon.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
        }
        button.setImageDrawable(icon);
    }

    /** Loads the user's avatar into the view, showing the placeholder until (or unless) it loads. */
    public static void setProfilePhoto(Context context, ImageView imageView, int placeholderResId,
                                       String userId) {
        Picasso.with(context)
                .load(DordetorAPI.getProfilePicAPI() + uriencode(userId))
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }

    /** As setProfilePhoto; a loaded avatar also hides the initial letter shown in textIcon. */
    public static void setProfilePhoto(Context context, ImageView imageView, int placeholderResId,
                                       String userId, final TextView textIcon) {
        Picasso.with(context)
                .load(DordetorAPI.getProfilePicAPI() + uriencode(userId))
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        textIcon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        textIcon.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Loads the seller's avatar into a seller row. Once it loads, the initial letter and the
     * circle behind it are hidden; otherwise they stay as the seller's icon.
     */
    public static void setProfilePhotoForSellerRow(Context context, final ImageView imageView,
                                                   int placeholderResId, String sellerId,
                                                   final TextView textIcon, final View circle) {
        Picasso.with(context)
                .load(DordetorAPI.getProfilePicAPI() + uriencode(sellerId))
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                        textIcon.setVisibility(View.INVISIBLE);
                        circle.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError() {
                        textIcon.setVisibility(View.VISIBLE);
                        circle.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Decodes an image resource scaled down by a power of two so that it is still at least
     * reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources resources, int resId,
                                                         int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        int sampleSize = 1;
        if (options.outHeight > reqHeight || options.outWidth > reqWidth) {
            int halfHeight = options.outHeight / 2;
            int halfWidth = options.outWidth / 2;
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2;
            }
        }

        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /** Decodes a Base64 encoded image; null if the data is not an image. */
    public static Bitmap bitmapFromBase64String(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ------------------------------------------------------------------ URLs

    /**
     * Percent-encodes one URL component (query value, path segment): everything but letters,
     * digits and "_-!.~'()*" is encoded, a space as "%20".
     */
    public static String uriencode(String text) {
        return Uri.encode(text);
    }

    /** Decodes %XX sequences; "+" is left as it is. */
    public static String uridecode(String text) {
        return Uri.decode(text);
    }

    /**
     * Encodes a whole URL: spaces and other unsafe characters are percent-encoded while the URL's
     * own ":/?#&=" and existing "%XX" escapes are kept, e.g. "https://a.b/x?q=red shoe" gives
     * "https://a.b/x?q=red%20shoe".
     */
    public static String urlencode(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%-._~");
    }
}
