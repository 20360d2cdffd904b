/*
 * Binds one promotion product grid item whose root is a CardView: inflate builds
 * ln_promotion_product_item_grid and bind finds a discount text, an action image button, an image,
 * and price, sold-count and title texts by id. The root is stored twice, as the private rootView
 * returned by getRoot and as the public field fra. Instances come only from bind, which either
 * returns a binding with every view present or throws NullPointerException naming the first
 * missing id.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

public final class LnPromotionProductItemGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountTV;

  /**
   * Alias of the root card rather than a separate child; bind sets it by casting rootView, so it
   * needs no lookup.
   */
  @NonNull
  public final CardView fra;

  @NonNull
  public final ImageButton pActionSpinner;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pSoldNumTxt;

  @NonNull
  public final TextView pTitleTxt;

  private LnPromotionProductItemGridBinding(@NonNull CardView rootView,
      @NonNull TextView discountTV, @NonNull CardView fra, @NonNull ImageButton pActionSpinner,
      @NonNull ImageView pImg, @NonNull TextView pPriceTxt, @NonNull TextView pSoldNumTxt,
      @NonNull TextView pTitleTxt) {
    this.rootView = rootView;
    this.discountTV = discountTV;
    this.fra = fra;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTitleTxt = pTitleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LnPromotionProductItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnPromotionProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this item's own CardView rather than parent; the item is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.ln_promotion_product_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnPromotionProductItemGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discountTV;
      TextView discountTV = ViewBindings.findChildViewById(rootView, id);
      if (discountTV == null) {
        break missingId;
      }

      // The cast runs after discountTV is found but before pActionSpinner is searched, so a root
      // that is not a CardView throws ClassCastException even if later ids are missing.
      CardView fra = (CardView) rootView;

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

      // Layout ids with underscores, such as pPrice_txt, map to camel-case fields like pPriceTxt,
      // so a rename in the layout changes both the R.id name here and the field name.
      id = R.id.pPrice_txt;
      TextView pPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTxt == null) {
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

      return new LnPromotionProductItemGridBinding((CardView) rootView, discountTV, fra,
          pActionSpinner, pImg, pPriceTxt, pSoldNumTxt, pTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
