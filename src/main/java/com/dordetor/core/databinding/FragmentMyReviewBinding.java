/*
 * Gives typed access to twelve views of the fragment_my_review layout, among them a TabLayout, a
 * ViewPager, a SwipeRefreshLayout and a ProgressWheel. Control runs from either inflate overload
 * through bind to the private constructor, and bind can also be called alone on a tree inflated
 * elsewhere. bind resolves ids one at a time in a fixed order and stops at the first absent view
 * with an exception, so any returned instance has all twelve fields set. The fields are public but
 * final, so callers read them directly and cannot replace them.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class FragmentMyReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree; private and exposed only through getRoot with its CoordinatorLayout
   * type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final RelativeLayout progressBackground;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FrameLayout stepHeaderWrapper;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is already known to
   * be non-null.
   */
  private FragmentMyReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RelativeLayout errorParent,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull RelativeLayout progressBackground,
      @NonNull ProgressWheel progressWheel, @NonNull FrameLayout stepHeaderWrapper,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.progressBackground = progressBackground;
    this.progressWheel = progressWheel;
    this.stepHeaderWrapper = stepHeaderWrapper;
    this.swipeContainer = swipeContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation, because attachToRoot is
   * passed as false; attaching happens separately below. A null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static FragmentMyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_review, parent, false);
    // Adding the view here rather than through the inflater means root stays the inflated layout
    // itself, not the parent, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twelve ids in field order; the first missing one ends the search. Example: with
   * failToLoadTV2 and viewpager both absent, the message names failToLoadTV2 because it is checked
   * earlier.
   */
  @NonNull
  public static FragmentMyReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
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

      id = R.id.progress_background;
      RelativeLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.step_header_wrapper;
      FrameLayout stepHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderWrapper == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The review and rating bindings share R.id.toolbar; lookups are limited to views under this
      // rootView, so each binding finds its own toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast requires rootView to be a CoordinatorLayout
      // and throws ClassCastException otherwise.
      return new FragmentMyReviewBinding((CoordinatorLayout) rootView, appBar, errorParent,
          failToLoadIV, failToLoadTV, failToLoadTV2, progressBackground, progressWheel,
          stepHeaderWrapper, swipeContainer, tabs, toolbar, viewpager);
    }
    // id still holds the value set just before the failing lookup, so the resource name points at
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type and message match the other bindings here, so a missing view is reported
    // the same way for every layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
