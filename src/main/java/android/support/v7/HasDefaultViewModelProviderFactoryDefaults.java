/*
 * Supplies a static default for getDefaultViewModelCreationExtras that ignores the owner and
 * always returns the shared CreationExtras.Empty singleton.
 */
package android.support.v7;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class HasDefaultViewModelProviderFactoryDefaults {


    public static CreationExtras getDefaultViewModelCreationExtras(
            HasDefaultViewModelProviderFactory owner) {
        return CreationExtras.Empty.INSTANCE;
    }
}
