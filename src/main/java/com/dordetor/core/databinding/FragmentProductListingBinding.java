/*
 * Wraps the fragment_product_listing layout in typed references to its CoordinatorLayout root and
 * 30 descendant views. The views include an app bar and toolbar, a sorting spinner, a store search
 * field, a RecyclerView, a ProgressWheel, and error and no-result panels. The inflate overloads
 * build the tree and pass it to bind. bind resolves each id in a fixed order and passes the views
 * to the private constructor. It throws a NullPointerException naming the first id it cannot find,
 * so every public field is non-null once an instance exists.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

public final class FragmentProductListingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * FilterFrameLayout and SearchFrameLayout keep the capitalised spelling of their ids, unlike the
   * other fields, which are camel-cased forms of snake_case ids such as app_bar_layout.
   */
  @NonNull
  public final FrameLayout FilterFrameLayout;

  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final FrameLayout croutonHandle;

  @NonNull
  public final Spinner dropSorting;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final RelativeLayout errorParent;

  /**
   * etxtStoreSearch is an EditTextLossFocus from the dordetor library; the view in the layout
   * under this id must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final EditTextLossFocus etxtStoreSearch;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ImageView filterIV;

  @NonNull
  public final FrameLayout frameStoreInfo;

  /**
   * horizontalScrollView1 is a LinearLayout despite its name; code that needs scroll methods
   * cannot call them on this field.
   */
  @NonNull
  public final LinearLayout horizontalScrollView1;

  @NonNull
  public final LinearLayout horzTabs;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final FrameLayout listContentParent;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final ImageView noResultIcon;

  /**
   * A ProgressWheel from the dordetor drawables package; bind casts the view under progress_wheel
   * to this class.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView recyProductListing;

  @NonNull
  public final CardView storeInfoCardView;

  /**
   * storeInfoRL is a LinearLayout, not a RelativeLayout; only errorParent is typed as
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout storeInfoRL;

  /**
   * subToolbar is a CardView; the real Toolbar is the separate toolbar field.
   */
  @NonNull
  public final CardView subToolbar;

  @NonNull
  public final ImageView switchIV;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * The androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtStoreSearch;

  @NonNull
  public final LinearLayout vertContentWrapper;

  /**
   * Private, so instances come only from bind after all 30 lookups have passed.
   */
  private FragmentProductListingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout FilterFrameLayout, @NonNull FrameLayout SearchFrameLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentParent,
      @NonNull FrameLayout croutonHandle, @NonNull Spinner dropSorting, @NonNull TextView emptyTV,
      @NonNull RelativeLayout errorParent, @NonNull EditTextLossFocus etxtStoreSearch,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull ImageView filterIV,
      @NonNull FrameLayout frameStoreInfo, @NonNull LinearLayout horizontalScrollView1,
      @NonNull LinearLayout horzTabs, @NonNull ImageView imgClear,
      @NonNull FrameLayout listContentParent, @NonNull LinearLayout noResult,
      @NonNull ImageView noResultIcon, @NonNull ProgressWheel progressWheel,
      @NonNull RecyclerView recyProductListing, @NonNull CardView storeInfoCardView,
      @NonNull LinearLayout storeInfoRL, @NonNull CardView subToolbar,
      @NonNull ImageView switchIV, @NonNull ViewSwitcher switcher, @NonNull Toolbar toolbar,
      @NonNull TextView txtStoreSearch, @NonNull LinearLayout vertContentWrapper) {
    this.rootView = rootView;
    this.FilterFrameLayout = FilterFrameLayout;
    this.SearchFrameLayout = SearchFrameLayout;
    this.appBarLayout = appBarLayout;
    this.contentParent = contentParent;
    this.croutonHandle = croutonHandle;
    this.dropSorting = dropSorting;
    this.emptyTV = emptyTV;
    this.errorParent = errorParent;
    this.etxtStoreSearch = etxtStoreSearch;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.filterIV = filterIV;
    this.frameStoreInfo = frameStoreInfo;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horzTabs = horzTabs;
    this.imgClear = imgClear;
    this.listContentParent = listContentParent;
    this.noResult = noResult;
    this.noResultIcon = noResultIcon;
    this.progressWheel = progressWheel;
    this.recyProductListing = recyProductListing;
    this.storeInfoCardView = storeInfoCardView;
    this.storeInfoRL = storeInfoRL;
    this.subToolbar = subToolbar;
    this.switchIV = switchIV;
    this.switcher = switcher;
    this.toolbar = toolbar;
    this.txtStoreSearch = txtStoreSearch;
    this.vertContentWrapper = vertContentWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast, which is what a fragment would return as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout params then come from the
    // layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. Adding is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_product_listing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's id.
    int id;
    // Ids are checked from FilterFrameLayout to vert_content_wrapper. If error_parent and
    // no_result are both absent, the block breaks at error_parent, and only that name reaches the
    // exception.
    missingId: {
      id = R.id.FilterFrameLayout;
      // Each result is cast to its declared type on assignment, so a view of the wrong class
      // throws ClassCastException rather than breaking out of the block.
      FrameLayout FilterFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (FilterFrameLayout == null) {
        break missingId;
      }

      id = R.id.SearchFrameLayout;
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      // From here on, the ids are snake_case while the fields and locals are camel case, so a
      // renamed id changes the R.id constant used here but not the field name.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.crouton_handle;
      FrameLayout croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }

      id = R.id.drop_sorting;
      Spinner dropSorting = ViewBindings.findChildViewById(rootView, id);
      if (dropSorting == null) {
        break missingId;
      }

      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.etxt_store_search;
      // Found by id like the others; the custom class must be on the inflater's classpath for the
      // layout to inflate at all.
      EditTextLossFocus etxtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (etxtStoreSearch == null) {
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

      id = R.id.filterIV;
      ImageView filterIV = ViewBindings.findChildViewById(rootView, id);
      if (filterIV == null) {
        break missingId;
      }

      id = R.id.frame_store_info;
      FrameLayout frameStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameStoreInfo == null) {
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

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.list_content_parent;
      FrameLayout listContentParent = ViewBindings.findChildViewById(rootView, id);
      if (listContentParent == null) {
        break missingId;
      }

      id = R.id.no_result;
      LinearLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // Lookup of the library ProgressWheel; a plain platform progress view under this id would
      // fail the cast.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recy_product_listing;
      RecyclerView recyProductListing = ViewBindings.findChildViewById(rootView, id);
      if (recyProductListing == null) {
        break missingId;
      }

      id = R.id.storeInfoCardView;
      CardView storeInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoCardView == null) {
        break missingId;
      }

      id = R.id.storeInfoRL;
      LinearLayout storeInfoRL = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoRL == null) {
        break missingId;
      }

      id = R.id.sub_toolbar;
      CardView subToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subToolbar == null) {
        break missingId;
      }

      id = R.id.switchIV;
      ImageView switchIV = ViewBindings.findChildViewById(rootView, id);
      if (switchIV == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved as the androidx Toolbar type declared above, matching the field's type.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_store_search;
      TextView txtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreSearch == null) {
        break missingId;
      }

      id = R.id.vert_content_wrapper;
      LinearLayout vertContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vertContentWrapper == null) {
        break missingId;
      }

      // Reached only when all 30 lookups are non-null; the root cast to CoordinatorLayout can
      // still throw ClassCastException if the layout's root differs.
      return new FragmentProductListingBinding((CoordinatorLayout) rootView, FilterFrameLayout,
          SearchFrameLayout, appBarLayout, contentParent, croutonHandle, dropSorting, emptyTV,
          errorParent, etxtStoreSearch, failToLoadIV, failToLoadTV, failToLoadTV2, filterIV,
          frameStoreInfo, horizontalScrollView1, horzTabs, imgClear, listContentParent, noResult,
          noResultIcon, progressWheel, recyProductListing, storeInfoCardView, storeInfoRL,
          subToolbar, switchIV, switcher, toolbar, txtStoreSearch, vertContentWrapper);
    }
    // Resolves the id of the first missing view into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, thrown from bind and so also from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
