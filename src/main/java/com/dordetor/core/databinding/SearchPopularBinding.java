/*
 * Binds the search_popular layout, exposing a FlowLayout, a title TextView, a separator View and a
 * ProgressWheel found under a LinearLayout root. inflate creates the root and calls bind. bind
 * looks up each child by id, reuses the root as parentPopular, and builds the instance only when
 * every child is present. If any lookup returns null, bind throws a NullPointerException naming
 * the missing resource instead of returning a partial binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.layout.FlowLayout;

public final class SearchPopularBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowPopularKeywordWrapper;

  /**
   * Same object as the root, set by a cast in bind rather than found as a separate child.
   */
  @NonNull
  public final LinearLayout parentPopular;

  @NonNull
  public final TextView searchTitle;

  /**
   * Typed as a plain View, so a view of any class under view_title_separator satisfies the lookup.
   */
  @NonNull
  public final View viewTitleSeparator;

  @NonNull
  public final ProgressWheel wheel;

  private SearchPopularBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowPopularKeywordWrapper, @NonNull LinearLayout parentPopular,
      @NonNull TextView searchTitle, @NonNull View viewTitleSeparator,
      @NonNull ProgressWheel wheel) {
    this.rootView = rootView;
    this.flowPopularKeywordWrapper = flowPopularKeywordWrapper;
    this.parentPopular = parentPopular;
    this.searchTitle = searchTitle;
    this.viewTitleSeparator = viewTitleSeparator;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned value the layout root that bind expects. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPopularBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.flow_popular_keyword_wrapper;
      FlowLayout flowPopularKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flowPopularKeywordWrapper == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById searches only its
      // descendants. If flow_popular_keyword_wrapper is present but the root is not a
      // LinearLayout, ClassCastException is thrown before search_title is checked.
      LinearLayout parentPopular = (LinearLayout) rootView;

      id = R.id.search_title;
      TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.view_title_separator;
      View viewTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSeparator == null) {
        break missingId;
      }

      id = R.id.wheel;
      ProgressWheel wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      return new SearchPopularBinding((LinearLayout) rootView, flowPopularKeywordWrapper,
          parentPopular, searchTitle, viewTitleSeparator, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
