/*
 * Wraps NotificationManager to create and check notification channels and to post notifications.
 * Channels exist only from Android O. Below O, creation does nothing and isChannelExist reports
 * true, so callers can run the same check-then-create step on any version. pushNotification posts
 * the given notification under the caller's id.
 */
package com.ixveria.dikkop.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v7.NotificationChannelFactory;

/**
 * Manages the generation of notification channels based on the
 * push payload received from the cloud messaging service.
 */
public class DikkopNotificationChannel {

    /**
     * Each constant serves as a channel id; the test handler also uses CHANNEL_NOTI_TEST as that
     * channel's user-visible name.
     */
    public static final String CHANNEL_NOTI_TEST = "CHANNEL_NOTI_TEST";
    public static final String CHANNEL_NOTI_ORDER_STATUS_UPDATE = "CHANNEL_NOTI_ORDER_STATUS_UPDATE";

    public NotificationManager getNotificationManager(Context context) {
        return (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void createNotificationChannel(Context context, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        // The defaults are high importance with vibration and lights on.
        createNotificationChannel(context, channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
                true,
                true);
    }

    public void createNotificationChannel(
            Context context,
            String channelId,
            String channelName,
            int importance,
            boolean enableVibrate,
            boolean enableLights) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getNotificationManager(context);
            NotificationChannel notificationChannel = NotificationChannelFactory.create(channelId, channelName, importance);
            notificationChannel.enableVibration(enableVibrate);
            notificationChannel.enableLights(enableLights);
            // If no manager is available, the channel is not created and no error is raised. On
            // the platform, creating an id that already exists does not change its importance or
            // vibration, so the settings given here take effect only the first time.
            if (notificationManager != null) notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public boolean isChannelExist(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true;

        NotificationManager notificationManager = getNotificationManager(context);
        return notificationManager != null &&
                notificationManager.getNotificationChannel(channelId) != null;
    }

    public void pushNotification(Context context, int notificationId, Notification notification) {
        NotificationManager notificationManager = getNotificationManager(context);
        notificationManager.notify(notificationId, notification);
    }
}
