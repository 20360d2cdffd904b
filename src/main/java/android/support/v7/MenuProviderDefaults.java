/*
 * Holds two static methods that accept a MenuProvider and a Menu and do nothing with either.
 */
package android.support.v7;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderDefaults {
    public static void a(MenuProvider menuProvider, Menu menu) {
    }

    public static void b(MenuProvider menuProvider, Menu menu) {
    }
}
