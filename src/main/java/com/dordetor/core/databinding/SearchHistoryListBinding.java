/*
 * Wraps the search_history_list layout, whose root is a single TextView, so the root and listTag
 * are the same view. Inflation follows the same path as in the other bindings: inflate, then bind,
 * which only checks for null and casts.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class SearchHistoryListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView listTag;

  private SearchHistoryListBinding(@NonNull TextView rootView, @NonNull TextView listTag) {
    this.rootView = rootView;
    this.listTag = listTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the TextView itself rather than the parent, and the
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.search_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no id lookup runs here, so without this check a null root
    // would give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView listTag = (TextView) rootView;

    return new SearchHistoryListBinding((TextView) rootView, listTag);
  }
}
