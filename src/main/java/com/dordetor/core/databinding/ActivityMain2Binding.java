/*
 * Binds a screen rooted at a CoordinatorLayout, holding a ViewPager, a TabLayout, a Toolbar, a
 * LinearLayout and two TextViews, to typed fields. inflate builds the tree from
 * R.layout.activity_main2 and passes its root to bind. bind checks six IDs in a fixed order and
 * either builds the binding or throws, naming the first missing one. The fields are final and set
 * once by the private constructor.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cDownload;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  private ActivityMain2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cDownload, @NonNull ViewPager pager, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount1, @NonNull TextView tvCount2) {
    this.rootView = rootView;
    this.cDownload = cDownload;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent, if any,
    // only supplies LayoutParams until addView attaches the view.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the ID that just came back null.
    int id;
    missingId: {
      id = R.id.cDownload;
      LinearLayout cDownload = ViewBindings.findChildViewById(rootView, id);
      if (cDownload == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout passes every lookup
      // and then throws ClassCastException.
      return new ActivityMain2Binding((CoordinatorLayout) rootView, cDownload, pager, tabs, toolbar,
          tvCount1, tvCount2);
    }
    // For example, a layout lacking tvCount2 produces "Missing required view with ID:" followed by
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
