/*
 * Builds a DelegateLastClassLoader over the given dex path, using the given parent loader.
 */
package android.support.v7;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateLastClassLoaderFactory {
  public static DelegateLastClassLoader create(
      String dexPath, ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
