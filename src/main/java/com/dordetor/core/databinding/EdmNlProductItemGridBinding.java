/*
 * Binds a product grid item built on a CardView root that contains text, image and image-button
 * children found by id. The inflate methods create the layout and pass its root to bind. bind
 * checks seven child ids in order, stops at the first one that is missing and reports it by
 * resource name in a NullPointerException. The root is exposed both as getRoot and as the fra
 * field, and both refer to the same CardView. Every reference is final once the binding is built.
 */
package com.dordetor.core.databinding;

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

import com.dordetor.core.R;

/**
 * A view binding class for the view layout file named {@code R.layout.edm_nl_product_item_grid}.
 *
 * This class instance have references to the child views declared in the given layout file with
 * {@code android:id}.
 */
public final class EdmNlProductItemGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView discountTV;

  /**
   * Holds the same CardView as rootView. bind fills it by casting the root, not by a child lookup.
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
  public final ImageView pSoldOutImg;

  @NonNull
  public final TextView pTitleTxt;

  /**
   * Only bind calls this constructor. Two TextView pairs and two ImageViews could be swapped in
   * the argument list without a compile error, so the order here must match the call in bind.
   */
  private EdmNlProductItemGridBinding(@NonNull CardView rootView,
      @NonNull TextView discountTV, @NonNull CardView fra, @NonNull ImageButton pActionSpinner,
      @NonNull ImageView pImg, @NonNull TextView pPriceTxt, @NonNull TextView pSoldNumTxt,
      @NonNull ImageView pSoldOutImg, @NonNull TextView pTitleTxt) {
    this.rootView = rootView;
    this.discountTV = discountTV;
    this.fra = fra;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSoldNumTxt = pSoldNumTxt;
    this.pSoldOutImg = pSoldOutImg;
    this.pTitleTxt = pTitleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EdmNlProductItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdmNlProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new CardView, not the parent; attaching
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.edm_nl_product_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdmNlProductItemGridBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that was not found.
    int id;
    missingId: {
      // discountTV is looked up before the root is cast. If that view is missing and the root is
      // also not a CardView, the caller sees the missing-id NullPointerException, not a
      // ClassCastException.
      id = R.id.discountTV;
      TextView discountTV = ViewBindings.findChildViewById(rootView, id);
      if (discountTV == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups, so it throws only after discountTV
      // has been found.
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

      id = R.id.pSoldOutImg;
      ImageView pSoldOutImg = ViewBindings.findChildViewById(rootView, id);
      if (pSoldOutImg == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again here for the rootView
      // argument, and that object is the same one held as fra.
      return new EdmNlProductItemGridBinding((CardView) rootView, discountTV, fra, pActionSpinner,
          pImg, pPriceTxt, pSoldNumTxt, pSoldOutImg, pTitleTxt);
    }
    // The id left by the break names the failing view. For example, if only pSoldOutImg is absent,
    // the first five lookups pass and the message ends with the full resource name of
    // R.id.pSoldOutImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
