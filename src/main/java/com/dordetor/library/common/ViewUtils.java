/*
 * Tests whether a point lies inside a view's bounds after its current translation is applied, with
 * the edges counted as inside.
 */
package com.dordetor.library.common;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtils {
    /**
     * 判断 x, y 是否落在 view 的区域内
     */
    public static boolean hitTest(View view, int x, int y) {
        // Adding 0.5 before the int cast rounds a non-negative translation to the nearest pixel.
        final int tx = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(view) + 0.5f);
        final int left = view.getLeft() + tx;
        final int right = view.getRight() + tx;
        final int top = view.getTop() + ty;
        final int bottom = view.getBottom() + ty;

        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
