/*
 * Binds a layout rooted at a LinearLayout that holds one required TextView, found by the platform
 * text1 ID. Both inflate overloads end in bind, which searches below the root for that view. bind
 * throws a NullPointerException naming the ID when the view is absent, and otherwise wraps the
 * root and the text view. getRoot returns the outer LinearLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SimpleSpinnerMultilineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerMultilineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerMultilineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerMultilineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.simple_spinner_multiline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerMultilineItemBinding bind(@NonNull View rootView) {
    // A missing child view is reported by its ID.
    int id;
    missingId: {
      // This is the platform ID android.R.id.text1, not one from com.dordetor.core.R, so the layout
      // has to declare the view as @android:id/text1.
      id = android.R.id.text1;
      // findChildViewById looks only below rootView, so the root itself is never matched, even if
      // it carries this ID.
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Unlike the single-view spinner bindings, the root and text1 are different objects here. A
      // root that is not a LinearLayout throws a ClassCastException.
      return new SimpleSpinnerMultilineItemBinding((LinearLayout) rootView, text1);
    }
    // Because the ID belongs to the platform, getResourceName returns a name under the android
    // package. The message then ends with "android:id/text1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
