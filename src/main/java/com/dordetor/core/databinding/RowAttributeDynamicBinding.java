/*
 * Wraps the row_attribute_dynamic layout, whose LinearLayout root is bound with no child views, so
 * the binding offers only getRoot.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class RowAttributeDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowAttributeDynamicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttributeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttributeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. It must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_attribute_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttributeDynamicBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root of another
    // type fails at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowAttributeDynamicBinding((LinearLayout) rootView);
  }
}
