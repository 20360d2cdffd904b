/*
 * Wraps the buynoworder_update_shipment layout, whose root is itself a ViewSwitcher, in a holder
 * of typed view references. The inflate overloads create the view tree and pass it to bind. bind
 * checks by id for the floating action button, coordinator layout, title text and scroll view, and
 * throws naming the first one absent. The same ViewSwitcher object is stored twice, as rootView
 * and as buyNowOrderShipmentSwitcher.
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

public final class BuynoworderUpdateShipmentBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final FloatingActionButton btnFab;

  /**
   * The same object as rootView, kept as its own field so callers can use the switcher under this
   * name.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderShipmentSwitcher;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final ScrollView scrollView1;

  private BuynoworderUpdateShipmentBinding(@NonNull ViewSwitcher rootView,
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
  public static BuynoworderUpdateShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderUpdateShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buynoworder_update_shipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderUpdateShipmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each failed lookup breaks here with id set to the missing view's id, skipping the return
    // inside the block.
    missingId: {
      id = R.id.btn_fab;
      FloatingActionButton btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById only searches children
      // and this switcher is the root itself; a root of another type throws ClassCastException.
      ViewSwitcher buyNowOrderShipmentSwitcher = (ViewSwitcher) rootView;

      id = R.id.coor_layout;
      CoordinatorLayout coorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorLayout == null) {
        break missingId;
      }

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

      // Passing rootView for both the root and the switcher field makes them one and the same
      // view.
      return new BuynoworderUpdateShipmentBinding((ViewSwitcher) rootView, btnFab,
          buyNowOrderShipmentSwitcher, coorLayout, orderDetailTitle, scrollView1);
    }
    // Reached only through a break; the resource name makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
