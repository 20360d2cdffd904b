package android.support.v7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class C9 {

  /**
   * Delegates to getLifecycle; nothing is cached or checked here.
   */
  public static Lifecycle a(LifecycleRegistryOwner owner) {
    return owner.getLifecycle();
  }
}
