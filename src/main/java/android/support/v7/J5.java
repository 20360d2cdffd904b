package android.support.v7;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public abstract class J5 {
    /**
     * All three methods have empty bodies, so they ignore their arguments and do nothing.
     */
    public static void a(EngagementSignalsCallback callback, int axis, Bundle extras) {
    }

    public static void b(EngagementSignalsCallback callback, boolean engagementEnabled, Bundle extras) {
    }

    public static void c(EngagementSignalsCallback callback, boolean engagementEnabled, Bundle extras) {
    }
}
