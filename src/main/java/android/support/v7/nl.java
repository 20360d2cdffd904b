package android.support.v7;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public abstract class nl {
    /**
     * Returns whatever setContentDescription_2 returns, unchanged.
     */
    public static MenuItem a(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setContentDescription_2(charSequence);
    }

    /**
     * Returns whatever setTooltipText_2 returns, unchanged.
     */
    public static MenuItem b(SupportMenuItem supportMenuItem, CharSequence charSequence) {
        return supportMenuItem.setTooltipText_2(charSequence);
    }
}
