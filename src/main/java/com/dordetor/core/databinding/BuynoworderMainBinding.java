/*
 * Binds the buynoworder_main layout, whose root is a CoordinatorLayout, to 27 public final fields,
 * one per required descendant. These include text views, linear layouts, a list, a view switcher,
 * a horizontal scroll view, a swipe-refresh layout, an app bar and a toolbar. inflate creates the
 * view tree and passes its root to bind. bind resolves every id in a fixed order and either builds
 * the object through the private constructor or throws, naming the first id it could not find.
 * Because the fields are final and set once, they keep pointing at the views found at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class BuynoworderMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView allEvoucherAvailable;

  @NonNull
  public final TextView allEvoucherExpired;

  @NonNull
  public final TextView allEvoucherRedeem;

  @NonNull
  public final LinearLayout allTop;

  /**
   * The Material AppBarLayout class; the view under app_bar_layout must be this class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ViewSwitcher, not a plain layout, so the view under buyNowOrderSwitcher in the layout must
   * be a ViewSwitcher or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderSwitcher;

  @NonNull
  public final TextView buyerPaidTV;

  @NonNull
  public final TextView buyerReceivedTV;

  @NonNull
  public final TextView buyerYetReceivedTV;

  @NonNull
  public final TextView evoucherAvailable;

  @NonNull
  public final TextView evoucherExpired;

  @NonNull
  public final TextView evoucherOrderConfirmed;

  @NonNull
  public final TextView evoucherRedeem;

  @NonNull
  public final LinearLayout evoucherTop;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final TextView invalidTrackingNoTV;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView orderCancelledTV;

  @NonNull
  public final TextView orderConfirmedTV;

  @NonNull
  public final TextView orderNotConfirmedTV;

  @NonNull
  public final TextView paymentRejectedTV;

  @NonNull
  public final TextView sellerRefundedTV;

  @NonNull
  public final TextView shippedCompletedTV;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Typed as the androidx appcompat Toolbar, not android.widget.Toolbar, so a platform toolbar
   * under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the root first and then each child in the same order bind looks them up. The arguments
   * are positional and most share the TextView type, so swapping two would still compile but bind
   * the wrong views to the fields.
   */
  private BuynoworderMainBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView all,
      @NonNull TextView allEvoucherAvailable, @NonNull TextView allEvoucherExpired,
      @NonNull TextView allEvoucherRedeem, @NonNull LinearLayout allTop,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewSwitcher buyNowOrderSwitcher,
      @NonNull TextView buyerPaidTV, @NonNull TextView buyerReceivedTV,
      @NonNull TextView buyerYetReceivedTV, @NonNull TextView evoucherAvailable,
      @NonNull TextView evoucherExpired, @NonNull TextView evoucherOrderConfirmed,
      @NonNull TextView evoucherRedeem, @NonNull LinearLayout evoucherTop,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull TextView invalidTrackingNoTV,
      @NonNull ListView list, @NonNull LinearLayout mainLayout, @NonNull TextView orderCancelledTV,
      @NonNull TextView orderConfirmedTV, @NonNull TextView orderNotConfirmedTV,
      @NonNull TextView paymentRejectedTV, @NonNull TextView sellerRefundedTV,
      @NonNull TextView shippedCompletedTV, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.all = all;
    this.allEvoucherAvailable = allEvoucherAvailable;
    this.allEvoucherExpired = allEvoucherExpired;
    this.allEvoucherRedeem = allEvoucherRedeem;
    this.allTop = allTop;
    this.appBarLayout = appBarLayout;
    this.buyNowOrderSwitcher = buyNowOrderSwitcher;
    this.buyerPaidTV = buyerPaidTV;
    this.buyerReceivedTV = buyerReceivedTV;
    this.buyerYetReceivedTV = buyerYetReceivedTV;
    this.evoucherAvailable = evoucherAvailable;
    this.evoucherExpired = evoucherExpired;
    this.evoucherOrderConfirmed = evoucherOrderConfirmed;
    this.evoucherRedeem = evoucherRedeem;
    this.evoucherTop = evoucherTop;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.invalidTrackingNoTV = invalidTrackingNoTV;
    this.list = list;
    this.mainLayout = mainLayout;
    this.orderCancelledTV = orderCancelledTV;
    this.orderConfirmedTV = orderConfirmedTV;
    this.orderNotConfirmedTV = orderNotConfirmedTV;
    this.paymentRejectedTV = paymentRejectedTV;
    this.sellerRefundedTV = sellerRefundedTV;
    this.shippedCompletedTV = shippedCompletedTV;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout type rather than plain View, so callers can use it as a
    // coordinator without a cast.
    return rootView;
  }

  @NonNull
  public static BuynoworderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; false stops the inflater from attaching, so the root is
    // added at most once, by the step below.
    View root = inflater.inflate(R.layout.buynoworder_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first null, so a layout missing both all and toolbar reports only
      // all until all is present.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.all_evoucher_available;
      TextView allEvoucherAvailable = ViewBindings.findChildViewById(rootView, id);
      if (allEvoucherAvailable == null) {
        break missingId;
      }

      id = R.id.all_evoucher_expired;
      TextView allEvoucherExpired = ViewBindings.findChildViewById(rootView, id);
      if (allEvoucherExpired == null) {
        break missingId;
      }

      id = R.id.all_evoucher_redeem;
      TextView allEvoucherRedeem = ViewBindings.findChildViewById(rootView, id);
      if (allEvoucherRedeem == null) {
        break missingId;
      }

      id = R.id.all_top;
      // allTop and evoucherTop are LinearLayouts, unlike the TextViews around them; changing their
      // tag in the layout without changing these types makes bind throw ClassCastException.
      LinearLayout allTop = ViewBindings.findChildViewById(rootView, id);
      if (allTop == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buyNowOrderSwitcher;
      ViewSwitcher buyNowOrderSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderSwitcher == null) {
        break missingId;
      }

      id = R.id.buyerPaidTV;
      TextView buyerPaidTV = ViewBindings.findChildViewById(rootView, id);
      if (buyerPaidTV == null) {
        break missingId;
      }

      id = R.id.buyerReceivedTV;
      TextView buyerReceivedTV = ViewBindings.findChildViewById(rootView, id);
      if (buyerReceivedTV == null) {
        break missingId;
      }

      id = R.id.buyerYetReceivedTV;
      TextView buyerYetReceivedTV = ViewBindings.findChildViewById(rootView, id);
      if (buyerYetReceivedTV == null) {
        break missingId;
      }

      id = R.id.evoucher_available;
      TextView evoucherAvailable = ViewBindings.findChildViewById(rootView, id);
      if (evoucherAvailable == null) {
        break missingId;
      }

      id = R.id.evoucher_expired;
      TextView evoucherExpired = ViewBindings.findChildViewById(rootView, id);
      if (evoucherExpired == null) {
        break missingId;
      }

      id = R.id.evoucher_order_confirmed;
      TextView evoucherOrderConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOrderConfirmed == null) {
        break missingId;
      }

      id = R.id.evoucher_redeem;
      TextView evoucherRedeem = ViewBindings.findChildViewById(rootView, id);
      if (evoucherRedeem == null) {
        break missingId;
      }

      id = R.id.evoucher_top;
      LinearLayout evoucherTop = ViewBindings.findChildViewById(rootView, id);
      if (evoucherTop == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      // The declared HorizontalScrollView type is what the found view is cast to, so the layout
      // must use that class or a subclass here.
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.invalidTrackingNoTV;
      TextView invalidTrackingNoTV = ViewBindings.findChildViewById(rootView, id);
      if (invalidTrackingNoTV == null) {
        break missingId;
      }

      id = R.id.list;
      // The id is list and the view must be a ListView or a subclass of it.
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.orderCancelledTV;
      TextView orderCancelledTV = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelledTV == null) {
        break missingId;
      }

      id = R.id.orderConfirmedTV;
      TextView orderConfirmedTV = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedTV == null) {
        break missingId;
      }

      id = R.id.orderNotConfirmedTV;
      TextView orderNotConfirmedTV = ViewBindings.findChildViewById(rootView, id);
      if (orderNotConfirmedTV == null) {
        break missingId;
      }

      id = R.id.paymentRejectedTV;
      TextView paymentRejectedTV = ViewBindings.findChildViewById(rootView, id);
      if (paymentRejectedTV == null) {
        break missingId;
      }

      id = R.id.sellerRefundedTV;
      TextView sellerRefundedTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerRefundedTV == null) {
        break missingId;
      }

      id = R.id.shippedCompletedTV;
      TextView shippedCompletedTV = ViewBindings.findChildViewById(rootView, id);
      if (shippedCompletedTV == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      // The view must be the androidx SwipeRefreshLayout or a subclass; a view of any other class
      // under this id fails the cast.
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all 27 lookups succeed, so a root
      // of another type gets past every check and then fails with ClassCastException instead of
      // the missing-view message.
      return new BuynoworderMainBinding((CoordinatorLayout) rootView, all, allEvoucherAvailable,
          allEvoucherExpired, allEvoucherRedeem, allTop, appBarLayout, buyNowOrderSwitcher,
          buyerPaidTV, buyerReceivedTV, buyerYetReceivedTV, evoucherAvailable, evoucherExpired,
          evoucherOrderConfirmed, evoucherRedeem, evoucherTop, horizontalScrollView1,
          invalidTrackingNoTV, list, mainLayout, orderCancelledTV, orderConfirmedTV,
          orderNotConfirmedTV, paymentRejectedTV, sellerRefundedTV, shippedCompletedTV, swiperefresh,
          toolbar);
    }
    // Reached only through a break, when id holds the first absent id. For example, if every
    // lookup up to toolbar succeeds but toolbar is missing, the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
