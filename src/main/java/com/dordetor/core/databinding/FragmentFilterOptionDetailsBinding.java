/*
 * Inflates or binds a layout whose root is itself a ViewFlipper, with no children to look up; bind
 * only checks for null and casts, so the root and flipper name one object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class FragmentFilterOptionDetailsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  private FragmentFilterOptionDetailsBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.flipper = flipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_option_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOptionDetailsBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the missing-view path used by the other bindings,
    // since no child lookup can fail here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ViewFlipper; after it, getRoot and
    // flipper return the same instance.
    ViewFlipper flipper = (ViewFlipper) rootView;

    return new FragmentFilterOptionDetailsBinding((ViewFlipper) rootView, flipper);
  }
}
