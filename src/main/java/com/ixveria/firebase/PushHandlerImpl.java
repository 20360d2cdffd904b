package com.ixveria.firebase;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixveria.dikkop.ConfigurationProvider;
import com.ixveria.dikkop.PushManager;
import com.ixveria.dikkop.model.PPAlert;
import com.ixveria.dikkop.model.PPDordetor;
import com.ixveria.dikkop.push.DikkopNotificationChannel;
import com.ixveria.dikkop.util.DikkopConst;
import com.ixveria.dikkop.util.DikkopUtil;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

/**
 * Default push handler implementation.
 */
public class PushHandlerImpl implements PushManager.PushHandler {

    private static PushHandlerImpl INSTANCE;
    /**
     * One shared handler. Its Moshi instance is built once in the constructor and reused for every
     * payload.
     */
    public static PushHandlerImpl newInstance() {
        if (INSTANCE == null) INSTANCE = new PushHandlerImpl();
        return INSTANCE;
    }

    /**
     * Milliseconds per step of the vibration pattern.
     */
    private static final int DEFAULT_STRIDE = 250;

    private Moshi moshi;

    private PushHandlerImpl() {
        moshi = new Moshi.Builder().build();
    }

    @Override
    public void handleNotiTest(Context context) {
       Log.d("PushManager", "Building notification..");
       DikkopNotificationChannel dnc = new DikkopNotificationChannel();
       // Below O this check always reports true, so no channel is created there.
       if (!dnc.isChannelExist(context, DikkopNotificationChannel.CHANNEL_NOTI_TEST)) {
           dnc.createNotificationChannel(context,
                   DikkopNotificationChannel.CHANNEL_NOTI_TEST,
                   DikkopNotificationChannel.CHANNEL_NOTI_TEST);
       }

        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(context, DikkopNotificationChannel.CHANNEL_NOTI_TEST);

        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentTitle("This is a test push title.");
        builder.setSubText("This is a test push summary.");
        builder.setContentText("This is a test push body.");

        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance();
        Bitmap largeIcon = DikkopUtil.bitmapFromDrawableResource(context,
                configurationProvider.getLargeIcon());
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(configurationProvider.getSmallIcon());
        // Play tone
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);
        // Build the notification
        Notification notification = builder.build();
        if (notification != null) {
            Log.d("PushManager", "Notification notifying..");
            NotificationManagerCompat ncm = NotificationManagerCompat.from(context);
            // The current time truncated to int gives posts in different milliseconds different
            // ids, so they stack instead of replacing each other.
            ncm.notify((int)System.currentTimeMillis(), notification);
        }
    }

    @Override
    public void handlePushPayload(Context context, Map<String, String> data) {
        // The map is converted to a Bundle so both entry points share one path.
        handlePushPayload(context, DikkopUtil.convertMapToBundle(data));
    }

    /**
     * Entry point for handling push payload.
     *
     * @param context Context.
     * @param extras Extras.
     */
    @Override
    public void handlePushPayload(Context context, Bundle extras) {
        int id = (int)System.currentTimeMillis();
        NotificationCompat.Builder builder = createNotification(context, extras, id);
        Notification notification = null;
        // createNotification returns null when no Alert could be parsed, and then nothing is
        // posted.
        if (builder != null) notification = builder.build();

        // Create and push the notification
        if (notification != null) {
            NotificationManagerCompat ncm = NotificationManagerCompat.from(context);
            ncm.notify(id, notification);
        }
    }

    /**
     * Build the notification body based on the payload.
     *
     * @param context Context.
     * @param extras Extras.
     * @param id The notification's id, also its pending intent's request code.
     * @return Builder.
     */
    private NotificationCompat.Builder createNotification(Context context, Bundle extras, int id) {
        PPAlert ppAlert = processAlertPayload(extras);
        PPDordetor ppDordetor = processDordetorPayload(extras);

        // Both payloads are parsed first. Without an Alert nothing is shown, whatever Dordetor
        // holds.
        if (ppAlert == null) return null;

        // Begin notify system

        // Configure notification channel
        DikkopNotificationChannel dnc = new DikkopNotificationChannel();

        // Vibration pattern `wait - on - off - on`
        long[] vibrationPattern = {0, DEFAULT_STRIDE, DEFAULT_STRIDE, DEFAULT_STRIDE};

        String channelId = "", channelName = "";

        // Only OrderDetailPage payloads get a named channel. Every other payload keeps the empty
        // id and name.
        if (ppDordetor != null
                && DikkopConst.SCREEN_NAME_ORDER_DETAIL_PAGE.equals(ppDordetor.getScreenName())) {
            channelId = DikkopNotificationChannel.CHANNEL_NOTI_ORDER_STATUS_UPDATE;
            channelName = "Order Status Updates";
        }

        // Create channel if not exist
        if (!dnc.isChannelExist(context, channelId)) {
            dnc.createNotificationChannel(context, channelId, channelName);
        }

        // Extract payload
        String title = ppAlert.getTitle();
        String subtitle = ppAlert.getSubtitle();
        String body = ppAlert.getBody();

        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(context, channelId);

        // Auto cancel and set priority
        builder.setAutoCancel(true);
        // High priority governs heads-up display below O, where channels do not apply.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // Build structure
        if (title != null) builder.setContentTitle(title);
        if (subtitle != null) builder.setSubText(subtitle);
        if (body != null) builder.setContentText(body);

        ConfigurationProvider configurationProvider = ConfigurationProvider.getInstance();
        Bitmap largeIcon = DikkopUtil.bitmapFromDrawableResource(context,
                configurationProvider.getLargeIcon());
        if (largeIcon != null) builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(configurationProvider.getSmallIcon());

        // Set style to big text explicitly
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .setSummaryText(subtitle);
        builder.setStyle(style);

        Intent res = getRedirectIntent(context);
        // All extras, including the raw Alert and Dordetor JSON, travel to the target activity.
        res.putExtras(extras);
        // Each notification's own id is its request code, so FLAG_UPDATE_CURRENT leaves the extras
        // of earlier pending intents alone. FLAG_IMMUTABLE is only available from M.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, res,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // The pattern {0, 250, 250, 250} starts at once, vibrates 250 ms, pauses 250 ms, then
        // vibrates 250 ms: 750 ms in all.
        builder.setVibrate(vibrationPattern);

        // Play tone
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);

        return builder;
    }

    @NonNull
    private Intent getRedirectIntent(Context context) {
        Intent res = new Intent();
        // The target activity is named by a string, so it must exist in the host application. A
        // rename is not caught at compile time.
        res.setComponent(new ComponentName(context, "com.dordetor.buyer.DirectNavigateScreen"));
        return res;
    }

    /**
     * Attempts to process the `PPDordetor` payload from the Bundle given.
     *
     * @param extras Extras.
     * @return Maps the screen payload to an object.
     */
    private PPDordetor processDordetorPayload(Bundle extras) {
        // Returns null when the key is absent, its value is null or not a string, or reading the
        // JSON throws IOException.
        if (!extras.containsKey(DikkopConst.PAYLOAD_DORDETOR_KEY)) return null;

        PPDordetor dordetor = null;
        String json = extras.getString(DikkopConst.PAYLOAD_DORDETOR_KEY);

        try {
            JsonAdapter<PPDordetor> jsonAdapter = moshi.adapter(PPDordetor.class);
            if (json != null) dordetor = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dordetor;
    }

    /**
     * Attempts to process the `Alert` from the Bundle given.
     *
     * @param extras Extras.
     * @return Maps the alert payload to an object.
     */
    private PPAlert processAlertPayload(Bundle extras) {
        // Same rules as the Dordetor parsing: a missing, non-string or unreadable Alert yields null.
        if (!extras.containsKey("Alert")) return null;

        PPAlert ppAlert = null;
        String json = extras.getString("Alert");

        try {
            JsonAdapter<PPAlert> jsonAdapter = moshi.adapter(PPAlert.class);
            if (json != null) ppAlert = jsonAdapter.fromJson(json);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ppAlert;
    }
}
