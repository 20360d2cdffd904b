package android.support.v7;

import dalvik.system.DelegateLastClassLoader;

public abstract class D5 {
  /**
   * Requires API level 27. For most classes, this loader searches dexPath before parent.
   */
  public static DelegateLastClassLoader a(
      String dexPath, ClassLoader parent) {
    return new DelegateLastClassLoader(dexPath, parent);
  }
}
