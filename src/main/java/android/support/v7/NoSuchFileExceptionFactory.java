/*
 * Builds, without throwing, a NoSuchFileException from a file, another file and a reason string.
 */
package android.support.v7;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileExceptionFactory {
    public static NoSuchFileException create(String file, String otherFile, String reason) {
        return new NoSuchFileException(file, otherFile, reason);
    }
}
