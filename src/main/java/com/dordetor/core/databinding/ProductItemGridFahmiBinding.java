/*
 * Gives typed access to the views of the product_item_grid_fahmi layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up fifteen required children by id and
 * stores them in public final fields. One of them, LStarSeller, is wrapped in a nested
 * StarSellerLayoutBinding instead of being kept as a raw view. Lookups run in a fixed order and
 * stop at the first missing id, which is reported by resource name in a NullPointerException; the
 * root must be a FrameLayout because bind casts it to one.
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

public final class ProductItemGridFahmiBinding implements ViewBinding {
  /**
   * Root of the inflated tree: it is set only from bind's cast and is returned unchanged by
   * getRoot, so it is the same object that was inflated or passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout LNetpay;

  /**
   * Holds the nested StarSellerLayoutBinding that bind builds from the view with id LStarSeller,
   * not the view itself.
   */
  @NonNull
  public final StarSellerLayoutBinding LStarSeller;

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
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has returned a non-null view.
   */
  private ProductItemGridFahmiBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout LNetpay, @NonNull StarSellerLayoutBinding LStarSeller,
      @NonNull CardView fra, @NonNull ImageView imgFav, @NonNull ImageView imgShare,
      @NonNull LinearLayout lFav, @NonNull LinearLayout lSeller, @NonNull TextView normalPriceTxt,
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

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the row will live inside a parent.
   */
  @NonNull
  public static ProductItemGridFahmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemGridFahmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout params
    // during inflation, and the view is added afterward by addView; a null parent with
    // attachToParent true throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.product_item_grid_fahmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemGridFahmiBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path, with id still holding the id that failed.
    missingId: {
      id = R.id.LNetpay;
      LinearLayout LNetpay = ViewBindings.findChildViewById(rootView, id);
      if (LNetpay == null) {
        break missingId;
      }

      id = R.id.LStarSeller;
      // Found as a plain View because only its presence matters at this point; the nested binding
      // is then built from it before the remaining lookups run, so it is created even if a later
      // lookup fails.
      View LStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (LStarSeller == null) {
        break missingId;
      }
      StarSellerLayoutBinding binding_LStarSeller = StarSellerLayoutBinding.bind(LStarSeller);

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

      // The resource id uses the underscore form normalPrice_txt while the field is
      // normalPriceTxt; the other *_txt ids follow the same pattern.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ProductItemGridFahmiBinding((FrameLayout) rootView, LNetpay, binding_LStarSeller,
          fra, imgFav, imgShare, lFav, lSeller, normalPriceTxt, pActionSpinner, pImg, pPriceTxt,
          pSellerTxt, pSoldNumTxt, pTitleTxt, tvCount);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/tvCount when tvCount is the missing view, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
