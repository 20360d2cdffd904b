/*
 * Creates a new Notification.DecoratedMediaCustomViewStyle on each call through its no-argument
 * constructor.
 */
package android.support.v7;

import android.app.Notification;

public abstract class DecoratedMediaCustomViewStyleFactory {


    public static Notification
    . DecoratedMediaCustomViewStyle create() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
}
