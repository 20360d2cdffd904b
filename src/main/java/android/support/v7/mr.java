package android.support.v7;

import android.media.metrics.TrackChangeEvent;

public abstract class mr {
    /**
     * Each call returns a fresh builder seeded with the given track type.
     */
    public static TrackChangeEvent.Builder a(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
