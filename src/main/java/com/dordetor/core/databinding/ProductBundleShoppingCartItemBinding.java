/*
 * Binds the product_bundle_shopping_cart_item layout to typed fields: a LinearLayout root, plus a
 * CardView, an ImageView, a Spinner and eight TextViews found under it. inflate builds the layout
 * and passes its root to bind. bind looks up each child ID in turn and either returns a fully
 * populated binding or throws, naming the first missing ID. productBundleMainWrapper is not a
 * child but the root itself, so it and getRoot return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Created only by bind through the private constructor, with all twelve public fields set to views
 * bind has found or cast.
 */
public final class ProductBundleShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardQuantity;

  @NonNull
  public final ImageView imgProductBundle;

  @NonNull
  public final Spinner productBundleDropProductQuantity;

  /**
   * This is the same LinearLayout as rootView. bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout productBundleMainWrapper;

  @NonNull
  public final TextView productBundleMessage;

  @NonNull
  public final TextView productBundleOption;

  @NonNull
  public final TextView productBundleOptionId;

  @NonNull
  public final TextView productBundlePrice;

  @NonNull
  public final TextView productBundleTitle;

  @NonNull
  public final TextView productBundleTxtProductSubtotal;

  @NonNull
  public final TextView txtEditProductBundle;

  @NonNull
  public final TextView txtTitleQuantity;

  private ProductBundleShoppingCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardQuantity, @NonNull ImageView imgProductBundle,
      @NonNull Spinner productBundleDropProductQuantity,
      @NonNull LinearLayout productBundleMainWrapper, @NonNull TextView productBundleMessage,
      @NonNull TextView productBundleOption, @NonNull TextView productBundleOptionId,
      @NonNull TextView productBundlePrice, @NonNull TextView productBundleTitle,
      @NonNull TextView productBundleTxtProductSubtotal, @NonNull TextView txtEditProductBundle,
      @NonNull TextView txtTitleQuantity) {
    this.rootView = rootView;
    this.cardQuantity = cardQuantity;
    this.imgProductBundle = imgProductBundle;
    this.productBundleDropProductQuantity = productBundleDropProductQuantity;
    this.productBundleMainWrapper = productBundleMainWrapper;
    this.productBundleMessage = productBundleMessage;
    this.productBundleOption = productBundleOption;
    this.productBundleOptionId = productBundleOptionId;
    this.productBundlePrice = productBundlePrice;
    this.productBundleTitle = productBundleTitle;
    this.productBundleTxtProductSubtotal = productBundleTxtProductSubtotal;
    this.txtEditProductBundle = txtEditProductBundle;
    this.txtTitleQuantity = txtTitleQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBundleShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, it fails at addView with NullPointerException.
   */
  @NonNull
  public static ProductBundleShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters, but attachment is left to the addView below. This keeps
    // root the layout root that bind expects.
    View root = inflater.inflate(R.layout.product_bundle_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An absent child ID gives NullPointerException. A root that is not a LinearLayout gives
   * ClassCastException at the wrapper cast, partway through the lookups.
   */
  @NonNull
  public static ProductBundleShoppingCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, and a break out of this block carries it to the error message
    // below.
    missingId: {
      id = R.id.card_quantity;
      CardView cardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantity == null) {
        break missingId;
      }

      id = R.id.img_product_bundle;
      ImageView imgProductBundle = ViewBindings.findChildViewById(rootView, id);
      if (imgProductBundle == null) {
        break missingId;
      }

      // Assigning to Spinner casts the result, so a different view class under this ID fails with
      // ClassCastException.
      id = R.id.product_bundle_drop_product_quantity;
      Spinner productBundleDropProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productBundleDropProductQuantity == null) {
        break missingId;
      }

      // The root itself carries this wrapper's ID, so it is taken by a cast with no lookup or null
      // check. A non-LinearLayout root fails here, before the remaining lookups run, so a later
      // missing ID is never reported.
      LinearLayout productBundleMainWrapper = (LinearLayout) rootView;

      // For example, with card_quantity, img_product_bundle and the spinner present but
      // product_bundle_message absent, the break here reports product_bundle_message. The option,
      // price and title IDs are then never checked.
      id = R.id.product_bundle_message;
      TextView productBundleMessage = ViewBindings.findChildViewById(rootView, id);
      if (productBundleMessage == null) {
        break missingId;
      }

      id = R.id.product_bundle_option;
      TextView productBundleOption = ViewBindings.findChildViewById(rootView, id);
      if (productBundleOption == null) {
        break missingId;
      }

      id = R.id.product_bundle_option_id;
      TextView productBundleOptionId = ViewBindings.findChildViewById(rootView, id);
      if (productBundleOptionId == null) {
        break missingId;
      }

      id = R.id.product_bundle_price;
      TextView productBundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (productBundlePrice == null) {
        break missingId;
      }

      id = R.id.product_bundle_title;
      TextView productBundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (productBundleTitle == null) {
        break missingId;
      }

      id = R.id.product_bundle_txt_product_subtotal;
      TextView productBundleTxtProductSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (productBundleTxtProductSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_edit_product_bundle;
      TextView txtEditProductBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProductBundle == null) {
        break missingId;
      }

      id = R.id.txt_title_quantity;
      TextView txtTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQuantity == null) {
        break missingId;
      }

      // productBundleMainWrapper and the first argument are the same view, so the constructor
      // receives the root twice.
      return new ProductBundleShoppingCartItemBinding((LinearLayout) rootView, cardQuantity,
          imgProductBundle, productBundleDropProductQuantity, productBundleMainWrapper,
          productBundleMessage, productBundleOption, productBundleOptionId, productBundlePrice,
          productBundleTitle, productBundleTxtProductSubtotal, txtEditProductBundle,
          txtTitleQuantity);
    }
    // Only reached after a break, with id still naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
