/*
 * Binds the mybuynoworder_detail_1 layout, a LinearLayout root with FrameLayout, LinearLayout,
 * TextView, Button and RelativeLayout descendants. inflate builds the tree and passes its root to
 * bind. bind looks up thirty-three views by id, checking each before going on, then passes them
 * and the root to the private constructor. A missing view ends bind with a NullPointerException
 * naming the first id not found, so every field of a returned holder is non-null. The holder keeps
 * no other state; each field is final and set once.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynoworderDetail1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it holds the same object as detailParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout allProductTotalOrder;

  @NonNull
  public final LinearLayout buyerDetailsWrapper;

  /**
   * Typed TextView, while paymentBtn and rejectBtn are Buttons, so only TextView methods are
   * available here without a cast.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout commentNremarkTitle;

  @NonNull
  public final LinearLayout commentRemarkWrapper;

  /**
   * Not found by id: bind casts the root to fill it, so it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout detailParent;

  @NonNull
  public final TextView multipleOrderIdText;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final LinearLayout orderDetailsWrapper;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final LinearLayout orderSummaryWrapper;

  @NonNull
  public final FrameLayout orderedProduct;

  @NonNull
  public final LinearLayout orderedProductWrapper;

  @NonNull
  public final FrameLayout otherDetailTitle;

  @NonNull
  public final LinearLayout otherDetailWrapper;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final FrameLayout paymentDetailsTitle;

  @NonNull
  public final LinearLayout paymentInfoSummary;

  @NonNull
  public final LinearLayout paymentRejectArea;

  /**
   * A RelativeLayout, as is txtCheckStatusSeparator. Every wrapper field is a LinearLayout and
   * every title field a FrameLayout.
   */
  @NonNull
  public final RelativeLayout paymentRejectAreaSeparator;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final LinearLayout sellerInfoWrapper;

  @NonNull
  public final FrameLayout shippingDetailTitle;

  @NonNull
  public final LinearLayout shippingDetailWrapper;

  @NonNull
  public final TextView singleOrderIdText;

  @NonNull
  public final TextView statusOrderMsg;

  @NonNull
  public final FrameLayout titleOrderSummaryRow;

  @NonNull
  public final FrameLayout titleSellerInfoRow;

  @NonNull
  public final FrameLayout titleTrackingInfoRow;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout trackingInfoWrapper;

  /**
   * Declared as a Button, unlike txtFeedbackInquiry, which is a TextView.
   */
  @NonNull
  public final Button txtCheckStatus;

  @NonNull
  public final RelativeLayout txtCheckStatusSeparator;

  @NonNull
  public final TextView txtFeedbackInquiry;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Parameter order must match the call in bind: many parameters share a type, and a swapped pair
   * would still compile while binding the wrong views to fields.
   */
  private MybuynoworderDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout allProductTotalOrder, @NonNull LinearLayout buyerDetailsWrapper,
      @NonNull TextView cancelBtn, @NonNull FrameLayout commentNremarkTitle,
      @NonNull LinearLayout commentRemarkWrapper, @NonNull LinearLayout detailParent,
      @NonNull TextView multipleOrderIdText, @NonNull TextView orderDateText,
      @NonNull LinearLayout orderDetailsWrapper, @NonNull TextView orderStatusText,
      @NonNull LinearLayout orderSummaryWrapper, @NonNull FrameLayout orderedProduct,
      @NonNull LinearLayout orderedProductWrapper, @NonNull FrameLayout otherDetailTitle,
      @NonNull LinearLayout otherDetailWrapper, @NonNull Button paymentBtn,
      @NonNull FrameLayout paymentDetailsTitle, @NonNull LinearLayout paymentInfoSummary,
      @NonNull LinearLayout paymentRejectArea, @NonNull RelativeLayout paymentRejectAreaSeparator,
      @NonNull Button rejectBtn, @NonNull LinearLayout sellerInfoWrapper,
      @NonNull FrameLayout shippingDetailTitle, @NonNull LinearLayout shippingDetailWrapper,
      @NonNull TextView singleOrderIdText, @NonNull TextView statusOrderMsg,
      @NonNull FrameLayout titleOrderSummaryRow, @NonNull FrameLayout titleSellerInfoRow,
      @NonNull FrameLayout titleTrackingInfoRow, @NonNull TextView totalAmount,
      @NonNull LinearLayout trackingInfoWrapper, @NonNull Button txtCheckStatus,
      @NonNull RelativeLayout txtCheckStatusSeparator, @NonNull TextView txtFeedbackInquiry) {
    this.rootView = rootView;
    this.allProductTotalOrder = allProductTotalOrder;
    this.buyerDetailsWrapper = buyerDetailsWrapper;
    this.cancelBtn = cancelBtn;
    this.commentNremarkTitle = commentNremarkTitle;
    this.commentRemarkWrapper = commentRemarkWrapper;
    this.detailParent = detailParent;
    this.multipleOrderIdText = multipleOrderIdText;
    this.orderDateText = orderDateText;
    this.orderDetailsWrapper = orderDetailsWrapper;
    this.orderStatusText = orderStatusText;
    this.orderSummaryWrapper = orderSummaryWrapper;
    this.orderedProduct = orderedProduct;
    this.orderedProductWrapper = orderedProductWrapper;
    this.otherDetailTitle = otherDetailTitle;
    this.otherDetailWrapper = otherDetailWrapper;
    this.paymentBtn = paymentBtn;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.paymentInfoSummary = paymentInfoSummary;
    this.paymentRejectArea = paymentRejectArea;
    this.paymentRejectAreaSeparator = paymentRejectAreaSeparator;
    this.rejectBtn = rejectBtn;
    this.sellerInfoWrapper = sellerInfoWrapper;
    this.shippingDetailTitle = shippingDetailTitle;
    this.shippingDetailWrapper = shippingDetailWrapper;
    this.singleOrderIdText = singleOrderIdText;
    this.statusOrderMsg = statusOrderMsg;
    this.titleOrderSummaryRow = titleOrderSummaryRow;
    this.titleSellerInfoRow = titleSellerInfoRow;
    this.titleTrackingInfoRow = titleTrackingInfoRow;
    this.totalAmount = totalAmount;
    this.trackingInfoWrapper = trackingInfoWrapper;
    this.txtCheckStatus = txtCheckStatus;
    this.txtCheckStatusSeparator = txtCheckStatusSeparator;
    this.txtFeedbackInquiry = txtFeedbackInquiry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static MybuynoworderDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself and parent only
    // supplies layout params. Attaching is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mybuynoworder_detail_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderDetail1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope on the
    // error path after a break.
    int id;
    // Each step stores an id, searches under the root for it and breaks out on null. Lookups run
    // in alphabetical order of field name, so when several ids are missing the first in that order
    // is reported. For example, with both paymentBtn and rejectBtn absent, the message names
    // paymentBtn's id.
    missingId: {
      id = R.id.all_product_total_order;
      // findChildViewById is generic, so its result is cast to the variable's type here. A view
      // that has this id but a different class fails with ClassCastException, not the missing-id
      // error.
      FrameLayout allProductTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (allProductTotalOrder == null) {
        break missingId;
      }

      id = R.id.buyer_details_wrapper;
      LinearLayout buyerDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buyerDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commentNremark_title;
      FrameLayout commentNremarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentNremarkTitle == null) {
        break missingId;
      }

      id = R.id.comment_remark_wrapper;
      LinearLayout commentRemarkWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentRemarkWrapper == null) {
        break missingId;
      }

      // The root is cast at this point in field order rather than first. A root that is not a
      // LinearLayout fails here only if the five lookups above succeed; if one of them fails, the
      // missing-id error is thrown instead.
      LinearLayout detailParent = (LinearLayout) rootView;

      id = R.id.multiple_orderId_text;
      TextView multipleOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (multipleOrderIdText == null) {
        break missingId;
      }

      id = R.id.orderDate_text;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.order_details_wrapper;
      LinearLayout orderDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.orderStatus_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.order_summary_wrapper;
      LinearLayout orderSummaryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryWrapper == null) {
        break missingId;
      }

      id = R.id.ordered_product;
      FrameLayout orderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (orderedProduct == null) {
        break missingId;
      }

      id = R.id.ordered_product_wrapper;
      LinearLayout orderedProductWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderedProductWrapper == null) {
        break missingId;
      }

      id = R.id.otherDetail_title;
      FrameLayout otherDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailTitle == null) {
        break missingId;
      }

      id = R.id.other_detail_wrapper;
      LinearLayout otherDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailWrapper == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.payment_details_title;
      FrameLayout paymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.paymentInfo_summary;
      LinearLayout paymentInfoSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoSummary == null) {
        break missingId;
      }

      id = R.id.paymentRejectArea;
      LinearLayout paymentRejectArea = ViewBindings.findChildViewById(rootView, id);
      if (paymentRejectArea == null) {
        break missingId;
      }

      id = R.id.paymentRejectArea_separator;
      RelativeLayout paymentRejectAreaSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentRejectAreaSeparator == null) {
        break missingId;
      }

      id = R.id.rejectBtn;
      Button rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.seller_info_wrapper;
      LinearLayout sellerInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoWrapper == null) {
        break missingId;
      }

      id = R.id.shippingDetail_title;
      FrameLayout shippingDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailTitle == null) {
        break missingId;
      }

      id = R.id.shipping_detail_wrapper;
      LinearLayout shippingDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shippingDetailWrapper == null) {
        break missingId;
      }

      id = R.id.single_orderId_text;
      TextView singleOrderIdText = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderIdText == null) {
        break missingId;
      }

      id = R.id.status_order_msg;
      TextView statusOrderMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusOrderMsg == null) {
        break missingId;
      }

      id = R.id.title_order_summary_row;
      FrameLayout titleOrderSummaryRow = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderSummaryRow == null) {
        break missingId;
      }

      id = R.id.title_seller_info_row;
      FrameLayout titleSellerInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (titleSellerInfoRow == null) {
        break missingId;
      }

      id = R.id.title_tracking_info_row;
      FrameLayout titleTrackingInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (titleTrackingInfoRow == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tracking_info_wrapper;
      LinearLayout trackingInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (trackingInfoWrapper == null) {
        break missingId;
      }

      id = R.id.txt_check_status;
      Button txtCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckStatus == null) {
        break missingId;
      }

      id = R.id.txt_check_status_separator;
      RelativeLayout txtCheckStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckStatusSeparator == null) {
        break missingId;
      }

      // Last lookup; the constructor is reached only after it succeeds, so it never receives a
      // null view.
      id = R.id.txt_feedback_inquiry;
      TextView txtFeedbackInquiry = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackInquiry == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and detailParent hold the same object.
      return new MybuynoworderDetail1Binding((LinearLayout) rootView, allProductTotalOrder,
          buyerDetailsWrapper, cancelBtn, commentNremarkTitle, commentRemarkWrapper, detailParent,
          multipleOrderIdText, orderDateText, orderDetailsWrapper, orderStatusText,
          orderSummaryWrapper, orderedProduct, orderedProductWrapper, otherDetailTitle,
          otherDetailWrapper, paymentBtn, paymentDetailsTitle, paymentInfoSummary,
          paymentRejectArea, paymentRejectAreaSeparator, rejectBtn, sellerInfoWrapper,
          shippingDetailTitle, shippingDetailWrapper, singleOrderIdText, statusOrderMsg,
          titleOrderSummaryRow, titleSellerInfoRow, titleTrackingInfoRow, totalAmount,
          trackingInfoWrapper, txtCheckStatus, txtCheckStatusSeparator, txtFeedbackInquiry);
    }
    // Reached only by a break. getResourceName turns the stored id into its full resource name,
    // which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
