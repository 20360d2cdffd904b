/*
 * Binds the activity_watchlist_bookmark layout: a CoordinatorLayout holding an AppBarLayout, a
 * Toolbar and a RelativeLayout content container. inflate passes the tree to bind, which looks up
 * the three children by ID in order. If any lookup returns null, bind throws and names the first
 * view that is absent. The fields are final, so a binding refers to one tree for its whole life.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class ActivityWatchlistBookmarkBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout mainWatchBookmarkFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind calls it only after all three children were found.
   */
  private ActivityWatchlistBookmarkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout mainWatchBookmarkFrameLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.mainWatchBookmarkFrameLayout = mainWatchBookmarkFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchlistBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchlistBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the CoordinatorLayout itself; attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_watchlist_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchlistBookmarkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the missing view. For example, if
    // app_bar_layout is found but mainWatchBookmarkFrameLayout is not, the message names
    // mainWatchBookmarkFrameLayout.
    missingId: {
      id = R.id.app_bar_layout;
      // Returns null rather than throwing when no descendant has the ID, and that null triggers
      // the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.mainWatchBookmarkFrameLayout;
      RelativeLayout mainWatchBookmarkFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainWatchBookmarkFrameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a CoordinatorLayout.
      return new ActivityWatchlistBookmarkBinding((CoordinatorLayout) rootView, appBarLayout,
          mainWatchBookmarkFrameLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
