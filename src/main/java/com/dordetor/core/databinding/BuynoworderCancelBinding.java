/*
 * Holds typed references to the views of the buynoworder_cancel layout, whose root is a
 * ViewSwitcher. The inflate overloads build that layout and pass its root to bind. bind looks up
 * each required child by id and either returns a binding or throws, naming the first id it could
 * not find. The root switcher is stored twice, as the private root and as the public
 * buyNowOrderDetailSwitcher field, so both refer to the same object. All fields are final and set
 * once in the private constructor.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderCancelBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderDetailSwitcher;

  @NonNull
  public final TextView cancelMsgText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderDateTitle;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderIdTitle;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderStatusTitle;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Only bind calls this, and it does so after every lookup has returned non-null, so the
   * constructor just stores the references.
   */
  private BuynoworderCancelBinding(@NonNull ViewSwitcher rootView,
      @NonNull ViewSwitcher buyNowOrderDetailSwitcher, @NonNull TextView cancelMsgText,
      @NonNull ImageView imageView1, @NonNull TextView orderDateText,
      @NonNull TextView orderDateTitle, @NonNull TextView orderIdText, @NonNull TextView orderIdTitle,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusTitle,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderDetailSwitcher = buyNowOrderDetailSwitcher;
    this.cancelMsgText = cancelMsgText;
    this.imageView1 = imageView1;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderCancelBinding bind(@NonNull View rootView) {
    // The root itself is the switcher, so a root of any other type fails here with
    // ClassCastException before any child is looked up.
    ViewSwitcher buyNowOrderDetailSwitcher = (ViewSwitcher) rootView;

    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error lines below. Lookups run in this order, so only the first missing view is reported and
    // the later ones are never checked.
    missingId: {
      id = R.id.cancel_msg_text;
      TextView cancelMsgText = ViewBindings.findChildViewById(rootView, id);
      if (cancelMsgText == null) {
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

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new BuynoworderCancelBinding((ViewSwitcher) rootView, buyNowOrderDetailSwitcher,
          cancelMsgText, imageView1, orderDateText, orderDateTitle, orderIdText, orderIdTitle,
          orderStatusText, orderStatusTitle, scrollView1);
    }
    // Turns the remembered id into its full resource name in package:type/entry form. For example,
    // a missing cancel_msg_text makes the message end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuynoworderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it. Attaching stays
    // false and is done separately below, so the inflater returns the inflated layout rather than
    // the parent.
    View root = inflater.inflate(R.layout.buynoworder_cancel, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
