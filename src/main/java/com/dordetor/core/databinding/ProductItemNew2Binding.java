/*
 * Wraps the product_item_new_2 layout so callers reach its child views through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID, stops at the first absent one, and only then runs
 * the private constructor. The binding keeps final references fixed at that moment and never
 * searches the tree again.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Only bind can create an instance, so every public field is non-null once a binding exists.
 */
public final class ProductItemNew2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView fra;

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
  public final RelativeLayout productListItemLayout;

  /**
   * Assigns references only; the presence and type checks have already passed in bind.
   */
  private ProductItemNew2Binding(@NonNull FrameLayout rootView, @NonNull CardView fra,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTxt, @NonNull TextView pSoldNumTxt, @NonNull TextView pTimeLeftTxt,
      @NonNull TextView pTitleTxt, @NonNull TextView pTypeTxt,
      @NonNull RelativeLayout productListItemLayout) {
    this.rootView = rootView;
    this.fra = fra;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTxt = pSellerTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTimeLeftTxt = pTimeLeftTxt;
    this.pTitleTxt = pTitleTxt;
    this.pTypeTxt = pTypeTxt;
    this.productListItemLayout = productListItemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static ProductItemNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ProductItemNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets layout params be built for the root, while false stops the inflater
    // from attaching it. Attaching by hand afterwards keeps root pointing at the layout's own top
    // view, which bind needs, instead of the parent the inflater would return.
    View root = inflater.inflate(R.layout.product_item_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and later IDs are not checked. If
   * rootView is not a FrameLayout, the cast before construction throws ClassCastException, and
   * only after every child was found.
   */
  @NonNull
  public static ProductItemNew2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the failing resource. A view
      // under this ID with another widget type fails at the assignment with ClassCastException
      // rather than by break.
      id = R.id.fra;
      CardView fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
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

      id = R.id.productListItemLayout;
      RelativeLayout productListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (productListItemLayout == null) {
        break missingId;
      }

      return new ProductItemNew2Binding((FrameLayout) rootView, fra, pActionSpinner, pImg,
          pPriceTxt, pSellerTxt, pSoldNumTxt, pTimeLeftTxt, pTitleTxt, pTypeTxt,
          productListItemLayout);
    }
    // The message carries the full resource name, so a missing pImg shows as the package name
    // followed by :id/pImg, not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
