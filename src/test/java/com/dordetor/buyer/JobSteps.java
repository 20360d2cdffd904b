package com.dordetor.buyer;

import static com.dordetor.buyer.ShopTestBase.waitFor;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordetor.core.user.UserToken;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps the social job tests share: finding what a screen shows, asking the stand-in server what it holds. */
final class JobSteps {
    private JobSteps() {
    }

    /**
     * Robolectric gives each test a new app with new files, but the app's Room database is a
     * static singleton: drop the one a previous test opened so this test's app opens its own.
     */
    static void freshDatabase() throws Exception {
        java.lang.reflect.Field f = com.dordetor.core.roomdb.database.AppRoomDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        com.dordetor.core.roomdb.database.AppRoomDatabase db = (com.dordetor.core.roomdb.database.AppRoomDatabase) f.get(null);
        if (db != null) {
            db.close();
            f.set(null, null);
        }
        // the view models of a new screen must get this test's app, not an earlier test's
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** GET with the signed-in user's bearer token; the body as the server answers it. */
    static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + new UserToken(RuntimeEnvironment.getApplication()).getTokenFromLocal().getAccess_token());
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the activity started whose class name ends with the given name; null if none. */
    static android.content.Intent started(Activity activity, String simpleName) {
        // screens are started through the app's instrumentation, whichever activity asks
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (android.content.Intent i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity(); i != null || (i = app.getNextStartedActivity()) != null;
                i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                return i;
            }
        }
        return null;
    }

    /** Presses the positive button of the confirmation dialog on screen (other dialogs, e.g. progress, are skipped). */
    static void confirm() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing()) {
                ((androidx.appcompat.app.AlertDialog) shown.get(i)).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
        throw new AssertionError("no confirmation shown");
    }

    /** Waits until a shown TextView with exactly this text is on the screen, and returns it. */
    static TextView waitForText(Activity activity, String text) {
        return waitForText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Like waitFor, but also lets the screen draw between checks: the main looper's clock moves
     * one frame on, so layout passes (list rows appearing) run as on a device.
     */
    static boolean waitForScreen(java.util.function.BooleanSupplier done, long timeoutMillis) {
        return waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return done.getAsBoolean();
        }, timeoutMillis);
    }

    static TextView waitForText(View root, String text) {
        TextView[] found = new TextView[1];
        waitForScreen(() -> (found[0] = findText(root, text)) != null, 15000);
        assertNotNull("no \"" + text + "\" shown; shown: " + shownTexts(root), found[0]);
        return found[0];
    }

    /** The texts a person sees under root, for a failing test's message. */
    static String shownTexts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(shownTexts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView or list) that holds the view. */
    static View rowOf(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)
                && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
