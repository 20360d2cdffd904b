/*
 * Binds the payment_options screen, a CoordinatorLayout root, to a holder of its app bar, toolbar,
 * error views, payment lists and a ViewSwitcher. Either inflate overload inflates the layout and
 * passes the tree to bind. bind resolves fifteen children by ID in declaration order, takes
 * coorLayout as the root itself, and builds the holder only when all are found. The first absent
 * ID ends the lookups and is reported by name in a NullPointerException, so a layout that drops or
 * renames any of these IDs fails at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class PaymentOptionsBinding implements ViewBinding {
  /**
   * getRoot returns this field, and the same object is also published as coorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This view is not looked up: bind assigns the root itself here, so coorLayout and getRoot() are
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView noticeTV;

  @NonNull
  public final TextView orderMsg;

  @NonNull
  public final LinearLayout paymentCheckingView;

  @NonNull
  public final LinearLayout paymentOptView;

  /**
   * The layout must contain both this ListView and paymentOptionsRV, since bind fails if either ID
   * is missing.
   */
  @NonNull
  public final ListView paymentOptionsList;

  @NonNull
  public final RecyclerView paymentOptionsRV;

  /**
   * bind only requires this ViewSwitcher to exist and does not change which child it displays.
   */
  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  private PaymentOptionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coorLayout,
      @NonNull RelativeLayout errorParent, @NonNull ImageView failToLoadIV,
      @NonNull TextView failToLoadTV, @NonNull TextView failToLoadTV2,
      @NonNull ImageView imageView1, @NonNull TextView noticeTV, @NonNull TextView orderMsg,
      @NonNull LinearLayout paymentCheckingView, @NonNull LinearLayout paymentOptView,
      @NonNull ListView paymentOptionsList, @NonNull RecyclerView paymentOptionsRV,
      @NonNull ViewSwitcher switcher, @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coorLayout = coorLayout;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.imageView1 = imageView1;
    this.noticeTV = noticeTV;
    this.orderMsg = orderMsg;
    this.paymentCheckingView = paymentCheckingView;
    this.paymentOptView = paymentOptView;
    this.paymentOptionsList = paymentOptionsList;
    this.paymentOptionsRV = paymentOptionsRV;
    this.switcher = switcher;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated root is returned rather than parent. Attaching happens
    // through addView only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup IDs come from the layout's resource names, which here differ from the field names
      // (app_bar_layout for appBarLayout, error_parent for errorParent).
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast runs after the app bar lookup, so a root of the wrong type surfaces as
      // ClassCastException only if app_bar_layout was found.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      // ImageView and TextView children are matched by ID alone; the assignment cast checks that
      // each has the declared type.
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

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noticeTV;
      TextView noticeTV = ViewBindings.findChildViewById(rootView, id);
      if (noticeTV == null) {
        break missingId;
      }

      id = R.id.orderMsg;
      TextView orderMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderMsg == null) {
        break missingId;
      }

      id = R.id.paymentCheckingView;
      LinearLayout paymentCheckingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCheckingView == null) {
        break missingId;
      }

      id = R.id.paymentOptView;
      LinearLayout paymentOptView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptView == null) {
        break missingId;
      }

      id = R.id.paymentOptionsList;
      ListView paymentOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsList == null) {
        break missingId;
      }

      id = R.id.paymentOptionsRV;
      RecyclerView paymentOptionsRV = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRV == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx appcompat Toolbar, so a view with this ID that is a platform
      // android.widget.Toolbar would fail the assignment cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentOptionsBinding((CoordinatorLayout) rootView, appBarLayout, coorLayout,
          errorParent, failToLoadIV, failToLoadTV, failToLoadTV2, imageView1, noticeTV, orderMsg,
          paymentCheckingView, paymentOptView, paymentOptionsList, paymentOptionsRV, switcher,
          textView2, toolbar);
    }
    // Example: if paymentOptionsRV is missing, the eleven lookups before it succeed, id is left at
    // R.id.paymentOptionsRV, and switcher, textView2 and toolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
