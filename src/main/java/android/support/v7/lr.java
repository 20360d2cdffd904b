package android.support.v7;

import android.media.metrics.PlaybackMetrics;

public abstract class lr {
    /**
     * Each call returns a fresh builder, so no state is shared between callers.
     */
    public static PlaybackMetrics.Builder a() {
        return new PlaybackMetrics.Builder();
    }
}
