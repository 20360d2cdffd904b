/*
 * Keeps FCM registration state in shared preferences: the registration ID and the app version code
 * go in a private preferences file named after the app package, while the sent-to-server flag goes
 * in the default shared preferences, so the two live in separate stores. Readers fall back to an
 * empty string or false when nothing has been saved. Writers use apply, so the in-memory values
 * change at once and the disk write happens asynchronously.
 */
package com.dordetor.core.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dordetor.library.util.LLog;
import com.dordetor.library.util.Utils;

public class FcmPreferences {

	private static final String PROPERTY_APP_VERSION = "appVersion";
	private static final String REGISTRATION_ID_TOKEN = "registration_id";
	private static final String TAG = "FcmPreferences";
	private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

	/**
	 * Gets the current registration ID for application on FCM service, if there is one.
	 *
	 * @return registration ID, or empty string if there is no existing registration ID.
	 */
	public static String getRegistrationIdPreference(Context context) {
		// Reads from the package-named file, not the default preferences, and falls back to an
		// empty string when no ID is stored.
		String registrationID = context.getSharedPreferences(context.getApplicationInfo().packageName, Context.MODE_PRIVATE).getString(REGISTRATION_ID_TOKEN, "");
		if (registrationID.isEmpty()) {
			LLog.i(TAG, "Registration not found.");
		}
		return registrationID;
	}

	public static boolean getSentTokenToServerPreference(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SENT_TOKEN_TO_SERVER, false);
	}

	/**
	 * Sets the registration ID in application's shared preferences.
	 */
	public static void putRegistrationIdPreference(Context context, String regId) {
		SharedPreferences prefs = context.getSharedPreferences(context.getApplicationInfo().packageName, Context.MODE_PRIVATE);
		// The version code is written in the same edit as the ID, so both values are saved
		// together by one apply.
		int appVersion = Utils.getCurrentAppVersionCode(context);
		LLog.i(TAG, "Saving regId: " + regId + " on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REGISTRATION_ID_TOKEN, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.apply();
	}

	public static void putSentTokenToServerPreference(Context context, boolean isSentToServer) {
		// This flag lives in the default preferences, separate from the registration ID file.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(SENT_TOKEN_TO_SERVER, isSentToServer).apply();
	}

}
