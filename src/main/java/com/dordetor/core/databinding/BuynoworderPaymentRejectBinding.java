/*
 * Binds the views of the buynoworder_payment_reject layout, whose root is a ViewSwitcher, to typed
 * final fields so callers reach the confirm button, the reason input and the order id, date and
 * status texts without their own lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * instance only when all twelve are found; otherwise it throws naming the first missing ID. Every
 * field is set once in the private constructor and never changes after that.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderPaymentRejectBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both; it is not a
   * separate child found by ID.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderDetailSwitcher;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final EditText reasonFld;

  @NonNull
  public final ScrollView scrollView1;

  private BuynoworderPaymentRejectBinding(@NonNull ViewSwitcher rootView,
      @NonNull ViewSwitcher buyNowOrderDetailSwitcher, @NonNull Button confirmBtn,
      @NonNull TextView forgotPasswordText, @NonNull ImageView imageView1,
      @NonNull TextView orderDateText, @NonNull TextView orderDateTitle,
      @NonNull TextView orderDetailTitle, @NonNull TextView orderIdText,
      @NonNull TextView orderIdTitle, @NonNull TextView orderStatusText,
      @NonNull TextView orderStatusTitle, @NonNull EditText reasonFld,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderDetailSwitcher = buyNowOrderDetailSwitcher;
    this.confirmBtn = confirmBtn;
    this.forgotPasswordText = forgotPasswordText;
    this.imageView1 = imageView1;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderDetailTitle = orderDetailTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.reasonFld = reasonFld;
    this.scrollView1 = scrollView1;
  }

  /**
   * Returns the ViewSwitcher at the top of the layout, the view that contains every other bound
   * field.
   */
  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static BuynoworderPaymentRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderPaymentRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than parent, which is
    // the view bind needs; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.buynoworder_payment_reject, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ViewSwitcher; the cast below runs before any child is searched, so
   * another root type fails with ClassCastException.
   */
  @NonNull
  public static BuynoworderPaymentRejectBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // view that was not found; for example, if reason_fld is absent, the ten lookups before it
    // succeed and id ends as R.id.reason_fld.
    missingId: {
      ViewSwitcher view = (ViewSwitcher) rootView;

      id = R.id.confirmBtn;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none matches, which is the case tested after each lookup.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.orderDate_text;
      TextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.orderDate_title;
      TextView orderDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTitle == null) {
        break missingId;
      }

      id = R.id.orderDetail_title;
      TextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.orderId_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderId_title;
      TextView orderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTitle == null) {
        break missingId;
      }

      id = R.id.orderStatus_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.orderStatus_title;
      TextView orderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTitle == null) {
        break missingId;
      }

      id = R.id.reason_fld;
      EditText reasonFld = ViewBindings.findChildViewById(rootView, id);
      if (reasonFld == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as buyNowOrderDetailSwitcher, so both
      // fields hold the same object.
      return new BuynoworderPaymentRejectBinding((ViewSwitcher) rootView, view, confirmBtn,
          forgotPasswordText, imageView1, orderDateText, orderDateTitle, orderDetailTitle,
          orderIdText, orderIdTitle, orderStatusText, orderStatusTitle, reasonFld, scrollView1);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
