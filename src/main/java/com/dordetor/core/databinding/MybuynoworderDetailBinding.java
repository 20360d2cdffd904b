/*
 * Holds typed references to the views of the mybuynoworder_detail layout, whose root is a
 * CoordinatorLayout holding six required children: a ViewSwitcher, a frame, a loading view, a
 * scroll view, a toolbar and its app bar. inflate builds the layout and passes the root to bind,
 * which resolves each id in turn and calls the private constructor only when all six are found. A
 * missing view stops bind with a NullPointerException that names the first absent id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class MybuynoworderDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderDetailSwitcher;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private so bind is its sole caller and every argument is already known to be non-null.
   */
  private MybuynoworderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewSwitcher buyNowOrderDetailSwitcher, @NonNull FrameLayout frame,
      @NonNull LinearLayout loadingView, @NonNull ScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.buyNowOrderDetailSwitcher = buyNowOrderDetailSwitcher;
    this.frame = frame;
    this.loadingView = loadingView;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never attaches here, so the returned
    // view is the layout's own root; attachment happens just after, only when requested, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mybuynoworder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out leaves id set to the failed lookup; if buyNowOrderDetailSwitcher and frame
    // resolve but loadingView does not, the message names loadingView.
    missingId: {
      id = R.id.buyNowOrderDetailSwitcher;
      ViewSwitcher buyNowOrderDetailSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderDetailSwitcher == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the given root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new MybuynoworderDetailBinding((CoordinatorLayout) rootView,
          buyNowOrderDetailSwitcher, frame, loadingView, scrollview, toolbar, toolbarLayout);
    }
    // getResourceName makes the missing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
