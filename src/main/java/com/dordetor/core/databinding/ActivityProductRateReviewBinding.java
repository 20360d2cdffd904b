/*
 * Binds the product rate-and-review layout, whose root is a CoordinatorLayout with an app bar, a
 * collapsing toolbar, a NestedScrollView, a RecyclerView and a Toolbar found by id. Both inflate
 * overloads inflate R.layout.activity_product_rate_review detached, attach it when asked, and call
 * bind. bind looks up the five ids in order and throws a NullPointerException naming the first
 * missing one. mainLayout is the root itself, so it and getRoot return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordetor.core.R;

public final class ActivityProductRateReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rateReviewRecycle;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private ActivityProductRateReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rateReviewRecycle,
      @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.rateReviewRecycle = rateReviewRecycle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductRateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent size the layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_product_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRateReviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Lookup order is app_bar, collapsing_toolbar, nestedScrollView, rate_review_recycle,
      // toolbar, so the first one missing in that order is the one reported.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only below rootView, never
      // rootView itself. This cast cannot break out of the block, so id keeps collapsing_toolbar
      // until the next lookup sets it.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rate_review_recycle;
      RecyclerView rateReviewRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rateReviewRecycle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Written with the full androidx.appcompat.widget.Toolbar name, which is the same class as
      // the imported Toolbar.
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts are of the same object, so mainLayout and
      // rootView are identical.
      return new ActivityProductRateReviewBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, mainLayout, nestedScrollView, rateReviewRecycle, toolbar);
    }
    // The message carries the full resource name of the id from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
