/*
 * Wraps the seller_coupon_layout view tree and exposes its root RelativeLayout and its coupon
 * ListView as typed fields. Callers either inflate the layout here or pass an already inflated
 * root to bind. Both paths end in bind, which checks that the required child exists before it
 * builds the object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SellerCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, not a child; bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ListView couponListView;

  private SellerCouponLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull ListView couponListView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.couponListView = couponListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.seller_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, before
      // the list lookup runs.
      RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.coupon_list_view;
      ListView couponListView = ViewBindings.findChildViewById(rootView, id);
      if (couponListView == null) {
        break missingId;
      }

      return new SellerCouponLayoutBinding((RelativeLayout) rootView, bottomSheet, couponListView);
    }
    // Only reached when the list lookup fails, so id is always R.id.coupon_list_view here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
