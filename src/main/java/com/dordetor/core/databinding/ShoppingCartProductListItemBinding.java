/*
 * Binds the views of the shopping_cart_product_list_item layout to typed fields. It is the smaller
 * counterpart of the item2 binding above and lacks eleven of its views, among them the quantity
 * card, the bundle list and the variant texts. inflate builds the tree and hands it to bind, which
 * looks up 13 children by ID, takes the root itself as productListParent, and builds the instance
 * through the private constructor. A missing required child stops binding with a
 * NullPointerException that names its ID, so a returned instance has every field set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShoppingCartProductListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same LinearLayout as productListParent as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dropProductQuantity;

  @NonNull
  public final FrameLayout frameProductParent;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout priceWrapper;

  @NonNull
  public final LinearLayout productDetailWrapper;

  /**
   * Not found by ID: bind uses the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout productListParent;

  @NonNull
  public final TextView txtEditProduct;

  @NonNull
  public final TextView txtProductGst;

  @NonNull
  public final TextView txtProductId;

  @NonNull
  public final TextView txtProductMsg;

  @NonNull
  public final TextView txtProductOption;

  @NonNull
  public final TextView txtProductPrice;

  @NonNull
  public final TextView txtProductSubtotal;

  @NonNull
  public final TextView txtProductTitle;

  /**
   * Private so instances come only from bind, which has already checked every view for null.
   */
  private ShoppingCartProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner dropProductQuantity, @NonNull FrameLayout frameProductParent,
      @NonNull ImageView imgProduct, @NonNull RelativeLayout priceWrapper,
      @NonNull LinearLayout productDetailWrapper, @NonNull LinearLayout productListParent,
      @NonNull TextView txtEditProduct, @NonNull TextView txtProductGst,
      @NonNull TextView txtProductId, @NonNull TextView txtProductMsg,
      @NonNull TextView txtProductOption, @NonNull TextView txtProductPrice,
      @NonNull TextView txtProductSubtotal, @NonNull TextView txtProductTitle) {
    this.rootView = rootView;
    this.dropProductQuantity = dropProductQuantity;
    this.frameProductParent = frameProductParent;
    this.imgProduct = imgProduct;
    this.priceWrapper = priceWrapper;
    this.productDetailWrapper = productDetailWrapper;
    this.productListParent = productListParent;
    this.txtEditProduct = txtEditProduct;
    this.txtProductGst = txtProductGst;
    this.txtProductId = txtProductId;
    this.txtProductMsg = txtProductMsg;
    this.txtProductOption = txtProductOption;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSubtotal = txtProductSubtotal;
    this.txtProductTitle = txtProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller is left to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root that bind needs; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.shopping_cart_product_list_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartProductListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so the error after a failed lookup names the missing
    // view.
    int id;
    // Each failed lookup breaks out to the throw below, and only complete success reaches the
    // return. Order decides what is reported: if txt_product_gst and txt_product_title are both
    // absent, only txt_product_gst is named.
    missingId: {
      id = R.id.drop_product_quantity;
      Spinner dropProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dropProductQuantity == null) {
        break missingId;
      }

      id = R.id.frame_product_parent;
      FrameLayout frameProductParent = ViewBindings.findChildViewById(rootView, id);
      if (frameProductParent == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      RelativeLayout priceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.product_detail_wrapper;
      LinearLayout productDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productDetailWrapper == null) {
        break missingId;
      }

      // Taken directly from the root instead of looked up, so id is left unchanged. The cast
      // throws ClassCastException for a root that is not a LinearLayout, checked only after the
      // five lookups above succeed.
      LinearLayout productListParent = (LinearLayout) rootView;

      id = R.id.txt_edit_product;
      TextView txtEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtEditProduct == null) {
        break missingId;
      }

      id = R.id.txt_product_gst;
      TextView txtProductGst = ViewBindings.findChildViewById(rootView, id);
      if (txtProductGst == null) {
        break missingId;
      }

      id = R.id.txt_product_id;
      TextView txtProductId = ViewBindings.findChildViewById(rootView, id);
      if (txtProductId == null) {
        break missingId;
      }

      id = R.id.txt_product_msg;
      TextView txtProductMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtProductMsg == null) {
        break missingId;
      }

      id = R.id.txt_product_option;
      TextView txtProductOption = ViewBindings.findChildViewById(rootView, id);
      if (txtProductOption == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextView txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_subtotal;
      TextView txtProductSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSubtotal == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      // Reached only when all 13 lookups returned non-null; the root is cast again for the root
      // field, the same object passed as productListParent.
      return new ShoppingCartProductListItemBinding((LinearLayout) rootView, dropProductQuantity,
          frameProductParent, imgProduct, priceWrapper, productDetailWrapper, productListParent,
          txtEditProduct, txtProductGst, txtProductId, txtProductMsg, txtProductOption,
          txtProductPrice, txtProductSubtotal, txtProductTitle);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of id, so a
    // missing txt_product_msg yields a message ending in id/txt_product_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
