/*
 * Binds the views of the shopping_cart_product_list_item2 layout to typed fields, so callers can
 * reach each child without their own findViewById calls. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up 24 child views by ID, takes the root itself as
 * productListParent, and passes everything to the private constructor. If any required child is
 * missing, binding stops with a NullPointerException that names that ID, so a returned instance
 * always has every field set. The instance holds view references only and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so an instance
 * can only come from inflate or bind.
 */
public final class ShoppingCartProductListItem2Binding implements ViewBinding {
  /**
   * The inflated LinearLayout root returned by getRoot; bind passes this same object as
   * productListParent too, so the two fields point at one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardQuantity;

  @NonNull
  public final Spinner dropProductQuantity;

  @NonNull
  public final FrameLayout frameProductParent;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout priceWrapper;

  /**
   * bind only finds this RecyclerView; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView productBundleListRecyclerView;

  @NonNull
  public final LinearLayout productBundleSetLinearLayout;

  @NonNull
  public final LinearLayout productDetailWrapper;

  /**
   * Not found by ID: bind uses the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final LinearLayout productListParent;

  @NonNull
  public final RelativeLayout quantityParent;

  @NonNull
  public final TextView textProductQuantity;

  @NonNull
  public final TextView tvOfferMarketingMsg;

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
  public final TextView txtProductSubtotalBefore;

  @NonNull
  public final TextView txtProductTitle;

  @NonNull
  public final TextView txtTitleQuantity;

  @NonNull
  public final TextView txtVariant1;

  @NonNull
  public final TextView txtVariant2;

  /**
   * Private so that instances come only from bind, which has already checked every view for null;
   * the constructor itself checks nothing.
   */
  private ShoppingCartProductListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardQuantity, @NonNull Spinner dropProductQuantity,
      @NonNull FrameLayout frameProductParent, @NonNull ImageView imgProduct,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout priceWrapper,
      @NonNull RecyclerView productBundleListRecyclerView,
      @NonNull LinearLayout productBundleSetLinearLayout,
      @NonNull LinearLayout productDetailWrapper, @NonNull LinearLayout productListParent,
      @NonNull RelativeLayout quantityParent, @NonNull TextView textProductQuantity,
      @NonNull TextView tvOfferMarketingMsg, @NonNull TextView txtEditProduct,
      @NonNull TextView txtProductGst, @NonNull TextView txtProductId,
      @NonNull TextView txtProductMsg, @NonNull TextView txtProductOption,
      @NonNull TextView txtProductPrice, @NonNull TextView txtProductSubtotal,
      @NonNull TextView txtProductSubtotalBefore, @NonNull TextView txtProductTitle,
      @NonNull TextView txtTitleQuantity, @NonNull TextView txtVariant1,
      @NonNull TextView txtVariant2) {
    this.rootView = rootView;
    this.cardQuantity = cardQuantity;
    this.dropProductQuantity = dropProductQuantity;
    this.frameProductParent = frameProductParent;
    this.imgProduct = imgProduct;
    this.linearLayout = linearLayout;
    this.priceWrapper = priceWrapper;
    this.productBundleListRecyclerView = productBundleListRecyclerView;
    this.productBundleSetLinearLayout = productBundleSetLinearLayout;
    this.productDetailWrapper = productDetailWrapper;
    this.productListParent = productListParent;
    this.quantityParent = quantityParent;
    this.textProductQuantity = textProductQuantity;
    this.tvOfferMarketingMsg = tvOfferMarketingMsg;
    this.txtEditProduct = txtEditProduct;
    this.txtProductGst = txtProductGst;
    this.txtProductId = txtProductId;
    this.txtProductMsg = txtProductMsg;
    this.txtProductOption = txtProductOption;
    this.txtProductPrice = txtProductPrice;
    this.txtProductSubtotal = txtProductSubtotal;
    this.txtProductSubtotalBefore = txtProductSubtotalBefore;
    this.txtProductTitle = txtProductTitle;
    this.txtTitleQuantity = txtTitleQuantity;
    this.txtVariant1 = txtVariant1;
    this.txtVariant2 = txtVariant2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartProductListItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent to build the root's layout
    // params from; the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartProductListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only to build layout params, and attaching happens below, so inflate returns the item
    // root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.shopping_cart_product_list_item2, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already-inflated shopping_cart_product_list_item2 tree whose root is a
   * LinearLayout; it can also be called directly on such a root without going through inflate.
   */
  @NonNull
  public static ShoppingCartProductListItem2Binding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a failed lookup breaks out of the block it
    // names the missing view for the error message.
    int id;
    // Labeled block used as a jump: each failed lookup breaks to the throw after the block, and
    // only complete success reaches the return inside it. Lookups run in field order and stop at
    // the first miss, so if both card_quantity and txt_variant_2 are absent, only card_quantity is
    // reported.
    missingId: {
      id = R.id.card_quantity;
      // findChildViewById searches below rootView and returns null when no view with this ID is
      // found; the generic return type makes the assignment an unchecked cast to CardView.
      CardView cardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cardQuantity == null) {
        break missingId;
      }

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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.price_wrapper;
      RelativeLayout priceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (priceWrapper == null) {
        break missingId;
      }

      id = R.id.product_bundle_list_recycler_view;
      RecyclerView productBundleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productBundleListRecyclerView == null) {
        break missingId;
      }

      id = R.id.product_bundle_set_linear_layout;
      LinearLayout productBundleSetLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productBundleSetLinearLayout == null) {
        break missingId;
      }

      id = R.id.product_detail_wrapper;
      LinearLayout productDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productDetailWrapper == null) {
        break missingId;
      }

      // The root is taken directly instead of looked up, so id is not updated. The cast throws
      // ClassCastException if the root is not a LinearLayout, and that check happens only after
      // the nine earlier lookups have succeeded.
      LinearLayout productListParent = (LinearLayout) rootView;

      id = R.id.quantity_parent;
      RelativeLayout quantityParent = ViewBindings.findChildViewById(rootView, id);
      if (quantityParent == null) {
        break missingId;
      }

      id = R.id.text_product_quantity;
      TextView textProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvOfferMarketingMsg;
      TextView tvOfferMarketingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferMarketingMsg == null) {
        break missingId;
      }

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

      id = R.id.txt_product_subtotal_before;
      TextView txtProductSubtotalBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtProductSubtotalBefore == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      TextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_quantity;
      TextView txtTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleQuantity == null) {
        break missingId;
      }

      id = R.id.txt_variant_1;
      TextView txtVariant1 = ViewBindings.findChildViewById(rootView, id);
      if (txtVariant1 == null) {
        break missingId;
      }

      id = R.id.txt_variant_2;
      TextView txtVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (txtVariant2 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; rootView is cast again for the root
      // field, the same object already passed as productListParent.
      return new ShoppingCartProductListItem2Binding((LinearLayout) rootView, cardQuantity,
          dropProductQuantity, frameProductParent, imgProduct, linearLayout, priceWrapper,
          productBundleListRecyclerView, productBundleSetLinearLayout, productDetailWrapper,
          productListParent, quantityParent, textProductQuantity, tvOfferMarketingMsg,
          txtEditProduct, txtProductGst, txtProductId, txtProductMsg, txtProductOption,
          txtProductPrice, txtProductSubtotal, txtProductSubtotalBefore, txtProductTitle,
          txtTitleQuantity, txtVariant1, txtVariant2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing txt_variant_2 gives a message ending in
    // id/txt_variant_2. It throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partly filled binding: a layout that lacks a required view fails here
    // instead of producing null fields later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
