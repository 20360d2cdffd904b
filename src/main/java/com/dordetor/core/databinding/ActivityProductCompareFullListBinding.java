/*
 * Gives typed access to the compare-full-list layout, whose root is a FrameLayout with no child
 * views looked up by id. Both inflate overloads inflate
 * R.layout.activity_product_compare_full_list without attaching it and pass the result to bind.
 * bind casts the root and stores it twice, so getRoot and FrameLayout1 return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class ActivityProductCompareFullListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLayout1;

  private ActivityProductCompareFullListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.FrameLayout1 = frameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCompareFullListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCompareFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so parent only supplies layout params and attaching happens below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_product_compare_full_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCompareFullListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException rather than a missing-view
    // error.
    FrameLayout frameLayout = (FrameLayout) rootView;

    return new ActivityProductCompareFullListBinding((FrameLayout) rootView, frameLayout);
  }
}
