/*
 * Binds the views of the buynoworder_confirm_sec3 layout under a LinearLayout root. It holds three
 * EditText fields for adjustment, shipping fee and remark, their title labels, a total-order label
 * pair and a confirm Button. Callers get a binding from inflate, which builds the layout and
 * delegates to bind, or from bind on an existing root. bind checks all nine children in a fixed
 * order and stops at the first one not found, throwing with its resource name; otherwise every
 * public field is non-null.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderConfirmSec3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText adjustmentFld;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText remarkFld;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView sellerAdjustmentTitle;

  @NonNull
  public final TextView shippingAndHandlingTitle;

  @NonNull
  public final EditText shippingFeeFld;

  @NonNull
  public final TextView totalOrderText;

  @NonNull
  public final TextView totalOrderTitle;

  private BuynoworderConfirmSec3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText adjustmentFld, @NonNull Button confirmBtn, @NonNull EditText remarkFld,
      @NonNull TextView remarkTitle, @NonNull TextView sellerAdjustmentTitle,
      @NonNull TextView shippingAndHandlingTitle, @NonNull EditText shippingFeeFld,
      @NonNull TextView totalOrderText, @NonNull TextView totalOrderTitle) {
    this.rootView = rootView;
    this.adjustmentFld = adjustmentFld;
    this.confirmBtn = confirmBtn;
    this.remarkFld = remarkFld;
    this.remarkTitle = remarkTitle;
    this.sellerAdjustmentTitle = sellerAdjustmentTitle;
    this.shippingAndHandlingTitle = shippingAndHandlingTitle;
    this.shippingFeeFld = shippingFeeFld;
    this.totalOrderText = totalOrderText;
    this.totalOrderTitle = totalOrderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the switcher-rooted bindings, the root is cast only at the return. A root that is not a
   * LinearLayout still has all lookups run and then fails with ClassCastException.
   */
  @NonNull
  public static BuynoworderConfirmSec3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from any check below skips the return and falls through to the error lines after the
    // block.
    missingId: {
      id = R.id.adjustment_fld;
      // Found views are cast to the declared type on assignment. A view with this id but another
      // class fails here with ClassCastException, not with the missing-view error.
      EditText adjustmentFld = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentFld == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.remark_fld;
      EditText remarkFld = ViewBindings.findChildViewById(rootView, id);
      if (remarkFld == null) {
        break missingId;
      }

      id = R.id.remark_title;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.sellerAdjustment_title;
      TextView sellerAdjustmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellerAdjustmentTitle == null) {
        break missingId;
      }

      id = R.id.shippingAndHandling_title;
      TextView shippingAndHandlingTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingAndHandlingTitle == null) {
        break missingId;
      }

      id = R.id.shippingFee_fld;
      EditText shippingFeeFld = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeFld == null) {
        break missingId;
      }

      id = R.id.totalOrder_text;
      TextView totalOrderText = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderText == null) {
        break missingId;
      }

      id = R.id.totalOrder_title;
      TextView totalOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderTitle == null) {
        break missingId;
      }

      return new BuynoworderConfirmSec3Binding((LinearLayout) rootView, adjustmentFld, confirmBtn,
          remarkFld, remarkTitle, sellerAdjustmentTitle, shippingAndHandlingTitle, shippingFeeFld,
          totalOrderText, totalOrderTitle);
    }
    // id still holds the id of the failed lookup. For example, if remark_fld is absent the message
    // names remark_fld, even though adjustment_fld and confirmBtn were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuynoworderConfirmSec3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderConfirmSec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind expects;
    // a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.buynoworder_confirm_sec3, parent, false);
    // A true value needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
