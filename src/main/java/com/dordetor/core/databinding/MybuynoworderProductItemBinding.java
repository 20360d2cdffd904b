/*
 * Wraps the mybuynoworder_product_item layout: a LinearLayout root holding one required inner
 * LinearLayout, productBundleSetLinearLayout, which is exposed for callers to fill. inflate
 * produces the tree and bind checks for that single child. With only one view to check, no labeled
 * block is used, and the missing case throws directly.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynoworderProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productBundleSetLinearLayout;

  private MybuynoworderProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productBundleSetLinearLayout) {
    this.rootView = rootView;
    this.productBundleSetLinearLayout = productBundleSetLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mybuynoworder_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderProductItemBinding bind(@NonNull View rootView) {
    // A null result means the inflated tree lacks this id; the thrown message then ends in
    // id/product_bundle_set_linear_layout.
    int id = R.id.product_bundle_set_linear_layout;
    LinearLayout productBundleSetLinearLayout = ViewBindings.findChildViewById(rootView, id);
    if (productBundleSetLinearLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root view is not a LinearLayout.
    return new MybuynoworderProductItemBinding((LinearLayout) rootView,
        productBundleSetLinearLayout);
  }
}
