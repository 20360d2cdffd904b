/*
 * Gives typed access to the views of the product_list_item layout, whose root is a LinearLayout.
 * inflate creates the tree and passes the root to bind. bind looks up seventeen children by ID,
 * reuses the root itself as productlayout, then builds the binding through the private
 * constructor. A failed lookup ends bind with a NullPointerException naming the missing resource,
 * so an instance exists only when every field holds a view.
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

/**
 * All eighteen public fields are final and set once, and rootView and productlayout point at the
 * same LinearLayout.
 */
public final class ProductListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to productlayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final Button productReviewButton;

  /**
   * Not found by ID lookup; bind assigns the root view here, so it is always the binding's own
   * root.
   */
  @NonNull
  public final LinearLayout productlayout;

  @NonNull
  public final TextView tvOfferMarketingMsg;

  @NonNull
  public final TextView voucherExpired;

  @NonNull
  public final TextView voucherRedeemed;

  /**
   * Called only from bind; the same view arrives as both rootView and productlayout.
   */
  private ProductListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox eVoucherCheckbix, @NonNull TextView extraVariant1,
      @NonNull TextView extraVariant2, @NonNull TextView mobileNumber, @NonNull TextView pIdText,
      @NonNull TextView productGst, @NonNull TextView productId, @NonNull ImageView productImg,
      @NonNull TextView productName, @NonNull TextView productOption, @NonNull TextView productPrice,
      @NonNull TextView productPriceBeforeDiscount, @NonNull TextView productQtyAndPrice,
      @NonNull Button productReviewButton, @NonNull LinearLayout productlayout,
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
    this.productlayout = productlayout;
    this.tvOfferMarketingMsg = tvOfferMarketingMsg;
    this.voucherExpired = voucherExpired;
    this.voucherRedeemed = voucherRedeemed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and the root stays
   * unattached.
   */
  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. If it did, it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen lookups in a fixed order and throws at the first miss. A root that is not a
   * LinearLayout fails with ClassCastException when productlayout is assigned, after the first
   * fourteen lookups have passed but before the last three are checked.
   */
  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eVoucherCheckbix;
      CheckBox eVoucherCheckbix = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherCheckbix == null) {
        break missingId;
      }

      // Entries use underscores while fields use camel case, so a missing extra_variant_1 is
      // reported under that entry name rather than as extraVariant1.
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

      // The root fills this role itself, so it is cast rather than looked up among its children,
      // and no missing-view check applies to it.
      LinearLayout productlayout = (LinearLayout) rootView;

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

      // rootView is cast again here; it already passed the same cast for productlayout, so this
      // one cannot fail.
      return new ProductListItemBinding((LinearLayout) rootView, eVoucherCheckbix, extraVariant1,
          extraVariant2, mobileNumber, pIdText, productGst, productId, productImg, productName,
          productOption, productPrice, productPriceBeforeDiscount, productQtyAndPrice,
          productReviewButton, productlayout, tvOfferMarketingMsg, voucherExpired, voucherRedeemed);
    }
    // id holds the last ID assigned before the break, which is the lookup that failed, because the
    // productlayout step assigns no ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
