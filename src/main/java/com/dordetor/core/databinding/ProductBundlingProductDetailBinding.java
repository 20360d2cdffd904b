/*
 * Binds the product_bundling_product_detail layout: a LinearLayout root with three TextViews, a
 * LinearLayout, a CardView and a RecyclerView beneath it. inflate builds the layout and passes its
 * root to bind. bind looks up those six IDs in order and throws on the first one that is absent.
 * productbunleWrapper is the root itself, so it and getRoot return the same object, and it is
 * taken only after all six lookups succeed.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductBundlingProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bundleButtonText;

  @NonNull
  public final TextView bundlePriceText;

  @NonNull
  public final TextView bundleSaveText;

  @NonNull
  public final LinearLayout producBundleAddItemLinearLayout;

  @NonNull
  public final CardView productBundleAddItemCardView;

  /**
   * Returned as found. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productBundlingRecyclerView;

  /**
   * This is the same object as rootView, exposed under the wrapper's ID name.
   */
  @NonNull
  public final LinearLayout productbunleWrapper;

  private ProductBundlingProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bundleButtonText, @NonNull TextView bundlePriceText,
      @NonNull TextView bundleSaveText, @NonNull LinearLayout producBundleAddItemLinearLayout,
      @NonNull CardView productBundleAddItemCardView,
      @NonNull RecyclerView productBundlingRecyclerView, @NonNull LinearLayout productbunleWrapper) {
    this.rootView = rootView;
    this.bundleButtonText = bundleButtonText;
    this.bundlePriceText = bundlePriceText;
    this.bundleSaveText = bundleSaveText;
    this.producBundleAddItemLinearLayout = producBundleAddItemLinearLayout;
    this.productBundleAddItemCardView = productBundleAddItemCardView;
    this.productBundlingRecyclerView = productBundlingRecyclerView;
    this.productbunleWrapper = productbunleWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBundlingProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ProductBundlingProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters while the inflater does not attach. This keeps root the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.product_bundling_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBundlingProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being tried, so a break leaves it naming the missing view. Reaching the end
    // of this block only happens through the return.
    missingId: {
      id = R.id.bundle_button_text;
      TextView bundleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (bundleButtonText == null) {
        break missingId;
      }

      id = R.id.bundle_price_text;
      TextView bundlePriceText = ViewBindings.findChildViewById(rootView, id);
      if (bundlePriceText == null) {
        break missingId;
      }

      id = R.id.bundle_save_text;
      TextView bundleSaveText = ViewBindings.findChildViewById(rootView, id);
      if (bundleSaveText == null) {
        break missingId;
      }

      // For example, if this lookup returns null, bind stops here and reports
      // produc_bundle_add_item_linear_layout, leaving the card view and recycler view unchecked.
      id = R.id.produc_bundle_add_item_linear_layout;
      LinearLayout producBundleAddItemLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (producBundleAddItemLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_bundle_add_item_card_view;
      CardView productBundleAddItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleAddItemCardView == null) {
        break missingId;
      }

      id = R.id.product_bundling_recycler_view;
      RecyclerView productBundlingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productBundlingRecyclerView == null) {
        break missingId;
      }

      // Unlike the shopping cart binding, this root cast follows all the lookups. A missing child
      // is therefore reported before a wrong root type, which would then fail with
      // ClassCastException.
      LinearLayout productbunleWrapper = (LinearLayout) rootView;

      return new ProductBundlingProductDetailBinding((LinearLayout) rootView, bundleButtonText,
          bundlePriceText, bundleSaveText, producBundleAddItemLinearLayout,
          productBundleAddItemCardView, productBundlingRecyclerView, productbunleWrapper);
    }
    // The resource name is resolved through rootView's Resources, and only the failure path
    // reaches this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
