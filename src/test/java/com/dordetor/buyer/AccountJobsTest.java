/*
 * Drives the account screens through their UI under Robolectric against the app's API domain:
 * password login from the profile tab, refused and empty logins, rotation, silent re-login of an
 * expired session (accepted and refused), the background login refresh in NotificationService,
 * Apple and Facebook sign-in, registration with the birthday picker, register field checks, and
 * forgot password. Each next screen is built from the intent the previous one started, so the
 * navigation itself is checked too. What the server holds is read back with http(), which sends
 * its own requests with the stored bearer token. Before every test useThisAppInSdks rebinds
 * process-wide singletons to that test's application.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dordetor.core.services.NotificationService;
import com.dordetor.core.user.ForgotPasswordActivity;
import com.dordetor.core.user.LoginActivity;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Random;

/** Log in (password, social sign-ins, silent re-login), register, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ShopTestBase {

    /**
     * Runs before each test, because every Robolectric test gets a new application whose context
     * and files the singletons would otherwise not see.
     */
    @Before
    public void sdkOnThisApp() {
        useThisAppInSdks();
    }

    // ------------------------------------------------------------------ log in

    @Test
    public void logInFromTheProfileTab() throws Exception {
        // Opens MainActivity on the profile tab and waits for the login button; tapping it must
        // start LoginActivity.
        MainActivity main = profileTab();
        main.findViewById(R.id.loginBtn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The login screen is built from the exact intent the profile tab started, so any extras
        // it set reach LoginActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, com.dordetor.core.R.id.etxt_username, "alice");
        type(login, com.dordetor.core.R.id.etxt_password, "alice123");
        click(login, com.dordetor.core.R.id.btn_dordetor_sign_in);

        // Success is seen through the alert text; 20000 ms leaves room for the network round trip.
        assertTrue(waitFor(() -> alertSays(login.getString(com.dordetor.core.R.string.login_success)), 20000));
        // the session as the code keeps it: name, login token, the password (kept encrypted), the OAuth token, the cookie
        assertTrue(User.isLoggedIn(context()));
        assertEquals("alice", User.getUserName(context()));
        // The stored password must give back exactly what was typed.
        assertEquals("alice123", User.getUserPassword(context()));
        String bearer = new UserToken(context()).getTokenFromLocal().getAccess_token();
        // Asks the verify endpoint who owns the stored OAuth access token; it must name alice, so
        // the token is one the server issued for this login.
        assertEquals("alice", new JSONObject(http("POST", Shared.dordetorAPIDomain + "/api/v2/verify", "", bearer)).getString("userID"));
        // The auth cookie is checked with its own wait rather than at once.
        assertTrue(waitFor(() -> User.getLoginCredentialCookies(login).contains("DORDETOR_AUTH="), 10000));

        // OK on the message hands the signed-in user back to the caller
        okay(ShadowAlertDialog.getLatestAlertDialog());
        // Tapping OK must finish the screen with RESULT_OK and the user name in the USERNAME
        // extra.
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("alice", shadowOf(login).getResultIntent().getStringExtra("USERNAME"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndEmptyFieldsSendNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, a click must raise no new alert: the latest alert is the same
        // object before and after.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(login, com.dordetor.core.R.id.btn_dordetor_sign_in);
        // The condition never holds, so this only gives any request a second to answer before the
        // check.
        waitFor(() -> false, 1000);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

        type(login, com.dordetor.core.R.id.etxt_username, "alice");
        type(login, com.dordetor.core.R.id.etxt_password, "wrong-one");
        click(login, com.dordetor.core.R.id.btn_dordetor_sign_in);
        // A wrong password must produce the invalid-credentials alert and leave no session.
        assertTrue(waitFor(() -> alertSays(login.getString(com.dordetor.core.R.string.invalid_username_or_password)), 20000));
        assertFalse(User.isLoggedIn(context()));
    }

    @Test
    public void turningTheScreenKeepsTheLoginPage() {
        // recreate() runs the same destroy and rebuild a rotation causes; the login panel must
        // still show and the register panel stay hidden.
        org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        c.recreate();
        assertEquals(View.VISIBLE, c.get().findViewById(com.dordetor.core.R.id.login_wrapper).getVisibility());
        assertEquals(View.GONE, c.get().findViewById(com.dordetor.core.R.id.register_wrapper).getVisibility());
    }

    @Test
    public void anExpiredSessionLogsInAgainWhenAScreenResumes() {
        signIn("bob", "bob12345");
        // Kept so the re-login can be told apart by a different token.
        String oldToken = User.getUserLoginToken(context());
        expireSession();
        assertFalse(User.isLoggedIn(context()));

        // Only building and resuming MainActivity starts the silent re-login; nothing is typed.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Both parts are needed: logged in again, and with a new token rather than the old one
        // left in place.
        assertTrue(waitFor(() -> User.isLoggedIn(context()) && !oldToken.equals(User.getUserLoginToken(context())), 20000));
        assertEquals("bob", User.getUserName(context()));
    }

    @Test
    public void anExpiredSessionWhosePasswordIsRefusedLogsOut() {
        // Stores a session for bob whose saved password is not his real one, so the silent
        // re-login must be refused.
        User.getInstance("dordetor_session").setUserLoginCredential(context(), "bob", "changed-since", "old-token");
        expireSession();

        Robolectric.buildActivity(MainActivity.class).setup();
        // A refused re-login clears the stored user; an empty name is the sign.
        assertTrue(waitFor(() -> User.getUserName(context()).isEmpty(), 20000));
    }

    @Test
    public void theBackgroundLoginRefreshSendsAPasswordWithAmpersandAndPlus() throws Exception {
        // Registers dave_1 through the API with the password a&b+c123 percent-encoded, so the
        // server holds & and + literally in it.
        http("POST", Shared.dordetorAPIDomain + "/v1/register", "username=dave_1&email=dave@mail.test&password=a%26b%2Bc123&confirmpassword=a%26b%2Bc123", null);
        // The stored password holds the raw & and +; the refresh succeeds only if it sends them so
        // the server reads the same password.
        User.getInstance("dordetor_session").setUserLoginCredential(context(), "dave_1", "a&b+c123", "old-token");

        // Starts the service with the login category and calls onStartCommand once.
        Robolectric.buildService(NotificationService.class, new Intent().addCategory("com.dordetor.services.notification.login")).create().startCommand(0, 1);
        // A changed login token means the server accepted the password.
        assertTrue(waitFor(() -> !"old-token".equals(User.getUserLoginToken(context())), 20000));
    }

    @Test
    public void appleSignInThroughItsSignInPageReachesTheLoginEndpoint() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, com.dordetor.core.R.id.apple_sign_in_button);
        // The Apple button shows a dialog fragment tagged "fragment" whose view is the WebView;
        // its last loaded URL is the authorize request.
        WebView web = (WebView) ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("fragment")).getView();
        String authorize = shadowOf(web).getLastLoadedUrl();
        Uri request = Uri.parse(authorize);
        assertEquals("appleid.apple.com", request.getHost());
        // The redirect must come back to the app's signin-apple/android path on its own domain.
        assertEquals(Shared.dordetorDomain + "/account/signin-apple/android", request.getQueryParameter("redirect_uri"));

        // the person signs in on Apple's page (no JavaScript here: the page's form is posted as the WebView
        // would post it, and the WebView's client is shown the redirect it answers with)
        assertTrue(http("GET", authorize, null, null).contains("name=\"appleid\""));
        // Posts the sign-in form with client_id, redirect_uri and state copied from the authorize
        // URL; http() returns the redirect's Location instead of following it.
        String redirect = http("POST", "https://appleid.apple.com/auth/authorize", "appleid=bob%40mail.test&password=bob12345"
                + "&client_id=" + request.getQueryParameter("client_id") + "&redirect_uri=" + Uri.encode(request.getQueryParameter("redirect_uri"))
                + "&state=" + request.getQueryParameter("state"), null);
        // The WebView client must claim the redirect by returning true and carry the login on from
        // it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, redirect));

        // The user name is stored first, then the success alert shows.
        assertTrue(waitFor(() -> "bob".equals(User.getUserName(context())), 20000));
        assertTrue(waitFor(() -> alertSays(login.getString(com.dordetor.core.R.string.login_success)), 10000));
    }

    @Test
    public void facebookOpensItsLoginAndGoogleNeedsPlayServices() {
        // Robolectric has no Google Play services, so the Google button is expected disabled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // no Google Play services on this device: the code disables the Google button
        assertFalse(login.findViewById(com.dordetor.core.R.id.gplus_sign_in_button).isEnabled());

        click(login, com.dordetor.core.R.id.fb_log_in_button);
        // The Facebook SDK starts one of its own activities; only the com.facebook. package prefix
        // is checked.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().startsWith("com.facebook."));
    }

    // ------------------------------------------------------------------ register

    @Test
    public void registerWithTheBirthdayPickerThenLogIn() throws Exception {
        MainActivity main = profileTab();
        main.findViewById(R.id.signupBtn).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity reg = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, reg.findViewById(com.dordetor.core.R.id.register_wrapper).getVisibility());

        // 1000 + nextInt(9000) gives 1000 to 9999, e.g. carol4821, so the name is new on a server
        // that keeps earlier registrations.
        String name = "carol" + (1000 + new Random().nextInt(9000));
        fillRegister(reg, name, name + "@mail.test");
        reg.findViewById(com.dordetor.core.R.id.female_wrap).performClick();
        // Lets time pass after the gender choice before the date picker opens.
        passTime();
        reg.findViewById(com.dordetor.core.R.id.img_select_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: Calendar.MARCH is 2, shown as March and stored as
        // BirthMonth 3 below.
        picker.updateDate(1995, Calendar.MARCH, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's callback runs through the main looper, so it is drained before the
        // field is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The field shows a two-digit day, the full month name and a four-digit year.
        assertEquals("07 March 1995", text(reg, com.dordetor.core.R.id.etxt_register_birthday));
        click(reg, com.dordetor.core.R.id.btn_dordetor_register);

        // registered, then logged in with the new account and handed back
        assertTrue(waitFor(() -> reg.isFinishing() && name.equals(User.getUserName(context())), 20000));
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        String bearer = new UserToken(context()).getTokenFromLocal().getAccess_token();
        // The profile read with the new token must hold the picked date as separate parts and
        // gender f from the female choice.
        JSONObject profile = new JSONObject(http("GET", Shared.dordetorAPIDomain + "/v2/account/profile", null, bearer)).getJSONObject("data");
        assertEquals("1995", profile.getString("BirthYear"));
        assertEquals("3", profile.getString("BirthMonth"));
        assertEquals("7", profile.getString("BirthDay"));
        assertEquals("f", profile.getString("Gender"));
    }

    @Test
    public void aTakenUserNameIsRefused() {
        LoginActivity reg = registerPage();
        fillRegister(reg, "alice", "another@mail.test");
        click(reg, com.dordetor.core.R.id.btn_dordetor_register);
        // alice exists already; the server's message is shown as it comes.
        assertTrue(waitFor(() -> alertSays("The username alice is taken."), 20000));
        assertFalse(User.isLoggedIn(context()));
    }

    @Test
    public void registerFieldsAreCheckedBeforeAnythingIsSent() {
        LoginActivity reg = registerPage();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Each value breaks one rule: a two-letter name, a three-letter password, an address
        // without @; full name and phone stay empty.
        type(reg, com.dordetor.core.R.id.etxt_register_username, "ab");
        type(reg, com.dordetor.core.R.id.etxt_register_password, "abc");
        type(reg, com.dordetor.core.R.id.etxt_register_email, "not-an-address");
        click(reg, com.dordetor.core.R.id.btn_dordetor_register);
        waitFor(() -> false, 1000);

        // The limits 3 to 16 and 4 to 10 fill the format arguments of the error strings.
        assertEquals(reg.getString(com.dordetor.core.R.string.username_must_be_character_limit, 3, 16), error(reg, com.dordetor.core.R.id.til_username));
        assertEquals(reg.getString(com.dordetor.core.R.string.password_character_limit, 4, 10), error(reg, com.dordetor.core.R.id.til_password));
        assertEquals(reg.getString(com.dordetor.core.R.string.please_provide_full_name), error(reg, com.dordetor.core.R.id.til_full_name));
        assertEquals(reg.getString(com.dordetor.core.R.string.enter_valid_email), error(reg, com.dordetor.core.R.id.til_email));
        assertEquals(reg.getString(com.dordetor.core.R.string.invalid_phone_number), error(reg, com.dordetor.core.R.id.til_contact));
        // No new alert means no request went out.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    public void forgotPasswordSendsTheLinkAndFillsTheLoginName() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, com.dordetor.core.R.id.txt_forgot_password);
        // Its intent is kept so the forgot screen's result can be routed back to the login screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();

        type(forgot, com.dordetor.core.R.id.etxt_registered_username, "bob@mail.test");
        forgot.findViewById(com.dordetor.core.R.id.btn_forgot_password).performClick();
        // The message masks the address, keeping the first letter and the domain.
        assertTrue(waitFor(() -> alertSays("A link to reset your password was sent to b**@mail.test."), 20000));
        // Each sent mail is a line in target/mail.txt beginning with the recipient and a space.
        assertTrue(Files.readAllLines(Paths.get("target", "mail.txt")).stream().anyMatch(l -> l.startsWith("bob@mail.test ")));

        okay(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(forgot.isFinishing());
        // Built activities do not pass results to each other, so the result is handed back here;
        // the login screen then fills its user name field.
        shadowOf(login).receiveResult(next, shadowOf(forgot).getResultCode(), shadowOf(forgot).getResultIntent());
        assertEquals("bob@mail.test", text(login, com.dordetor.core.R.id.etxt_username));
    }

    @Test
    public void forgotPasswordRefusesAnUnknownUserAndAnEmptyField() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        forgot.findViewById(com.dordetor.core.R.id.btn_forgot_password).performClick();
        // The empty-field error ends with a newline.
        assertEquals(forgot.getString(com.dordetor.core.R.string.please_enter_username) + "\n",
                error(forgot, com.dordetor.core.R.id.til_registered_username));

        type(forgot, com.dordetor.core.R.id.etxt_registered_username, "nobody");
        forgot.findViewById(com.dordetor.core.R.id.btn_forgot_password).performClick();
        assertTrue(waitFor(() -> alertSays("No account matches nobody."), 20000));
        okay(ShadowAlertDialog.getLatestAlertDialog());
        // After an unknown-user alert the screen stays open for another try.
        assertFalse(forgot.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    private static MainActivity profileTab() {
        // DEFAULT_TAB 3 opens MainActivity on the profile tab.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(() -> main.findViewById(R.id.loginBtn) != null);
        return main;
    }

    /**
     * Process-wide singletons keep what they were first given (FacebookSdk's application context, the
     * Room database opened in that application's files); under Robolectric each test has a new
     * application with new files, so they are pointed at this test's one, as in a process of its own.
     */
    static void useThisAppInSdks() {
        try {
            // Reaches FacebookSdk's private static field; a renamed field throws
            // NoSuchFieldException, turned into AssertionError below.
            java.lang.reflect.Field f = com.facebook.FacebookSdk.class.getDeclaredField("applicationContext");
            f.setAccessible(true);
            f.set(null, context().getApplicationContext());
            java.lang.reflect.Field db = com.dordetor.core.roomdb.database.AppRoomDatabase.class.getDeclaredField("instance");
            db.setAccessible(true);
            // Clearing the cached instance keeps a database from an earlier test's application
            // from being reused.
            db.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the clock run (layout passes are frame callbacks) until done holds. */
    static boolean settle(java.util.function.BooleanSupplier done) {
        // At most ten passTime steps, stopping early once done holds.
        for (int i = 0; i < 10 && !done.getAsBoolean(); i++) {
            passTime();
        }
        // Checked once more so a condition met by the last step counts.
        return done.getAsBoolean();
    }

    /** The message's button, as tapped: the dialog hands the click on through the main looper. */
    static void okay(android.app.Dialog d) {
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity registerPage() {
        Intent intent = new Intent(context(), LoginActivity.class).putExtra("REGISTERFROMMYLELONG", "register");
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void fillRegister(LoginActivity reg, String name, String email) {
        type(reg, com.dordetor.core.R.id.etxt_register_username, name);
        // Password and confirmation match and have eight characters, inside the 4 to 10 limit.
        type(reg, com.dordetor.core.R.id.etxt_register_password, "secret12");
        type(reg, com.dordetor.core.R.id.etxt_register_confirm_password, "secret12");
        type(reg, com.dordetor.core.R.id.etxt_register_fullname, "Carol Wong");
        type(reg, com.dordetor.core.R.id.etxt_register_email, email);
        type(reg, com.dordetor.core.R.id.etxt_register_phone_no, "0123456780");
    }

    private static void expireSession() {
        // An expiry time of 1 ms after the epoch lies long past, so the session counts as expired.
        context().getSharedPreferences(User.KEY, 0).edit().putLong("dordetor_session_expired_time", 1L).commit();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        // Time passes before the click and the main looper is drained after, so handlers posted by
        // the click run before any check.
        passTime();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String error(Activity a, int id) {
        CharSequence e = ((TextInputLayout) a.findViewById(id)).getError();
        // Null when no error is set.
        return e == null ? null : e.toString();
    }

    private static boolean alertSays(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Only a latest alert still showing counts; a dismissed one with the same text does not.
        return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
    }

    /** A request to the stand-in server as another system would send it; a redirect answers with its target. */
    static String http(String method, String url, String form, String bearer) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 3xx gives back its Location, as the Apple flow needs.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (bearer != null) {
            c.setRequestProperty("Authorization", "Bearer " + bearer);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any 3xx status, e.g. 302 / 100 = 3.
        if (c.getResponseCode() / 100 == 3) {
            return c.getHeaderField("Location");
        }
        // 4xx and 5xx bodies come from the error stream, since getInputStream throws for them.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
