/*
 * Binds the layout mybuynoworderdetail_commentremark, a LinearLayout root with title and text
 * labels for a buyer remark and an order message. inflate creates the layout and hands its root to
 * bind, which finds the four labels by id and throws if any is absent; the instance keeps the
 * references in final fields.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynoworderdetailCommentremarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyerRemarkText;

  @NonNull
  public final TextView buyerRemarkTitle;

  @NonNull
  public final TextView orderMsgText;

  @NonNull
  public final TextView orderMsgTitle;

  private MybuynoworderdetailCommentremarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerRemarkText, @NonNull TextView buyerRemarkTitle,
      @NonNull TextView orderMsgText, @NonNull TextView orderMsgTitle) {
    this.rootView = rootView;
    this.buyerRemarkText = buyerRemarkText;
    this.buyerRemarkTitle = buyerRemarkTitle;
    this.orderMsgText = orderMsgText;
    this.orderMsgTitle = orderMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderdetailCommentremarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderdetailCommentremarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root; parent, if given, supplies
    // layout params, and with attachToParent true it must be non-null for addView.
    View root = inflater.inflate(R.layout.mybuynoworderdetail_commentremark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderdetailCommentremarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.buyerRemark_text;
      TextView buyerRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (buyerRemarkText == null) {
        break missingId;
      }

      id = R.id.buyerRemark_title;
      TextView buyerRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerRemarkTitle == null) {
        break missingId;
      }

      id = R.id.orderMsg_text;
      TextView orderMsgText = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgText == null) {
        break missingId;
      }

      id = R.id.orderMsg_title;
      TextView orderMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderMsgTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even with all four
      // labels present.
      return new MybuynoworderdetailCommentremarkBinding((LinearLayout) rootView, buyerRemarkText,
          buyerRemarkTitle, orderMsgText, orderMsgTitle);
    }
    // id holds the id of the failed lookup, e.g. R.id.orderMsg_title when only that label is
    // absent, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
