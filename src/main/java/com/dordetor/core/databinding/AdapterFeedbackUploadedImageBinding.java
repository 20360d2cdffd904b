/*
 * Wraps the inflated adapter_feedback_uploaded_image layout in typed references to its card, its
 * two image views and its RelativeLayout root. Both inflate overloads lead into bind. bind looks
 * up each required child by id and either builds the binding or throws, naming the first id it
 * could not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterFeedbackUploadedImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView prodImg;

  @NonNull
  public final RelativeLayout prodImgLayout;

  private AdapterFeedbackUploadedImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView deleteImg, @NonNull ImageView prodImg,
      @NonNull RelativeLayout prodImgLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.deleteImg = deleteImg;
    this.prodImg = prodImg;
    this.prodImgLayout = prodImgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackUploadedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackUploadedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to parent, while attaching is left to the branch below. A true attachToParent therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_feedback_uploaded_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackUploadedImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Children are checked in order: with card_view present but deleteImg missing, id is
      // R.id.deleteImg at the break and the message names deleteImg.
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.prodImg;
      ImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      // prodImgLayout is the root view itself, not a looked-up child, so it and getRoot return the
      // same object. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout prodImgLayout = (RelativeLayout) rootView;

      return new AdapterFeedbackUploadedImageBinding((RelativeLayout) rootView, cardView, deleteImg,
          prodImg, prodImgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
