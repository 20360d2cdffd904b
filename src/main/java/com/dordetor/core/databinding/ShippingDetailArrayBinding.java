/*
 * Binds the shipping_detail_array layout: a LinearLayout root with nine required children, eight
 * TextViews and one ImageButton for copying the tracking number. Callers either use inflate, which
 * builds the view tree and hands its root to bind, or call bind on a root they already have. bind
 * finds each child once and stores it in a public final field, so later code reads the fields
 * instead of searching the tree again.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Built only by bind after every lookup has succeeded, so no field is ever null.
 */
public final class ShippingDetailArrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentUpdateTitle;

  @NonNull
  public final TextView shippingDateText;

  @NonNull
  public final TextView shippingDateTitle;

  @NonNull
  public final TextView shippingMethodText;

  @NonNull
  public final TextView shippingMethodTitle;

  @NonNull
  public final TextView shippingUpdateText;

  @NonNull
  public final ImageButton trackingNoCopyIB;

  @NonNull
  public final TextView trackingNoText;

  @NonNull
  public final TextView trackingNoTitle;

  private ShippingDetailArrayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentUpdateTitle, @NonNull TextView shippingDateText,
      @NonNull TextView shippingDateTitle, @NonNull TextView shippingMethodText,
      @NonNull TextView shippingMethodTitle, @NonNull TextView shippingUpdateText,
      @NonNull ImageButton trackingNoCopyIB, @NonNull TextView trackingNoText,
      @NonNull TextView trackingNoTitle) {
    this.rootView = rootView;
    this.paymentUpdateTitle = paymentUpdateTitle;
    this.shippingDateText = shippingDateText;
    this.shippingDateTitle = shippingDateTitle;
    this.shippingMethodText = shippingMethodText;
    this.shippingMethodTitle = shippingMethodTitle;
    this.shippingUpdateText = shippingUpdateText;
    this.trackingNoCopyIB = trackingNoCopyIB;
    this.trackingNoText = trackingNoText;
    this.trackingNoTitle = trackingNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingDetailArrayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters that a parent would supply are not applied, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingDetailArrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true it would return the parent instead of
    // the new root, and bind needs the root. The parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.shipping_detail_array, parent, false);
    // Setting attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingDetailArrayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. A break therefore leaves id naming the first missing
    // view in this order, and the code after the block reports it.
    missingId: {
      id = R.id.paymentUpdate_title;
      // A view with this ID but a different type fails here with ClassCastException instead of
      // being reported as missing.
      TextView paymentUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentUpdateTitle == null) {
        break missingId;
      }

      id = R.id.shippingDate_text;
      TextView shippingDateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateText == null) {
        break missingId;
      }

      id = R.id.shippingDate_title;
      TextView shippingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTitle == null) {
        break missingId;
      }

      id = R.id.shippingMethod_text;
      TextView shippingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodText == null) {
        break missingId;
      }

      id = R.id.shippingMethod_title;
      TextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.shippingUpdate_text;
      TextView shippingUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingUpdateText == null) {
        break missingId;
      }

      id = R.id.trackingNoCopyIB;
      ImageButton trackingNoCopyIB = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoCopyIB == null) {
        break missingId;
      }

      id = R.id.trackingNo_text;
      TextView trackingNoText = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoText == null) {
        break missingId;
      }

      id = R.id.trackingNo_title;
      TextView trackingNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ShippingDetailArrayBinding((LinearLayout) rootView, paymentUpdateTitle,
          shippingDateText, shippingDateTitle, shippingMethodText, shippingMethodTitle,
          shippingUpdateText, trackingNoCopyIB, trackingNoText, trackingNoTitle);
    }
    // For example, without shippingDate_text the message ends with the full resource name, of the
    // form package:id/shippingDate_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
