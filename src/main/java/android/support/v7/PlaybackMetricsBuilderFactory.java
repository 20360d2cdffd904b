/*
 * Returns a new PlaybackMetrics.Builder from android.media.metrics on each call.
 */
package android.support.v7;

import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsBuilderFactory {
    public static PlaybackMetrics.Builder create() {
        return new PlaybackMetrics.Builder();
    }
}
