/*
 * Wraps an inflated fragment_map_e_voucher view tree in typed, non-null references, so callers
 * reach its toolbar, outlet list, outlet detail sheet and error views without repeated lookups.
 * Callers get an instance from inflate, which builds the tree from the layout resource and then
 * hands it to bind, or from bind directly on a tree they already hold. bind resolves each required
 * view by id in a fixed order and throws on the first one absent, so a constructed binding never
 * holds a null field. All fields are final and set once by the private constructor.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentMapEVoucherBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the supplied view to CoordinatorLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bottomListoffset;

  @NonNull
  public final TextView bottomListoffset1;

  @NonNull
  public final LinearLayout bottomSheetOutletDetail;

  @NonNull
  public final LinearLayout bottomSheetOutletList;

  @NonNull
  public final LinearLayout bottomSheetOutletWrapper;

  @NonNull
  public final FrameLayout contentWrapper;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot refer
   * to the same object.
   */
  @NonNull
  public final CoordinatorLayout coorLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View darkTransparentBackground;

  @NonNull
  public final LinearLayout dialOutletLinear;

  @NonNull
  public final RecyclerView eVoucherOutletRecycleView;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ImageView imageOutletDetail1;

  @NonNull
  public final ImageView imageOutletDetail2;

  @NonNull
  public final LinearLayout outletAddressDetail;

  @NonNull
  public final TextView outletDetailAddress1;

  @NonNull
  public final LinearLayout outletDetailCross;

  @NonNull
  public final Button outletDetailDirectionButton;

  @NonNull
  public final TextView outletDetailPhoneNo;

  @NonNull
  public final TextView outletDetailStatus;

  @NonNull
  public final TextView outletDetailTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every required view has been found. The
   * arguments follow the order of the fields.
   */
  private FragmentMapEVoucherBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bottomListoffset, @NonNull TextView bottomListoffset1,
      @NonNull LinearLayout bottomSheetOutletDetail, @NonNull LinearLayout bottomSheetOutletList,
      @NonNull LinearLayout bottomSheetOutletWrapper, @NonNull FrameLayout contentWrapper,
      @NonNull CoordinatorLayout coorLayout, @NonNull View darkTransparentBackground,
      @NonNull LinearLayout dialOutletLinear, @NonNull RecyclerView eVoucherOutletRecycleView,
      @NonNull RelativeLayout errorParent, @NonNull ImageView failToLoadIV,
      @NonNull TextView failToLoadTV, @NonNull TextView failToLoadTV2,
      @NonNull ImageView imageOutletDetail1, @NonNull ImageView imageOutletDetail2,
      @NonNull LinearLayout outletAddressDetail, @NonNull TextView outletDetailAddress1,
      @NonNull LinearLayout outletDetailCross, @NonNull Button outletDetailDirectionButton,
      @NonNull TextView outletDetailPhoneNo, @NonNull TextView outletDetailStatus,
      @NonNull TextView outletDetailTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomListoffset = bottomListoffset;
    this.bottomListoffset1 = bottomListoffset1;
    this.bottomSheetOutletDetail = bottomSheetOutletDetail;
    this.bottomSheetOutletList = bottomSheetOutletList;
    this.bottomSheetOutletWrapper = bottomSheetOutletWrapper;
    this.contentWrapper = contentWrapper;
    this.coorLayout = coorLayout;
    this.darkTransparentBackground = darkTransparentBackground;
    this.dialOutletLinear = dialOutletLinear;
    this.eVoucherOutletRecycleView = eVoucherOutletRecycleView;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.imageOutletDetail1 = imageOutletDetail1;
    this.imageOutletDetail2 = imageOutletDetail2;
    this.outletAddressDetail = outletAddressDetail;
    this.outletDetailAddress1 = outletDetailAddress1;
    this.outletDetailCross = outletDetailCross;
    this.outletDetailDirectionButton = outletDetailDirectionButton;
    this.outletDetailPhoneNo = outletDetailPhoneNo;
    this.outletDetailStatus = outletDetailStatus;
    this.outletDetailTitle = outletDetailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view passed to bind, or the one inflate created, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentMapEVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapEVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. A non-null parent then only supplies
    // the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_map_e_voucher, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      // The root is added before bind runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order listed below and stops at the first absent one. For example, if
   * bottomListoffset exists but bottomListoffset1 does not, id holds R.id.bottomListoffset1 when
   * the block exits, the exception names that resource, and no later view is looked up.
   */
  @NonNull
  public static FragmentMapEVoucherBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Each found view falls through to the next lookup. A break skips the constructor and lands on
    // the throw after the block, so the return runs only when all 23 looked-up views exist.
    missingId: {
      id = R.id.bottomListoffset;
      // The result is cast to the variable's type at this assignment. A view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      TextView bottomListoffset = ViewBindings.findChildViewById(rootView, id);
      if (bottomListoffset == null) {
        break missingId;
      }

      id = R.id.bottomListoffset1;
      TextView bottomListoffset1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomListoffset1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_outlet_detail;
      LinearLayout bottomSheetOutletDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOutletDetail == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_outlet_list;
      LinearLayout bottomSheetOutletList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOutletList == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_outlet_wrapper;
      LinearLayout bottomSheetOutletWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOutletWrapper == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      FrameLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // No id is set for this step because no lookup happens. A root that is not a
      // CoordinatorLayout throws ClassCastException here, not the NullPointerException below.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;

      id = R.id.dark_transparent_background;
      View darkTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (darkTransparentBackground == null) {
        break missingId;
      }

      id = R.id.dial_outlet_linear;
      LinearLayout dialOutletLinear = ViewBindings.findChildViewById(rootView, id);
      if (dialOutletLinear == null) {
        break missingId;
      }

      id = R.id.e_voucher_outlet_recycle_view;
      RecyclerView eVoucherOutletRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherOutletRecycleView == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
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

      id = R.id.image_outlet_detail_1;
      ImageView imageOutletDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (imageOutletDetail1 == null) {
        break missingId;
      }

      id = R.id.image_outlet_detail_2;
      ImageView imageOutletDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (imageOutletDetail2 == null) {
        break missingId;
      }

      id = R.id.outlet_address_detail;
      LinearLayout outletAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (outletAddressDetail == null) {
        break missingId;
      }

      id = R.id.outlet_detail_address_1;
      TextView outletDetailAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailAddress1 == null) {
        break missingId;
      }

      id = R.id.outlet_detail_cross;
      LinearLayout outletDetailCross = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailCross == null) {
        break missingId;
      }

      id = R.id.outlet_detail_direction_button;
      Button outletDetailDirectionButton = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailDirectionButton == null) {
        break missingId;
      }

      id = R.id.outlet_detail_phone_no;
      TextView outletDetailPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailPhoneNo == null) {
        break missingId;
      }

      id = R.id.outlet_detail_status;
      TextView outletDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailStatus == null) {
        break missingId;
      }

      id = R.id.outlet_detail_title;
      TextView outletDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (outletDetailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable is the androidx Toolbar, so a layout using android.widget.Toolbar under this
      // id fails the cast rather than the null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and coorLayout end up as the
      // same object.
      return new FragmentMapEVoucherBinding((CoordinatorLayout) rootView, bottomListoffset,
          bottomListoffset1, bottomSheetOutletDetail, bottomSheetOutletList, bottomSheetOutletWrapper,
          contentWrapper, coorLayout, darkTransparentBackground, dialOutletLinear,
          eVoucherOutletRecycleView, errorParent, failToLoadIV, failToLoadTV, failToLoadTV2,
          imageOutletDetail1, imageOutletDetail2, outletAddressDetail, outletDetailAddress1,
          outletDetailCross, outletDetailDirectionButton, outletDetailPhoneNo, outletDetailStatus,
          outletDetailTitle, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/entry" form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported by throwing, never by returning null, so callers cannot receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
