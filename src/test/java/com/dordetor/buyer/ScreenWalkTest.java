package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.user.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordetor.core.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app on a phone of 360 x 740 dp (1080 x 2220 px), walked by touch from the first screen: the drawer and its tabs, sign-in, the
 * profile menu, the cart and search. On each screen every shown control has a size, lies on the screen (or in a
 * list or scroll view that brings it there) and takes a touch at its centre; a picture of each screen is saved to
 * target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class ScreenWalkTest extends ShopTestBase {

    private static final int WIDTH = 1080;
    private static final int HEIGHT = 2220;

    /** The faults of every screen checked, reported together at the end of the walk. */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void walkFromTheFirstScreenByTouch() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        check(main, "home");

        touch(main, ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1));
        // an open drawer covers the screen under it: its own rows are checked
        check(main, "drawer", main.findViewById(R.id.navigation_view));
        touch(main, (View) JobSteps.findText(main.findViewById(R.id.navigation_view), main.getString(R.string.title_section2)).getParent());
        check(main, "categories");
        touch(main, (View) JobSteps.findText(main.findViewById(R.id.lsComposer), "Men").getParent());
        opened(main, "category-listing");

        drawerRow(main, main.getString(R.string.title_section5));
        check(main, "promotions");
        RecyclerView promotions = main.findViewById(R.id.productGV);
        touch(main, promotions.getChildAt(0));
        opened(main, "product");

        drawerRow(main, main.getString(R.string.title_section6));
        check(main, "profile");
        touch(main, main.findViewById(com.dordetor.core.R.id.loginBtn));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        check(login, "sign-in");
        touch(login, login.findViewById(com.dordetor.core.R.id.txt_register_button));
        check(login, "register");
        touch(login, login.findViewById(com.dordetor.core.R.id.txt_register_button));
        ((EditText) login.findViewById(com.dordetor.core.R.id.etxt_username)).setText("alice");
        ((EditText) login.findViewById(com.dordetor.core.R.id.etxt_password)).setText("alice123");
        touch(login, login.findViewById(com.dordetor.core.R.id.btn_dordetor_sign_in));
        assertTrue("signed in", waitFor(() -> User.isLoggedIn(context()), 20000));

        controller.pause().stop().restart().start().resume();
        check(main, "profile-signed-in");
        touch(main, rowIcon(main, com.dordetor.core.R.id.icon1));
        opened(main, "orders");
        touch(main, rowIcon(main, com.dordetor.core.R.id.icon2));
        opened(main, "watchlist");

        drawerRow(main, main.getString(R.string.title_section7) + " (BETA)");
        check(main, "messages");

        touch(main, main.findViewById(R.id.menu_cart));
        opened(main, "cart");

        drawerRow(main, main.getString(R.string.title_section1));
        touch(main, main.findViewById(R.id.action_search));
        check(main, "search", main.findViewById(R.id.SearchFrameLayout));
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Opens the drawer by its button on the toolbar and touches the row with the title. */
    private static void drawerRow(MainActivity main, String title) {
        touch(main, ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1));
        touch(main, (View) JobSteps.findText(main.findViewById(R.id.navigation_view), title).getParent());
    }

    /** Starts the screen that the last touch on from opened, and checks it. */
    private void opened(Activity from, String name) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(name + " opens", next);
        check(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get(), name);
    }

    /** The profile menu's row icon, scrolled to (the rows below the header may start below the screen). */
    private static View rowIcon(MainActivity main, int icon) {
        RecyclerView menu = main.findViewById(R.id.rv);
        View item = main.findViewById(icon);
        for (int p = 1; item == null && p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            settle(main);
            item = main.findViewById(icon);
        }
        assertNotNull("the profile menu's row", item);
        menu.scrollBy(0, ((View) item.getParent()).getTop() > HEIGHT / 2 ? ((View) item.getParent()).getTop() - HEIGHT / 2 : 0);
        settle(main);
        return item;
    }

    /** Runs the app's background answers and the screen's animations (which step when the screen is drawn). */
    private static void settle(Activity a) {
        waitFor(() -> false, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            a.getWindow().getDecorView().draw(canvas);
        }
    }

    /** A finger's tap at the centre of v, after checking that v can take it. */
    private static void touch(Activity a, View v) {
        assertNotNull(v);
        String fault = fault(a.getWindow().getDecorView(), v);
        assertTrue(fault, fault == null);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        passTime();
        long time = SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(a);
    }

    private void check(Activity a, String name) throws Exception {
        check(a, name, a.getWindow().getDecorView());
    }

    /** Saves the screen's picture and notes each control shown under part that is 0 px, off the screen or covered. */
    private void check(Activity a, String name, View part) throws Exception {
        settle(a);
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/walk");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> found = new ArrayList<>();
        collectFaults(root, part, found);
        found.forEach(fault -> faults.add(name + ": " + fault));
    }

    private static void collectFaults(View root, View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE || v instanceof WebView || isHiddenSheet(v)) {
            // Robolectric's WebView is never given a size; a hidden bottom sheet waits below the screen.
            return;
        }
        if (v.isClickable() || v instanceof EditText) {
            String fault = fault(root, v);
            if (fault != null) {
                faults.add(fault);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectFaults(root, ((ViewGroup) v).getChildAt(i), faults);
            }
        }
    }

    private static boolean isHiddenSheet(View v) {
        return v.getLayoutParams() instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) v.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior
                && BottomSheetBehavior.from(v).getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    /** Why a touch can't reach control v (0 px, off the screen, covered), or null. */
    private static String fault(View root, View v) {
        String name = describe(v);
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return name + " is 0 px";
        }
        View scroller = null;
        for (Object p = v.getParent(); scroller == null && p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView || p instanceof ViewPager) {
                scroller = (View) p;
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        int x = at[0] + v.getWidth() / 2;
        int y = at[1] + v.getHeight() / 2;
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || !shown.contains(x, y) || x >= WIDTH || y >= HEIGHT) {
            // a control in a list or scroll view is scrolled to
            return scroller != null ? null : name + " is off the screen at " + at[0] + "," + at[1];
        }
        if (!reached(root, v, x, y) && scroller != null && !(scroller instanceof ViewPager)) {
            // covered where it lies now (say by a bar at the screen's edge): scrolled to the middle of its list it may be free
            int[] list = new int[2];
            scroller.getLocationInWindow(list);
            int dy = y - (list[1] + scroller.getHeight() / 2);
            scroll(scroller, dy);
            v.getLocationInWindow(at);
            boolean free = reached(root, v, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
            scroll(scroller, -dy);
            if (free) {
                return null;
            }
        }
        if (!reached(root, v, x, y)) {
            v.getLocationInWindow(at);
            View hit = target(root, x, y);
            return name + " at " + at[0] + "," + at[1] + " is covered by " + (hit == null ? "nothing that takes a touch" : describe(hit));
        }
        return null;
    }

    /** Whether a touch at (x, y) goes to v, a view inside it, or the ListView that v is a row of. */
    private static boolean reached(View root, View v, float x, float y) {
        View hit = target(root, x, y);
        return hit == v || isAncestor(v, hit) || hit instanceof AbsListView && isAncestor(hit, v);
    }

    private static void scroll(View scroller, int dy) {
        if (scroller instanceof AbsListView) {
            ((AbsListView) scroller).scrollListBy(dy);
        } else {
            scroller.scrollBy(0, dy);
        }
    }

    /** The view a touch at (x, y) goes to: the top child under the point that takes it, as ViewGroup dispatches. */
    private static View target(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                children.add(((ViewGroup) v).getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = target(children.get(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() || v instanceof EditText ? v : null;
    }

    private static boolean isAncestor(View ancestor, View v) {
        for (Object p = v == null ? null : v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View v) {
        String id = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? "" : ":" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }
}
