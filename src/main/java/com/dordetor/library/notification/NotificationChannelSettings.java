/*
 * Registers notification channels with the system NotificationManager from a single static entry
 * point. Each channel is built through NotificationChannelFactory from an ID constant, a visible
 * name and an importance level, then has vibration turned on and is submitted to the manager. Call
 * it with any Context before posting notifications that use these channel IDs.
 */
package com.dordetor.library.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v7.NotificationChannelFactory;

import com.dordetor.library.util.Utils;

public class NotificationChannelSettings {

    /**
     * Of these four IDs, createNotificationChannels registers only NOTI_CHANNEL_ID_CHAT_V1 and
     * NOTI_MY_PURCHASE_PENDING_PAYMENT.
     */
    public static final String NOTI_CHANNEL_ID_CHAT = "NOTI_CHANNEL_ID_CHAT";
    public static final String NOTI_CHANNEL_ID_CHAT_V1 = "NOTI_CHANNEL_ID_CHAT_V1";
    public static final String NOTI_CHANNEL_ID_PROMO = "NOTI_CHANNEL_ID_PROMO";
    public static final String NOTI_MY_PURCHASE_PENDING_PAYMENT = "NOTI_MY_PURCHASE_PENDING_PAYMENT";

    public static void createNotificationChannels(Context context){
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Unless this check returns true, nothing is built or registered and the method returns
        // silently.
        if (Utils.checkIfCurrentApiIsHigherThanOreo()){
            // Message notifications get IMPORTANCE_HIGH, while the purchase channel below uses
            // IMPORTANCE_DEFAULT.
            NotificationChannel chatNotiChannel1 = NotificationChannelFactory.create(
                    NOTI_CHANNEL_ID_CHAT_V1,
                    "Message Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            chatNotiChannel1.enableVibration(true);
            // Each registration is guarded on its own, so with a null manager the channel objects
            // are still built but none is registered.
            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(chatNotiChannel1);

            NotificationChannel purchasePendingNotiChannel = NotificationChannelFactory.create(
                    NOTI_MY_PURCHASE_PENDING_PAYMENT,
                    "My Purchase Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            purchasePendingNotiChannel.enableVibration(true);
            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(purchasePendingNotiChannel);
        }
    }
}
