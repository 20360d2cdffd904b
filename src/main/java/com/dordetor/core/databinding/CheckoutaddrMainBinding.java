/*
 * Binds the checkoutaddr_main layout: a FrameLayout root holding an address ListView and a custom
 * AddFloatingActionButton. inflate builds the tree, and bind requires both children before
 * constructing the binding, so a missing one throws with its id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AddFloatingActionButton;

public final class CheckoutaddrMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddFloatingActionButton addAddressFabBtn;

  @NonNull
  public final ListView addrlist;

  private CheckoutaddrMainBinding(@NonNull FrameLayout rootView,
      @NonNull AddFloatingActionButton addAddressFabBtn, @NonNull ListView addrlist) {
    this.rootView = rootView;
    this.addAddressFabBtn = addAddressFabBtn;
    this.addrlist = addrlist;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutaddrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while inflating detached lets the FrameLayout root take layout params from it.
   * The view is added only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CheckoutaddrMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkoutaddr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutaddrMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The button lookup runs first, so a layout missing both views reports add_address_fab_btn.
      id = R.id.add_address_fab_btn;
      AddFloatingActionButton addAddressFabBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressFabBtn == null) {
        break missingId;
      }

      id = R.id.addrlist;
      ListView addrlist = ViewBindings.findChildViewById(rootView, id);
      if (addrlist == null) {
        break missingId;
      }

      // Here the root is cast to FrameLayout rather than LinearLayout, matching the return type of
      // getRoot.
      return new CheckoutaddrMainBinding((FrameLayout) rootView, addAddressFabBtn, addrlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
