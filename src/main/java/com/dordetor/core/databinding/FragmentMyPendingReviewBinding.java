/*
 * Gives typed access to the pending review layout: four required children, a TextView, an
 * ImageView, a FrameLayout and a RecyclerView. Both inflate overloads build the hierarchy and call
 * bind. bind looks the children up by id in that order, stops at the first absent one and throws a
 * NullPointerException naming it. The ConstraintLayout root is reachable only through getRoot, and
 * the binding stores references without configuring the list or any other view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentMyPendingReviewBinding implements ViewBinding {
  /**
   * Filled by a cast in bind's constructor call, which runs only after all four lookups succeed. A
   * root of another type therefore fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final FrameLayout pendingNoResultValid;

  @NonNull
  public final RecyclerView pendingReviewList;

  private FragmentMyPendingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTV, @NonNull ImageView noResultIcon,
      @NonNull FrameLayout pendingNoResultValid, @NonNull RecyclerView pendingReviewList) {
    this.rootView = rootView;
    this.emptyTV = emptyTV;
    this.noResultIcon = noResultIcon;
    this.pendingNoResultValid = pendingNoResultValid;
    this.pendingReviewList = pendingReviewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes give no LayoutParams until a caller adds
   * the view.
   */
  @NonNull
  public static FragmentMyPendingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPendingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_pending_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPendingReviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks run from emptyTV to pending_review_list. With both emptyTV and the list missing,
      // the error names emptyTV.
      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.pending_no_result_valid;
      FrameLayout pendingNoResultValid = ViewBindings.findChildViewById(rootView, id);
      if (pendingNoResultValid == null) {
        break missingId;
      }

      id = R.id.pending_review_list;
      RecyclerView pendingReviewList = ViewBindings.findChildViewById(rootView, id);
      if (pendingReviewList == null) {
        break missingId;
      }

      return new FragmentMyPendingReviewBinding((ConstraintLayout) rootView, emptyTV, noResultIcon,
          pendingNoResultValid, pendingReviewList);
    }
    // id still holds the value from the failed check, turned by getResourceName into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
