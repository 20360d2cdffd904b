/*
 * Creates a MediaCodec.CryptoInfo.Pattern from counts of blocks to encrypt and blocks to skip.
 */
package android.support.v7;

import android.media.MediaCodec;

public abstract class CryptoInfoPatternFactory {
    public static MediaCodec.CryptoInfo.Pattern create(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
}
