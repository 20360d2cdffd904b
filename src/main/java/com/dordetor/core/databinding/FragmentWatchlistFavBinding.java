/*
 * Binds the favourites watchlist layout: a CoordinatorLayout root holding a RelativeLayout error
 * area, an ImageView, two TextViews, two LinearLayouts, a ProgressWheel and a RecyclerView. bind
 * checks eight descendants in declaration order, stops at the first absent one and reports its
 * resource name. The root is exposed both through getRoot and as coorFabWatchlist. Every public
 * field is final and non-null once construction succeeds, so callers can show or hide these views
 * without null checks.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class FragmentWatchlistFavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root itself instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coorFabWatchlist;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final LinearLayout noWatchlist;

  /**
   * ProgressWheel comes from com.dordetor.library.drawables. Because findChildViewById returns a
   * View subtype, it must extend View.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView watchFAVGridView;

  /**
   * Private, so all ten references come from bind, after each searched view was confirmed
   * non-null.
   */
  private FragmentWatchlistFavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coorFabWatchlist, @NonNull RelativeLayout errorParent,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull LinearLayout gridLayout,
      @NonNull LinearLayout noWatchlist, @NonNull ProgressWheel progressWheel,
      @NonNull RecyclerView watchFAVGridView) {
    this.rootView = rootView;
    this.coorFabWatchlist = coorFabWatchlist;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.gridLayout = gridLayout;
    this.noWatchlist = noWatchlist;
    this.progressWheel = progressWheel;
    this.watchFAVGridView = watchFAVGridView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a CoordinatorLayout throws
      // ClassCastException before any lookup runs.
      CoordinatorLayout coorFabWatchlist = (CoordinatorLayout) rootView;

      // Eight lookups follow in a fixed order. If every view but no_watchlist is present, the
      // lookups for progress_wheel and watchFAV_gridView never run and the message ends in
      // id/no_watchlist.
      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.no_watchlist;
      LinearLayout noWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (noWatchlist == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eight searched views exist.
      id = R.id.watchFAV_gridView;
      RecyclerView watchFAVGridView = ViewBindings.findChildViewById(rootView, id);
      if (watchFAVGridView == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as coorFabWatchlist, so both fields
      // refer to one view.
      return new FragmentWatchlistFavBinding((CoordinatorLayout) rootView, coorFabWatchlist,
          errorParent, failToLoadIV, failToLoadTV, failToLoadTV2, gridLayout, noWatchlist,
          progressWheel, watchFAVGridView);
    }
    // id holds whichever of the eight IDs failed last, so the message pinpoints exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
