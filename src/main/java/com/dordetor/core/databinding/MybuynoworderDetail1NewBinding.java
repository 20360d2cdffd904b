/*
 * Gives typed access to the views of the mybuynoworder_detail_1_new layout, so callers can use
 * them without repeated lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child, wraps the nested GST table in its own binding, and passes
 * everything to the private constructor. If a required child is absent, bind throws instead of
 * returning a partly filled object. Callers put the result of getRoot on screen and use the public
 * final fields to fill in order, date, total and e-invoice details.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Holds final references that are set once. The private constructor means instances come only from
 * bind or the inflate methods that call it.
 */
public final class MybuynoworderDetail1NewBinding implements ViewBinding {
  /**
   * This is the same object as detailParent, because bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allProductTotalOrderDetailWrapper;

  @NonNull
  public final LinearLayout detailParent;

  @NonNull
  public final ConstraintLayout eInvoiceParent;

  @NonNull
  public final ImageView imgEInvoiceAvailable;

  @NonNull
  public final ConstraintLayout imgEInvoiceDetail;

  @NonNull
  public final TextView lbEInvoiceAvailableDays;

  @NonNull
  public final TextView lbEInvoiceDescription;

  @NonNull
  public final TextView lbEInvoiceTitle;

  @NonNull
  public final TextView multipleOrderIdText;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final LinearLayout orders;

  @NonNull
  public final LinearLayout shippingDetailTitle;

  @NonNull
  public final LinearLayout shippingDetailWrapper;

  @NonNull
  public final TextView totalAmount;

  /**
   * This is a nested binding for the included GST table, not a raw view, so that table's children
   * are reached through its own fields.
   */
  @NonNull
  public final GstCalculationTableBinding totalGst;

  /**
   * Only stores the references it is given. All lookups and null checks have already happened in
   * bind.
   */
  private MybuynoworderDetail1NewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allProductTotalOrderDetailWrapper, @NonNull LinearLayout detailParent,
      @NonNull ConstraintLayout eInvoiceParent, @NonNull ImageView imgEInvoiceAvailable,
      @NonNull ConstraintLayout imgEInvoiceDetail, @NonNull TextView lbEInvoiceAvailableDays,
      @NonNull TextView lbEInvoiceDescription, @NonNull TextView lbEInvoiceTitle,
      @NonNull TextView multipleOrderIdText, @NonNull TextView orderDateText,
      @NonNull LinearLayout orders, @NonNull LinearLayout shippingDetailTitle,
      @NonNull LinearLayout shippingDetailWrapper, @NonNull TextView totalAmount,
      @NonNull GstCalculationTableBinding totalGst) {
    this.rootView = rootView;
    this.allProductTotalOrderDetailWrapper = allProductTotalOrderDetailWrapper;
    this.detailParent = detailParent;
    this.eInvoiceParent = eInvoiceParent;
    this.imgEInvoiceAvailable = imgEInvoiceAvailable;
    this.imgEInvoiceDetail = imgEInvoiceDetail;
    this.lbEInvoiceAvailableDays = lbEInvoiceAvailableDays;
    this.lbEInvoiceDescription = lbEInvoiceDescription;
    this.lbEInvoiceTitle = lbEInvoiceTitle;
    this.multipleOrderIdText = multipleOrderIdText;
    this.orderDateText = orderDateText;
    this.orders = orders;
    this.shippingDetailTitle = shippingDetailTitle;
    this.shippingDetailWrapper = shippingDetailWrapper;
    this.totalAmount = totalAmount;
    this.totalGst = totalGst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is also the view to attach to a screen.
    return rootView;
  }

  @NonNull
  public static MybuynoworderDetail1NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no parent layout params are applied, and the returned view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderDetail1NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind searches the correct tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.mybuynoworder_detail_1_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderDetail1NewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup break straight past the return to the throw. At
    // that point id still holds the id that failed.
    missingId: {
      id = R.id.all_product_total_order_detail_wrapper;
      LinearLayout allProductTotalOrderDetailWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (allProductTotalOrderDetailWrapper == null) {
        break missingId;
      }

      // The root itself serves as detailParent without a lookup. The cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout detailParent = (LinearLayout) rootView;

      id = R.id.e_invoice_parent;
      ConstraintLayout eInvoiceParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (eInvoiceParent == null) {
        break missingId;
      }

      id = R.id.img_e_invoice_available;
      ImageView imgEInvoiceAvailable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEInvoiceAvailable == null) {
        break missingId;
      }

      id = R.id.img_e_invoice_detail;
      ConstraintLayout imgEInvoiceDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgEInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.lb_e_invoice_available_days;
      TextView lbEInvoiceAvailableDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbEInvoiceAvailableDays == null) {
        break missingId;
      }

      id = R.id.lb_e_invoice_description;
      TextView lbEInvoiceDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbEInvoiceDescription == null) {
        break missingId;
      }

      id = R.id.lb_e_invoice_title;
      TextView lbEInvoiceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lbEInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.multiple_orderId_text;
      TextView multipleOrderIdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (multipleOrderIdText == null) {
        break missingId;
      }

      id = R.id.orderDate_text;
      TextView orderDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.orders;
      LinearLayout orders = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.shippingDetail_title;
      LinearLayout shippingDetailTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailTitle == null) {
        break missingId;
      }

      id = R.id.shipping_detail_wrapper;
      LinearLayout shippingDetailWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailWrapper == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_gst;
      // Kept as a plain View because it is only handed to the nested binding's bind.
      View totalGst = ViewBindings.findChildViewById(rootView, id);
      if (totalGst == null) {
        break missingId;
      }
      // The nested bind runs its own checks and can throw for a child missing inside the GST
      // table.
      GstCalculationTableBinding binding_totalGst = GstCalculationTableBinding.bind(totalGst);

      return new MybuynoworderDetail1NewBinding((LinearLayout) rootView,
          allProductTotalOrderDetailWrapper, detailParent, eInvoiceParent, imgEInvoiceAvailable,
          imgEInvoiceDetail, lbEInvoiceAvailableDays, lbEInvoiceDescription, lbEInvoiceTitle,
          multipleOrderIdText, orderDateText, orders, shippingDetailTitle, shippingDetailWrapper,
          totalAmount, binding_totalGst);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing orders view
    // is reported with a name ending in id/orders.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding whose non-null fields hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
