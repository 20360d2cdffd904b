/*
 * Binds the best-seller list card so callers can fill its title, price, bid count and image
 * through typed fields. inflate creates the tree from the list_best_seller layout and bind
 * resolves five required children under the CardView root, throwing with the first absent id's
 * resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ListBestSellerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bestSellerProduct;

  @NonNull
  public final TextView bidCount;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ListBestSellerBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bestSellerProduct, @NonNull TextView bidCount,
      @NonNull ImageView storeImg, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bestSellerProduct = bestSellerProduct;
    this.bidCount = bidCount;
    this.storeImg = storeImg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBestSellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBestSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater size layout params for it even though attachment is left
    // to the next step; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.list_best_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBestSellerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If storeImg is the first view not found, id is R.id.storeImg when the block is left, so that
    // is the name reported; tvPrice and tvTitle are not checked at all.
    missingId: {
      id = R.id.bestSellerProduct;
      LinearLayout bestSellerProduct = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerProduct == null) {
        break missingId;
      }

      id = R.id.bidCount;
      TextView bidCount = ViewBindings.findChildViewById(rootView, id);
      if (bidCount == null) {
        break missingId;
      }

      id = R.id.storeImg;
      ImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting requires the layout root to be a CardView.
      return new ListBestSellerBinding((CardView) rootView, bestSellerProduct, bidCount, storeImg,
          tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
