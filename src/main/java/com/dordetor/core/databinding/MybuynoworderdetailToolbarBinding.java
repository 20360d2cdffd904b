/*
 * Binds the layout mybuynoworderdetail_toolbar: a LinearLayout root with an AppBarLayout, a
 * Toolbar and a shadow view. inflate creates the layout and hands the root to bind, which finds
 * three children by id and reuses the root itself as toolbarParent, so that field and getRoot
 * return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class MybuynoworderdetailToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final LinearLayout toolbarParent;

  private MybuynoworderdetailToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull View shadowView, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull LinearLayout toolbarParent) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarParent = toolbarParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderdetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderdetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and is added to parent by hand
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mybuynoworderdetail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderdetailToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // R.id.toolbar is also used by the search layout; the search here stays among this root's
      // descendants.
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

      // toolbarParent is the root itself rather than a lookup among its descendants, so it needs
      // no null check; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout toolbarParent = (LinearLayout) rootView;

      return new MybuynoworderdetailToolbarBinding((LinearLayout) rootView, shadowView, toolbar,
          toolbarLayout, toolbarParent);
    }
    // Only the three looked-up ids can reach here; the one reported is the first of shadow_view,
    // toolbar and toolbar_layout that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
