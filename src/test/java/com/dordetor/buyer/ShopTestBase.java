package com.dordetor.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.stub.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in shop server, waiting for the app's background requests, signing in. */
public abstract class ShopTestBase {

    @Before
    public void startShopServer() throws Exception {
        StubServer.start();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where the app's HTTP tasks deliver their results) until done holds; false on time-out. */
    protected static boolean waitFor(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return done.getAsBoolean();
    }

    /** Lets the screens' double-tap guards (SystemClock based) accept the next click. */
    protected static void passTime() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under root. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof TextView) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Profile tab -> the menu icon (scrolled to: a seller's menu has more rows above): the screen it opens, started. */
    protected static <T extends Activity> T fromProfile(int icon, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3)).setup().get();
        passTime();
        RecyclerView menu = main.findViewById(R.id.rv);
        View item = layOut(main).findViewById(icon);
        for (int p = 1; item == null && p < menu.getAdapter().getItemCount(); p++) {
            menu.scrollToPosition(p);
            item = layOut(main).findViewById(icon);
        }
        assertNotNull("the profile menu's icon (merchant " + User.isMerchant + ")", item);
        item.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Measures and lays out the screen (a tall one, so every list row exists), as a frame would. */
    protected static View layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        layOut(root);
        // a list inside a wrap_content frame is measured empty here; give each list the tall size itself
        ArrayDeque<View> todo = new ArrayDeque<>(List.of(root));
        while (!todo.isEmpty()) {
            View v = todo.pop();
            if (v instanceof RecyclerView || v instanceof AbsListView) {
                layOut(v);
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.push(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return root;
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + 1080, v.getTop() + 8000);
    }

    /** Signs in as a person does: LoginActivity, user name and password, the sign-in button. */
    protected static ActivityController<LoginActivity> signIn(String userName, String password) {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = login.get();
        ((EditText) activity.findViewById(com.dordetor.core.R.id.etxt_username)).setText(userName);
        ((EditText) activity.findViewById(com.dordetor.core.R.id.etxt_password)).setText(password);
        passTime();
        activity.findViewById(com.dordetor.core.R.id.btn_dordetor_sign_in).performClick();
        waitFor(() -> !android.text.TextUtils.isEmpty(User.getUserName(context())), 20000);
        return login;
    }
}
