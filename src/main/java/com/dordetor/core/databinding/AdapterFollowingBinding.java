/*
 * Holds typed references to the twenty required child views of the adapter_following layout, whose
 * root is a CardView, so callers reach them as fields instead of repeated lookups. The
 * one-argument inflate delegates to the three-argument inflate, which inflates the layout,
 * optionally adds it to the parent and hands the root to bind. bind resolves every child in a
 * fixed order and constructs the binding only when all twenty are found. The first missing id
 * aborts with a NullPointerException that names it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterFollowingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBestSeller;

  @NonNull
  public final LinearLayout btnList;

  @NonNull
  public final Button btnNewArrival;

  @NonNull
  public final Button btnPromotion;

  @NonNull
  public final LinearLayout checkCoupons;

  @NonNull
  public final Button coupons;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout promotionLine;

  /**
   * promotions and viewProducts are RecyclerViews; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView promotions;

  @NonNull
  public final RatingBar ratingScore;

  @NonNull
  public final LinearLayout storeCoupons;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView totalProduct;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final LinearLayout view;

  @NonNull
  public final TextView viewMore;

  @NonNull
  public final RecyclerView viewProducts;

  private AdapterFollowingBinding(@NonNull CardView rootView, @NonNull Button btnBestSeller,
      @NonNull LinearLayout btnList, @NonNull Button btnNewArrival, @NonNull Button btnPromotion,
      @NonNull LinearLayout checkCoupons, @NonNull Button coupons, @NonNull ImageView delete,
      @NonNull LinearLayout detailLinear, @NonNull LinearLayout details,
      @NonNull TextView feedback, @NonNull LinearLayout promotionLine,
      @NonNull RecyclerView promotions, @NonNull RatingBar ratingScore,
      @NonNull LinearLayout storeCoupons, @NonNull ImageView storeImg,
      @NonNull TextView totalProduct, @NonNull TextView tvStoreName, @NonNull LinearLayout view,
      @NonNull TextView viewMore, @NonNull RecyclerView viewProducts) {
    this.rootView = rootView;
    this.btnBestSeller = btnBestSeller;
    this.btnList = btnList;
    this.btnNewArrival = btnNewArrival;
    this.btnPromotion = btnPromotion;
    this.checkCoupons = checkCoupons;
    this.coupons = coupons;
    this.delete = delete;
    this.detailLinear = detailLinear;
    this.details = details;
    this.feedback = feedback;
    this.promotionLine = promotionLine;
    this.promotions = promotions;
    this.ratingScore = ratingScore;
    this.storeCoupons = storeCoupons;
    this.storeImg = storeImg;
    this.totalProduct = totalProduct;
    this.tvStoreName = tvStoreName;
    this.view = view;
    this.viewMore = viewMore;
    this.viewProducts = viewProducts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static AdapterFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to parent.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      // The first child found missing is the one reported. For example, if btnBestSeller through
      // coupons exist but delete does not, id is R.id.delete at the break and the message names
      // delete.
      id = R.id.btnBestSeller;
      Button btnBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnBestSeller == null) {
        break missingId;
      }

      id = R.id.btnList;
      // Each result is assigned to its declared type without a check. A view with the right id but
      // a different class fails with ClassCastException rather than with the missing-view message.
      LinearLayout btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNewArrival;
      Button btnNewArrival = ViewBindings.findChildViewById(rootView, id);
      if (btnNewArrival == null) {
        break missingId;
      }

      id = R.id.btnPromotion;
      Button btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.checkCoupons;
      LinearLayout checkCoupons = ViewBindings.findChildViewById(rootView, id);
      if (checkCoupons == null) {
        break missingId;
      }

      id = R.id.coupons;
      Button coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.detail_linear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.promotion_line;
      LinearLayout promotionLine = ViewBindings.findChildViewById(rootView, id);
      if (promotionLine == null) {
        break missingId;
      }

      id = R.id.promotions;
      RecyclerView promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.ratingScore;
      RatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.storeCoupons;
      LinearLayout storeCoupons = ViewBindings.findChildViewById(rootView, id);
      if (storeCoupons == null) {
        break missingId;
      }

      id = R.id.storeImg;
      ImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.totalProduct;
      TextView totalProduct = ViewBindings.findChildViewById(rootView, id);
      if (totalProduct == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_products;
      RecyclerView viewProducts = ViewBindings.findChildViewById(rootView, id);
      if (viewProducts == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The root is cast to CardView, so a layout
      // whose root is another type throws ClassCastException here.
      return new AdapterFollowingBinding((CardView) rootView, btnBestSeller, btnList, btnNewArrival,
          btnPromotion, checkCoupons, coupons, delete, detailLinear, details, feedback,
          promotionLine, promotions, ratingScore, storeCoupons, storeImg, totalProduct, tvStoreName,
          view, viewMore, viewProducts);
    }
    // getResourceName turns the numeric id held at the break into its package:type/name form for
    // the message. If only the last lookup failed, the name ends in id/view_products.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
