/*
 * Wraps the view tree inflated from the activity_main_slider layout in an object whose final
 * fields give typed access to its drawer, app bar, toolbars, navigation view and frame containers.
 * Both inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * either builds the binding or throws, naming the first ID it could not find. The root must be a
 * DrawerLayout, and that same object is exposed twice: through getRoot() and through the
 * drawerLayout field.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.dordetor.buyer.R;

public final class ActivityMainSliderBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout croutonHandle;

  @NonNull
  public final TextView developerMode;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout framel;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainSliderBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout SearchFrameLayout, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout croutonHandle, @NonNull TextView developerMode,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout framel,
      @NonNull NavigationView navigationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.SearchFrameLayout = SearchFrameLayout;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.contentFrame = contentFrame;
    this.croutonHandle = croutonHandle;
    this.developerMode = developerMode;
    this.drawerLayout = drawerLayout;
    this.framel = framel;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the inflater build layout params
    // suited to parent, and leaves the attach step to the check below. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSliderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.SearchFrameLayout;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // generic result is cast on assignment, so a view with this ID but another class throws
      // ClassCastException instead of reaching the break.
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.crouton_handle;
      FrameLayout croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }

      id = R.id.developer_mode;
      TextView developerMode = ViewBindings.findChildViewById(rootView, id);
      if (developerMode == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is made and nothing can be missing here. A
      // root of any other class throws ClassCastException at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.framel;
      FrameLayout framel = ViewBindings.findChildViewById(rootView, id);
      if (framel == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainSliderBinding((DrawerLayout) rootView, SearchFrameLayout, appBar,
          collapsingToolbar, contentFrame, croutonHandle, developerMode, drawerLayout, framel,
          navigationView, toolbar);
    }
    // id still holds the last ID tried, which is the first one not found. getResourceName turns it
    // into package:type/name form, so a missing toolbar gives "Missing required view with ID:
    // <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
