/*
 * Binds one product bundle checkout item row. It gives typed access to the row's checkbox, product
 * image, review button, and text views for name, option, variants, prices, GST, quantity, voucher
 * state and a marketing message. The inflate methods build the tree from the layout and pass it to
 * bind. bind looks up all seventeen children in a fixed order and either returns a binding whose
 * fields are all set or throws, naming the first one missing. The views are found once and kept in
 * final fields, so callers can update the row through the binding without searching again.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductBundleCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id eVoucherCheckbix. It is the only CheckBox in the binding.
   */
  @NonNull
  public final CheckBox eVoucherCheckbix;

  @NonNull
  public final TextView extraVariant1;

  @NonNull
  public final TextView extraVariant2;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView pIdText;

  @NonNull
  public final TextView productGst;

  @NonNull
  public final TextView productId;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productOption;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceBeforeDiscount;

  @NonNull
  public final TextView productQtyAndPrice;

  /**
   * The only Button the binding exposes. bind fails if the layout lacks it, even though the other
   * fields are found.
   */
  @NonNull
  public final Button productReviewButton;

  @NonNull
  public final TextView tvOfferMarketingMsg;

  @NonNull
  public final TextView voucherExpired;

  @NonNull
  public final TextView voucherRedeemed;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked. The
   * constructor only stores them.
   */
  private ProductBundleCheckoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox eVoucherCheckbix, @NonNull TextView extraVariant1,
      @NonNull TextView extraVariant2, @NonNull TextView mobileNumber, @NonNull TextView pIdText,
      @NonNull TextView productGst, @NonNull TextView productId, @NonNull ImageView productImg,
      @NonNull TextView productName, @NonNull TextView productOption,
      @NonNull TextView productPrice, @NonNull TextView productPriceBeforeDiscount,
      @NonNull TextView productQtyAndPrice, @NonNull Button productReviewButton,
      @NonNull TextView tvOfferMarketingMsg, @NonNull TextView voucherExpired,
      @NonNull TextView voucherRedeemed) {
    this.rootView = rootView;
    this.eVoucherCheckbix = eVoucherCheckbix;
    this.extraVariant1 = extraVariant1;
    this.extraVariant2 = extraVariant2;
    this.mobileNumber = mobileNumber;
    this.pIdText = pIdText;
    this.productGst = productGst;
    this.productId = productId;
    this.productImg = productImg;
    this.productName = productName;
    this.productOption = productOption;
    this.productPrice = productPrice;
    this.productPriceBeforeDiscount = productPriceBeforeDiscount;
    this.productQtyAndPrice = productQtyAndPrice;
    this.productReviewButton = productReviewButton;
    this.tvOfferMarketingMsg = tvOfferMarketingMsg;
    this.voucherExpired = voucherExpired;
    this.voucherRedeemed = voucherRedeemed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBundleCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBundleCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the addView below is the only way the root gets attached. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.product_bundle_checkout_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBundleCheckoutItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves id on that view and jumps past the return to the throw. For example,
    // in a layout lacking both product_price and voucher_expired, the checks pass through
    // product_option and stop at product_price, and voucher_expired is never examined.
    missingId: {
      id = R.id.eVoucherCheckbix;
      // findChildViewById searches only the views under rootView and returns null when the id is
      // absent. A null result here ends the binding attempt.
      CheckBox eVoucherCheckbix = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherCheckbix == null) {
        break missingId;
      }

      id = R.id.extra_variant_1;
      TextView extraVariant1 = ViewBindings.findChildViewById(rootView, id);
      if (extraVariant1 == null) {
        break missingId;
      }

      id = R.id.extra_variant_2;
      TextView extraVariant2 = ViewBindings.findChildViewById(rootView, id);
      if (extraVariant2 == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.pId_text;
      TextView pIdText = ViewBindings.findChildViewById(rootView, id);
      if (pIdText == null) {
        break missingId;
      }

      id = R.id.product_gst;
      TextView productGst = ViewBindings.findChildViewById(rootView, id);
      if (productGst == null) {
        break missingId;
      }

      id = R.id.product_id;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_option;
      TextView productOption = ViewBindings.findChildViewById(rootView, id);
      if (productOption == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_before_discount;
      TextView productPriceBeforeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (productPriceBeforeDiscount == null) {
        break missingId;
      }

      id = R.id.product_qtyAndPrice;
      TextView productQtyAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (productQtyAndPrice == null) {
        break missingId;
      }

      id = R.id.product_review_button;
      Button productReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (productReviewButton == null) {
        break missingId;
      }

      id = R.id.tvOfferMarketingMsg;
      TextView tvOfferMarketingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferMarketingMsg == null) {
        break missingId;
      }

      id = R.id.voucher_expired;
      TextView voucherExpired = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpired == null) {
        break missingId;
      }

      id = R.id.voucher_redeemed;
      TextView voucherRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (voucherRedeemed == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast to LinearLayout comes last, so a missing
      // child is reported ahead of a wrong root type.
      return new ProductBundleCheckoutItemBinding((LinearLayout) rootView, eVoucherCheckbix,
          extraVariant1, extraVariant2, mobileNumber, pIdText, productGst, productId, productImg,
          productName, productOption, productPrice, productPriceBeforeDiscount, productQtyAndPrice,
          productReviewButton, tvOfferMarketingMsg, voucherExpired, voucherRedeemed);
    }
    // For a row missing product_price, this gives a resource name ending in id/product_price,
    // which the message below reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exit other than the return, so callers get either a complete binding or this
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
