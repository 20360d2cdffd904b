/*
 * Wraps the inflated recent-viewed screen, whose root is a CoordinatorLayout, and exposes its app
 * bar, toolbar, floating button, list, switcher and two container views as final fields. inflate
 * produces the view tree, and bind fills the fields by ID lookups in a fixed order. bind throws a
 * NullPointerException naming the first ID it cannot find. coorLayout is not looked up: bind takes
 * it from the root itself, so coorLayout and getRoot() return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;

public final class RecentViewedProductMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout noProduct;

  @NonNull
  public final ViewSwitcher productSwitcher;

  @NonNull
  public final Toolbar toolbar;

  private RecentViewedProductMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coorLayout,
      @NonNull FloatingActionButton fabEdit, @NonNull RecyclerView list,
      @NonNull FrameLayout mainLayout, @NonNull LinearLayout noProduct,
      @NonNull ViewSwitcher productSwitcher, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coorLayout = coorLayout;
    this.fabEdit = fabEdit;
    this.list = list;
    this.mainLayout = mainLayout;
    this.noProduct = noProduct;
    this.productSwitcher = productSwitcher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentViewedProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are ignored; the
    // caller is responsible for placing getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentViewedProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; attaching is decided by the flag and done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_viewed_product_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentViewedProductMainBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    // id always holds the ID of the current lookup, so a break leaves it naming the missing view,
    // and only the first absent one in this order is reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself is this view, so there is no lookup or null check and id stays unchanged;
      // a non-CoordinatorLayout root fails here with ClassCastException rather than the
      // missing-view error.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.no_product;
      LinearLayout noProduct = ViewBindings.findChildViewById(rootView, id);
      if (noProduct == null) {
        break missingId;
      }

      id = R.id.productSwitcher;
      ViewSwitcher productSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (productSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one above has succeeded.
      return new RecentViewedProductMainBinding((CoordinatorLayout) rootView, appBarLayout,
          coorLayout, fabEdit, list, mainLayout, noProduct, productSwitcher, toolbar);
    }
    // Example: if toolbar is the only absent view, the six earlier lookups succeed and the message
    // ends with the toolbar ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
