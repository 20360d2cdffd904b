package com.ixveria.dikkop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Map;

/**
 * Helpers for the push handlers.
 */
public class DikkopUtil {

    /**
     * The drawable resource as a bitmap (vector and other drawables are drawn at their intrinsic
     * size). Id 0, i.e. no icon configured, gives null.
     */
    public static Bitmap bitmapFromDrawableResource(Context context, int resId) {
        if (resId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A Bundle holding every entry of the push data as a string extra. */
    public static Bundle convertMapToBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * True for the current push format, which carries a "Dordetor" entry (screen to open) beside
     * "Alert". Older pushes carry only "Alert" with LocKey/LocArgs and go to the legacy handler.
     */
    public static boolean isPushFromDordetor(Map<String, String> data) {
        return data != null && data.containsKey(DikkopConst.PAYLOAD_DORDETOR_KEY);
    }
}
