/*
 * Holds three static methods that take an EngagementSignalsCallback plus extras. Each has an empty
 * body, so calling any of them has no effect.
 */
package android.support.v7;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public abstract class EngagementSignalsCallbackDefaults {
    public static void onGreatestScrollPercentageIncreased(EngagementSignalsCallback callback, int scrollPercentage, Bundle extras) {
    }

    public static void b(EngagementSignalsCallback callback, boolean engagementEnabled, Bundle extras) {
    }

    public static void c(EngagementSignalsCallback callback, boolean engagementEnabled, Bundle extras) {
    }
}
