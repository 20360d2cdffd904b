/*
 * Builds, but does not throw, a FileSystemException from a file, another file and a reason.
 */
package android.support.v7;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptionFactory {
    public static FileSystemException create(String file, String otherFile, String reason) {
        return new FileSystemException(file, otherFile, reason);
    }
}
