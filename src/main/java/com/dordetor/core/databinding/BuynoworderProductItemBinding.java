/*
 * Wraps the buynoworder_product_item layout, whose root is a FrameLayout with no children looked
 * up by ID, so the binding holds only that root.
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

public final class BuynoworderProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BuynoworderProductItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root itself; attaching, if asked, happens
    // next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buynoworder_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderProductItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so without this check a binding with a null root could be built,
    // and no child lookup exists to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BuynoworderProductItemBinding((FrameLayout) rootView);
  }
}
