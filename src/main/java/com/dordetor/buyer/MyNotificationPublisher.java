/*
 * Receives a broadcast carrying an ORDER_ID extra and posts a notification asking whether that
 * order arrived. Tapping the notification opens the order's detail screen, and its "Rate Seller"
 * action opens the same screen with a flag to go to rating. Both targets are PendingIntents built
 * here with distinct request codes.
 */
package com.dordetor.buyer;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixveria.dordetor.profile.MyBuyNowOrderDetailActivityNew;
import com.dordetor.library.common.Shared;

public class MyNotificationPublisher extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The order id is inserted into the title, so "A123" gives "Have you received your order
        // A123?".
        String orderId = intent.getExtras().getString("ORDER_ID");
        String content = "Have you received your order " + orderId + "?";
        // Both intents target the same activity; only the rating one also carries GO_TO_RATING set
        // to true.
        Intent intentGoToRating = new Intent(context, MyBuyNowOrderDetailActivityNew.class);
        Intent intentGoToOrderPage = new Intent(context, MyBuyNowOrderDetailActivityNew.class);
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        intentGoToRating.putExtra("ORDER_ID", orderId);
        intentGoToRating.putExtra("GO_TO_RATING", true);

        intentGoToOrderPage.putExtra("ORDER_ID", orderId);

        PendingIntent pendingIntentGoToRating;
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_CANCEL_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntentGoToRating = PendingIntent.getActivity(context, 0, intentGoToRating, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentGoToRating = PendingIntent.getActivity(context, 0, intentGoToRating, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        PendingIntent pendingIntentGoToOrderPage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 123 differs from the 0 above. PendingIntents match on intent and
            // request code but ignore extras, so sharing a code would let FLAG_CANCEL_CURRENT
            // cancel the rating intent.
            pendingIntentGoToOrderPage = PendingIntent.getActivity(context, 123, intentGoToOrderPage, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentGoToOrderPage = PendingIntent.getActivity(context, 123, intentGoToOrderPage, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(Shared.getLargeIconNotificationDrawableBitmap(context))
                .setSmallIcon(Shared.getSmallIconNotificationResId())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        builder.setContentTitle(content)
                .setContentText("Don't forget to rate the seller!")
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{0, 200, 200, 200, 200, 200})
                .setLights(Color.YELLOW, 2000, 2000)
                .addAction(R.drawable.ic_thumb_up_black_24dp, "Rate Seller", pendingIntentGoToRating);

        // Posts to the channel with this id; Android versions before 8.0 ignore channels.
        builder.setChannelId("NOTI_CHANNEL_ID_CHAT_V1");

        builder.setColor(ContextCompat.getColor(context, R.color.primary_dordetor));
        builder.setContentIntent(pendingIntentGoToOrderPage);

        builder.setAutoCancel(true);

        // Uses a fixed id from another class, so a new reminder replaces any earlier one still
        // showing instead of stacking.
        mNotifyMgr.notify(com.dordetor.core.profile.MyBuyNowOrderDetailActivityNew.my_notification_key, builder.build());

    }
}
