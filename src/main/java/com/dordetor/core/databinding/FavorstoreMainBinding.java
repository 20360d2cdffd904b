/*
 * Binds the favorstore_main layout, whose CoordinatorLayout root holds a floating action button, a
 * RecyclerView, a RelativeLayout, two LinearLayouts and a ViewSwitcher. The inflate methods create
 * the layout and pass its root to bind. bind resolves each child id in turn and fails on the first
 * one that is missing. The root is stored twice: as the private rootView returned by getRoot and
 * as the public coorFabFavseller field, which hold the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;

public final class FavorstoreMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coorFabFavseller;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout listFAB;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout noSeller;

  @NonNull
  public final ViewSwitcher watchlistSwitcher;

  private FavorstoreMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coorFabFavseller, @NonNull FloatingActionButton fabEdit,
      @NonNull RecyclerView list, @NonNull RelativeLayout listFAB,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout noSeller,
      @NonNull ViewSwitcher watchlistSwitcher) {
    this.rootView = rootView;
    this.coorFabFavseller = coorFabFavseller;
    this.fabEdit = fabEdit;
    this.list = list;
    this.listFAB = listFAB;
    this.loadingLayout = loadingLayout;
    this.noSeller = noSeller;
    this.watchlistSwitcher = watchlistSwitcher;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorstoreMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorstoreMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching happens by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.favorstore_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorstoreMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A failed lookup leaves id set to the id that failed and jumps to the error path. fab_edit is
    // checked first and watchlistSwitcher last, so if both list and no_seller are absent, only
    // list is reported.
    missingId: {
      // A root that is not a CoordinatorLayout throws ClassCastException here, before any child id
      // is checked.
      CoordinatorLayout coorFabFavseller = (CoordinatorLayout) rootView;

      id = R.id.fab_edit;
      FloatingActionButton fabEdit = ViewBindings.findChildViewById(rootView, id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_FAB;
      RelativeLayout listFAB = ViewBindings.findChildViewById(rootView, id);
      if (listFAB == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.no_seller;
      LinearLayout noSeller = ViewBindings.findChildViewById(rootView, id);
      if (noSeller == null) {
        break missingId;
      }

      id = R.id.watchlistSwitcher;
      ViewSwitcher watchlistSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (watchlistSwitcher == null) {
        break missingId;
      }

      return new FavorstoreMainBinding((CoordinatorLayout) rootView, coorFabFavseller, fabEdit,
          list, listFAB, loadingLayout, noSeller, watchlistSwitcher);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
