/*
 * Binds the fragment_search layout's eight child views, under a CoordinatorLayout root, to final
 * fields. inflate builds the view tree and passes its root to bind, which looks up each id in a
 * fixed order and throws on the first absent one. Any returned instance therefore holds only
 * non-null views.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed as CoordinatorLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnSpeech;

  @NonNull
  public final ViewSwitcher micSwitcher;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final FrameLayout suggestWrapper;

  /**
   * This is the androidx appcompat Toolbar, so the layout must declare that class for this id, or
   * the implicit cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters follow field order. btnSpeech and searchClear are both ImageViews, so swapping
   * them at the call site would still compile.
   */
  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnSpeech,
      @NonNull ViewSwitcher micSwitcher, @NonNull ImageView searchClear,
      @NonNull LinearLayout searchContainer, @NonNull EditText searchView,
      @NonNull FrameLayout suggestWrapper, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSpeech = btnSpeech;
    this.micSwitcher = micSwitcher;
    this.searchClear = searchClear;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.suggestWrapper = suggestWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    // As in the register binding, only the first missing id in this order is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSpeech;
      ImageView btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = R.id.mic_switcher;
      ViewSwitcher micSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (micSwitcher == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestWrapper;
      FrameLayout suggestWrapper = ViewBindings.findChildViewById(rootView, id);
      if (suggestWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all eight child lookups succeed, so a root of the wrong
      // class surfaces as a ClassCastException.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, appBarLayout, btnSpeech,
          micSwitcher, searchClear, searchContainer, searchView, suggestWrapper, toolbar);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
