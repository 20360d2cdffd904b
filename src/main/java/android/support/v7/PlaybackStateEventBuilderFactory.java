/*
 * Returns a new PlaybackStateEvent.Builder from android.media.metrics on each call.
 */
package android.support.v7;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventBuilderFactory {
    public static PlaybackStateEvent.Builder create() {
        return new PlaybackStateEvent.Builder();
    }
}
