package android.support.v7;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class nl {
    /**
     * Returns whatever setContentDescription returns, unchanged.
     */
    public static MenuItem a(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setContentDescription(charSequence);
    }

    /**
     * Returns whatever setTooltipText returns, unchanged.
     */
    public static MenuItem b(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setTooltipText(charSequence);
    }
}
