/*
 * Binds the activity_settings layout to typed references for its CoordinatorLayout root, a
 * Toolbar, an AppBarLayout and a FrameLayout used as the settings container. The inflate overloads
 * build the tree and call bind, which searches for the three children in order and builds the
 * binding only if all of them exist. When a lookup returns null, bind leaves the labeled block and
 * throws a NullPointerException carrying that view's resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout settingFrame;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar actionBar,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout settingFrame) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.settingFrame = settingFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach stays false so the returned view is the
    // CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned just before its lookup; if action_bar and app_bar_layout are found but
    // settingFrame is not, id holds R.id.settingFrame when the break runs.
    missingId: {
      id = R.id.action_bar;
      // The result is assigned to the declared type, so a view with this id but a different class
      // fails with a ClassCastException rather than the missing-view error.
      Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.settingFrame;
      FrameLayout settingFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingFrame == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all three lookups succeed.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, actionBar, appBarLayout,
          settingFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the package:type/name string of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
