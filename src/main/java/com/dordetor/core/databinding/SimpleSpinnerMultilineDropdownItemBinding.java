/*
 * Binds a layout whose root is a CheckedTextView. That single view serves as both the root and
 * text1, so bind needs no ID lookup, only a null check and a cast.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class SimpleSpinnerMultilineDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerMultilineDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerMultilineDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerMultilineDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.simple_spinner_multiline_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerMultilineDropdownItemBinding bind(@NonNull View rootView) {
    // A null argument is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws a ClassCastException. Both fields then hold this
    // one object.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerMultilineDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
