/*
 * Collects the views of the fragment_rating_feedback layout under a FrameLayout root: a
 * RecyclerView for ratings, a ViewSwitcher, a progress wheel, an error group with an image and two
 * texts, a content parent, a filter fragment container, and a floating filter button inside a
 * CoordinatorLayout. inflate creates the layout and hands its root to bind, which checks all
 * eleven child views in declaration order. The private constructor runs only after every lookup
 * succeeds, so callers may use any field without a null check. The first view that is not found
 * aborts binding with an exception that names its resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class FragmentRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final CoordinatorLayout coorFab;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final FrameLayout filterFragmentContainer;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView recyRatingList;

  @NonNull
  public final ViewSwitcher switcher;

  private FragmentRatingFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentParent, @NonNull CoordinatorLayout coorFab,
      @NonNull RelativeLayout errorParent, @NonNull FloatingActionButton fabFilter,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull FrameLayout filterFragmentContainer,
      @NonNull ProgressWheel progressWheel, @NonNull RecyclerView recyRatingList,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.contentParent = contentParent;
    this.coorFab = coorFab;
    this.errorParent = errorParent;
    this.fabFilter = fabFilter;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.filterFragmentContainer = filterFragmentContainer;
    this.progressWheel = progressWheel;
    this.recyRatingList = recyRatingList;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, with layout params built from the
    // parent when one is given. Only an explicit attachToParent adds it, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rating_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before the search, so on break id names the view that was not found,
    // and lookups after it never run. For example, if fab_filter is absent, content_parent,
    // coor_fab and error_parent are found and dropped, and the message names R.id.fab_filter.
    missingId: {
      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.coor_fab;
      CoordinatorLayout coorFab = ViewBindings.findChildViewById(rootView, id);
      if (coorFab == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.fab_filter;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException rather than breaking out.
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.filter_fragment_container;
      FrameLayout filterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentContainer == null) {
        break missingId;
      }

      // ProgressWheel is a custom view class, so the layout must declare that class for this ID;
      // the lookup itself behaves like the others.
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recy_rating_list;
      RecyclerView recyRatingList = ViewBindings.findChildViewById(rootView, id);
      if (recyRatingList == null) {
        break missingId;
      }

      // switcher is the last check; reaching the return means all eleven references are non-null.
      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if bind is given a root
      // of another type.
      return new FragmentRatingFeedbackBinding((FrameLayout) rootView, contentParent, coorFab,
          errorParent, fabFilter, failToLoadIV, failToLoadTV, failToLoadTV2,
          filterFragmentContainer, progressWheel, recyRatingList, switcher);
    }
    // getResourceName gives the full package:type/entry form of the stored id. It would itself
    // throw if that numeric ID had no entry in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
