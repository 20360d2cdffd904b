package com.dordetor.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.stub.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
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
