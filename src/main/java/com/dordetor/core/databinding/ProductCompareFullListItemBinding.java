/*
 * Gives typed access to the FrameLayout root of the product_compare_full_list_item layout and to
 * fourteen views found under it. Both inflate methods build the view tree and then pass its root
 * to bind, and callers that already hold an inflated view can call bind directly. bind looks up
 * every child by id in a fixed order. It builds an instance only when all fourteen are found, and
 * otherwise throws an exception that names the first missing id. The instance holds nothing but
 * these final references.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.ButtonRoboto;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;

/**
 * The constructor is private, so instances come only from bind, and every field is therefore
 * non-null once an instance exists.
 */
public final class ProductCompareFullListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonRoboto btnBuyNow;

  @NonNull
  public final ButtonRoboto btnViewProduct;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final Spinner dropProductOptions;

  @NonNull
  public final FrameLayout frameExpandWrapper;

  @NonNull
  public final LinearLayout horzMainCompareWrapper;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextViewRoboto txtProductPrice;

  @NonNull
  public final TextViewRoboto txtProductTitle;

  @NonNull
  public final LinearLayout vertMoreInfoWrapper;

  /**
   * Only bind calls this, after every lookup has succeeded. It stores the references as given and
   * checks nothing itself.
   */
  private ProductCompareFullListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRoboto btnBuyNow, @NonNull ButtonRoboto btnViewProduct,
      @NonNull FrameLayout container, @NonNull View divider, @NonNull ImageView dragHandle,
      @NonNull Spinner dropProductOptions, @NonNull FrameLayout frameExpandWrapper,
      @NonNull LinearLayout horzMainCompareWrapper, @NonNull ImageView imgExpand,
      @NonNull ImageView imgProduct, @NonNull ImageView imgRemove,
      @NonNull TextViewRoboto txtProductPrice, @NonNull TextViewRoboto txtProductTitle,
      @NonNull LinearLayout vertMoreInfoWrapper) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnViewProduct = btnViewProduct;
    this.container = container;
    this.divider = divider;
    this.dragHandle = dragHandle;
    this.dropProductOptions = dropProductOptions;
    this.frameExpandWrapper = frameExpandWrapper;
    this.horzMainCompareWrapper = horzMainCompareWrapper;
    this.imgExpand = imgExpand;
    this.imgProduct = imgProduct;
    this.imgRemove = imgRemove;
    this.txtProductPrice = txtProductPrice;
    this.txtProductTitle = txtProductTitle;
    this.vertMoreInfoWrapper = vertMoreInfoWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent and no parent-derived
   * layout parameters, so the caller must add it somewhere.
   */
  @NonNull
  public static ProductCompareFullListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCompareFullListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout's own root rather than the
    // parent, which bind needs. The parent, when given, still supplies layout parameters, and
    // attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.product_compare_full_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns one with some views unset.
   */
  @NonNull
  public static ProductCompareFullListItemBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first break ends the search. If both btn_buyNow and
      // img_remove are absent, only btn_buyNow appears in the message.
      id = R.id.btn_buyNow;
      ButtonRoboto btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btn_view_product;
      ButtonRoboto btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      ImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.drop_product_options;
      Spinner dropProductOptions = ViewBindings.findChildViewById(rootView, id);
      if (dropProductOptions == null) {
        break missingId;
      }

      id = R.id.frame_expand_wrapper;
      FrameLayout frameExpandWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frameExpandWrapper == null) {
        break missingId;
      }

      id = R.id.horz_main_compare_wrapper;
      LinearLayout horzMainCompareWrapper = ViewBindings.findChildViewById(rootView, id);
      if (horzMainCompareWrapper == null) {
        break missingId;
      }

      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      id = R.id.txt_product_price;
      TextViewRoboto txtProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtProductPrice == null) {
        break missingId;
      }

      id = R.id.txt_product_title;
      TextViewRoboto txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      id = R.id.vert_more_info_wrapper;
      LinearLayout vertMoreInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vertMoreInfoWrapper == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a FrameLayout fails
      // here with ClassCastException rather than with the missing-id error.
      return new ProductCompareFullListItemBinding((FrameLayout) rootView, btnBuyNow,
          btnViewProduct, container, divider, dragHandle, dropProductOptions, frameExpandWrapper,
          horzMainCompareWrapper, imgExpand, imgProduct, imgRemove, txtProductPrice,
          txtProductTitle, vertMoreInfoWrapper);
    }
    // Each assignment to id comes just before its lookup, so id is always the one whose lookup
    // returned null. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the only failure this method raises for a missing view, so callers
    // that tolerate absent layouts must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
