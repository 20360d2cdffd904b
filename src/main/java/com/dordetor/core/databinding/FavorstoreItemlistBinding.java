/*
 * Binds the views of the favorstore_itemlist layout to one object with a LinearLayout root and
 * eight typed child fields. Both inflate methods end in bind, and callers can also call bind on a
 * view they already hold. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing an exception that names it. Otherwise the private constructor sets
 * every field once, and no field changes after that.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class FavorstoreItemlistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final TextView pStoreName;

  @NonNull
  public final BezelImageView prodImg;

  @NonNull
  public final BezelImageView prodImgOverlay;

  @NonNull
  public final TextView prodImgText;

  @NonNull
  public final BezelImageView prodImgTextLayout;

  private FavorstoreItemlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull RelativeLayout deleteLayout, @NonNull ImageView imgFav, @NonNull TextView pStoreName,
      @NonNull BezelImageView prodImg, @NonNull BezelImageView prodImgOverlay,
      @NonNull TextView prodImgText, @NonNull BezelImageView prodImgTextLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.imgFav = imgFav;
    this.pStoreName = pStoreName;
    this.prodImg = prodImg;
    this.prodImgOverlay = prodImgOverlay;
    this.prodImgText = prodImgText;
    this.prodImgTextLayout = prodImgTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorstoreItemlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorstoreItemlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters; attachToParent is forced to
    // false so the layout's own root comes back, and attaching is done by hand below. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.favorstore_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorstoreItemlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if prodImg is absent, id equals R.id.prodImg at the break and the remaining
    // three lookups never run. Only prodImg is reported even if others are missing too.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.pStoreName;
      TextView pStoreName = ViewBindings.findChildViewById(rootView, id);
      if (pStoreName == null) {
        break missingId;
      }

      id = R.id.prodImg;
      BezelImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      id = R.id.prodImg_overlay;
      BezelImageView prodImgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (prodImgOverlay == null) {
        break missingId;
      }

      id = R.id.prodImg_text;
      TextView prodImgText = ViewBindings.findChildViewById(rootView, id);
      if (prodImgText == null) {
        break missingId;
      }

      id = R.id.prodImg_text_layout;
      BezelImageView prodImgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodImgTextLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FavorstoreItemlistBinding((LinearLayout) rootView, delete, deleteLayout, imgFav,
          pStoreName, prodImg, prodImgOverlay, prodImgText, prodImgTextLayout);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
