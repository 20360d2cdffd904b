/*
 * Exposes sixteen children of the product_item_seller layout as typed fields under a FrameLayout
 * root. inflate builds the tree and delegates to bind. bind looks each child up by ID in a fixed
 * order and throws on the first absent one, so a binding exists only when all sixteen were found.
 * The private constructor then stores the references once, and nothing is refreshed after that.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Fields are public and final and set only by the constructor that bind invokes, so each one is
 * non-null for the lifetime of the instance.
 */
public final class ProductItemSellerBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LNetpay;

  @NonNull
  public final CardView fra;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout lFav;

  @NonNull
  public final LinearLayout lSeller;

  @NonNull
  public final LinearLayout likeShareBtn;

  @NonNull
  public final TextView normalPriceTxt;

  @NonNull
  public final ImageButton pActionSpinner;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pSellerTxt;

  @NonNull
  public final TextView pSoldNumTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView tvCount;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type, so a
   * swapped pair such as imgFav and imgShare would still compile.
   */
  private ProductItemSellerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LNetpay,
      @NonNull CardView fra, @NonNull ImageView imgFav, @NonNull ImageView imgShare,
      @NonNull LinearLayout lFav, @NonNull LinearLayout lSeller,
      @NonNull LinearLayout likeShareBtn, @NonNull TextView normalPriceTxt,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTxt, @NonNull TextView pSoldNumTxt, @NonNull TextView pTitleTxt,
      @NonNull LinearLayout productLayout, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.LNetpay = LNetpay;
    this.fra = fra;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.lFav = lFav;
    this.lSeller = lSeller;
    this.likeShareBtn = likeShareBtn;
    this.normalPriceTxt = normalPriceTxt;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTxt = pSellerTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTitleTxt = pTitleTxt;
    this.productLayout = productLayout;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root receives no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static ProductItemSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the layout's top view, which bind needs, rather
    // than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.product_item_seller, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only when all sixteen lookups find a view of the expected type under rootView. The
   * first absent ID becomes a NullPointerException, and a root that is not a FrameLayout fails at
   * the final cast with ClassCastException.
   */
  @NonNull
  public static ProductItemSellerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checks run from LNetpay to tvCount, so a missing tvCount is reported only after the other
      // fifteen children were located, and an early miss hides any later ones.
      id = R.id.LNetpay;
      LinearLayout LNetpay = ViewBindings.findChildViewById(rootView, id);
      if (LNetpay == null) {
        break missingId;
      }

      id = R.id.fra;
      CardView fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.lFav;
      LinearLayout lFav = ViewBindings.findChildViewById(rootView, id);
      if (lFav == null) {
        break missingId;
      }

      id = R.id.lSeller;
      LinearLayout lSeller = ViewBindings.findChildViewById(rootView, id);
      if (lSeller == null) {
        break missingId;
      }

      id = R.id.likeShareBtn;
      LinearLayout likeShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeShareBtn == null) {
        break missingId;
      }

      // Field names drop underscores from the resource entries, so if this view is missing the
      // message names normalPrice_txt, not normalPriceTxt.
      id = R.id.normalPrice_txt;
      TextView normalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceTxt == null) {
        break missingId;
      }

      id = R.id.pActionSpinner;
      ImageButton pActionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pActionSpinner == null) {
        break missingId;
      }

      id = R.id.pImg;
      ImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      id = R.id.pPrice_txt;
      TextView pPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTxt == null) {
        break missingId;
      }

      id = R.id.pSeller_txt;
      TextView pSellerTxt = ViewBindings.findChildViewById(rootView, id);
      if (pSellerTxt == null) {
        break missingId;
      }

      id = R.id.pSoldNum_txt;
      TextView pSoldNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (pSoldNumTxt == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      // Likewise, a missing view here is reported as product_layout, even though the field is
      // productLayout.
      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ProductItemSellerBinding((FrameLayout) rootView, LNetpay, fra, imgFav, imgShare,
          lFav, lSeller, likeShareBtn, normalPriceTxt, pActionSpinner, pImg, pPriceTxt,
          pSellerTxt, pSoldNumTxt, pTitleTxt, productLayout, tvCount);
    }
    // id still holds the resource that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
