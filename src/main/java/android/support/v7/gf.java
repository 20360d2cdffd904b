package android.support.v7;

import android.app.Notification;

public abstract class gf {


    /**
     * Each call returns a separate, new style instance.
     */
    public static Notification
    . DecoratedMediaCustomViewStyle a() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
