/*
 * Holds typed references to the views of the mybuynoworder_detail_new layout, whose root is a
 * CoordinatorLayout, so callers reach the switcher, the two buttons, the footer, the scroll view
 * and the toolbar without doing their own id lookups. The inflate overloads turn the layout into a
 * view tree and hand it to bind. bind resolves each required child by id and builds the holder
 * through the private constructor. bind can also be called on its own for a tree inflated
 * elsewhere, as long as its root is a CoordinatorLayout. Every field is set once, so a holder
 * stays tied to the one tree it was built from.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class MybuynoworderDetailNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderDetailSwitcher;

  @NonNull
  public final Button eVoucherBtn;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout mybuynoworderDetail1NewLayout;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, after every view argument has been found non-null.
   */
  private MybuynoworderDetailNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewSwitcher buyNowOrderDetailSwitcher, @NonNull Button eVoucherBtn,
      @NonNull RelativeLayout footer, @NonNull FrameLayout frame, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout mybuynoworderDetail1NewLayout, @NonNull Button paymentBtn,
      @NonNull ScrollView scrollview, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.buyNowOrderDetailSwitcher = buyNowOrderDetailSwitcher;
    this.eVoucherBtn = eVoucherBtn;
    this.footer = footer;
    this.frame = frame;
    this.loadingView = loadingView;
    this.mybuynoworderDetail1NewLayout = mybuynoworderDetail1NewLayout;
    this.paymentBtn = paymentBtn;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so the
    // parent only supplies layout params; parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.mybuynoworder_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderDetailNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves the id of the failing view in
    // id; views are checked in this fixed order and only the first absent one is reported.
    missingId: {
      id = R.id.buyNowOrderDetailSwitcher;
      ViewSwitcher buyNowOrderDetailSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderDetailSwitcher == null) {
        break missingId;
      }

      id = R.id.eVoucherBtn;
      Button eVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mybuynoworder_detail_1_new_layout;
      LinearLayout mybuynoworderDetail1NewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mybuynoworderDetail1NewLayout == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      return new MybuynoworderDetailNewBinding((CoordinatorLayout) rootView,
          buyNowOrderDetailSwitcher, eVoucherBtn, footer, frame, loadingView,
          mybuynoworderDetail1NewLayout, paymentBtn, scrollview, toolbar, toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a package:type/entry
    // name, so a missing footer gives a message ending in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
