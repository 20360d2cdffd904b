/*
 * Wraps the inflated rating-review section, whose root is a LinearLayout, and exposes a TextView,
 * a RecyclerView and a FrameLayout child as final fields. inflate builds the view tree and passes
 * its root to bind. bind looks up the three children by ID and throws a NullPointerException
 * naming the first one it cannot find. Otherwise it constructs the binding through the private
 * constructor.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RatingReviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beFirstToReview;

  @NonNull
  public final RecyclerView productReviewRecycler;

  @NonNull
  public final FrameLayout reviewButton;

  private RatingReviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beFirstToReview, @NonNull RecyclerView productReviewRecycler,
      @NonNull FrameLayout reviewButton) {
    this.rootView = rootView;
    this.beFirstToReview = beFirstToReview;
    this.productReviewRecycler = productReviewRecycler;
    this.reviewButton = reviewButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingReviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attaching happens
    // on the next lines and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.rating_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReviewLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the missing view;
    // with several missing, the order be_first_to_review, product_review_recycler, review_button
    // decides which one is reported.
    missingId: {
      id = R.id.be_first_to_review;
      TextView beFirstToReview = ViewBindings.findChildViewById(rootView, id);
      if (beFirstToReview == null) {
        break missingId;
      }

      id = R.id.product_review_recycler;
      RecyclerView productReviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (productReviewRecycler == null) {
        break missingId;
      }

      id = R.id.review_button;
      FrameLayout reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException here.
      return new RatingReviewLayoutBinding((LinearLayout) rootView, beFirstToReview,
          productReviewRecycler, reviewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
