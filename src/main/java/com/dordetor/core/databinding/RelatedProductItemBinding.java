/*
 * Binds the related_product_item layout, whose FrameLayout root contains three image views, a
 * LinearLayout and five text views, and exposes each as a public field. inflate optionally
 * attaches the view and then delegates to bind. bind looks up the nine children in a fixed order
 * and throws as soon as one is missing. relatedProductMain is the root itself, so the object holds
 * eleven view references while bind performs nine lookups.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RelatedProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final LinearLayout lFav;

  @NonNull
  public final ImageView relatedImageView;

  /**
   * The same object as rootView. bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final FrameLayout relatedProductMain;

  @NonNull
  public final TextView relatedProductNormalPrice;

  @NonNull
  public final TextView relatedProductPrice;

  @NonNull
  public final TextView relatedProductSoldNumber;

  @NonNull
  public final TextView relatedProductTitle;

  @NonNull
  public final TextView relatedSeller;

  private RelatedProductItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgFav,
      @NonNull ImageView imgShare, @NonNull LinearLayout lFav,
      @NonNull ImageView relatedImageView, @NonNull FrameLayout relatedProductMain,
      @NonNull TextView relatedProductNormalPrice, @NonNull TextView relatedProductPrice,
      @NonNull TextView relatedProductSoldNumber, @NonNull TextView relatedProductTitle,
      @NonNull TextView relatedSeller) {
    this.rootView = rootView;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.lFav = lFav;
    this.relatedImageView = relatedImageView;
    this.relatedProductMain = relatedProductMain;
    this.relatedProductNormalPrice = relatedProductNormalPrice;
    this.relatedProductPrice = relatedProductPrice;
    this.relatedProductSoldNumber = relatedProductSoldNumber;
    this.relatedProductTitle = relatedProductTitle;
    this.relatedSeller = relatedSeller;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so parent only contributes layout parameters. A null
    // parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.related_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedProductItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it identifies the first child that could not
    // be found.
    int id;
    missingId: {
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

      id = R.id.related_image_view;
      ImageView relatedImageView = ViewBindings.findChildViewById(rootView, id);
      if (relatedImageView == null) {
        break missingId;
      }

      // Taken from the root directly, between the related_image_view and
      // related_product_normal_price lookups. It leaves id unchanged, so a later failure still
      // reports the child that was actually searched.
      FrameLayout relatedProductMain = (FrameLayout) rootView;

      id = R.id.related_product_normal_price;
      TextView relatedProductNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductNormalPrice == null) {
        break missingId;
      }

      id = R.id.related_product_price;
      TextView relatedProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductPrice == null) {
        break missingId;
      }

      id = R.id.related_product_sold_number;
      TextView relatedProductSoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductSoldNumber == null) {
        break missingId;
      }

      id = R.id.related_product_title;
      TextView relatedProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedProductTitle == null) {
        break missingId;
      }

      id = R.id.related_seller;
      TextView relatedSeller = ViewBindings.findChildViewById(rootView, id);
      if (relatedSeller == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here and again for relatedProductMain. Both refer to the
      // same object, so a root of another type fails with a ClassCastException.
      return new RelatedProductItemBinding((FrameLayout) rootView, imgFav, imgShare, lFav,
          relatedImageView, relatedProductMain, relatedProductNormalPrice, relatedProductPrice,
          relatedProductSoldNumber, relatedProductTitle, relatedSeller);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
