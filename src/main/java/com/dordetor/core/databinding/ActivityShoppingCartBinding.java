/*
 * Binds the activity_shopping_cart layout, exposing its FrameLayout root both as rootView and as
 * contentFrame. bind performs no child lookups, so it fails only on a null root or a root that is
 * not a FrameLayout.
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

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityShoppingCartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to a non-null parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because the cast below would let null through into the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame is the root view itself, not a child, so both fields refer to the same
    // FrameLayout.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new ActivityShoppingCartBinding((FrameLayout) rootView, contentFrame);
  }
}
