/*
 * Binds the promotion list card, which adds a discount percentage and a normal price to the title,
 * price and image shown by the other list cards. Both inflate overloads create the tree from
 * list_promotion and pass it to bind, which checks six required children in order and either
 * returns the binding or throws naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ListPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountedPercentage;

  @NonNull
  public final TextView normalPrice;

  @NonNull
  public final LinearLayout promotionProduct;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind once every lookup has found its view, so all six public fields are
   * non-null for the binding's life.
   */
  private ListPromotionBinding(@NonNull CardView rootView,
      @NonNull TextView discountedPercentage, @NonNull TextView normalPrice,
      @NonNull LinearLayout promotionProduct, @NonNull ImageView storeImg,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.discountedPercentage = discountedPercentage;
    this.normalPrice = normalPrice;
    this.promotionProduct = promotionProduct;
    this.storeImg = storeImg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent; the optional addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPromotionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // discounted_percentage is checked first, so a layout lacking both it and normal_price reports
    // discounted_percentage; the order of checks decides which absent id the message names.
    missingId: {
      id = R.id.discounted_percentage;
      TextView discountedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (discountedPercentage == null) {
        break missingId;
      }

      id = R.id.normal_price;
      TextView normalPrice = ViewBindings.findChildViewById(rootView, id);
      if (normalPrice == null) {
        break missingId;
      }

      id = R.id.promotionProduct;
      LinearLayout promotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (promotionProduct == null) {
        break missingId;
      }

      id = R.id.storeImg;
      ImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a CardView; otherwise ClassCastException is thrown
      // here.
      return new ListPromotionBinding((CardView) rootView, discountedPercentage, normalPrice,
          promotionProduct, storeImg, tvPrice, tvTitle);
    }
    // getResourceName expands id into its full package:id/name form, such as one ending in
    // id/normal_price, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
