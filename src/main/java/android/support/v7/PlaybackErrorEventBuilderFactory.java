/*
 * Returns a new PlaybackErrorEvent.Builder from android.media.metrics on each call.
 */
package android.support.v7;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilderFactory {
    public static PlaybackErrorEvent.Builder create() {
        return new PlaybackErrorEvent.Builder();
    }
}
