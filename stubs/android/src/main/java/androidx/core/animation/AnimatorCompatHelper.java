// Stand-in for AnimatorCompatHelper (android.support.v4.animation, support-compat 25; dropped before AndroidX): jetified advrecyclerview 0.10.2 calls it; only the members it calls.
package androidx.core.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

/** Animator helpers that advrecyclerview 0.10.2's item animators use. */
public final class AnimatorCompatHelper {

    private static TimeInterpolator defaultInterpolator;

    private AnimatorCompatHelper() {
    }

    /** Puts the view's property animator back on the default interpolator after an item animation. */
    public static void clearInterpolator(View view) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        view.animate().setInterpolator(defaultInterpolator);
    }
}
