/*
 * Inflates or binds the rating filter layout, a FrameLayout root holding a CardView, a
 * LinearLayout, three ImageViews, a TextView and a Button. The inflate overloads hand the view to
 * bind. bind resolves the seven children in a fixed order and then either passes all of them to
 * the private constructor or throws, naming the first child it could not find. Every public field
 * is therefore non-null once an instance exists.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentFilterRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout centerWrapper;

  @NonNull
  public final ImageView imgBadRating;

  @NonNull
  public final ImageView imgGoodRating;

  @NonNull
  public final ImageView imgNeutralRating;

  @NonNull
  public final TextView txtFilterByTitle;

  /**
   * Parameter order must match the order bind passes its arguments; the three ImageView parameters
   * share a type, so swapping them would still compile but mix up the bad, good and neutral
   * images.
   */
  private FragmentFilterRatingBinding(@NonNull FrameLayout rootView, @NonNull Button btnAll,
      @NonNull CardView cardView, @NonNull LinearLayout centerWrapper,
      @NonNull ImageView imgBadRating, @NonNull ImageView imgGoodRating,
      @NonNull ImageView imgNeutralRating, @NonNull TextView txtFilterByTitle) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.cardView = cardView;
    this.centerWrapper = centerWrapper;
    this.imgBadRating = imgBadRating;
    this.imgGoodRating = imgGoodRating;
    this.imgNeutralRating = imgNeutralRating;
    this.txtFilterByTitle = txtFilterByTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView below, while a non-null parent still sets the
    // root's layout params, so a parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterRatingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Checks go btn_all, cardView, center_wrapper, the three images, then the title. For example,
    // if only img_good_rating is absent, the first four lookups succeed, id is left at
    // img_good_rating, and the error names it.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.center_wrapper;
      LinearLayout centerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centerWrapper == null) {
        break missingId;
      }

      id = R.id.img_bad_rating;
      ImageView imgBadRating = ViewBindings.findChildViewById(rootView, id);
      if (imgBadRating == null) {
        break missingId;
      }

      id = R.id.img_good_rating;
      ImageView imgGoodRating = ViewBindings.findChildViewById(rootView, id);
      if (imgGoodRating == null) {
        break missingId;
      }

      id = R.id.img_neutral_rating;
      ImageView imgNeutralRating = ViewBindings.findChildViewById(rootView, id);
      if (imgNeutralRating == null) {
        break missingId;
      }

      id = R.id.txt_filter_by_title;
      TextView txtFilterByTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterByTitle == null) {
        break missingId;
      }

      // The FrameLayout cast is the only check on the root's type; a different root throws
      // ClassCastException here, after all seven lookups have passed.
      return new FragmentFilterRatingBinding((FrameLayout) rootView, btnAll, cardView,
          centerWrapper, imgBadRating, imgGoodRating, imgNeutralRating, txtFilterByTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
