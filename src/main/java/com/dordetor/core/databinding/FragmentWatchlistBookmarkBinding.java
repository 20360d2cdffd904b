/*
 * Typed access to the bookmark-list layout, a LinearLayout root holding a RecyclerView. inflate
 * and bind share one path: bind searches the descendants for the list and throws a
 * NullPointerException carrying the resource name when it is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentWatchlistBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bookmarkList;

  private FragmentWatchlistBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bookmarkList) {
    this.rootView = rootView;
    this.bookmarkList = bookmarkList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_watchlist_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmarkList;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      RecyclerView bookmarkList = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkList == null) {
        break missingId;
      }

      return new FragmentWatchlistBookmarkBinding((LinearLayout) rootView, bookmarkList);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message, for example one ending in id/bookmarkList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
