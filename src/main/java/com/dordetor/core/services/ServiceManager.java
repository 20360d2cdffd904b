/*
 * Arms one-shot or repeating AlarmManager alarms that broadcast to NotificationBroadcastReceiver
 * with the login or buy-now-order category, which the receiver then forwards to
 * NotificationService.
 */
package com.dordetor.core.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

@Deprecated
public class ServiceManager {

    private AlarmManager mNtfAlarmManager;
    private Context mContext;
    private Intent broadcastReceiverIntent;

    /**
     * Distinct request codes keep the login and buy-now alarms as separate PendingIntents, so
     * arming one does not replace the other.
     */
    private final int LOGIN_SERVICE_CODE = 9531;
    private final int MYBUYNOWORDER_SERVICE_CODE = 9533;

    @Deprecated
    public ServiceManager(Context context) {
        mContext = context;
        mNtfAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        broadcastReceiverIntent = new Intent(mContext,
                NotificationBroadcastReceiver.class);
    }

    @Deprecated
    public void setLoginService(long loginTimeTarget) {
        int pIntentFlag ;

        if( Build.VERSION.SDK_INT >= 23 ) {
            pIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            pIntentFlag = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        broadcastReceiverIntent = new Intent(mContext, NotificationBroadcastReceiver.class);
        broadcastReceiverIntent.addCategory("com.dordetor.services.notification.login");
        // Setting a new alarm with a matching PendingIntent replaces the earlier one, so only one
        // login alarm is pending at a time.
        PendingIntent pendingLoginIntent = PendingIntent.getBroadcast(mContext, LOGIN_SERVICE_CODE, broadcastReceiverIntent,
           pIntentFlag);
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; from API 19 the system
        // may deliver it inexactly.
        mNtfAlarmManager.set(AlarmManager.RTC_WAKEUP,
                loginTimeTarget, pendingLoginIntent);
    }

    @Deprecated
    public void setMyBuyNowOrderService(long firstTimeTarget, long intervalMs, boolean setPeriod) {
        broadcastReceiverIntent = new Intent(mContext, NotificationBroadcastReceiver.class);
        broadcastReceiverIntent.addCategory("com.dordetor.services.notification.mybuynoworder");
        PendingIntent pendingMyBuyNowOrderIntent = PendingIntent.getBroadcast(mContext, MYBUYNOWORDER_SERVICE_CODE, broadcastReceiverIntent,
            PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // With setPeriod the alarm repeats every intervalMs after firstTimeTarget; otherwise it
        // fires once.
        if (setPeriod) {
            mNtfAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    firstTimeTarget, intervalMs, pendingMyBuyNowOrderIntent);
        } else {
            mNtfAlarmManager.set(AlarmManager.RTC_WAKEUP,
                    firstTimeTarget, pendingMyBuyNowOrderIntent);
        }
    }


}
