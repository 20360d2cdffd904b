package com.dordetor.library.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for JSON manipulation Useful for checking if a JSON object has
 * certain key or not.
 * 
 * @see JSONObject
 */

public class JSONChecker {
		
	/**
	 * The pattern has no zone field, so the zone is set on this shared formatter before every
	 * parse rather than once here.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

	/**
	 * Get a boolean value from a JSONObject, if any exception occurs, false will
	 * be returned instead.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return the boolean value, or false.
	 */
	public static boolean getKeyNullCheckBoolean(
			@Nullable JSONObject jsonObject, @NonNull String key) {
		boolean result = false;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				result = jsonObject.getBoolean(key);
			} catch (JSONException e) {
				Utils.printException(e);
			}
		}
		return result;
	}
	
	/**
	 * Get a Date value from a JSONObject, if any exception occurs, null will
	 * be returned instead.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return the parsed Date, or null.
	 */
	@Nullable
	public static Date getKeyNullCheckDateFormat(@Nullable JSONObject jsonObject, @NonNull String key) {
		Date result =null;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				String strDate = jsonObject.getString(key);
				// An empty string returns null without trying to parse, so it logs nothing.
				if (!strDate.equals("")) {
					// Input is read as GMT+08:00, so 10:00:00 in the string becomes 02:00:00 UTC.
					synchronized (dateFormat) {
						dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
						try {
							// Parsing starts at the first character and stops after the seconds, so
							// trailing text such as a fraction or zone is not read.
							result = dateFormat.parse(strDate);
						} catch (ParseException e) {
							Utils.printException(e);
						}
					}
				}
			} catch (JSONException e) {
				Utils.printException(e);
			}
		}
		return result;
	}

	/**
	 * Get a double value from a JSONObject, if any exception occurs, 0 will be
	 * returned instead.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return the double value, or 0.
	 */
	public static double getKeyNullCheckDouble(@Nullable JSONObject jsonObject, @NonNull String key) {
		double result = 0;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				// Failures are not logged here, unlike in the boolean, date and container readers.
				result = jsonObject.getDouble(key);
			} catch (JSONException e) {
			}
		}
		return result;
	}

	/**
	 * Get a integer value from a JSONObject, if any exception occurs, 0 will be
	 * returned instead.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return the integer value, or 0.
	 */
	public static int getKeyNullCheckInt(@Nullable JSONObject jsonObject, @NonNull String key) {
		int result = 0;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				// org.json coerces numbers and numeric strings, so 3.9 or "3" both read as 3; a
				// non-numeric value leaves 0.
				result = jsonObject.getInt(key);
			} catch (JSONException e) {
			}
		}
		return result;
	}

	/**
	 * Get a JSONArray object from a JSONObject, if any exception occurs, null
	 * will be returned.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return JSONArray instance or null
	 */
	@Nullable
	public static JSONArray getKeyNullCheckJSONArray(@Nullable JSONObject jsonObject,
			@NonNull String key) {
		JSONArray result = null;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				result = jsonObject.getJSONArray(key);
			} catch (JSONException e) {
				Utils.printException(e);
			}
		}
		return result;
	}

	/**
	 * Get a JSONObject object from a JSONObject, if any exception occurs, null
	 * will be returned.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return JSONObject instance or null
	 */
	@Nullable
	public static JSONObject getKeyNullCheckJSONObject(@Nullable JSONObject jsonObject,
			@NonNull String key) {
		JSONObject result = null;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				result = jsonObject.getJSONObject(key);
			} catch (JSONException e) {
				Utils.printException(e);
			}
		}
		return result;
	}

	/**
	 * Get a string value from a JSONObject, if any exception occurs, null will
	 * be returned instead.
	 * 
	 * @param jsonObject the JSON object, may be null
	 * @param key the key to read
	 * @return the string value, or null.
	 */
	@Nullable
	public static String getKeyNullCheckString(@Nullable JSONObject jsonObject, @NonNull String key) {
		String result = null;
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			try {
				// Non-string values come back in string form, so 12 reads as "12"; only a missing
				// or null key gives null.
				result = jsonObject.getString(key);
			} catch (JSONException e) {

			}
		}
		return result;
	}

	/**
	 * Read the value of a key as a boolean when the key is present and not null.
	 * 
	 * @param jsonObject
	 *            it's JSONObject instance
	 * @param key
	 *            String value
	 * @return the boolean value; false if the key is missing, null or not a boolean.
	 */
	public static boolean isKeyNullCheck(@Nullable JSONObject jsonObject, @NonNull String key) {
		// Unlike getKeyNullCheckBoolean, a value that is not a boolean gives false through
		// optBoolean and is never logged.
		if ((jsonObject != null) && jsonObject.has(key) && !jsonObject.isNull(key)) {
			return jsonObject.optBoolean(key);
		} else {
			return false;
		}
	}
}
