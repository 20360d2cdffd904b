/*
 * Binds the product_coupon_layout layout, a LinearLayout root with four TextViews found by id. The
 * root is exposed twice, through getRoot and through bodyCoupon. inflate builds the view tree and
 * passes its root to bind. bind returns an instance only when all four text views are found and
 * otherwise throws, naming the first id missing in lookup order.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so changes made through either one affect the
   * one view.
   */
  @NonNull
  public final LinearLayout bodyCoupon;

  @NonNull
  public final TextView cashRebate;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final TextView minPurchase;

  @NonNull
  public final TextView validUntil;

  private ProductCouponLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyCoupon, @NonNull TextView cashRebate, @NonNull TextView couponCode,
      @NonNull TextView minPurchase, @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.bodyCoupon = bodyCoupon;
    this.cashRebate = cashRebate;
    this.couponCode = couponCode;
    this.minPurchase = minPurchase;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the false flag, inflate returns the layout root itself, which bind needs. The parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.product_coupon_layout, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCouponLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root layout itself is the coupon body.
      LinearLayout bodyCoupon = (LinearLayout) rootView;

      // Lookups run cash_rebate, coupon_code, min_purchase, then valid_until. If coupon_code and
      // valid_until are both missing, the message names coupon_code.
      id = R.id.cash_rebate;
      TextView cashRebate = ViewBindings.findChildViewById(rootView, id);
      if (cashRebate == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.min_purchase;
      TextView minPurchase = ViewBindings.findChildViewById(rootView, id);
      if (minPurchase == null) {
        break missingId;
      }

      id = R.id.valid_until;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      return new ProductCouponLayoutBinding((LinearLayout) rootView, bodyCoupon, cashRebate,
          couponCode, minPurchase, validUntil);
    }
    // id holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
