/*
 * Gives typed access to the views of the product_item_list layout. The inflate overloads build the
 * view tree from R.layout.product_item_list and hand the root to bind. bind resolves fifteen
 * required children by id, including pTimeLeftTxt and pTypeTxt, with no nested binding, and stores
 * them in public final fields. If any lookup returns null, bind stops at once and throws a
 * NullPointerException naming that id. The root is cast to FrameLayout and exposed through
 * getRoot.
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

public final class ProductItemListBinding implements ViewBinding {
  /**
   * The same FrameLayout that bind received, stored after its cast and returned by getRoot.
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
  public final LinearLayout lFav;

  @NonNull
  public final LinearLayout lSeller;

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
  public final TextView pTimeLeftTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final TextView pTypeTxt;

  @NonNull
  public final TextView tvCount;

  /**
   * Private, so the only way to get an instance is bind, after every field's view has been found.
   */
  private ProductItemListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LNetpay,
      @NonNull CardView fra, @NonNull ImageView imgFav, @NonNull LinearLayout lFav,
      @NonNull LinearLayout lSeller, @NonNull TextView normalPriceTxt,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTxt, @NonNull TextView pSoldNumTxt, @NonNull TextView pTimeLeftTxt,
      @NonNull TextView pTitleTxt, @NonNull TextView pTypeTxt, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.LNetpay = LNetpay;
    this.fra = fra;
    this.imgFav = imgFav;
    this.lFav = lFav;
    this.lSeller = lSeller;
    this.normalPriceTxt = normalPriceTxt;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTxt = pSellerTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTimeLeftTxt = pTimeLeftTxt;
    this.pTitleTxt = pTitleTxt;
    this.pTypeTxt = pTypeTxt;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so parent is used for layout params only; the
    // explicit addView below does the attaching, and with a null parent it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.product_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the row has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ProductItemListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id names
    // exactly the view that was not found and the error path below can report it.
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

      // The two lookups present only in this list row are pTimeLeft_txt and, further down,
      // pType_txt; a layout missing either one fails here like any other required view.
      id = R.id.pTimeLeft_txt;
      TextView pTimeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTimeLeftTxt == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      id = R.id.pType_txt;
      TextView pTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTypeTxt == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; many arguments
      // share the type TextView, so a swap would still compile but would put views in the wrong
      // fields.
      return new ProductItemListBinding((FrameLayout) rootView, LNetpay, fra, imgFav, lFav, lSeller,
          normalPriceTxt, pActionSpinner, pImg, pPriceTxt, pSellerTxt, pSoldNumTxt, pTimeLeftTxt,
          pTitleTxt, pTypeTxt, tvCount);
    }
    // Resolves the failing id to its resource name, for example ending in id/pType_txt, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
