/*
 * Binds the buynoworder_update_shipment_sec1 layout, a LinearLayout of order and shipping details,
 * to one final field per view. The inflate overloads build the tree and pass its root to bind.
 * bind looks up all nineteen child views by id in a fixed order and either builds the holder or
 * throws naming the first id not found. Most fields are TextViews, several of them in title and
 * text pairs, alongside one ImageView and one inner LinearLayout.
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

public final class BuynoworderUpdateShipmentSec1Binding implements ViewBinding {
  /**
   * The inflated root, distinct from vertPaymentDetailWrapper, which is a separate LinearLayout
   * found below it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id ShippingEmail_text, whose leading capital carries into the field name,
   * unlike shippingEmailTitle; renaming either id changes the matching field.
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
  public final TextView shippingAddress1Text;

  @NonNull
  public final TextView shippingAddress2Text;

  @NonNull
  public final TextView shippingCityText;

  @NonNull
  public final TextView shippingCountryText;

  @NonNull
  public final TextView shippingEmailTitle;

  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  @NonNull
  public final TextView shippingPostCodeText;

  @NonNull
  public final TextView shippingStateText;

  @NonNull
  public final LinearLayout vertPaymentDetailWrapper;

  /**
   * Private, and bind is its only caller; bind passes views that are already null-checked, in the
   * same order as the fields.
   */
  private BuynoworderUpdateShipmentSec1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull ImageView imageView1,
      @NonNull TextView orderDateText, @NonNull TextView orderDateTitle,
      @NonNull TextView orderIdText, @NonNull TextView orderIdTitle,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusTitle,
      @NonNull TextView shippingAddress1Text, @NonNull TextView shippingAddress2Text,
      @NonNull TextView shippingCityText, @NonNull TextView shippingCountryText,
      @NonNull TextView shippingEmailTitle, @NonNull TextView shippingNameText,
      @NonNull TextView shippingPhoneText, @NonNull TextView shippingPhoneTitle,
      @NonNull TextView shippingPostCodeText, @NonNull TextView shippingStateText,
      @NonNull LinearLayout vertPaymentDetailWrapper) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.imageView1 = imageView1;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.shippingAddress1Text = shippingAddress1Text;
    this.shippingAddress2Text = shippingAddress2Text;
    this.shippingCityText = shippingCityText;
    this.shippingCountryText = shippingCountryText;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
    this.shippingPostCodeText = shippingPostCodeText;
    this.shippingStateText = shippingStateText;
    this.vertPaymentDetailWrapper = vertPaymentDetailWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching is done by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buynoworder_update_shipment_sec1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block sends every failed lookup to the throw after it. For example, if
    // orderDate_title is missing, id equals R.id.orderDate_title when the break fires, and the
    // views found before it are discarded.
    missingId: {
      // This fixed lookup order decides which id is reported when several are absent, since only
      // the first miss is named.
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // The only ImageView. A view that has this id but another class fails at this assignment
      // with ClassCastException, not with the missing-view error.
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

      id = R.id.shippingAddress1_text;
      TextView shippingAddress1Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1Text == null) {
        break missingId;
      }

      id = R.id.shippingAddress2_text;
      TextView shippingAddress2Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2Text == null) {
        break missingId;
      }

      id = R.id.shippingCity_text;
      TextView shippingCityText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityText == null) {
        break missingId;
      }

      id = R.id.shippingCountry_text;
      TextView shippingCountryText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountryText == null) {
        break missingId;
      }

      // Looked up well after ShippingEmail_text, so a missing email title is reported only when
      // all the order fields before it were found.
      id = R.id.shippingEmail_title;
      TextView shippingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingEmailTitle == null) {
        break missingId;
      }

      id = R.id.shippingName_text;
      TextView shippingNameText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameText == null) {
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

      id = R.id.shippingPostCode_text;
      TextView shippingPostCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPostCodeText == null) {
        break missingId;
      }

      id = R.id.shippingState_text;
      TextView shippingStateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateText == null) {
        break missingId;
      }

      id = R.id.vert_payment_detail_wrapper;
      // The last lookup; once it passes, all nineteen views are non-null.
      LinearLayout vertPaymentDetailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (vertPaymentDetailWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new BuynoworderUpdateShipmentSec1Binding((LinearLayout) rootView, ShippingEmailText,
          imageView1, orderDateText, orderDateTitle, orderIdText, orderIdTitle, orderStatusText,
          orderStatusTitle, shippingAddress1Text, shippingAddress2Text, shippingCityText,
          shippingCountryText, shippingEmailTitle, shippingNameText, shippingPhoneText,
          shippingPhoneTitle, shippingPostCodeText, shippingStateText, vertPaymentDetailWrapper);
    }
    // Only the break path reaches this line; the message carries the package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
