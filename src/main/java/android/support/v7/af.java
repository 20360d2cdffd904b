package android.support.v7;

import android.app.NotificationChannel;

public abstract class af {


    /**
     * Builds a new channel on every call; arguments pass through unchecked.
     */
    public static NotificationChannel a(String id, CharSequence name,
            int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
