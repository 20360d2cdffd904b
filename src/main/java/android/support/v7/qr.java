package android.support.v7;

import android.media.metrics.PlaybackStateEvent;

public abstract class qr {
    /**
     * Each call returns a fresh builder, so no state is shared between callers.
     */
    public static PlaybackStateEvent.Builder a() {
        return new PlaybackStateEvent.Builder();
    }
}
