/*
 * Wraps one inflated rating-review row, whose root is a LinearLayout, and holds final references
 * to its thirteen child views so callers need no repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind looks up each child by ID in a fixed
 * order, casts the root and builds the instance through the private constructor. A missing child
 * ends bind with a NullPointerException naming the first absent ID, so an instance exists only
 * when every view was found.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RatingReviewItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askerReviewThumbDown;

  @NonNull
  public final TextView askerReviewThumbUp;

  @NonNull
  public final TextView reivewAskerText;

  @NonNull
  public final TextView sellerPostDateTime;

  @NonNull
  public final TextView sellerReplyReview;

  @NonNull
  public final LinearLayout sellerReplyReviewLinear;

  @NonNull
  public final LinearLayout thumbLinear;

  @NonNull
  public final TextView userPostDateTime;

  @NonNull
  public final TextView userProductVariant;

  @NonNull
  public final TextView userQuestion;

  @NonNull
  public final TextView userRateTitle;

  @NonNull
  public final TextView userRateUsername;

  @NonNull
  public final RatingBar userRating;

  private RatingReviewItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView askerReviewThumbDown, @NonNull TextView askerReviewThumbUp,
      @NonNull TextView reivewAskerText, @NonNull TextView sellerPostDateTime,
      @NonNull TextView sellerReplyReview, @NonNull LinearLayout sellerReplyReviewLinear,
      @NonNull LinearLayout thumbLinear, @NonNull TextView userPostDateTime,
      @NonNull TextView userProductVariant, @NonNull TextView userQuestion,
      @NonNull TextView userRateTitle, @NonNull TextView userRateUsername,
      @NonNull RatingBar userRating) {
    this.rootView = rootView;
    this.askerReviewThumbDown = askerReviewThumbDown;
    this.askerReviewThumbUp = askerReviewThumbUp;
    this.reivewAskerText = reivewAskerText;
    this.sellerPostDateTime = sellerPostDateTime;
    this.sellerReplyReview = sellerReplyReview;
    this.sellerReplyReviewLinear = sellerReplyReviewLinear;
    this.thumbLinear = thumbLinear;
    this.userPostDateTime = userPostDateTime;
    this.userProductVariant = userProductVariant;
    this.userQuestion = userQuestion;
    this.userRateTitle = userRateTitle;
    this.userRateUsername = userRateUsername;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingReviewItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are ignored and nothing is attached, so
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingReviewItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params for the root;
    // whether the root is attached depends on the flag and the addView call below.
    View root = inflater.inflate(R.layout.rating_review_items, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingReviewItemsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names exactly the
    // missing view; if several are absent, only the first in this order is reported.
    missingId: {
      id = R.id.asker_review_thumb_down;
      // findChildViewById searches the children of rootView rather than matching rootView itself,
      // and returns null when none carries the ID.
      TextView askerReviewThumbDown = ViewBindings.findChildViewById(rootView, id);
      if (askerReviewThumbDown == null) {
        break missingId;
      }

      id = R.id.asker_review_thumb_up;
      TextView askerReviewThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (askerReviewThumbUp == null) {
        break missingId;
      }

      id = R.id.reivew_asker_text;
      TextView reivewAskerText = ViewBindings.findChildViewById(rootView, id);
      if (reivewAskerText == null) {
        break missingId;
      }

      id = R.id.seller_post_date_time;
      TextView sellerPostDateTime = ViewBindings.findChildViewById(rootView, id);
      if (sellerPostDateTime == null) {
        break missingId;
      }

      id = R.id.seller_reply_review;
      TextView sellerReplyReview = ViewBindings.findChildViewById(rootView, id);
      if (sellerReplyReview == null) {
        break missingId;
      }

      id = R.id.seller_reply_review_linear;
      LinearLayout sellerReplyReviewLinear = ViewBindings.findChildViewById(rootView, id);
      if (sellerReplyReviewLinear == null) {
        break missingId;
      }

      id = R.id.thumb_linear;
      LinearLayout thumbLinear = ViewBindings.findChildViewById(rootView, id);
      if (thumbLinear == null) {
        break missingId;
      }

      id = R.id.user_post_date_time;
      TextView userPostDateTime = ViewBindings.findChildViewById(rootView, id);
      if (userPostDateTime == null) {
        break missingId;
      }

      id = R.id.user_product_variant;
      TextView userProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (userProductVariant == null) {
        break missingId;
      }

      id = R.id.user_question;
      TextView userQuestion = ViewBindings.findChildViewById(rootView, id);
      if (userQuestion == null) {
        break missingId;
      }

      id = R.id.user_rate_title;
      TextView userRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (userRateTitle == null) {
        break missingId;
      }

      id = R.id.user_rate_username;
      TextView userRateUsername = ViewBindings.findChildViewById(rootView, id);
      if (userRateUsername == null) {
        break missingId;
      }

      id = R.id.user_rating;
      RatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new RatingReviewItemsBinding((LinearLayout) rootView, askerReviewThumbDown,
          askerReviewThumbUp, reivewAskerText, sellerPostDateTime, sellerReplyReview,
          sellerReplyReviewLinear, thumbLinear, userPostDateTime, userProductVariant, userQuestion,
          userRateTitle, userRateUsername, userRating);
    }
    // Example: if user_question is the first absent view, id still holds R.id.user_question here,
    // and the message ends with its full resource name in package:id/user_question form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
