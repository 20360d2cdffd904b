/*
 * Binds the watchlist_main layout, whose root is a ViewSwitcher, to typed fields for its list and
 * its loading layout. inflate creates the tree and passes its root to bind. bind requires list and
 * loadingLayout by id and reuses the root itself as watchlistSwitcher, so that field and getRoot
 * return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class WatchlistMainBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Same object as rootView; assigned from the root in bind, not looked up.
   */
  @NonNull
  public final ViewSwitcher watchlistSwitcher;

  private WatchlistMainBinding(@NonNull ViewSwitcher rootView, @NonNull ListView list,
      @NonNull LinearLayout loadingLayout, @NonNull ViewSwitcher watchlistSwitcher) {
    this.rootView = rootView;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.watchlistSwitcher = watchlistSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout parameters; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.watchlist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, and list is checked before loadingLayout, so when both are
    // missing the message names list.
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The cast comes after both lookups succeed, so a root of another type passes the view
      // checks and then throws ClassCastException.
      ViewSwitcher watchlistSwitcher = (ViewSwitcher) rootView;

      return new WatchlistMainBinding((ViewSwitcher) rootView, list, loadingLayout,
          watchlistSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
