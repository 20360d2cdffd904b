/*
 * Binds the cart main layout, rooted at a LinearLayout, to typed fields for the list, the
 * empty-cart panel with its image and button, the loading panel, and the cost and title texts.
 * Both inflate overloads build the tree and pass it to bind. bind finds each of the seven required
 * children by ID, in a fixed order, and throws a NullPointerException naming the first one it
 * cannot find. getRoot returns the outer LinearLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AmazingListView;

public final class ShoppingcartMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShopNow;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final AmazingListView lsComposer;

  @NonNull
  public final ImageView sadCart;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtTitle;

  private ShoppingcartMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnShopNow,
      @NonNull RelativeLayout emptyLayout, @NonNull RelativeLayout loading,
      @NonNull AmazingListView lsComposer, @NonNull ImageView sadCart, @NonNull TextView txtCost,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnShopNow = btnShopNow;
    this.emptyLayout = emptyLayout;
    this.loading = loading;
    this.lsComposer = lsComposer;
    this.sadCart = sadCart;
    this.txtCost = txtCost;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build matching layout params. When attachToParent is true it
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shoppingcart_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartMainBinding bind(@NonNull View rootView) {
    // Child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lsComposer;
      // The generic lookup is cast to AmazingListView on assignment. A view of another class under
      // this ID throws a ClassCastException here, not the missing-view error.
      AmazingListView lsComposer = ViewBindings.findChildViewById(rootView, id);
      if (lsComposer == null) {
        break missingId;
      }

      id = R.id.sadCart;
      ImageView sadCart = ViewBindings.findChildViewById(rootView, id);
      if (sadCart == null) {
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

      // Reached only when all seven lookups succeed. If the root is not a LinearLayout, this cast
      // throws a ClassCastException.
      return new ShoppingcartMainBinding((LinearLayout) rootView, btnShopNow, emptyLayout, loading,
          lsComposer, sadCart, txtCost, txtTitle);
    }
    // id still holds the ID whose lookup returned null. For example, a layout without txtCost ends
    // the message with a name of the form package:id/txtCost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
