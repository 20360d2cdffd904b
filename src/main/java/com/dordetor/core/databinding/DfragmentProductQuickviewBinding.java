/*
 * Binds the dfragment_product_quickview layout by collecting nine required children of a
 * FrameLayout root into public fields. These include a ViewPager, a Spinner, a ButtonRoboto and
 * several TextViewRoboto views. Both inflate overloads inflate the layout and pass the root to
 * bind, so every binding goes through the same lookups. bind returns only when all nine children
 * are found and otherwise throws with the name of the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.ButtonRoboto;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;

public final class DfragmentProductQuickviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the library type ButtonRoboto, so the view with id btn_buyNow must be that class
   * or a subclass; the lookup result is cast on assignment and otherwise fails with
   * ClassCastException.
   */
  @NonNull
  public final ButtonRoboto btnBuyNow;

  @NonNull
  public final Spinner dropOptions;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final ViewPager productImagePager;

  @NonNull
  public final ScrollView scrollDetails;

  @NonNull
  public final TextViewRoboto txtPagingNum;

  @NonNull
  public final TextViewRoboto txtPrice;

  @NonNull
  public final TextViewRoboto txtTitle;

  @NonNull
  public final LinearLayout vertDetailWrapper;

  /**
   * Only bind calls this, after every lookup has succeeded; the values are stored unchecked.
   */
  private DfragmentProductQuickviewBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRoboto btnBuyNow, @NonNull Spinner dropOptions,
      @NonNull ImageView imgCloseDialog, @NonNull ViewPager productImagePager,
      @NonNull ScrollView scrollDetails, @NonNull TextViewRoboto txtPagingNum,
      @NonNull TextViewRoboto txtPrice, @NonNull TextViewRoboto txtTitle,
      @NonNull LinearLayout vertDetailWrapper) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.dropOptions = dropOptions;
    this.imgCloseDialog = imgCloseDialog;
    this.productImagePager = productImagePager;
    this.scrollDetails = scrollDetails;
    this.txtPagingNum = txtPagingNum;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
    this.vertDetailWrapper = vertDetailWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfragmentProductQuickviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfragmentProductQuickviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dfragment_product_quickview, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfragmentProductQuickviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    // Lookups run in field order and id is updated before each one, so when both txt_price and
    // txt_title are missing, only txt_price is reported.
    missingId: {
      id = R.id.btn_buyNow;
      ButtonRoboto btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.drop_options;
      Spinner dropOptions = ViewBindings.findChildViewById(rootView, id);
      if (dropOptions == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.productImagePager;
      ViewPager productImagePager = ViewBindings.findChildViewById(rootView, id);
      if (productImagePager == null) {
        break missingId;
      }

      id = R.id.scroll_details;
      ScrollView scrollDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetails == null) {
        break missingId;
      }

      id = R.id.txt_paging_num;
      TextViewRoboto txtPagingNum = ViewBindings.findChildViewById(rootView, id);
      if (txtPagingNum == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextViewRoboto txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextViewRoboto txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vert_detail_wrapper;
      LinearLayout vertDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vertDetailWrapper == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root cast is the only unchecked step and throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new DfragmentProductQuickviewBinding((FrameLayout) rootView, btnBuyNow, dropOptions,
          imgCloseDialog, productImagePager, scrollDetails, txtPagingNum, txtPrice, txtTitle,
          vertDetailWrapper);
    }
    // Only reached by a break; the numeric id becomes its resource name so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
