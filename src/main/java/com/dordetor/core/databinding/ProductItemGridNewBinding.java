/*
 * Gives typed access to the views of the product_item_grid_new layout, which has six required
 * children: a card, an action button, an image and three text views. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id in a fixed order, stops
 * at the first one not found and throws a NullPointerException naming it. The root is cast to
 * FrameLayout and returned by getRoot.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductItemGridNewBinding implements ViewBinding {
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
  public final TextView pSoldNumTxt;

  @NonNull
  public final TextView pTitleTxt;

  /**
   * Private, so the only way to get an instance is bind, after all six lookups have succeeded.
   */
  private ProductItemGridNewBinding(@NonNull FrameLayout rootView, @NonNull CardView fra,
      @NonNull ImageButton pActionSpinner, @NonNull ImageView pImg, @NonNull TextView pPriceTxt,
      @NonNull TextView pSoldNumTxt, @NonNull TextView pTitleTxt) {
    this.rootView = rootView;
    this.fra = fra;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pTitleTxt = pTitleTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually only when asked; a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_item_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemGridNewBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    // A break from any check below leaves this block with id set to the view that was not found;
    // if several views are missing, only the first one in this order is reported.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ProductItemGridNewBinding((FrameLayout) rootView, fra, pActionSpinner, pImg,
          pPriceTxt, pSoldNumTxt, pTitleTxt);
    }
    // Converts the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
