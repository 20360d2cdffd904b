/*
 * Holds the product_quickview_image_item layout, a LinearLayout root with one ImageView child,
 * either after fresh inflation or for a view that is already inflated. inflate builds the view
 * without attaching it, adds it to the parent if asked, then hands it to bind, which resolves
 * product_img or throws.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductQuickviewImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView productImg;

  private ProductQuickviewImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView productImg) {
    this.rootView = rootView;
    this.productImg = productImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductQuickviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductQuickviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new LinearLayout rather than the parent. That
    // is what bind expects, and attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.product_quickview_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductQuickviewImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name product_img, resolved through
      // the view's Resources to its full resource name.
      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      // The root is cast, not looked up. Binding a view whose top is not a LinearLayout therefore
      // throws ClassCastException even after the child was found.
      return new ProductQuickviewImageItemBinding((LinearLayout) rootView, productImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
