/*
 * Binds the review_small_image_item layout, a LinearLayout root with a single required image view
 * under the ID review_image. Both inflate overloads end in bind, which returns the binding or
 * throws a NullPointerException naming that ID when the image view is absent.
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

public final class ReviewSmallImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView reviewImage;

  private ReviewSmallImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reviewImage) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.review_small_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSmallImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.review_image;
      ImageView reviewImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise the cast fails after the image lookup has
      // already succeeded.
      return new ReviewSmallImageItemBinding((LinearLayout) rootView, reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
