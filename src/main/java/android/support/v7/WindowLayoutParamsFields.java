/*
 * Writes the given layoutInDisplayCutoutMode value straight onto the supplied
 * WindowManager.LayoutParams, without any range check.
 */
package android.support.v7;

import android.view.WindowManager;

public abstract class WindowLayoutParamsFields {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
