package android.support.v7;

import android.view.WindowManager;

public abstract class ns {
    /**
     * Writes into the caller's params object in place; nothing is returned.
     */
    public static void a(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
