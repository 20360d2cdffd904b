/*
 * Returns a new AudioTrack.Builder on each call, with nothing preset here.
 */
package android.support.v7;

import android.media.AudioTrack;

public abstract class AudioTrackBuilderFactory {
  public static AudioTrack.Builder create() {
    return new AudioTrack.Builder();
  }
}
