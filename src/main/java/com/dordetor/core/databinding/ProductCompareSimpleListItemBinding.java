/*
 * Binds the product_compare_simple_list_item layout: a RelativeLayout root with two ImageViews
 * found by id. inflate creates the view tree and passes its root to bind, which returns an
 * instance only when both images exist and throws otherwise. The instance keeps just these final
 * references.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductCompareSimpleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView removeProductIco;

  private ProductCompareSimpleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView productImage, @NonNull ImageView removeProductIco) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.removeProductIco = removeProductIco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCompareSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCompareSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself, and the optional parent only
    // provides layout parameters. This root is the view that bind needs.
    View root = inflater.inflate(R.layout.product_compare_simple_list_item, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCompareSimpleListItemBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked before removeProductIco, so if both views are absent the message names
      // product_image.
      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.removeProductIco;
      ImageView removeProductIco = ViewBindings.findChildViewById(rootView, id);
      if (removeProductIco == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a RelativeLayout then fails
      // this cast with ClassCastException.
      return new ProductCompareSimpleListItemBinding((RelativeLayout) rootView, productImage,
          removeProductIco);
    }
    // id is the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
