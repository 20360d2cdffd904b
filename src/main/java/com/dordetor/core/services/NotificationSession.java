/*
 * Stores per-user buy-now reminder times (last schedule, next schedule, last success) and an
 * is-scheduled flag in a SharedPreferences file named after the current user.
 * NotificationScheduler and NotificationService read and update these values.
 */
package com.dordetor.core.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordetor.core.user.User;

public class NotificationSession {

    /**
     * Static, so every instance shares the file name set by the most recent constructor; instances
     * made for different users all read and write the latest user's file.
     */
    private static String KEY;
    private final static String LAST_SCHEDULE_TIME = "dordetor_local_notification_last_schedule_time";
    private final static String NEXT_SCHEDULE_TIME = "dordetor_local_notification_next_schedule_time";
    private final static String LAST_SUCCESS_TIME = "dordetor_local_notification_last_success_time";
    private final static String IS_SCHEDULED = "dordetor_local_notification_is_scheduled";
    private Context mContext;

    public NotificationSession(Context context) {
        mContext = context;
        String userName = User.getUserName(context);
        KEY = "dordetor_notification_session_" + userName; //put username value behind
    }

    /**
     * Builds the file name from the current user directly, so it works without an instance; commit
     * writes synchronously.
     */
    public static void clearSessions(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("dordetor_notification_session_" + User.getUserName(context), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(LAST_SCHEDULE_TIME);
        editor.remove(NEXT_SCHEDULE_TIME);
        editor.remove(LAST_SUCCESS_TIME);
        editor.remove(IS_SCHEDULED);
        editor.commit();
    }

    /**
     * Returns {last, next, isScheduled} as boxed Long, Long and Boolean, defaulting to 0, 0 and
     * false when nothing is stored.
     */
    public Object[] getLocalMyBuyNowOrderInfo() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long last = sharedPref.getLong(LAST_SCHEDULE_TIME, 0);
        long next = sharedPref.getLong(NEXT_SCHEDULE_TIME, 0);
        boolean isOn = sharedPref.getBoolean(IS_SCHEDULED, false);

        Object[] orderSchedule = new Object[]{last, next, isOn};
        return orderSchedule;
    }

    public long getLocalMyBuyNowOrderLastSuccess() {
        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        long last = sharedPref.getLong(LAST_SUCCESS_TIME, 0);
        return last;
    }



    /**
     * Every write also sets the is-scheduled flag to true; commit blocks until the values are on
     * disk.
     */
    public void setLocalMyBuyNowOrderInfo(long last, long next) {
        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(LAST_SCHEDULE_TIME, last);
        editor.putLong(NEXT_SCHEDULE_TIME, next);
        editor.putBoolean(IS_SCHEDULED, true);
        editor.commit();
    }

    public void setLocalMyBuyNowOrderLastSuccess(long last) {
        SharedPreferences sharedPref = mContext.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(LAST_SUCCESS_TIME, last);
        editor.commit();
    }

}
