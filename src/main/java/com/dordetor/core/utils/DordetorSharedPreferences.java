/*
 * Stores and clears rating values in a private preference file. saveRate writes all three entries
 * in one committed edit, and removeRate empties the file.
 */
package com.dordetor.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "dordetor_session" preference file, which holds two rating strings and a timestamp.
 */
public class DordetorSharedPreferences {
	SharedPreferences sharedpreferences;
	Context context;

	public static final String RATE_PREF = "dordetor_session";
	public static final String POSITIVE_RATE = "positiverating";
	public static final String FEEDBACK_RATE = "feedbackrating";
	public static final String TIME = "time";

	public DordetorSharedPreferences(Context context) {
		sharedpreferences = context.getSharedPreferences(RATE_PREF,
				Context.MODE_PRIVATE);

	}

	/**
	 * Callers read stored values from this object with the key constants, for example
	 * getString(POSITIVE_RATE, fallback).
	 */
	public SharedPreferences getRate() {
		return sharedpreferences;
	}

	public void removeRate(Context context, String positiverate,
			String feedbackrate, long time) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		// clear() removes every key in the file, not only the three rating entries, whatever
		// arguments are passed.
		editor.clear();
		editor.commit();
	}

	public void saveRate(String positiverate, String feedbackrate, long time) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(POSITIVE_RATE, positiverate);
		editor.putString(FEEDBACK_RATE, feedbackrate);
		editor.putLong(TIME, time);
		// commit() writes synchronously on the calling thread, so all three values land together
		// or the edit reports failure.
		editor.commit();

	}

}
