/*
 * Binds a tab layout whose whole tree is a single TextView, so the root and tabTitle are the same
 * object. inflate creates the view unattached, adds it to the parent if asked, and hands it to
 * bind, which only casts the root.
 */
package com.dordetor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.library.R;

public final class PageSlidingTabsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTitle;

  private PageSlidingTabsBinding(@NonNull TextView rootView, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSlidingTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSlidingTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_sliding_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSlidingTabsBinding bind(@NonNull View rootView) {
    // Null is rejected here because no child lookup follows, and casting null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search is needed because the root view is the tab title; a root that is not a TextView
    // throws ClassCastException.
    TextView tabTitle = (TextView) rootView;

    return new PageSlidingTabsBinding((TextView) rootView, tabTitle);
  }
}
