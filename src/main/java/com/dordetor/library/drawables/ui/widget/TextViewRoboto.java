package com.dordetor.library.drawables.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dordetor.library.util.LLog;

/**
 * A TextView in the Roboto font shipped in the app's assets. Without that asset it keeps the
 * default typeface.
 */
public class TextViewRoboto extends AppCompatTextView {

    private static final String ROBOTO_ASSET = "fonts/Roboto/Roboto-Regular.ttf";

    /** Loaded once for all the Roboto views. */
    private static Typeface roboto;
    private static boolean robotoLoaded;

    public TextViewRoboto(Context context) {
        super(context);
        applyRoboto();
    }

    public TextViewRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRoboto();
    }

    private void applyRoboto() {
        Typeface typeface = getRoboto(getContext());
        if (typeface != null) {
            // Keeps a bold or italic style given by the layout.
            setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }

    /**
     * The Roboto typeface from the assets, or null when the asset cannot be read.
     */
    static Typeface getRoboto(Context context) {
        if (!robotoLoaded) {
            robotoLoaded = true;
            try {
                roboto = Typeface.createFromAsset(context.getApplicationContext().getAssets(), ROBOTO_ASSET);
            } catch (RuntimeException e) {
                LLog.e("TextViewRoboto", "Font asset not readable: " + ROBOTO_ASSET);
                roboto = null;
            }
        }
        return roboto;
    }
}
