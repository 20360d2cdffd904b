/*
 * Forwards content description and tooltip text to a SupportMenuItem's own setters; neither helper
 * reads or alters the text itself.
 */
package android.support.v7;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class SupportMenuItemDefaults {
    /**
     * Returns whatever setContentDescription returns, unchanged.
     */
    public static MenuItem setContentDescription(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        // A null supportMenuItem throws NullPointerException; a null charSequence is passed on
        // unchecked.
        return supportMenuItem.setContentDescription(charSequence);
    }

    /**
     * Returns whatever setTooltipText returns, unchanged.
     */
    public static MenuItem setTooltipText(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
