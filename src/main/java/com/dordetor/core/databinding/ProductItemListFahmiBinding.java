/*
 * Gives typed access to the views of the product_item_list_fahmi layout. The inflate overloads
 * build the view tree and pass the root to bind. bind looks up thirteen required children by id,
 * including imgShare, with no normalPrice_txt lookup, and stores them in public final fields. The
 * first id that is not found ends the lookups and is reported by resource name in a
 * NullPointerException. The root must be a FrameLayout, and getRoot returns it.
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

public final class ProductItemListFahmiBinding implements ViewBinding {
  /**
   * The bound root, fixed at construction and returned as is by getRoot.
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
  public final TextView tvCount;

  /**
   * Private, so instances come only from bind, once all thirteen views have been confirmed
   * non-null.
   */
  private ProductItemListFahmiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LNetpay, @NonNull CardView fra, @NonNull ImageView imgFav,
      @NonNull ImageView imgShare, @NonNull LinearLayout lFav, @NonNull LinearLayout lSeller,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTxt, @NonNull TextView pSoldNumTxt, @NonNull TextView pTitleTxt,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.LNetpay = LNetpay;
    this.fra = fra;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.lFav = lFav;
    this.lSeller = lSeller;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTxt = pSellerTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTitleTxt = pTitleTxt;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemListFahmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemListFahmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here on purpose: inflating with the parent gives the root
    // correct layout params, and the optional addView below attaches it once; a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.product_item_list_fahmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemListFahmiBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Lookups run in the order below, and the first null ends the block; for example, if both
    // imgShare and tvCount are absent, only imgShare is reported.
    missingId: {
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout; the arguments must
      // follow the constructor's parameter order.
      return new ProductItemListFahmiBinding((FrameLayout) rootView, LNetpay, fra, imgFav, imgShare,
          lFav, lSeller, pActionSpinner, pImg, pPriceTxt, pSellerTxt, pSoldNumTxt, pTitleTxt,
          tvCount);
    }
    // Turns the failing int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
