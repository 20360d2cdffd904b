/*
 * Creates a WindowInsetsAnimation.Bounds whose lower and upper insets are the two arguments, with
 * the lower bound first.
 */
package android.support.v7;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public abstract class WindowInsetsAnimationBoundsFactory {
    public static WindowInsetsAnimation.Bounds create(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
