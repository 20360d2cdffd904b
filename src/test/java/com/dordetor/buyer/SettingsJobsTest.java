/*
 * Robolectric tests drive the account screens (profile, phone change and verification, password
 * change, settings) against the stub shop server that the base class starts before each test. Each
 * test signs in or stays a guest, builds one activity, and builds the next from the intent
 * Robolectric recorded instead of starting it. HTTP answers arrive on the main looper, so checks
 * poll with waitFor. newAccount registers a throwaway account for the tests that change data.
 * smsCode reads verification codes from the file the stub SMS gateway writes.
 */
package com.dordetor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.dordetor.core.NotificationPreference.NotificationPreferences;
import com.dordetor.core.user.User;
import com.dordetor.library.common.Shared;
import com.ixveria.dordetor.settings.SettingsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

/** The profile from the account endpoint, password and phone changes, and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends ShopTestBase {

    @Before
    public void sdkOnThisApp() {
        AccountJobsTest.useThisAppInSdks();
    }

    @Test
    public void profileFromTheProfileTabWithAPhoneChangeAndItsVerification() throws Exception {
        // The account is registered with the name, gender, birthday and phone that the profile
        // assertions below expect.
        String name = newAccount();
        signIn(name, "secret12");
        // Tab index 3 opens the profile tab, the same index the base class's fromProfile uses.
        Intent intent = new Intent(context(), MainActivity.class).putExtra("DEFAULT_TAB", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Clicking before the tab has inflated this layout would hit a null view.
        AccountJobsTest.settle(() -> main.findViewById(R.id.user_profile_photo_layout) != null);
        main.findViewById(R.id.user_profile_photo_layout).performClick();
        // Under Robolectric a click only records the intent, so the next screen is built by hand
        // from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, next).setup().get();
        // Registration sent gender m, shown as Male, and day 2, month 6, year 1988, shown as 2 / 6
        // / 1988.
        assertTrue(waitFor(() -> "Dave Lee".equals(text(profile, R.id.etName)), 20000));
        assertEquals("Male", text(profile, R.id.etGender));
        assertEquals("2 / 6 / 1988", text(profile, R.id.etDOB));
        assertEquals("0123456781", text(profile, R.id.etPhone));

        // change the number: the screen returns and the profile is read again, the new number unverified
        profile.findViewById(R.id.edit_phone_number_button).performClick();
        Intent change = shadowOf(profile).getNextStartedActivity();
        ChangePhoneNumberActivity phone = Robolectric.buildActivity(ChangePhoneNumberActivity.class, change).setup().get();
        type(phone, R.id.etPhone, "0167654321");
        phone.findViewById(R.id.btnChange).performClick();
        assertTrue(waitFor(phone::isFinishing, 20000));
        // Robolectric does not pass results between activities, so the phone screen's result code
        // and intent are fed back to the profile as onActivityResult would receive them.
        shadowOf(profile).receiveResult(change, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertTrue(waitFor(() -> "0167654321".equals(text(profile, R.id.etPhone)), 20000));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.btn_verify).getVisibility());

        // verify it with the code the SMS brought
        profile.findViewById(R.id.btn_verify).performClick();
        ChangePhoneNumberActivity verify = Robolectric.buildActivity(ChangePhoneNumberActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // The wait needs both a logged code for the new number and a disabled send button before
        // any digit is typed.
        assertTrue(waitFor(() -> smsCode("0167654321") != null && !verify.findViewById(R.id.bteSend).isEnabled(), 20000));
        typeCode(verify, smsCode("0167654321"));
        verify.findViewById(R.id.bteSend).performClick();
        assertTrue(waitFor(() -> dialogSays("Your mobile number 0167654321 is verified."), 20000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After verifying, the phone screen opens a new profile screen rather than returning a
        // result.
        MyProfileActivity again = Robolectric.buildActivity(MyProfileActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> again.findViewById(R.id.icon_verify).getVisibility() == View.VISIBLE, 20000));
    }

    @Test
    public void phoneChecksAShortNumberAndAWrongCode() {
        String name = newAccount();
        signIn(name, "secret12");
        ChangePhoneNumberActivity phone = Robolectric.buildActivity(ChangePhoneNumberActivity.class,
                new Intent(context(), ChangePhoneNumberActivity.class).putExtra("oldPhoneNumber", "0123456781")).setup().get();
        type(phone, R.id.etPhone, "0123");
        phone.findViewById(R.id.btnChange).performClick();
        // No waitFor here: the short number is rejected on the click itself, before any request.
        assertTrue(dialogSays("Please key-in your valid Phone Number"));

        ChangePhoneNumberActivity verify = Robolectric.buildActivity(ChangePhoneNumberActivity.class,
                new Intent(context(), ChangePhoneNumberActivity.class).putExtra("oldPhoneNumber", "0123456781").putExtra("callVerify", true)).setup().get();
        assertTrue(waitFor(() -> smsCode("0123456781") != null && !verify.findViewById(R.id.bteSend).isEnabled(), 20000));
        String code = smsCode("0123456781");
        // A code sure to be wrong: 111111 if the real code is 000000, otherwise 000000.
        typeCode(verify, code.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.bteSend).performClick();
        assertTrue(waitFor(() -> dialogSays("The verification code is wrong."), 20000));

        // the code boxes stay for another try, and a corrected first box is what is sent
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, verify.findViewById(R.id.otpLayout).getVisibility());
        // With a real code of 482915 this types 082915, and the next line puts 4 back into the
        // first box, so the send must read the boxes as they stand at click time.
        typeCode(verify, (code.startsWith("0") ? "1" : "0") + code.substring(1));
        type(verify, R.id.edDigit1, code.substring(0, 1));
        verify.findViewById(R.id.bteSend).performClick();
        assertTrue(waitFor(() -> dialogSays("Your mobile number 0123456781 is verified."), 20000));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        String name = newAccount();
        signIn(name, "secret12");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pref(settings, "pref_change_password").performClick();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        // A wrong current password must come back as a status line in red, not as a dialog.
        changePassword(change, "not-mine", "newpass1");
        assertTrue(waitFor(() -> "The current password is wrong.".equals(text(change, R.id.tvStatus)), 20000));
        assertEquals(Color.RED, ((TextView) change.findViewById(R.id.tvStatus)).getCurrentTextColor());

        changePassword(change, "secret12", "newpass1");
        assertTrue(waitFor(() -> "Your password has been changed.".equals(text(change, R.id.tvStatus)), 20000));
        // On success the current-password field is emptied.
        assertEquals("", text(change, R.id.etOldPassword));
        // The server's token endpoint confirms that the new password now signs in.
        assertTrue(AccountJobsTest.http("POST", Shared.lMemberDomain + "/oauth2/token",
                "grant_type=password&client_id=x&username=" + name + "&password=newpass1", null).contains("access_token"));
    }

    @Test
    public void notificationSwitchesAreKeptPerUser() {
        // A user whose promotion switch starts on.
        signIn("alice", "alice123");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchPreferenceCompat promo = (SwitchPreferenceCompat) pref(settings, "notifications_promotion_reminder");
        assertTrue(promo.isChecked());
        promo.performClick();
        // The switch is stored in a SharedPreferences file named after the user plus _Settings.
        // The default true means the assertion fails if the key is missing.
        assertFalse(context().getSharedPreferences("alice_Settings", 0).getBoolean("notifications_promotion_reminder", true));
        assertFalse(NotificationPreferences.getPromotionPreferences(context()));

        User.logout(context());
        // A second user must still see the switch on, showing the first user's choice stayed in
        // that user's own file.
        signIn("bob", "bob12345");
        SettingsActivity bobs = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(((SwitchPreferenceCompat) pref(bobs, "notifications_promotion_reminder")).isChecked());
        assertTrue(NotificationPreferences.getPromotionPreferences(context()));
    }

    @Test
    public void aGuestGetsNoAccountRows() {
        // With no one signed in, these rows are never added, so findPreference returns null for
        // them.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNull(pref(settings, "pref_logout"));
        assertNull(pref(settings, "pref_change_password"));
        assertNull(pref(settings, "pref_account_deletion"));
        assertNull(pref(settings, "notifications_private_message_reminder"));
    }

    @Test
    public void aLanguageChangeRestartsMainActivity() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListPreference language = (ListPreference) pref(settings, "pref_language");
        // what the list dialog does when the person picks Malay
        if (language.callChangeListener("ms")) {
            language.setValue("ms");
        }
        // The choice is saved in its own preferences file, outside the per-user settings.
        assertEquals("ms", context().getSharedPreferences("pref_my_language", 0).getString("pref_language", null));
        // The summary is the display label for ms, found through its index in the entry values.
        assertEquals(language.getEntries()[language.findIndexOfValue("ms")], language.getSummary());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the restart reuse the existing MainActivity and close the
        // screens above it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void privacyPolicyOpensTheShopsPage() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pref(settings, "pref_privacy_policy").performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(Shared.dordetorDomain).getHost(), page.getData().getHost());
        // A real HTTP connection to the opened link must answer 200.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(page.getDataString()).openConnection()).getResponseCode());
    }

    @Test
    public void logOutEndsTheSession() {
        signIn("bob", "bob12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pref(settings, "pref_logout").performClick();
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is compared with the app's own string resource, not with a fixed
        // text.
        assertEquals(settings.getString(R.string.settings_logout_success), String.valueOf(shadowOf(d).getMessage()));
        AccountJobsTest.okay(d);
        // Once the dialog is answered, the session must be gone and the settings screen closing.
        assertFalse(User.isLoggedIn(context()));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        String name = newAccount();
        signIn(name, "secret12");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        pref(settings, "pref_account_deletion").performClick();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the deletion, and idling runs its click handler.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deletion is a server round trip, so both the sign-out and the finishing screen are
        // polled.
        assertTrue(waitFor(() -> settings.isFinishing() && !User.isLoggedIn(context()), 20000));
        // The old credentials now get invalid_grant, proving the account is gone on the server and
        // not just signed out here.
        assertTrue(AccountJobsTest.http("POST", Shared.lMemberDomain + "/oauth2/token",
                "grant_type=password&client_id=x&username=" + name + "&password=secret12", null).contains("invalid_grant"));
    }

    // ------------------------------------------------------------------ steps

    /** A fresh account on the server (male, born 2 June 1988), so the changes here touch no shared one. */
    private static String newAccount() {
        // nextInt(9000) returns 0 to 8999, so names run from dave1000 to dave9999.
        String name = "dave" + (1000 + new Random().nextInt(9000));
        try {
            String r = AccountJobsTest.http("POST", Shared.dordetorAPIDomain + "/v1/register", "provider=l&username=" + name
                    + "&password=secret12&confirmpassword=secret12&fullname=Dave+Lee&email=" + name + "%40mail.test&phonenumber=0123456781"
                    + "&gender=m&birthday=2&birthmonth=6&birthyear=1988", null);
            // The server's JSON answer must carry code 200. Any failure, including unparsable
            // JSON, becomes an AssertionError, so callers need no throws clause.
            assertEquals(200, new JSONObject(r).getInt("code"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return name;
    }

    private static Preference pref(SettingsActivity settings, String key) {
        // The settings rows live in a PreferenceFragmentCompat inside settingFrame. Keys that were
        // never added give null, which the guest test relies on.
        PreferenceFragmentCompat f = (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settingFrame);
        return f.findPreference(key);
    }

    private static void changePassword(ChangePasswordActivity change, String old, String fresh) {
        type(change, R.id.etOldPassword, old);
        type(change, R.id.etNewPassword1, fresh);
        // Both new-password fields get the same value, so only the current-password check can
        // fail.
        type(change, R.id.etNewPassword2, fresh);
        change.findViewById(R.id.btnPass).performClick();
    }

    /** The last code the SMS gateway got for the number, or null. */
    private static String smsCode(String phone) {
        try {
            // Each line reads as a phone number, a space, then the code. A missing file throws an
            // IOException and gives null, so waitFor simply keeps polling.
            List<String> lines = Files.readAllLines(Paths.get("target", "sms.txt"));
            // Scanning from the end makes the latest code for the number win over earlier ones.
            for (int i = lines.size() - 1; i >= 0; i--) {
                // Matching on the number plus a space keeps one number from matching a longer
                // number it is a prefix of, and substring then skips exactly that prefix.
                if (lines.get(i).startsWith(phone + " ")) {
                    return lines.get(i).substring(phone.length() + 1).trim();
                }
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return null;
    }

    private static void typeCode(Activity a, String code) {
        int[] boxes = {R.id.edDigit1, R.id.edDigit2, R.id.edDigit3, R.id.edDigit4, R.id.edDigit5, R.id.edDigit6};
        // The code needs at least six characters; a shorter one throws
        // StringIndexOutOfBoundsException. Each character goes into its own box.
        for (int i = 0; i < 6; i++) {
            type(a, boxes[i], code.substring(i, i + 1));
        }
        // Runs any work the typing posted to the main looper before the caller clicks send.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean dialogSays(String message) {
        // Only the latest dialog is checked, so an older dialog still on screen does not count.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView shown = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        // Returns false when there is no dialog, when it has been dismissed, or when it has no
        // standard message view, so it is safe to poll inside waitFor.
        return d != null && d.isShowing() && shown != null && message.equals(shown.getText().toString());
    }
}
