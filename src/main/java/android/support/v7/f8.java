package android.support.v7;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class f8 {


    public static CreationExtras a(
            HasDefaultViewModelProviderFactory owner) {
        // The owner is ignored; the shared empty instance is always returned.
        return CreationExtras.Empty.INSTANCE;
    }
}
