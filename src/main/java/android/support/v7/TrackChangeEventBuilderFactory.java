/*
 * Returns a new TrackChangeEvent.Builder created for the track type given as an int.
 */
package android.support.v7;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventBuilderFactory {
    public static TrackChangeEvent.Builder create(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
