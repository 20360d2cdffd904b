/*
 * Turns a scheduled broadcast into a start of NotificationService, copying over whichever of the
 * login or buy-now-order categories it carries, and starts that service only when the Utils API
 * check returns false.
 */
package com.dordetor.core.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordetor.library.util.Utils;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Utils.logOnlyInDevelopment("receiver","Notification Broadcast Receiver Called");

        //create a new intent to start NotificationService
        Intent notificationServiceIntent = new Intent(context, NotificationService.class);

        //add category
        if( intent.hasCategory("com.dordetor.services.notification.login") ) {
            notificationServiceIntent.addCategory("com.dordetor.services.notification.login");
        } else if( intent.hasCategory("com.dordetor.services.notification.mybuynoworder") ) {
            notificationServiceIntent.addCategory("com.dordetor.services.notification.mybuynoworder");
        }

        // When the check is true nothing is started, so on those devices the broadcast only writes
        // the development log line.
        if( Utils.checkIfCurrentApiIsHigherThanOreo() ) {
            //the service is not started from here on Oreo and above
        } else {
            context.startService(notificationServiceIntent);
        }

    }

}
