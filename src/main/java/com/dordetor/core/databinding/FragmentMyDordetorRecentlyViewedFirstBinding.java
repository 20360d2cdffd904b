/*
 * Gives code typed references to the views of the first recently viewed section layout. Either
 * inflate overload builds the hierarchy from the layout resource and passes its root to bind. bind
 * looks up four required children by id, casts the root and hands everything to the private
 * constructor. If a child is absent, binding fails with a NullPointerException that names the
 * first missing id, checked in the order separator, title, list, show-all frame.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Binds fragment_my_dordetor_recently_viewed_first. The layout root must be a LinearLayout, and that
 * same root is exposed both through getRoot() and as recentlyViewedLayout.
 */
public final class FragmentMyDordetorRecentlyViewedFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View recentViewedSeparator;

  @NonNull
  public final TextView recentViewedTitle;

  @NonNull
  public final LinearLayout recentlyViewedLayout;

  @NonNull
  public final RecyclerView recentlyViewedLayoutRv;

  @NonNull
  public final FrameLayout showAllRecentLayout;

  /**
   * Private, so bind is the only way to build an instance; each reference is stored as given.
   */
  private FragmentMyDordetorRecentlyViewedFirstBinding(@NonNull LinearLayout rootView,
      @NonNull View recentViewedSeparator, @NonNull TextView recentViewedTitle,
      @NonNull LinearLayout recentlyViewedLayout, @NonNull RecyclerView recentlyViewedLayoutRv,
      @NonNull FrameLayout showAllRecentLayout) {
    this.rootView = rootView;
    this.recentViewedSeparator = recentViewedSeparator;
    this.recentViewedTitle = recentViewedTitle;
    this.recentlyViewedLayout = recentlyViewedLayout;
    this.recentlyViewedLayoutRv = recentlyViewedLayoutRv;
    this.showAllRecentLayout = showAllRecentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams until a caller adds the
   * view to a container.
   */
  @NonNull
  public static FragmentMyDordetorRecentlyViewedFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDordetorRecentlyViewedFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // is always false here and attaching is done by hand below. Parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_dordetor_recently_viewed_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDordetorRecentlyViewedFirstBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recent_viewed_separator;
      View recentViewedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recentViewedSeparator == null) {
        break missingId;
      }

      id = R.id.recent_viewed_title;
      TextView recentViewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentViewedTitle == null) {
        break missingId;
      }

      // The cast comes after the separator and title lookups, so a hierarchy that has a
      // non-LinearLayout root and also lacks the separator reports the missing id, not a
      // ClassCastException.
      LinearLayout recentlyViewedLayout = (LinearLayout) rootView;

      id = R.id.recently_viewed_layout_rv;
      RecyclerView recentlyViewedLayoutRv = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedLayoutRv == null) {
        break missingId;
      }

      id = R.id.showAllRecentLayout;
      FrameLayout showAllRecentLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAllRecentLayout == null) {
        break missingId;
      }

      return new FragmentMyDordetorRecentlyViewedFirstBinding((LinearLayout) rootView,
          recentViewedSeparator, recentViewedTitle, recentlyViewedLayout, recentlyViewedLayoutRv,
          showAllRecentLayout);
    }
    // getResourceName turns the int into a name of the form package:id/entry. For example, if the
    // title and the list are both absent, the block exits at the title check with id still set to
    // R.id.recent_viewed_title, so only the title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
