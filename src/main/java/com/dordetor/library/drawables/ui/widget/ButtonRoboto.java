package com.dordetor.library.drawables.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button in the Roboto font shipped in the app's assets (the same one as
 * {@link TextViewRoboto}). Without that asset it keeps the default typeface.
 */
public class ButtonRoboto extends AppCompatButton {

    public ButtonRoboto(Context context) {
        super(context);
        applyRoboto();
    }

    public ButtonRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRoboto();
    }

    private void applyRoboto() {
        Typeface typeface = TextViewRoboto.getRoboto(getContext());
        if (typeface != null) {
            setTypeface(typeface, getTypeface() == null ? Typeface.NORMAL : getTypeface().getStyle());
        }
    }
}
