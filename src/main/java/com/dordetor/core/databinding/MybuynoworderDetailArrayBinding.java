/*
 * Holds typed references to the views of the mybuynoworder_detail_array layout, so callers reach
 * each child without their own id lookups. Instances come only through the static entry points:
 * inflate builds the layout and hands its root to bind, and bind looks up every required child id
 * under that root before passing all the views to the private constructor. If any lookup comes
 * back null, bind throws a NullPointerException naming the first missing id instead of returning a
 * partial object. The binding keeps no other state; every field is final and set once.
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

/**
 * Implements the ViewBinding contract, whose single method getRoot exposes the top view of the
 * inflated layout.
 */
public final class MybuynoworderDetailArrayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to LinearLayout, so
   * a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant of the root that carries the matching id, and none can be
   * null once the constructor has run, because bind returns early with an exception otherwise.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final FrameLayout commentNremarkTitle;

  @NonNull
  public final LinearLayout commentRemarkWrapper;

  @NonNull
  public final TextView confirmText1;

  @NonNull
  public final TextView confirmText2;

  @NonNull
  public final Button notReceivedBtn;

  @NonNull
  public final LinearLayout orderArrayDetails;

  @NonNull
  public final RelativeLayout orderArrayDetailsWrapper;

  @NonNull
  public final LinearLayout orderReceiveWrapper;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final FrameLayout orderedProduct;

  @NonNull
  public final LinearLayout orderedProductWrapper;

  @NonNull
  public final FrameLayout otherDetailTitle;

  @NonNull
  public final LinearLayout otherDetailWrapper;

  @NonNull
  public final FrameLayout paymentDetailsTitle;

  @NonNull
  public final LinearLayout paymentInfoSummary;

  @NonNull
  public final Button ratingBtn;

  @NonNull
  public final RelativeLayout ratingBtnSeparator;

  @NonNull
  public final Button receivedBtn;

  @NonNull
  public final LinearLayout redeemInfoWrapper;

  @NonNull
  public final Button redeemOutletBtn;

  @NonNull
  public final RelativeLayout redeemOutletBtnDvider;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final LinearLayout refundReturnWrapper;

  @NonNull
  public final RelativeLayout refundSeparator;

  @NonNull
  public final FrameLayout requestRefundRow;

  @NonNull
  public final LinearLayout sellerInfoWrapper;

  @NonNull
  public final TextView singleOrderIdText;

  @NonNull
  public final TextView statusOrderMsg;

  @NonNull
  public final FrameLayout titleOrderReceiveRow;

  @NonNull
  public final FrameLayout titleRedeemInfoRow;

  @NonNull
  public final FrameLayout titleSellerInfoRow;

  @NonNull
  public final FrameLayout titleTrackingInfoRow;

  @NonNull
  public final LinearLayout trackingInfoWrapper;

  @NonNull
  public final Button txtCheckStatus;

  @NonNull
  public final RelativeLayout txtCheckStatusSeparator;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check; the parameter order must match the argument list at the end of bind, since many
   * neighbours share a type and a swap would still compile.
   */
  private MybuynoworderDetailArrayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull FrameLayout commentNremarkTitle,
      @NonNull LinearLayout commentRemarkWrapper, @NonNull TextView confirmText1,
      @NonNull TextView confirmText2, @NonNull Button notReceivedBtn,
      @NonNull LinearLayout orderArrayDetails,
      @NonNull RelativeLayout orderArrayDetailsWrapper, @NonNull LinearLayout orderReceiveWrapper,
      @NonNull TextView orderStatusText, @NonNull FrameLayout orderedProduct,
      @NonNull LinearLayout orderedProductWrapper, @NonNull FrameLayout otherDetailTitle,
      @NonNull LinearLayout otherDetailWrapper, @NonNull FrameLayout paymentDetailsTitle,
      @NonNull LinearLayout paymentInfoSummary, @NonNull Button ratingBtn,
      @NonNull RelativeLayout ratingBtnSeparator, @NonNull Button receivedBtn,
      @NonNull LinearLayout redeemInfoWrapper, @NonNull Button redeemOutletBtn,
      @NonNull RelativeLayout redeemOutletBtnDvider, @NonNull Button refundBtn,
      @NonNull LinearLayout refundReturnWrapper, @NonNull RelativeLayout refundSeparator,
      @NonNull FrameLayout requestRefundRow, @NonNull LinearLayout sellerInfoWrapper,
      @NonNull TextView singleOrderIdText, @NonNull TextView statusOrderMsg,
      @NonNull FrameLayout titleOrderReceiveRow, @NonNull FrameLayout titleRedeemInfoRow,
      @NonNull FrameLayout titleSellerInfoRow, @NonNull FrameLayout titleTrackingInfoRow,
      @NonNull LinearLayout trackingInfoWrapper, @NonNull Button txtCheckStatus,
      @NonNull RelativeLayout txtCheckStatusSeparator) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commentNremarkTitle = commentNremarkTitle;
    this.commentRemarkWrapper = commentRemarkWrapper;
    this.confirmText1 = confirmText1;
    this.confirmText2 = confirmText2;
    this.notReceivedBtn = notReceivedBtn;
    this.orderArrayDetails = orderArrayDetails;
    this.orderArrayDetailsWrapper = orderArrayDetailsWrapper;
    this.orderReceiveWrapper = orderReceiveWrapper;
    this.orderStatusText = orderStatusText;
    this.orderedProduct = orderedProduct;
    this.orderedProductWrapper = orderedProductWrapper;
    this.otherDetailTitle = otherDetailTitle;
    this.otherDetailWrapper = otherDetailWrapper;
    this.paymentDetailsTitle = paymentDetailsTitle;
    this.paymentInfoSummary = paymentInfoSummary;
    this.ratingBtn = ratingBtn;
    this.ratingBtnSeparator = ratingBtnSeparator;
    this.receivedBtn = receivedBtn;
    this.redeemInfoWrapper = redeemInfoWrapper;
    this.redeemOutletBtn = redeemOutletBtn;
    this.redeemOutletBtnDvider = redeemOutletBtnDvider;
    this.refundBtn = refundBtn;
    this.refundReturnWrapper = refundReturnWrapper;
    this.refundSeparator = refundSeparator;
    this.requestRefundRow = requestRefundRow;
    this.sellerInfoWrapper = sellerInfoWrapper;
    this.singleOrderIdText = singleOrderIdText;
    this.statusOrderMsg = statusOrderMsg;
    this.titleOrderReceiveRow = titleOrderReceiveRow;
    this.titleRedeemInfoRow = titleRedeemInfoRow;
    this.titleSellerInfoRow = titleSellerInfoRow;
    this.titleTrackingInfoRow = titleTrackingInfoRow;
    this.trackingInfoWrapper = trackingInfoWrapper;
    this.txtCheckStatus = txtCheckStatus;
    this.txtCheckStatusSeparator = txtCheckStatusSeparator;
  }

  /**
   * Returns the layout's top LinearLayout, the view a caller adds to a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MybuynoworderDetailArrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only while attachToParent is false; passing true with a null parent
   * makes the addView call below throw a NullPointerException.
   */
  @NonNull
  public static MybuynoworderDetailArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout parameters from
    // it while still returning the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.mybuynoworder_detail_array, parent, false);
    if (attachToParent) {
      // Attaches explicitly after inflation, so the result is the same root view whether or not
      // the caller asked to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is this layout's LinearLayout root and
   * every required id exists somewhere in its subtree.
   */
  @NonNull
  public static MybuynoworderDetailArrayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labelled block skips the return and falls through to the error path with
    // id still holding the lookup that failed; for example, if cancelBtn and commentNremark_title
    // resolve but comment_remark_wrapper does not, the message names comment_remark_wrapper.
    // Lookups run in field order, so when several views are absent only the first in this order is
    // reported.
    missingId: {
      id = R.id.cancelBtn;
      // findChildViewById searches the descendants of rootView and its result type is taken from
      // the variable, so a view of another class under this id fails with a ClassCastException
      // rather than reaching the null check.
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

      id = R.id.confirm_text_1;
      TextView confirmText1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmText1 == null) {
        break missingId;
      }

      id = R.id.confirm_text_2;
      TextView confirmText2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmText2 == null) {
        break missingId;
      }

      id = R.id.not_receivedBtn;
      Button notReceivedBtn = ViewBindings.findChildViewById(rootView, id);
      if (notReceivedBtn == null) {
        break missingId;
      }

      id = R.id.order_array_details;
      LinearLayout orderArrayDetails = ViewBindings.findChildViewById(rootView, id);
      if (orderArrayDetails == null) {
        break missingId;
      }

      id = R.id.order_array_details_wrapper;
      RelativeLayout orderArrayDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderArrayDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.order_receive_wrapper;
      LinearLayout orderReceiveWrapper = ViewBindings.findChildViewById(rootView, id);
      if (orderReceiveWrapper == null) {
        break missingId;
      }

      id = R.id.orderStatus_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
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

      id = R.id.ratingBtn;
      Button ratingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ratingBtn == null) {
        break missingId;
      }

      id = R.id.ratingBtn_separator;
      RelativeLayout ratingBtnSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ratingBtnSeparator == null) {
        break missingId;
      }

      id = R.id.receivedBtn;
      Button receivedBtn = ViewBindings.findChildViewById(rootView, id);
      if (receivedBtn == null) {
        break missingId;
      }

      id = R.id.redeem_info_wrapper;
      LinearLayout redeemInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (redeemInfoWrapper == null) {
        break missingId;
      }

      id = R.id.redeemOutletBtn;
      Button redeemOutletBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemOutletBtn == null) {
        break missingId;
      }

      id = R.id.redeemOutletBtn_dvider;
      RelativeLayout redeemOutletBtnDvider = ViewBindings.findChildViewById(rootView, id);
      if (redeemOutletBtnDvider == null) {
        break missingId;
      }

      id = R.id.refundBtn;
      Button refundBtn = ViewBindings.findChildViewById(rootView, id);
      if (refundBtn == null) {
        break missingId;
      }

      id = R.id.refund_return_wrapper;
      LinearLayout refundReturnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (refundReturnWrapper == null) {
        break missingId;
      }

      id = R.id.refund_separator;
      RelativeLayout refundSeparator = ViewBindings.findChildViewById(rootView, id);
      if (refundSeparator == null) {
        break missingId;
      }

      id = R.id.request_refund_row;
      FrameLayout requestRefundRow = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundRow == null) {
        break missingId;
      }

      id = R.id.seller_info_wrapper;
      LinearLayout sellerInfoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoWrapper == null) {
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

      id = R.id.title_order_receive_row;
      FrameLayout titleOrderReceiveRow = ViewBindings.findChildViewById(rootView, id);
      if (titleOrderReceiveRow == null) {
        break missingId;
      }

      id = R.id.title_redeem_info_row;
      FrameLayout titleRedeemInfoRow = ViewBindings.findChildViewById(rootView, id);
      if (titleRedeemInfoRow == null) {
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

      // Only reached once all thirty-six lookups have succeeded; the root is cast here, and the
      // arguments follow the constructor's parameter order.
      return new MybuynoworderDetailArrayBinding((LinearLayout) rootView, cancelBtn,
          commentNremarkTitle, commentRemarkWrapper, confirmText1, confirmText2, notReceivedBtn,
          orderArrayDetails, orderArrayDetailsWrapper, orderReceiveWrapper, orderStatusText,
          orderedProduct, orderedProductWrapper, otherDetailTitle, otherDetailWrapper,
          paymentDetailsTitle, paymentInfoSummary, ratingBtn, ratingBtnSeparator, receivedBtn,
          redeemInfoWrapper, redeemOutletBtn, redeemOutletBtnDvider, refundBtn, refundReturnWrapper,
          refundSeparator, requestRefundRow, sellerInfoWrapper, singleOrderIdText, statusOrderMsg,
          titleOrderReceiveRow, titleRedeemInfoRow, titleSellerInfoRow, titleTrackingInfoRow,
          trackingInfoWrapper, txtCheckStatus, txtCheckStatusSeparator);
    }
    // Converts the numeric id into its resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the non-null promise on the fields: a layout without one of
    // these ids cannot produce this binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
