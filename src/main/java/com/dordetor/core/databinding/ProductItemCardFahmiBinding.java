/*
 * Wraps the product_item_card_fahmi layout, exposing its FrameLayout root and fifteen child views.
 * Among them are a CardView, image and icon views, an ImageButton, text views for price, seller,
 * sold count, title and a count, and several LinearLayout groups. The inflate methods inflate the
 * layout and pass it to bind. bind searches for the children one by one in a fixed order and
 * constructs the instance only when all fifteen are found, so every field is non-null and final
 * afterwards.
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

public final class ProductItemCardFahmiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LNetpay;

  @NonNull
  public final LinearLayout LStarSeller;

  /**
   * Typed as the androidx CardView, so the layout element with the fra ID must be that class or a
   * subclass.
   */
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
  public final TextView normalPriceTxt;

  /**
   * Typed as ImageButton, so the view with the pActionSpinner ID must be an ImageButton.
   */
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

  private ProductItemCardFahmiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LNetpay, @NonNull LinearLayout LStarSeller, @NonNull CardView fra,
      @NonNull ImageView imgFav, @NonNull ImageView imgShare, @NonNull LinearLayout lFav,
      @NonNull LinearLayout lSeller, @NonNull TextView normalPriceTxt,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTxt, @NonNull TextView pSoldNumTxt, @NonNull TextView pTitleTxt,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.LNetpay = LNetpay;
    this.LStarSeller = LStarSeller;
    this.fra = fra;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.lFav = lFav;
    this.lSeller = lSeller;
    this.normalPriceTxt = normalPriceTxt;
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
  public static ProductItemCardFahmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCardFahmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only provides layout parameters. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_card_fahmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCardFahmiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the ID being searched, so the first missing view decides the message. For example,
    // if LNetpay through imgFav are found but imgShare is not, the exception names imgShare and
    // the ten remaining lookups never run.
    missingId: {
      id = R.id.LNetpay;
      LinearLayout LNetpay = ViewBindings.findChildViewById(rootView, id);
      if (LNetpay == null) {
        break missingId;
      }

      id = R.id.LStarSeller;
      LinearLayout LStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (LStarSeller == null) {
        break missingId;
      }

      id = R.id.fra;
      // The result is assigned to CardView, so a view with this ID that is not a CardView fails
      // with ClassCastException, not with the missing-view exception.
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

      // tvCount is the last lookup; reaching the return means all fifteen children were found.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups. A root of another type throws
      // ClassCastException even when every child is present.
      return new ProductItemCardFahmiBinding((FrameLayout) rootView, LNetpay, LStarSeller, fra,
          imgFav, imgShare, lFav, lSeller, normalPriceTxt, pActionSpinner, pImg, pPriceTxt,
          pSellerTxt, pSoldNumTxt, pTitleTxt, tvCount);
    }
    // Runs only when a break was taken. id then holds the ID whose lookup returned null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
