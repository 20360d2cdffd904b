/*
 * Binds the feedback_detail layout, whose CardView root holds a CircularProgressBar, a FrameLayout
 * and three TextViews. Both inflate methods pass the inflated root to bind, which checks the five
 * children by id in a fixed order. bind throws naming the first child that is absent. The root is
 * also exposed as the public cardView field, the same object getRoot returns.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; it is taken from the root by cast, not by an id lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircularProgressBar circular;

  @NonNull
  public final FrameLayout fCircular;

  @NonNull
  public final TextView positiveFeedbackRating;

  @NonNull
  public final TextView positiveFeedbackScore;

  @NonNull
  public final TextView totalProduct;

  private FeedbackDetailBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull CircularProgressBar circular, @NonNull FrameLayout fCircular,
      @NonNull TextView positiveFeedbackRating, @NonNull TextView positiveFeedbackScore,
      @NonNull TextView totalProduct) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.circular = circular;
    this.fCircular = fCircular;
    this.positiveFeedbackRating = positiveFeedbackRating;
    this.positiveFeedbackScore = positiveFeedbackScore;
    this.totalProduct = totalProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the manual addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup breaks out with id holding the id that failed. If fCircular is missing but
    // circular is present, id is R.id.fCircular at the break, and the three TextView lookups are
    // skipped.
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child lookup
      // runs.
      CardView cardView = (CardView) rootView;

      id = R.id.circular;
      CircularProgressBar circular = ViewBindings.findChildViewById(rootView, id);
      if (circular == null) {
        break missingId;
      }

      id = R.id.fCircular;
      FrameLayout fCircular = ViewBindings.findChildViewById(rootView, id);
      if (fCircular == null) {
        break missingId;
      }

      id = R.id.positive_feedback_rating;
      TextView positiveFeedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackRating == null) {
        break missingId;
      }

      id = R.id.positive_feedback_score;
      TextView positiveFeedbackScore = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackScore == null) {
        break missingId;
      }

      id = R.id.total_product;
      TextView totalProduct = ViewBindings.findChildViewById(rootView, id);
      if (totalProduct == null) {
        break missingId;
      }

      return new FeedbackDetailBinding((CardView) rootView, cardView, circular, fCircular,
          positiveFeedbackRating, positiveFeedbackScore, totalProduct);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
