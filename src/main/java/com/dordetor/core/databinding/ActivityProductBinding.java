/*
 * Binds the activity_product layout, whose root is a FrameLayout, to fifteen typed view
 * references, among them a DrawerLayout, two Toolbar instances and three TextView fields. inflate
 * builds the tree and hands its root to bind. bind finds each id below that root in a fixed order
 * and builds the binding only if every one is present; otherwise it throws, naming the first
 * absent id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityProductBinding implements ViewBinding {
  /**
   * Stored after bind casts its argument, so the view passed to bind must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final TextView auctionTab;

  @NonNull
  public final TextView buynowTab;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout croutonHandle;

  /**
   * Found by searching below the root and typed as DrawerLayout, which does not extend
   * FrameLayout, so this is never the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView filterIV;

  /**
   * Typed as LinearLayout despite its name, so the inflated view with this id must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout horizontalScrollView1;

  @NonNull
  public final LinearLayout horzTabs;

  @NonNull
  public final LinearLayout leftDrawer;

  @NonNull
  public final ImageView switchIV;

  /**
   * toolbar and toolbarWrapper are resolved from two separate ids, and the binding requires both
   * to exist as Toolbar views.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarWrapper;

  @NonNull
  public final LinearLayout vertContentWrapper;

  /**
   * Simply stores the fifteen references; bind guarantees none of them is null before calling
   * here.
   */
  private ActivityProductBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout SearchFrameLayout, @NonNull TextView allTab, @NonNull TextView auctionTab,
      @NonNull TextView buynowTab, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout croutonHandle, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView filterIV, @NonNull LinearLayout horizontalScrollView1,
      @NonNull LinearLayout horzTabs, @NonNull LinearLayout leftDrawer, @NonNull ImageView switchIV,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarWrapper,
      @NonNull LinearLayout vertContentWrapper) {
    this.rootView = rootView;
    this.SearchFrameLayout = SearchFrameLayout;
    this.allTab = allTab;
    this.auctionTab = auctionTab;
    this.buynowTab = buynowTab;
    this.contentFrame = contentFrame;
    this.croutonHandle = croutonHandle;
    this.drawerLayout = drawerLayout;
    this.filterIV = filterIV;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horzTabs = horzTabs;
    this.leftDrawer = leftDrawer;
    this.switchIV = switchIV;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.vertContentWrapper = vertContentWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for placing getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns root itself, while the non-null parent, if given, still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // Requires a non-null parent when true; a null parent here throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported while root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is updated before each lookup, the break exposes the failing one. For example, if
    // only toolbar_wrapper is absent, the thirteen lookups before it succeed and id equals
    // R.id.toolbar_wrapper when the block ends.
    missingId: {
      id = R.id.SearchFrameLayout;
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      id = R.id.all_tab;
      TextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.auction_tab;
      TextView auctionTab = ViewBindings.findChildViewById(rootView, id);
      if (auctionTab == null) {
        break missingId;
      }

      id = R.id.buynow_tab;
      TextView buynowTab = ViewBindings.findChildViewById(rootView, id);
      if (buynowTab == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.crouton_handle;
      FrameLayout croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.filterIV;
      ImageView filterIV = ViewBindings.findChildViewById(rootView, id);
      if (filterIV == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      LinearLayout horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.horz_tabs;
      LinearLayout horzTabs = ViewBindings.findChildViewById(rootView, id);
      if (horzTabs == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      LinearLayout leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.switchIV;
      ImageView switchIV = ViewBindings.findChildViewById(rootView, id);
      if (switchIV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the view with this id is not an androidx Toolbar, the generic lookup's implicit cast
      // throws ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      Toolbar toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.vert_content_wrapper;
      LinearLayout vertContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vertContentWrapper == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups returned non-null; a root that is not a FrameLayout
      // fails this cast with ClassCastException.
      return new ActivityProductBinding((FrameLayout) rootView, SearchFrameLayout, allTab,
          auctionTab, buynowTab, contentFrame, croutonHandle, drawerLayout, filterIV,
          horizontalScrollView1, horzTabs, leftDrawer, switchIV, toolbar, toolbarWrapper,
          vertContentWrapper);
    }
    // Converts the failing int id into its package:type/entry resource name, so the message
    // identifies the missing view by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
