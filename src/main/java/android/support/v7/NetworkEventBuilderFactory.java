/*
 * Returns a new NetworkEvent.Builder from android.media.metrics on each call.
 */
package android.support.v7;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilderFactory {
    public static NetworkEvent.Builder create() {
        return new NetworkEvent.Builder();
    }
}
