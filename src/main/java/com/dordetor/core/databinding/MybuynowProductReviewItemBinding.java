/*
 * Binds the mybuynow_product_review_item layout, whose LinearLayout root holds two required
 * ImageViews. inflate builds the tree and passes its root to bind. bind looks up both images by id
 * and throws, naming the first one absent, so a returned holder always has all three views.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynowProductReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout mainHolderLinearLayout;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView photoRedCross;

  private MybuynowProductReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainHolderLinearLayout, @NonNull ImageView mainImage,
      @NonNull ImageView photoRedCross) {
    this.rootView = rootView;
    this.mainHolderLinearLayout = mainHolderLinearLayout;
    this.mainImage = mainImage;
    this.photoRedCross = photoRedCross;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynowProductReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynowProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mybuynow_product_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynowProductReviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout mainHolderLinearLayout = (LinearLayout) rootView;

      // id is set before each search, so a break leaves it holding the missing view's id.
      // main_image is checked before photo_red_cross, so if both are absent main_image is the one
      // reported.
      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.photo_red_cross;
      ImageView photoRedCross = ViewBindings.findChildViewById(rootView, id);
      if (photoRedCross == null) {
        break missingId;
      }

      return new MybuynowProductReviewItemBinding((LinearLayout) rootView,
          mainHolderLinearLayout, mainImage, photoRedCross);
    }
    // Reached only through a break; getResourceName converts the stored id into its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
