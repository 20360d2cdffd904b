package com.dordetor.library.drawables;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the category rows; its adapters set the text, typeface and visibility.
 */
public class CKTextView extends AppCompatTextView {

    public CKTextView(Context context) {
        super(context);
    }

    public CKTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
