/*
 * Binds the search_category_main layout, giving typed access to a LinearLayout root and the
 * ListView with id list. bind resolves that ListView and throws with its resource name when it is
 * absent. Both inflate overloads end in bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SearchCategoryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ListView, so the view with id list must be a ListView or subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView list;

  private SearchCategoryMainBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no parent-derived layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_category_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryMainBinding bind(@NonNull View rootView) {
    ListView list = ViewBindings.findChildViewById(rootView, R.id.list);
    if (list == null) {
      String missingId = rootView.getResources().getResourceName(R.id.list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchCategoryMainBinding((LinearLayout) rootView, list);
  }
}
