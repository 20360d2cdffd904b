/*
 * Holds typed references to the views of the auction_update_shipment_sec1 layout: one image view
 * and eleven text views under a linear layout root. Callers get an instance from either inflate
 * overload, which builds the layout and passes its root to bind, or from bind on a view inflated
 * elsewhere. bind resolves every child in a fixed order. It either returns a complete binding or
 * throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionUpdateShipmentSec1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and id both begin with a capital letter, unlike shippingEmailTitle and its id
   * shippingEmail_title. Code that refers to R.id must use that exact spelling.
   */
  @NonNull
  public final TextView ShippingEmailText;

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
  public final TextView shippingAddrText;

  @NonNull
  public final TextView shippingEmailTitle;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  /**
   * Private, so every instance passes through bind and holds twelve child views already checked as
   * non-null.
   */
  private AuctionUpdateShipmentSec1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull ImageView imageView1,
      @NonNull TextView orderDateText, @NonNull TextView orderDateTitle,
      @NonNull TextView orderIdText, @NonNull TextView orderIdTitle,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusTitle,
      @NonNull TextView shippingAddrText, @NonNull TextView shippingEmailTitle,
      @NonNull TextView shippingPhoneText, @NonNull TextView shippingPhoneTitle) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.imageView1 = imageView1;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.shippingAddrText = shippingAddrText;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionUpdateShipmentSec1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionUpdateShipmentSec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching, when asked, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.auction_update_shipment_sec1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionUpdateShipmentSec1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The twelve lookups run top to bottom, and the first null ends the block. A layout lacking
      // both orderDate_text and shippingPhone_title stops at orderDate_text, and the remaining
      // nine ids are never looked up.
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // If this id belongs to a view that is not an ImageView, the assignment throws
      // ClassCastException instead of reaching the missing-id message.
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

      id = R.id.shippingAddr_text;
      TextView shippingAddrText = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddrText == null) {
        break missingId;
      }

      id = R.id.shippingEmail_title;
      TextView shippingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingEmailTitle == null) {
        break missingId;
      }

      id = R.id.shippingPhone_text;
      TextView shippingPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_title;
      TextView shippingPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all twelve lookups. A wrong root class
      // therefore shows up as ClassCastException only in a layout that has every required id.
      return new AuctionUpdateShipmentSec1Binding((LinearLayout) rootView, ShippingEmailText,
          imageView1, orderDateText, orderDateTitle, orderIdText, orderIdTitle, orderStatusText,
          orderStatusTitle, shippingAddrText, shippingEmailTitle, shippingPhoneText,
          shippingPhoneTitle);
    }
    // id keeps the value from the failed step, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
