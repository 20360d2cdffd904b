/*
 * Builds a video PerformancePoint by passing width, height and frame rate, in that order, to its
 * constructor.
 */
package android.support.v7;

import android.media.MediaCodecInfo;

public abstract class PerformancePointFactory {


    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(
            int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
