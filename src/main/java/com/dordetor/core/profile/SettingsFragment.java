/*
 * Builds the settings list from R.xml.pref_general and adapts it to the signed-in state.
 * onCreatePreferences reads the login state, points the preference manager at a per-user file,
 * inflates the XML and then calls setupSimplePreferencesScreen. That method sets icons, attaches
 * listeners for account actions and notification switches, removes account-only items for guests,
 * selects the current language and shows the app version. Changing the language stores it in a
 * separate file and reopens the main activity class that a subclass supplies. Account deletion
 * sends an HTTP DELETE whose reply arrives in onReceiveHttpCallBack.
 */
package com.dordetor.core.profile;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.dordetor.core.R;
import com.dordetor.core.services.NotificationScheduler;
import com.dordetor.core.user.User;
import com.dordetor.core.user.UserToken;
import com.dordetor.library.common.Shared;
import com.dordetor.library.util.HttpCallBack;
import com.dordetor.library.util.HttpGetAsync;
import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends PreferenceFragmentCompat implements HttpCallBack {

    private Toolbar mActionBar;
    private RecyclerView lv;
    private static final boolean ALWAYS_SIMPLE_PREFS = false;
    public boolean loggedIn;
    public PreferenceCategory logoutPreference, generalCategoryPreference;
    public String userName;
    /**
     * Last language list position, computed by setupSimplePreferencesScreen or by the language
     * listener.
     */
    public int index = 0;
    /**
     * Static application context from FacebookSdk, set in onCreatePreferences.
     */
    public static Context mContext;
    /**
     * Host activity captured in onCreatePreferences; the listeners and the setup method use it, so
     * that call must come first.
     */
    public Activity _instance;
    View rootView;
    protected static PreferenceFragmentCompat settingsFragment;
    /**
     * Passed to HttpGetAsync and compared in onReceiveHttpCallBack to recognise the account
     * deletion reply.
     */
    private static final int ACCOUNT_DELETION_REQUEST_CODE = 1029;
    /**
     * Created lazily on the first deletion and reused afterwards; it is dismissed whenever a reply
     * arrives.
     */
    private ProgressDialog progressDialog;

    /**
     * These three class getters are filled in by subclasses, and the intents for changing the
     * password, viewing the profile and restarting use whatever class they return.
     */
    protected Class<?> getChangePasswordActivity() {
        return null;
    }

    protected Class<?> getViewProfileActivity() {
        return null;
    }

    protected Class<?> getMainActivityClass() {
        return null;
    }

    /**
     * When the language value changes, save it and reopen the main activity
     */
    private final class sBindPreferenceChangeListListener implements
            Preference.OnPreferenceChangeListener {

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            /**
             * if language changed, save it and reopen the main activity
             */
            if (preference.getKey().equals("pref_language")) {
                String result;
                // The device language is reduced to one of four accepted codes, with sy as the
                // fallback. For a device set to fr, result becomes sy.
                Locale lMy = Locale.getDefault();
                result = lMy.getLanguage();

                if (!result.equals("zh") && !result.equals("ms") && !result.equals("en") && !result.equals("sy")) {
                    result = "sy";
                }


                SharedPreferences prefs = _instance.getSharedPreferences("pref_my_language", Context.MODE_PRIVATE);
                // Only a choice that differs from that code is handled. Picking en on an fr device
                // stores en and restarts. Picking the code that matches the system writes nothing,
                // keeps the old summary and does not restart.
                if (!result.equals(newValue.toString())) {
                    SharedPreferences.Editor mEdit = prefs.edit();
                    // sy is not stored; removing the key makes setupSimplePreferencesScreen fall
                    // back to the system locale's language the next time it reads the file.
                    if (newValue.toString().equals("sy")) {
                        mEdit.remove("pref_language");
                    } else {
                        mEdit.putString("pref_language", newValue.toString());
                    }


                    mEdit.apply();
                    // findIndexOfValue maps the value to its position, so the summary shows the
                    // readable entry rather than the code.
                    index = ((ListPreference) preference).findIndexOfValue(newValue.toString());
                    preference.setSummary(((ListPreference) preference).getEntries()[index]);
                    restart();
                }
            }
            // Returning true lets the ListPreference accept newValue in every case, including the
            // ones skipped above.
            return true;
        }
    }

    /**
     * When value changed, show the value in summary
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 for a value outside the entry values, and the
                // summary is then cleared.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference
                        .setSummary(index >= 0 ? listPreference.getEntries()[index]
                                : null);
            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    public void restart() {
        // Opens the main activity class with TAB_NO set to 0. CLEAR_TOP closes any activities that
        // sit above an existing instance of it in the task.
        Intent refresh = new Intent(getContext(), getMainActivityClass());
        refresh.putExtra("TAB_NO", 0);
        refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(refresh);
    }

    /**
     * Gives both reminder switches the same enabled and checked state, then writes the private
     * message flag directly. Both switches must be present in the current preference tree.
     */
    private void allNotificationPref(boolean state) {
        SwitchPreferenceCompat notificationsPrivateMessagePref = (SwitchPreferenceCompat) findPreference(
                "notifications_private_message_reminder");
        SwitchPreferenceCompat notificationsMyBuyNowOrderPref = (SwitchPreferenceCompat) findPreference(
                "notifications_mybuynoworder_reminder");
        notificationsPrivateMessagePref.setEnabled(state);
        notificationsPrivateMessagePref.setChecked(state);
        notificationsMyBuyNowOrderPref.setEnabled(state);
        notificationsMyBuyNowOrderPref.setChecked(state);

        messageNotificationPref(state);
    }

    private void messageNotificationPref(boolean state) {
        // Writes into the SharedPreferences the preference itself uses, which is the per-user file
        // chosen in onCreatePreferences. commit saves synchronously.
        SharedPreferences sp = findPreference(
                "notifications_private_message_reminder").getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notifications_private_message_reminder", state).commit();
    }

    private void myPurchaseNotificationPref(boolean state) {
        // Only turning the reminder on schedules it, with a zero argument; turning it off changes
        // no schedule here.
        if (state) {
            NotificationScheduler nc = new NotificationScheduler(mContext);
            nc.setMyBuyNowOrderSchedule(0L);
        }
    }

    private void promotionPref(boolean state) {
        // Same synchronous write as messageNotificationPref, for the promotion key.
        SharedPreferences sp = findPreference(
                "notifications_promotion_reminder").getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notifications_promotion_reminder", state).commit();
    }

    private final class sBindPreferenceChangeBoolListener implements
            Preference.OnPreferenceChangeListener {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // The switch delivers its new state as a Boolean, and parsing its text gives the same
            // true or false. Keys other than the three below are accepted unchanged.
            boolean newV = Boolean.parseBoolean(newValue.toString());

            if (preference.getKey().equals("notifications_mybuynoworder_reminder")) {
                myPurchaseNotificationPref(newV);
            } else if (preference.getKey().equals("notifications_private_message_reminder")) {
                messageNotificationPref(newV);
            } else if (preference.getKey().equals("notifications_promotion_reminder")) {
                promotionPref(newV);
            }
            // Returning true also lets the switch store the new state itself.
            return true;
        }
    }

    /**
     * Each listener instance serves a single preference and dispatches on its key. Logout and
     * clear search return true to mark the click handled. The other branches fall through to
     * false, which leaves the Preference free to run its default click handling.
     */
    private final class sBindPreferenceClickListener implements Preference.OnPreferenceClickListener {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference.getKey().equals("pref_logout")) {
                // Build the alert dialog
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                // The dialog reports success before any logout happens. The logout itself, and
                // closing the host activity, run only when OK is pressed, which is the only button
                // of this non-cancelable dialog.
                builder.setIcon(mContext.getResources().getDrawable(R.drawable.ic_alert_success));
                builder.setTitle(mContext.getString(R.string.comm_successful));
                builder.setMessage(mContext.getString(R.string.settings_logout_success))
                        .setCancelable(false)
                        .setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                User.logout(mContext);
                                LLog.d("debugapp", "LOGOUT AND CLEAR TOKEN");
                                _instance.finish();
                            }
                        });
                android.app.AlertDialog alert = builder.create();
                alert.show();
                return true;
            } else if (preference.getKey().equals("pref_clear_search")) {
                return true;
            } else if (preference.getKey().equals("pref_view_profile")) {
                Intent intent = new Intent(FacebookSdk.getApplicationContext(), getViewProfileActivity());
                startActivity(intent);
            } else if (preference.getKey().equals("pref_change_password")) {
                // The change-password screen opens only while a user is logged in; otherwise the
                // click does nothing.
                if (User.isLoggedIn(FacebookSdk.getApplicationContext())) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), getChangePasswordActivity());
                    startActivity(intent);
                }
            } else if (preference.getKey().equals("pref_account_deletion")) {
                // Needs both a logged-in user and an attached activity, because the dialog, the
                // progress dialog and the token lookup all use getActivity.
                if (User.isLoggedIn(FacebookSdk.getApplicationContext()) && getActivity() != null) {
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.account_deletion_confimation_message))
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                // Don't do anything
                            })
                            .setPositiveButton(getString(R.string.delete_account), (dialog, which) -> {
                                // Delete account
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(getActivity());
                                }
                                progressDialog.setMessage(getString(R.string.loadingTxt));
                                progressDialog.show();
                                // Sends an HTTP DELETE to the member domain, authorised with the
                                // locally stored access token as a Bearer header. It runs on the
                                // shared thread pool, and its reply comes back through
                                // onReceiveHttpCallBack with ACCOUNT_DELETION_REQUEST_CODE.
                                String[] url = {Shared.lMemberDomain + "/api/v2/account/delete"};
                                HttpGetAsync httpGetAsync = new HttpGetAsync(getActivity(), SettingsFragment.this, ACCOUNT_DELETION_REQUEST_CODE);
                                httpGetAsync.setRequestType("DELETE");
                                httpGetAsync.addHeaderField("Authorization", "Bearer " + new UserToken(getActivity()).getTokenFromLocal().getAccess_token());
                                httpGetAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
                            })
                            .show();
                }
            }
            return false;
        }
    }

    private void setupSimplePreferencesScreen() {
        // Every findPreference call below expects the keys from the inflated XML, so this must run
        // after setPreferencesFromResource. The check here always passes, so the whole body runs.
        if (!isSimplePreferences(_instance)) {
            return;
        }

        findPreference("pref_view_profile").setIcon(getResources().getDrawable(R.drawable.ic_account_box_24dp));
        findPreference("pref_change_password").setIcon(getResources().getDrawable(R.drawable.ic_lock_24dp));
        findPreference("pref_language").setIcon(getResources().getDrawable(R.drawable.ic_language_24dp));
        findPreference("pref_account_deletion").setIcon(getResources().getDrawable(R.drawable.ic_lock_24dp));

        // Each preference passed to setIconColor must already have an icon, which the lines above
        // set.
        setIconColor(findPreference("pref_view_profile"));
        setIconColor(findPreference("pref_change_password"));
        setIconColor(findPreference("pref_language"));

        findPreference("pref_version_info").setIcon(getResources().getDrawable(R.drawable.ic_info_24px));
        setIconColor(findPreference("pref_version_info"));

        findPreference("pref_privacy_policy").setIcon(getResources().getDrawable(R.drawable.ic_description_black_24dp));
        setIconColor(findPreference("pref_privacy_policy"));
        // Tapping privacy policy fires this ACTION_VIEW intent for a page under
        // Shared.dordetorDomain. No click listener is attached to it, so the default handling runs
        // the intent.
        findPreference("pref_privacy_policy").setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(Shared.dordetorDomain + "/content/privacy-policy")));

        // Logged-in users get a handler for the private message switch and one for each of the
        // four account actions; each gets a separate listener instance.
        if (loggedIn) {
            findPreference("notifications_private_message_reminder")
                    .setOnPreferenceChangeListener(new sBindPreferenceChangeBoolListener());

            findPreference("pref_logout")
                    .setOnPreferenceClickListener(new sBindPreferenceClickListener());

            findPreference("pref_change_password")
                    .setOnPreferenceClickListener(new sBindPreferenceClickListener());

            findPreference("pref_view_profile")
                    .setOnPreferenceClickListener(new sBindPreferenceClickListener());

            findPreference("pref_account_deletion")
                    .setOnPreferenceClickListener(new sBindPreferenceClickListener());
        } else {
            // Guests lose the account items from general_category, the logout entry from the root
            // screen and the private message switch from notification_category. Each removal needs
            // the item to sit directly in the parent it is removed from.
            generalCategoryPreference = (PreferenceCategory) findPreference("general_category");

            generalCategoryPreference.removePreference(findPreference("pref_view_profile"));
            generalCategoryPreference.removePreference(findPreference("pref_change_password"));
            generalCategoryPreference.removePreference(findPreference("pref_account_deletion"));

            getPreferenceScreen().removePreference(findPreference("pref_logout"));

            PreferenceCategory mPrivateMessageNotificationCategory = (PreferenceCategory) findPreference("notification_category");

            mPrivateMessageNotificationCategory.removePreference((SwitchPreferenceCompat) findPreference(
                    "notifications_private_message_reminder"));
        }

        // These two switches stay for every user, so their listener is attached in both cases.
        findPreference("notifications_mybuynoworder_reminder")
                .setOnPreferenceChangeListener(new sBindPreferenceChangeBoolListener());
        findPreference("notifications_promotion_reminder")
                .setOnPreferenceChangeListener(new sBindPreferenceChangeBoolListener());


        // Select the saved language (or the system language) in the language list
        // and show it as the summary.

        ListPreference listPreference = (ListPreference) findPreference("pref_language");

        // The language is read from its own pref_my_language file, not the per-user file, so it is
        // shared by every user. With no saved value the system locale's language is used.
        SharedPreferences spLang = _instance.getSharedPreferences ( "pref_my_language",
                Context.MODE_PRIVATE);
        String sLang = spLang.getString( "pref_language",
                Resources.getSystem().getConfiguration().locale.getLanguage());

        // A code missing from the list gives -1, which falls back to the first entry. For example,
        // a system language of fr with no saved choice selects index 0.
        index = listPreference.findIndexOfValue( sLang );

        // Set default selection
        if (index < 0) {
            index = 0;
        }

        // setValueIndex runs before the change listener is attached, so this initial selection
        // cannot trigger a restart.
        listPreference.setValueIndex(index);
        listPreference.setSummary(listPreference.getEntry());
        listPreference
                .setOnPreferenceChangeListener(new sBindPreferenceChangeListListener());

        PackageManager packageManager =  _instance.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // The summary becomes v followed by versionName. If the package lookup fails, the
            // exception is only logged and the summary keeps whatever the XML gave it.
            packageInfo = packageManager.getPackageInfo( _instance.getPackageName(), 0);
            String version = packageInfo.versionName;
            findPreference("pref_version_info").setSummary("v" + version);
        } catch (PackageManager.NameNotFoundException e) {
            Utils.printException(e);
        }
    }

    public void setIconColor(Preference pref) {
        // A fixed ARGB colour applied with SRC_ATOP, so only the icon's drawn pixels take the
        // tint.
        int color = 0xFF888888;
        Drawable drawable = pref.getIcon();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // remove the default divider.
        setDivider(null);
    }

    /**
     * Always shows the simplified, single-list settings UI.
     */
    private static boolean isSimplePreferences(Context context) {
        return true;
    }

    /**
     * Whether the device's screen size class is extra large.
     */
    private static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Captures the host activity and forces portrait before building the list; everything
        // below relies on _instance.
        _instance = getActivity();
        mContext = FacebookSdk.getApplicationContext();
        _instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Shared.setLocaleLanguage(_instance.getBaseContext());

        // The login state decides the preference file name here and, in
        // setupSimplePreferencesScreen, which items stay.
        loggedIn = User.isLoggedIn( _instance );
        if(loggedIn) {
            userName = User.getUserName(FacebookSdk.getApplicationContext());
        } else {
            userName = "guest";
        }

        // Each user gets their own file, for example guest_Settings when nobody is logged in. Name
        // and mode are set before inflation, so persisted preferences read from and write to that
        // file.
        String sharedPreferencesFileName = userName + "_Settings";
        getPreferenceManager().setSharedPreferencesMode( Context.MODE_PRIVATE);
        getPreferenceManager().setSharedPreferencesName( sharedPreferencesFileName );
        SharedPreferences mySharedPreferences = _instance.getSharedPreferences( sharedPreferencesFileName,
                Context.MODE_PRIVATE);
        boolean sharedB = mySharedPreferences.getBoolean("notifications_mybuynoworder_reminder", true);

        // Logs every stored key and value of that file.
        Map<String, ?> all = getPreferenceManager().getSharedPreferences().getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Log.d("map values", entry.getKey() + ": " + entry.getValue().toString());
        }

        setPreferencesFromResource(R.xml.pref_general, rootKey);

        // Must follow inflation, because it looks up the inflated preferences by key.
        setupSimplePreferencesScreen();
    }

    @Override
    public void onReceiveHttpCallBack(String result, int requestCode) {
        // The progress dialog is dismissed for every reply, and processing stops if the fragment
        // is no longer attached. Only when the connection helper returns false is the reply parsed
        // as JSON.
        if (progressDialog != null) progressDialog.dismiss();
        if (getActivity() == null) return;
        boolean connectionResult = Utils.checkAndAlertIfResultReturnConnectionProb(getActivity(), result, true);
        if (!connectionResult) {
            if (requestCode == ACCOUNT_DELETION_REQUEST_CODE) {
                try {
                    JSONObject jo = new JSONObject(result);
                    // getInt and getString throw JSONException when code or description is
                    // missing; that exception is only logged, so no dialog appears.
                    int respCode = jo.getInt("code");
                    String description = jo.getString("description");
                    // A code of 200 clears the local login and closes the host activity; any other
                    // code shows the server's description in a dialog.
                    if (respCode == 200) {
                        User.logout(mContext);
                        _instance.finish();
                    } else {
                        // isNull catches an explicit JSON null, which getString turns into text,
                        // and an empty description also falls back to the generic message.
                        if (jo.isNull("description") || description.isEmpty()) {
                            description = getString(R.string.something_went_wrong);
                        }
                        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                .setMessage(description)
                                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                                    // Do nothing
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    Utils.printException(e);
                }
            }
        }
    }

}
