/*
 * Binds the confirmcheckout_product_item layout, whose LinearLayout root must contain one child
 * with id product_bundle_set_linear_layout. inflate inflates the layout and passes the root to
 * bind, which looks that child up and stores both the root and the child in final fields. If the
 * child is absent, bind throws a NullPointerException naming the id.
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

public final class ConfirmcheckoutProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productBundleSetLinearLayout;

  private ConfirmcheckoutProductItemBinding(@NonNull LinearLayout rootView,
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
  public static ConfirmcheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmcheckoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmcheckout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmcheckoutProductItemBinding bind(@NonNull View rootView) {
    // The lookup records its id first, so a missing view can be named in the error.
    int id;
    // With a single lookup, any break here always names product_bundle_set_linear_layout in the
    // error.
    missingId: {
      id = R.id.product_bundle_set_linear_layout;
      LinearLayout productBundleSetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundleSetLinearLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when the child exists.
      return new ConfirmcheckoutProductItemBinding((LinearLayout) rootView,
          productBundleSetLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
