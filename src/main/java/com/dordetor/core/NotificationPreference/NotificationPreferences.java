/*
 * Holds the preference keys used by the settings screens and reads two notification switches from
 * a per-user SharedPreferences file named after the current user name plus "_Settings". Both
 * readers fall back to true, so a user who never saved a choice gets chat and promotion
 * notifications enabled.
 */
package com.dordetor.core.NotificationPreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordetor.core.user.User;

public class NotificationPreferences {
  public static final String LOGOUT_REMINDER = "pref_logout";
  public static final String CHAT_REMINDER = "notifications_chat_reminder";
  public static final String PRIVATE_MESSAGE_REMINDER = "notifications_private_message_reminder";
  public static final String MY_BUY_NOW_ORDER_REMINDER = "notifications_mybuynoworder_reminder";
  public static final String PROMOTION_REMINDER = "notifications_promotion_reminder";
  public static final String VIEW_PROFILE = "pref_view_profile";
  public static final String CLEAR_SEARCH = "pref_clear_search";
  public static final String CHANGE_PASSWORD = "pref_change_password";
  public static final String ACCOUNT_DELETION= "pref_account_deletion";

  public static boolean getChatNotificationPreferences(Context context) {
    // Each user name maps to its own settings file; a user named "buyer1" reads "buyer1_Settings",
    // so switching users switches the stored choices without clearing anything.
    String namePasswordFormat= User.getUserName(context.getApplicationContext())+"_"+"Settings";
    SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
        namePasswordFormat, Context.MODE_PRIVATE);
    return sharedPref.getBoolean(NotificationPreferences.CHAT_REMINDER, true);
  }

  public static boolean getPromotionPreferences(Context context) {
    String namePasswordFormat= User.getUserName(context.getApplicationContext())+"_"+"Settings";
    SharedPreferences sharedPref = context.getApplicationContext().getSharedPreferences(
            namePasswordFormat, Context.MODE_PRIVATE);
      return sharedPref.getBoolean(NotificationPreferences.PROMOTION_REMINDER, true);
  }

}
