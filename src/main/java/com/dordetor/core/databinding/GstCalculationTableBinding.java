/*
 * Binds the gst_calculation_table layout: a RelativeLayout root holding eleven row views and one
 * ncdesc text view. Each row is wrapped in a GstItemBinding. bind finds each row container by id
 * under the root and then calls GstItemBinding.bind on it. That way each row's own views are
 * searched only inside that row, so rows can reuse the same child ids without clashing. A missing
 * row or text view stops binding with a NullPointerException naming its id. A row that lacks one
 * of its own views fails inside GstItemBinding.bind instead.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class GstCalculationTableBinding implements ViewBinding {
  /**
   * Same object as parentLayout, since bind fills both from the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each GstItemBinding field wraps one row view. Its txtRM, txtTitle and txtTotal are found
   * within that row alone.
   */
  @NonNull
  public final GstItemBinding adjustmentWrapper;

  @NonNull
  public final GstItemBinding couponWrapper;

  @NonNull
  public final GstItemBinding discountWrapper;

  @NonNull
  public final GstItemBinding financeChargeWrapper;

  @NonNull
  public final GstItemBinding gTotalWrapper;

  @NonNull
  public final GstItemBinding gstWrapper;

  @NonNull
  public final GstItemBinding lelongvoucherWrapper;

  /**
   * The only TextView field. It is used as found, with no row binding around it.
   */
  @NonNull
  public final TextView ncdesc;

  @NonNull
  public final GstItemBinding netpayTotalWrapper;

  /**
   * The root itself rather than a looked-up child, so it is never the cause of a missing-id error.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final GstItemBinding promodiscWrapper;

  @NonNull
  public final GstItemBinding shippingWrapper;

  @NonNull
  public final GstItemBinding subtotalWrapper;

  /**
   * Private, so instances come only from bind, after every row and ncdesc have been found and
   * bound.
   */
  private GstCalculationTableBinding(@NonNull RelativeLayout rootView,
      @NonNull GstItemBinding adjustmentWrapper, @NonNull GstItemBinding couponWrapper,
      @NonNull GstItemBinding discountWrapper, @NonNull GstItemBinding financeChargeWrapper,
      @NonNull GstItemBinding gTotalWrapper, @NonNull GstItemBinding gstWrapper,
      @NonNull GstItemBinding lelongvoucherWrapper, @NonNull TextView ncdesc,
      @NonNull GstItemBinding netpayTotalWrapper, @NonNull RelativeLayout parentLayout,
      @NonNull GstItemBinding promodiscWrapper, @NonNull GstItemBinding shippingWrapper,
      @NonNull GstItemBinding subtotalWrapper) {
    this.rootView = rootView;
    this.adjustmentWrapper = adjustmentWrapper;
    this.couponWrapper = couponWrapper;
    this.discountWrapper = discountWrapper;
    this.financeChargeWrapper = financeChargeWrapper;
    this.gTotalWrapper = gTotalWrapper;
    this.gstWrapper = gstWrapper;
    this.lelongvoucherWrapper = lelongvoucherWrapper;
    this.ncdesc = ncdesc;
    this.netpayTotalWrapper = netpayTotalWrapper;
    this.parentLayout = parentLayout;
    this.promodiscWrapper = promodiscWrapper;
    this.shippingWrapper = shippingWrapper;
    this.subtotalWrapper = subtotalWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GstCalculationTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstCalculationTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching is done next by hand,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gst_calculation_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstCalculationTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a break leaves id at the first absent view. For example, it
    // holds R.id.coupon_wrapper when the adjustment row was found and the coupon row was not.
    // Lookups and nested binds after that point are skipped.
    missingId: {
      id = R.id.adjustment_wrapper;
      View adjustmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentWrapper == null) {
        break missingId;
      }
      // The nested bind searches only inside this row view. A row without txtRM, txtTitle or
      // txtTotal therefore throws from GstItemBinding.bind with that inner id, not with
      // R.id.adjustment_wrapper. The row view must also be a RelativeLayout for the cast there.
      GstItemBinding binding_adjustmentWrapper = GstItemBinding.bind(adjustmentWrapper);

      id = R.id.coupon_wrapper;
      View couponWrapper = ViewBindings.findChildViewById(rootView, id);
      if (couponWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_couponWrapper = GstItemBinding.bind(couponWrapper);

      id = R.id.discount_wrapper;
      View discountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (discountWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_discountWrapper = GstItemBinding.bind(discountWrapper);

      id = R.id.finance_charge_wrapper;
      View financeChargeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (financeChargeWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_financeChargeWrapper = GstItemBinding.bind(financeChargeWrapper);

      id = R.id.gTotal_wrapper;
      View gTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gTotalWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_gTotalWrapper = GstItemBinding.bind(gTotalWrapper);

      id = R.id.gst_wrapper;
      View gstWrapper = ViewBindings.findChildViewById(rootView, id);
      if (gstWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_gstWrapper = GstItemBinding.bind(gstWrapper);

      id = R.id.lelongvoucher_wrapper;
      View lelongvoucherWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lelongvoucherWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_lelongvoucherWrapper = GstItemBinding.bind(lelongvoucherWrapper);

      // A plain TextView, so there is no nested bind. A view with this id of another class throws
      // ClassCastException at this assignment.
      id = R.id.ncdesc;
      TextView ncdesc = ViewBindings.findChildViewById(rootView, id);
      if (ncdesc == null) {
        break missingId;
      }

      id = R.id.netpay_total_wrapper;
      View netpayTotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (netpayTotalWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_netpayTotalWrapper = GstItemBinding.bind(netpayTotalWrapper);

      // Taken from the root rather than by lookup. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.promodisc_wrapper;
      View promodiscWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promodiscWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_promodiscWrapper = GstItemBinding.bind(promodiscWrapper);

      id = R.id.shipping_wrapper;
      View shippingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shippingWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_shippingWrapper = GstItemBinding.bind(shippingWrapper);

      id = R.id.subtotal_wrapper;
      View subtotalWrapper = ViewBindings.findChildViewById(rootView, id);
      if (subtotalWrapper == null) {
        break missingId;
      }
      GstItemBinding binding_subtotalWrapper = GstItemBinding.bind(subtotalWrapper);

      // Reached only after twelve lookups and eleven nested binds all succeed. The root is passed
      // twice: once as the private root and once, through parentLayout, as a public field.
      return new GstCalculationTableBinding((RelativeLayout) rootView,
          binding_adjustmentWrapper, binding_couponWrapper, binding_discountWrapper,
          binding_financeChargeWrapper, binding_gTotalWrapper, binding_gstWrapper,
          binding_lelongvoucherWrapper, ncdesc, binding_netpayTotalWrapper, parentLayout,
          binding_promodiscWrapper, binding_shippingWrapper, binding_subtotalWrapper);
    }
    // getResourceName renders the failing id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
