/*
 * Holds typed references to the auction_update_shipment layout. Its root is a ViewSwitcher, with
 * descendants that include a coordinator layout, a floating action button, a title text view and a
 * scroll view. inflate builds the layout and passes its root to bind. bind resolves four children
 * by id and reuses the root itself as the switcher field. The binding only stores the references,
 * and any switching between children is left to callers.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;

public final class AuctionUpdateShipmentBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final FloatingActionButton btnFab;

  /**
   * Same object as rootView, exposed under a second name and typed as ViewSwitcher.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderShipmentSwitcher;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final ScrollView scrollView1;

  private AuctionUpdateShipmentBinding(@NonNull ViewSwitcher rootView,
      @NonNull FloatingActionButton btnFab, @NonNull ViewSwitcher buyNowOrderShipmentSwitcher,
      @NonNull CoordinatorLayout coorLayout, @NonNull TextView orderDetailTitle,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.btnFab = btnFab;
    this.buyNowOrderShipmentSwitcher = buyNowOrderShipmentSwitcher;
    this.coorLayout = coorLayout;
    this.orderDetailTitle = orderDetailTitle;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionUpdateShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionUpdateShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, this fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.auction_update_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionUpdateShipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_fab;
      FloatingActionButton btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      // The root is cast after the btn_fab lookup. A layout missing btn_fab reports that id even
      // if its root is not a ViewSwitcher. Otherwise, a non-ViewSwitcher root throws
      // ClassCastException here, before coor_layout is checked.
      ViewSwitcher buyNowOrderShipmentSwitcher = (ViewSwitcher) rootView;

      id = R.id.coor_layout;
      CoordinatorLayout coorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorLayout == null) {
        break missingId;
      }

      // Lookups continue in order. If orderDetail_title is missing, scrollView1 is not checked and
      // the message names orderDetail_title.
      id = R.id.orderDetail_title;
      TextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new AuctionUpdateShipmentBinding((ViewSwitcher) rootView, btnFab,
          buyNowOrderShipmentSwitcher, coorLayout, orderDetailTitle, scrollView1);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
