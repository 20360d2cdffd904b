/*
 * Binds the newer cart layout, rooted at a CoordinatorLayout, to typed fields. These cover the app
 * bar and toolbar, a RecyclerView for the cart entries, the empty-cart panel, a loading panel with
 * a ProgressWheel, an error panel with image and texts, and the cost and title texts. Both inflate
 * overloads build the tree and pass it to bind. bind finds each of the fourteen required children
 * by ID in a fixed order; the first one it cannot find stops the search and is named in a
 * NullPointerException. getRoot returns the outer CoordinatorLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class ShoppingcartMainNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnShopNow;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  /**
   * loading and progressWheel are found independently by ID. bind does not check how they are
   * nested.
   */
  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView recyShoppingCartList;

  @NonNull
  public final ImageView sadCart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtTitle;

  private ShoppingcartMainNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnShopNow,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout errorParent,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull RelativeLayout loading,
      @NonNull ProgressWheel progressWheel, @NonNull RecyclerView recyShoppingCartList,
      @NonNull ImageView sadCart, @NonNull Toolbar toolbar, @NonNull TextView txtCost,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnShopNow = btnShopNow;
    this.emptyLayout = emptyLayout;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.loading = loading;
    this.progressWheel = progressWheel;
    this.recyShoppingCartList = recyShoppingCartList;
    this.sadCart = sadCart;
    this.toolbar = toolbar;
    this.txtCost = txtCost;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params of the right type. A true attachToParent with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.shoppingcart_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartMainNewBinding bind(@NonNull View rootView) {
    // Child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Field names are the IDs in camel case, so app_bar_layout is kept as appBarLayout and
      // error_parent as errorParent. Renaming an ID in the layout renames the field that callers
      // use.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnShopNow;
      Button btnShopNow = ViewBindings.findChildViewById(rootView, id);
      if (btnShopNow == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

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

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // The result is cast to the custom ProgressWheel type on assignment. A view of another class
      // under this ID throws a ClassCastException instead of the missing-view error.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recy_shopping_cart_list;
      // The cart list is a RecyclerView here, not a ListView. Callers therefore need a
      // RecyclerView adapter and layout manager for it.
      RecyclerView recyShoppingCartList = ViewBindings.findChildViewById(rootView, id);
      if (recyShoppingCartList == null) {
        break missingId;
      }

      id = R.id.sadCart;
      ImageView sadCart = ViewBindings.findChildViewById(rootView, id);
      if (sadCart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the AndroidX Toolbar. A platform android.widget.Toolbar under this ID would fail
      // the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups return a view. The root must be a
      // CoordinatorLayout, or this cast throws a ClassCastException.
      return new ShoppingcartMainNewBinding((CoordinatorLayout) rootView, appBarLayout, btnShopNow,
          emptyLayout, errorParent, failToLoadIV, failToLoadTV, failToLoadTV2, loading,
          progressWheel, recyShoppingCartList, sadCart, toolbar, txtCost, txtTitle);
    }
    // After a break, id names the failed lookup. For example, a layout missing error_parent yields
    // a message ending in a name of the form package:id/error_parent. Later IDs such as toolbar
    // are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
