package android.support.v7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleRegistryOwnerDefaults {

  /**
   * Delegates to getLifecycle; nothing is cached or checked here.
   */
  public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
    return owner.getLifecycle();
  }
}
