package com.ixveria.dordetor.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dordetor.library.common.Shared;

/**
 * Keeps the registration ID in preferences, paired with the versionCode that was current when the
 * ID was saved.
 */
public class GCMManager {
    /**
     * Built once when the class loads from Shared.lMemberDomain.
     */
    public static final String SERVER_URL = Shared.lMemberDomain+"/Auc/XML/Device.asp";
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * Tag used on log messages.
     */
    static final String TAG = "GCMManager";

    public static final String EXTRA_MESSAGE = "message";
    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    Activity mActivity;
    Context mContext;

    public GCMManager(Activity mActivity) {
        this.mActivity = mActivity;
        // Stores the activity's base context, not the activity itself.
        this.mContext = mActivity.getBaseContext();
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // This looks up the app's own package. A failure is rethrown unchecked, not returned
            // as a version.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private static SharedPreferences getGCMPreferences(Context context) {
        // The file is named after the package name, so any code opening that same name shares
        // these keys.
        return context.getSharedPreferences(context.getApplicationInfo().packageName,
                Context.MODE_PRIVATE);
    }

    /**
     * @return stored registration ID, or empty if none is stored or the app version changed.
     */
    public String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        // An ID saved without a version reads back as Integer.MIN_VALUE, so it fails this check
        // and counts as missing.
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }




    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param regId registration ID
     */
    public static void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGCMPreferences(context);
        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // Both keys go into one commit so the ID and its version stay paired. commit blocks until
        // the write completes.
        editor.commit();
    }

    /** Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    public boolean checkPlayServices(AppCompatActivity activity) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
        // Returns false both when a fix dialog is shown and when the device cannot be fixed. The
        // dialog's result comes back to the activity with request code 9000.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Toast.makeText(activity, "This device is not supported.", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return true;
    }





}
