/*
 * Binds the fragment_my_all_review layout: a review RecyclerView, plus a no-result FrameLayout,
 * icon and text under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves all four views by id and throws on the first one absent, so every field of a returned
 * instance is non-null.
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

public final class FragmentMyAllReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout allNoResultValid;

  @NonNull
  public final RecyclerView allReviewList;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final ImageView noResultIcon;

  private FragmentMyAllReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout allNoResultValid, @NonNull RecyclerView allReviewList,
      @NonNull TextView emptyTV, @NonNull ImageView noResultIcon) {
    this.rootView = rootView;
    this.allNoResultValid = allNoResultValid;
    this.allReviewList = allReviewList;
    this.emptyTV = emptyTV;
    this.noResultIcon = noResultIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAllReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and attaching happens below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_all_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAllReviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Lookups run in this fixed order and stop at the first absent view. If only all_review_list
    // is missing, allNoResultValid is found first, then the break leaves id at
    // R.id.all_review_list, and emptyTV and noResultIcon are never looked up.
    missingId: {
      id = R.id.all_no_result_valid;
      // The assignment casts the result, so a view with this id but a different class throws
      // ClassCastException rather than the missing-view error.
      FrameLayout allNoResultValid = ViewBindings.findChildViewById(rootView, id);
      if (allNoResultValid == null) {
        break missingId;
      }

      id = R.id.all_review_list;
      RecyclerView allReviewList = ViewBindings.findChildViewById(rootView, id);
      if (allReviewList == null) {
        break missingId;
      }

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

      // The root is cast here, so a root that is not a ConstraintLayout fails only after all four
      // views were found.
      return new FragmentMyAllReviewBinding((ConstraintLayout) rootView, allNoResultValid,
          allReviewList, emptyTV, noResultIcon);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
