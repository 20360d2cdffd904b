/*
 * Binds the product_bundle_item layout's views to typed final fields: a LinearLayout root and
 * eleven required views beneath it, so callers need no ID lookups of their own. A caller can use
 * inflate, which creates the layout and then calls bind. A caller can also pass an already
 * inflated root straight to bind. bind resolves the child IDs one after another and builds the
 * object only when every one is found. Otherwise it throws and names the first absent ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Instances come only from bind through the private constructor, so every public field of a
 * returned binding is non-null.
 */
public final class ProductBundleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productBundleButtonLinearLayout;

  @NonNull
  public final ImageView productBundleDoneImageView;

  @NonNull
  public final ImageView productBundleMainOptionImageView;

  @NonNull
  public final TextView productBundleOriginalPriceTextView;

  @NonNull
  public final LinearLayout productBundlePlusLinearLayout;

  @NonNull
  public final TextView productBundlePriceTextView;

  @NonNull
  public final LinearLayout productBundleSelectOptionLinearLayout;

  @NonNull
  public final TextView productBundleSelectOptionTextView;

  @NonNull
  public final TextView productBundleTitleTextView;

  @NonNull
  public final TextView productNATextView;

  @NonNull
  public final TextView productSelectTextView;

  /**
   * Stores each argument as given, and bind passes only views it has already checked against null.
   */
  private ProductBundleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout productBundleButtonLinearLayout,
      @NonNull ImageView productBundleDoneImageView,
      @NonNull ImageView productBundleMainOptionImageView,
      @NonNull TextView productBundleOriginalPriceTextView,
      @NonNull LinearLayout productBundlePlusLinearLayout,
      @NonNull TextView productBundlePriceTextView,
      @NonNull LinearLayout productBundleSelectOptionLinearLayout,
      @NonNull TextView productBundleSelectOptionTextView,
      @NonNull TextView productBundleTitleTextView, @NonNull TextView productNATextView,
      @NonNull TextView productSelectTextView) {
    this.rootView = rootView;
    this.productBundleButtonLinearLayout = productBundleButtonLinearLayout;
    this.productBundleDoneImageView = productBundleDoneImageView;
    this.productBundleMainOptionImageView = productBundleMainOptionImageView;
    this.productBundleOriginalPriceTextView = productBundleOriginalPriceTextView;
    this.productBundlePlusLinearLayout = productBundlePlusLinearLayout;
    this.productBundlePriceTextView = productBundlePriceTextView;
    this.productBundleSelectOptionLinearLayout = productBundleSelectOptionLinearLayout;
    this.productBundleSelectOptionTextView = productBundleSelectOptionTextView;
    this.productBundleTitleTextView = productBundleTitleTextView;
    this.productNATextView = productNATextView;
    this.productSelectTextView = productSelectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ProductBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ProductBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that container. Passing false
    // stops the inflater from attaching it, so the returned view is the layout root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.product_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree holds every ID below. An absent child raises
   * NullPointerException. A root of another type fails with ClassCastException in the final cast.
   */
  @NonNull
  public static ProductBundleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block, so after any break it still holds the ID whose
    // lookup returned null. The block itself can only end in the return. For example, if the
    // button layout is found but product_bundle_done_image_view is not, the second check breaks,
    // the message names the done image view, and the later IDs are never looked up.
    missingId: {
      id = R.id.product_bundle_button_linear_layout;
      // The generic result is cast by this assignment, so a view of a different class under this
      // ID fails with ClassCastException instead of returning null.
      LinearLayout productBundleButtonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundleButtonLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_bundle_done_image_view;
      ImageView productBundleDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleDoneImageView == null) {
        break missingId;
      }

      id = R.id.product_bundle_main_option_image_view;
      ImageView productBundleMainOptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleMainOptionImageView == null) {
        break missingId;
      }

      id = R.id.product_bundle_original_price_text_view;
      TextView productBundleOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.product_bundle_plus_linear_layout;
      LinearLayout productBundlePlusLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundlePlusLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_bundle_price_text_view;
      TextView productBundlePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (productBundlePriceTextView == null) {
        break missingId;
      }

      id = R.id.product_bundle_select_option_linear_layout;
      LinearLayout productBundleSelectOptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundleSelectOptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_bundle_select_option_text_view;
      TextView productBundleSelectOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleSelectOptionTextView == null) {
        break missingId;
      }

      id = R.id.product_bundle_title_text_view;
      TextView productBundleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleTitleTextView == null) {
        break missingId;
      }

      id = R.id.product_n_a_text_view;
      TextView productNATextView = ViewBindings.findChildViewById(rootView, id);
      if (productNATextView == null) {
        break missingId;
      }

      id = R.id.product_select_text_view;
      TextView productSelectTextView = ViewBindings.findChildViewById(rootView, id);
      if (productSelectTextView == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. The cast of the root happens here,
      // after them.
      return new ProductBundleItemBinding((LinearLayout) rootView,
          productBundleButtonLinearLayout, productBundleDoneImageView,
          productBundleMainOptionImageView, productBundleOriginalPriceTextView,
          productBundlePlusLinearLayout, productBundlePriceTextView,
          productBundleSelectOptionLinearLayout, productBundleSelectOptionTextView,
          productBundleTitleTextView, productNATextView, productSelectTextView);
    }
    // Turns the numeric ID into its resource name so the message is readable. Only the failure
    // path runs this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
