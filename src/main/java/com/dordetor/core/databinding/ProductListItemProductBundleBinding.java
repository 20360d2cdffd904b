/*
 * Wraps an inflated product_list_item_product_bundle layout and keeps typed references to its
 * child views, so callers reach each view through a field instead of repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also wrap a view
 * inflated elsewhere. bind looks up each child by id in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The instance holds nothing but these view references.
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

public final class ProductListItemProductBundleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The same object as rootView, because bind gets it by casting the root rather than by an id
   * lookup.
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
   * Private, so instances come only from bind, which has already checked every argument for null
   * and found them all under the same root.
   */
  private ProductListItemProductBundleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraVariant1, @NonNull TextView extraVariant2,
      @NonNull TextView mobileNumber, @NonNull TextView pIdText, @NonNull TextView productGst,
      @NonNull TextView productId, @NonNull ImageView productImg, @NonNull TextView productName,
      @NonNull TextView productOption, @NonNull TextView productPrice,
      @NonNull TextView productPriceBeforeDiscount, @NonNull TextView productQtyAndPrice,
      @NonNull LinearLayout productlayout, @NonNull TextView tvOfferMarketingMsg,
      @NonNull TextView voucherExpired, @NonNull TextView voucherRedeemed) {
    this.rootView = rootView;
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
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * layout params until the view is added to a container.
   */
  @NonNull
  public static ProductListItemProductBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemProductBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so the call returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.product_list_item_product_bundle, parent, false);
    // parent is nullable in the signature, but this branch calls addView on it, so a true
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Apart from the NullPointerException for a missing id, this throws ClassCastException if a
   * found view is not of its field's type, or if rootView is not a LinearLayout.
   */
  @NonNull
  public static ProductListItemProductBundleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource reported in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception code below.
    // Each lookup assigns id first, so at that point id names the view that came back null.
    // Example: if extra_variant_1 is found but extra_variant_2 is not, the second check breaks
    // with id equal to R.id.extra_variant_2, and that resource is named in the message.
    missingId: {
      id = R.id.extra_variant_1;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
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

      // No lookup is done here because findChildViewById searches only below the root. This cast
      // runs after the earlier lookups, so a root that is not a LinearLayout fails here with
      // ClassCastException.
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

      // Reached only after every lookup returned non-null.
      return new ProductListItemProductBundleBinding((LinearLayout) rootView, extraVariant1,
          extraVariant2, mobileNumber, pIdText, productGst, productId, productImg, productName,
          productOption, productPrice, productPriceBeforeDiscount, productQtyAndPrice, productlayout,
          tvOfferMarketingMsg, voucherExpired, voucherRedeemed);
    }
    // getResourceName turns the numeric id into its package-qualified name, in the form
    // package:id/name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
