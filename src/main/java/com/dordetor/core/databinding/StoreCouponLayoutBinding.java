/*
 * Binds the store_coupon_layout layout to a holder of ten text views and two LinearLayouts, plus
 * the LinearLayout root. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent. If every lookup succeeds, it passes all the views to the private
 * constructor. The fields are final and set once, so a holder never changes after bind returns it.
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

public final class StoreCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TnC;

  @NonNull
  public final TextView applicableProductsText;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final LinearLayout couponbody;

  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final TextView maxDiscount;

  @NonNull
  public final TextView minPurchase;

  @NonNull
  public final TextView offtext;

  @NonNull
  public final TextView rmtitle;

  @NonNull
  public final LinearLayout solidWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validUntil;

  /**
   * Parameter order matches both the field order and the order in which bind resolves ids. Because
   * most arguments are TextViews, swapping two at the call site would compile but bind the wrong
   * views.
   */
  private StoreCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView TnC,
      @NonNull TextView applicableProductsText, @NonNull TextView couponCode,
      @NonNull LinearLayout couponbody, @NonNull TextView discountAmountText,
      @NonNull TextView maxDiscount, @NonNull TextView minPurchase, @NonNull TextView offtext,
      @NonNull TextView rmtitle, @NonNull LinearLayout solidWrapper, @NonNull TextView title,
      @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.TnC = TnC;
    this.applicableProductsText = applicableProductsText;
    this.couponCode = couponCode;
    this.couponbody = couponbody;
    this.discountAmountText = discountAmountText;
    this.maxDiscount = maxDiscount;
    this.minPurchase = minPurchase;
    this.offtext = offtext;
    this.rmtitle = rmtitle;
    this.solidWrapper = solidWrapper;
    this.title = title;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCouponLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which error is reported: if both TnC and valid_until are absent, only TnC is
      // named, because the first null breaks out.
      id = R.id.TnC;
      TextView TnC = ViewBindings.findChildViewById(rootView, id);
      if (TnC == null) {
        break missingId;
      }

      id = R.id.applicable_products_text;
      TextView applicableProductsText = ViewBindings.findChildViewById(rootView, id);
      if (applicableProductsText == null) {
        break missingId;
      }

      id = R.id.coupon_code;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      // The coupon body is the root layout itself.
      LinearLayout couponbody = (LinearLayout) rootView;

      // The cast just above runs before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException here even if later ids are also missing.
      id = R.id.discount_amount_text;
      TextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.max_discount;
      TextView maxDiscount = ViewBindings.findChildViewById(rootView, id);
      if (maxDiscount == null) {
        break missingId;
      }

      id = R.id.min_purchase;
      TextView minPurchase = ViewBindings.findChildViewById(rootView, id);
      if (minPurchase == null) {
        break missingId;
      }

      id = R.id.offtext;
      TextView offtext = ViewBindings.findChildViewById(rootView, id);
      if (offtext == null) {
        break missingId;
      }

      id = R.id.rmtitle;
      TextView rmtitle = ViewBindings.findChildViewById(rootView, id);
      if (rmtitle == null) {
        break missingId;
      }

      id = R.id.solid_wrapper;
      // findChildViewById is generic in its return type, so LinearLayout is inferred from this
      // assignment. A view of another type under this id would fail with ClassCastException rather
      // than the missing-view message.
      LinearLayout solidWrapper = ViewBindings.findChildViewById(rootView, id);
      if (solidWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_until;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // This is reached only when all eleven id lookups succeeded, so every field of the new
      // holder is non-null.
      return new StoreCouponLayoutBinding((LinearLayout) rootView, TnC, applicableProductsText,
          couponCode, couponbody, discountAmountText, maxDiscount, minPurchase, offtext, rmtitle,
          solidWrapper, title, validUntil);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName renders it in
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
