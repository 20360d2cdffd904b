/*
 * Constructs a NotificationChannel from id, name and importance, passing them unchanged to the
 * platform constructor.
 */
package android.support.v7;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {


    public static NotificationChannel create(String id, CharSequence name,
            int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
