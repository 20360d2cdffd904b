/*
 * Wraps one inflated copy of the fragment_my_rating layout and holds typed references to fourteen
 * of its views, so callers read them as fields instead of searching by id. Either inflate overload
 * builds the view tree and hands it to bind; a caller that already has the tree can call bind
 * directly. bind looks up every required id and only then calls the private constructor. If any
 * view is absent, bind throws before an instance exists, so a returned binding never has an unset
 * field. The fields are final, so one instance always points into one tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentMyRatingBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and reached only through getRoot, which returns it typed
   * as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircularProgressBar circular;

  @NonNull
  public final FrameLayout fCircular;

  @NonNull
  public final TextView feedbackGuide;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final FrameLayout framePositive;

  @NonNull
  public final FrameLayout frameScore;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView positiveFeedbackRating;

  @NonNull
  public final TextView score;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPositiveFeedback;

  @NonNull
  public final TextView tvRating;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private FragmentMyRatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircularProgressBar circular,
      @NonNull FrameLayout fCircular, @NonNull TextView feedbackGuide,
      @NonNull RecyclerView feedbackList, @NonNull FrameLayout framePositive,
      @NonNull FrameLayout frameScore, @NonNull LinearLayout linear,
      @NonNull TextView positiveFeedbackRating, @NonNull TextView score, @NonNull Toolbar toolbar,
      @NonNull TextView tvFeedback, @NonNull TextView tvPositiveFeedback,
      @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.circular = circular;
    this.fCircular = fCircular;
    this.feedbackGuide = feedbackGuide;
    this.feedbackList = feedbackList;
    this.framePositive = framePositive;
    this.frameScore = frameScore;
    this.linear = linear;
    this.positiveFeedbackRating = positiveFeedbackRating;
    this.score = score;
    this.toolbar = toolbar;
    this.tvFeedback = tvFeedback;
    this.tvPositiveFeedback = tvPositiveFeedback;
    this.tvRating = tvRating;
  }

  /**
   * Returns the same object on every call for this instance, the view under which all the public
   * fields were found.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout parameters
   * built for a parent.
   */
  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root's layout parameters can be built for it;
   * attachToRoot is always false and attaching is done by addView below. parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static FragmentMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_rating, parent, false);
    // Attaching by hand keeps root as the view passed to bind: with attachToRoot true,
    // LayoutInflater returns the parent instead, and bind would then search and cast the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and builds a binding only when all are present. Example: if both
   * toolbar and tvRating are missing, toolbar is checked first, so the exception names toolbar and
   * tvRating is never looked up.
   */
  @NonNull
  public static FragmentMyRatingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.feedback_guide;
      TextView feedbackGuide = ViewBindings.findChildViewById(rootView, id);
      if (feedbackGuide == null) {
        break missingId;
      }

      id = R.id.feedbackList;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.framePositive;
      FrameLayout framePositive = ViewBindings.findChildViewById(rootView, id);
      if (framePositive == null) {
        break missingId;
      }

      id = R.id.frameScore;
      FrameLayout frameScore = ViewBindings.findChildViewById(rootView, id);
      if (frameScore == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.positive_feedback_rating;
      TextView positiveFeedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackRating == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the review layout's binding; each lookup only sees views
      // under the rootView given here, so the two layouts cannot pick up each other's toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvPositiveFeedback;
      TextView tvPositiveFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveFeedback == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed; a root of another type fails here
      // with ClassCastException instead of the missing-view message.
      return new FragmentMyRatingBinding((CoordinatorLayout) rootView, appBarLayout, circular,
          fCircular, feedbackGuide, feedbackList, framePositive, frameScore, linear,
          positiveFeedbackRating, score, toolbar, tvFeedback, tvPositiveFeedback, tvRating);
    }
    // Reached only through a break, so id still holds the one lookup that failed; the numeric id
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull promise for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
