/*
 * Holds typed references to the views of the bottom_sheet_combine_shipping layout: one image view,
 * ten text views and a FlowLayout under a relative layout root. The inflate overloads build the
 * layout and hand the root to bind. bind reuses the root as bottomSheetCombineShipment, resolves
 * the twelve children by id in a fixed order, and calls the private constructor only when all are
 * found. The binding holds these views and has no other state, so filling them and handling input
 * is left to callers.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.layout.FlowLayout;

public final class BottomSheetCombineShippingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. The root is cast instead of searched for, because findChildViewById
   * skips the view it starts from.
   */
  @NonNull
  public final RelativeLayout bottomSheetCombineShipment;

  @NonNull
  public final ImageView combineShippingCross;

  @NonNull
  public final TextView combineShippingQuantityOne;

  @NonNull
  public final TextView combineShippingQuantityThree;

  @NonNull
  public final TextView combineShippingQuantityTwo;

  @NonNull
  public final TextView courierInternational;

  @NonNull
  public final TextView courierPm;

  @NonNull
  public final TextView courierSabah;

  @NonNull
  public final TextView courierSarawak;

  @NonNull
  public final TextView firstUnitCombineShipping;

  /**
   * Typed as FlowLayout from com.dordetor.library, so this binding depends on that library being
   * on the classpath.
   */
  @NonNull
  public final FlowLayout flowPopularKeywordWrapper;

  @NonNull
  public final TextView orangeFirstUnit;

  @NonNull
  public final TextView subsequentUnitCombineShipping;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private BottomSheetCombineShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheetCombineShipment, @NonNull ImageView combineShippingCross,
      @NonNull TextView combineShippingQuantityOne,
      @NonNull TextView combineShippingQuantityThree,
      @NonNull TextView combineShippingQuantityTwo, @NonNull TextView courierInternational,
      @NonNull TextView courierPm, @NonNull TextView courierSabah, @NonNull TextView courierSarawak,
      @NonNull TextView firstUnitCombineShipping,
      @NonNull FlowLayout flowPopularKeywordWrapper, @NonNull TextView orangeFirstUnit,
      @NonNull TextView subsequentUnitCombineShipping) {
    this.rootView = rootView;
    this.bottomSheetCombineShipment = bottomSheetCombineShipment;
    this.combineShippingCross = combineShippingCross;
    this.combineShippingQuantityOne = combineShippingQuantityOne;
    this.combineShippingQuantityThree = combineShippingQuantityThree;
    this.combineShippingQuantityTwo = combineShippingQuantityTwo;
    this.courierInternational = courierInternational;
    this.courierPm = courierPm;
    this.courierSabah = courierSabah;
    this.courierSarawak = courierSarawak;
    this.firstUnitCombineShipping = firstUnitCombineShipping;
    this.flowPopularKeywordWrapper = flowPopularKeywordWrapper;
    this.orangeFirstUnit = orangeFirstUnit;
    this.subsequentUnitCombineShipping = subsequentUnitCombineShipping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCombineShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds the root without layout params from a container, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCombineShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params for
    // that container, while attaching is left to the next line. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_combine_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCombineShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any child id is
      // checked.
      RelativeLayout bottomSheetCombineShipment = (RelativeLayout) rootView;

      id = R.id.combine_shipping_cross;
      ImageView combineShippingCross = ViewBindings.findChildViewById(rootView, id);
      if (combineShippingCross == null) {
        break missingId;
      }

      // The quantity lookups run in the order one, three, two, following the statements rather
      // than the names. This decides which id is reported when several are missing: with both
      // quantity_two and quantity_three absent, the message names quantity_three.
      id = R.id.combine_shipping_quantity_one;
      TextView combineShippingQuantityOne = ViewBindings.findChildViewById(rootView, id);
      if (combineShippingQuantityOne == null) {
        break missingId;
      }

      id = R.id.combine_shipping_quantity_three;
      TextView combineShippingQuantityThree = ViewBindings.findChildViewById(rootView, id);
      if (combineShippingQuantityThree == null) {
        break missingId;
      }

      id = R.id.combine_shipping_quantity_two;
      TextView combineShippingQuantityTwo = ViewBindings.findChildViewById(rootView, id);
      if (combineShippingQuantityTwo == null) {
        break missingId;
      }

      id = R.id.courier_international;
      TextView courierInternational = ViewBindings.findChildViewById(rootView, id);
      if (courierInternational == null) {
        break missingId;
      }

      id = R.id.courier_pm;
      TextView courierPm = ViewBindings.findChildViewById(rootView, id);
      if (courierPm == null) {
        break missingId;
      }

      id = R.id.courier_sabah;
      TextView courierSabah = ViewBindings.findChildViewById(rootView, id);
      if (courierSabah == null) {
        break missingId;
      }

      id = R.id.courier_sarawak;
      TextView courierSarawak = ViewBindings.findChildViewById(rootView, id);
      if (courierSarawak == null) {
        break missingId;
      }

      id = R.id.first_unit_combine_shipping;
      TextView firstUnitCombineShipping = ViewBindings.findChildViewById(rootView, id);
      if (firstUnitCombineShipping == null) {
        break missingId;
      }

      id = R.id.flow_popular_keyword_wrapper;
      // FlowLayout comes from com.dordetor.library rather than the platform. The result is cast on
      // assignment, so a view with this id of any other class throws ClassCastException instead of
      // reporting a missing id.
      FlowLayout flowPopularKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flowPopularKeywordWrapper == null) {
        break missingId;
      }

      // Looked up after the FlowLayout, so a FlowLayout id held by a view of the wrong class
      // throws before orange_first_unit is checked.
      id = R.id.orange_first_unit;
      TextView orangeFirstUnit = ViewBindings.findChildViewById(rootView, id);
      if (orangeFirstUnit == null) {
        break missingId;
      }

      id = R.id.subsequent_unit_combine_shipping;
      TextView subsequentUnitCombineShipping = ViewBindings.findChildViewById(rootView, id);
      if (subsequentUnitCombineShipping == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as bottomSheetCombineShipment, so the
      // first two constructor arguments are one view.
      return new BottomSheetCombineShippingBinding((RelativeLayout) rootView,
          bottomSheetCombineShipment, combineShippingCross, combineShippingQuantityOne,
          combineShippingQuantityThree, combineShippingQuantityTwo, courierInternational,
          courierPm, courierSabah, courierSarawak, firstUnitCombineShipping,
          flowPopularKeywordWrapper, orangeFirstUnit, subsequentUnitCombineShipping);
    }
    // getResourceName turns the id left by the failed step into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
