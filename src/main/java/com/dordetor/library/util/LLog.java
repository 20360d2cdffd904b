/*
 * Routes every log call through android.util.Log, but only while the shared static isDebugMode
 * flag is true. That flag starts from Shared.isDevelopmentEnvironment and can be changed at any
 * time through showAllLogInReleaseMode. The one-argument overloads log under the tag "LLog". json
 * pretty-prints JSON text, and logLargeMessage splits long text into verbose entries, so both end
 * up behind the same flag.
 */
package com.dordetor.library.util;

import android.text.TextUtils;
import android.util.Log;

import com.dordetor.library.common.Shared;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LLog {

  /**
   * One flag for the whole process; every d, e, i, v, w, wtf and json call checks it at call time,
   * so a change affects all later calls.
   */
  private static boolean isDebugMode = Shared.isDevelopmentEnvironment;
  private static final int JSON_INDENT = 4;
  public static final String TAG = "LLog";

  /**
   * Passing false silences all logging, even in a development build; passing true enables it in
   * release.
   */
  public static void showAllLogInReleaseMode(boolean isshow) {
    isDebugMode = isshow;
  }

  public static void d(String msg) {
    d("LLog", msg);
  }

  public static void d(String tag, String msg) {
    if (isDebugMode) {
      Log.d(tag, msg);
    }
  }

  public static void d(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.d(tag, msg, tr);
    }
  }

  public static void e(String msg) {
    e("LLog", msg);
  }

  public static void e(String tag, String msg) {
    if (isDebugMode) {
      Log.e(tag, msg);
    }
  }

  public static void e(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.e(tag, msg, tr);
    }
  }

  public static void i(String msg) {
    i("LLog", msg);
  }

  public static void i(String tag, String msg) {
    if (isDebugMode) {
      Log.i(tag, msg);
    }
  }

  public static void i(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.i(tag, msg, tr);
    }
  }

  public static void json(String json) {
    json("LLog", json);
  }

  public static void json(String tag, String json) {
    if (isDebugMode)
      jsonLog(tag, json);
  }

  /**
   * Input that is empty or null is reported as such. Text that starts with neither "{" nor "["
   * (for example " {…}" with a leading space) is logged not at all, and a parse failure logs the
   * error message followed by the raw text.
   */
  private static void jsonLog(String tag, String json) {
    final String tagL = tag;
    if (TextUtils.isEmpty(json)) {
      d(tagL, "Empty/Null json content");
      return;
    }
    try {
      if (json.startsWith("{")) {
        final JSONObject jsonObject = new JSONObject(json);
        final String message = jsonObject.toString(4/** Pretty format*/
        );
        d(tagL, message);
        return;
      }
      if (json.startsWith("[")) {
        final JSONArray jsonArray = new JSONArray(json);
        final String message = jsonArray.toString(4
        );
        d(tagL, message);
        return;
      }
    } catch (JSONException e) {
      d(tagL, e.getMessage() + "\n" + json);
    }
  }

  /**
   * Not gated itself, but each chunk goes through v, so it still obeys the flag. For a length of
   * 2500 the loop runs i = 0..2, giving [0,1000), [1000,2000) and [2000,2500). A length of exactly
   * 2000 also yields a third, empty chunk.
   */
  public static void logLargeMessage(String tag, String msg) {
    for (int i = 0; i <= msg.length() / 1000; i++) {
      int start = i * 1000;
      int end = (i + 1) * 1000;
      end = end > msg.length() ? msg.length() : end;
      LLog.v(tag, msg.substring(start, end));
    }
  }

  public static void v(String msg) {
    v("LLog", msg);
  }

  public static void v(String tag, String msg) {
    if (isDebugMode) {
      Log.v(tag, msg);
    }
  }

  public static void v(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.v(tag, msg, tr);
    }
  }

  public static void w(String msg) {
    w("LLog", msg);
  }

  public static void w(String tag, String msg) {
    if (isDebugMode) {
      Log.w(tag, msg);
    }
  }

  public static void w(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.w(tag, msg, tr);
    }
  }

  public static void wtf(String msg) {
    wtf("LLog", msg);
  }

  public static void wtf(String tag, String msg) {
    if (isDebugMode) {
      Log.wtf(tag, msg);
    }
  }

  public static void wtf(String tag, String msg, Throwable tr) {
    if (isDebugMode) {
      Log.wtf(tag, msg, tr);
    }
  }
}
