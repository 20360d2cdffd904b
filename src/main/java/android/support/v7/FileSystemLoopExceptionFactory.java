/*
 * Creates a FileSystemLoopException with the given message and returns it without throwing.
 */
package android.support.v7;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopExceptionFactory {
  public static FileSystemLoopException create(String msg) {
    return new FileSystemLoopException(msg);
  }
}
