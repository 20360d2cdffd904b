/*
 * Shows the soft keyboard on the first of several text fields and hides it once focus has left all
 * of them. All the fields share one focus listener, which replaces any listener they had before.
 */
package android.support.v7;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class DateSelectorKeyboard {

  public static void showKeyboardWithAutoHideBehavior(final EditText... editTexts) {
    // With no fields there is nothing to focus, so no listener is installed.
    if (editTexts.length == 0) {
      return;
    }
    // Hides the keyboard only once none of the given fields holds focus.
    View.OnFocusChangeListener listener =
        (focusedView, hasFocus) -> {
          for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
              return;
            }
          }

          ViewUtils.hideKeyboard(focusedView, false);
        };
    for (EditText editText : editTexts) {
      editText.setOnFocusChangeListener(listener);
    }
    View editText = editTexts[0];
    // The focus request and keyboard are posted on the first field to run 100 ms later.
    editText.postDelayed(() -> ViewUtils.requestFocusAndShowKeyboard(editText, false), 100);
  }
}
