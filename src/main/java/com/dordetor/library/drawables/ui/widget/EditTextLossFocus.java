package com.dordetor.library.drawables.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that gives up its focus when the user dismisses the keyboard with the back key, so
 * the cursor does not stay in a field that is no longer being edited.
 */
public class EditTextLossFocus extends AppCompatEditText {

    public EditTextLossFocus(Context context) {
        super(context);
    }

    public EditTextLossFocus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        // Not consumed: the keyboard still closes as usual.
        return super.onKeyPreIme(keyCode, event);
    }
}
