/*
 * Wraps the inflated product_option_bundle_image_item layout, whose root is a lone ImageView, in a
 * holder. Both inflate overloads lead to bind, which casts the root and exposes it twice: through
 * getRoot() and as productOptionBundleImage.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class ProductOptionBundleImageItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView productOptionBundleImage;

  private ProductOptionBundleImageItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView productOptionBundleImage) {
    this.rootView = rootView;
    this.productOptionBundleImage = productOptionBundleImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOptionBundleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOptionBundleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new ImageView rather than the parent, while parent
    // still supplies layout params. Attaching is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.product_option_bundle_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOptionBundleImageItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the image itself. A root of any other type fails
    // here with ClassCastException.
    ImageView productOptionBundleImage = (ImageView) rootView;

    return new ProductOptionBundleImageItemBinding((ImageView) rootView, productOptionBundleImage);
  }
}
