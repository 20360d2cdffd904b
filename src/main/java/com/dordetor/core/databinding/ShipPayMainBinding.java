/*
 * Gives typed access to the ship_pay_main layout: its root LinearLayout and nineteen child views
 * found by id. Both inflate overloads end in bind, which a caller may also use on a root inflated
 * elsewhere. bind checks the children in declaration order and stops at the first id with no
 * matching view, reporting it by resource name. Otherwise it passes all of them to the private
 * constructor. No public field aliases the root here, so getRoot is the only way to reach it.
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

public final class ShipPayMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout combineShipping;

  @NonNull
  public final TextView deliveredFormText;

  @NonNull
  public final TextView deliveredPeriodText;

  @NonNull
  public final TextView deliverytxt;

  @NonNull
  public final TextView firstKgRM;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView imgItemAt;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final LinearLayout llShippingPrice;

  @NonNull
  public final LinearLayout llWeighPriceWrapper;

  @NonNull
  public final TextView productTitleTxt;

  @NonNull
  public final ImageView questionIV;

  @NonNull
  public final ImageView shipmentInfo;

  @NonNull
  public final LinearLayout shippingMethodLL;

  @NonNull
  public final LinearLayout shippingWrapper;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final TextView txtShippingFee;

  /**
   * Declared as plain View, so a view of any type with this id passes bind without a cast failure.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Arguments are assigned to fields by position, and bind passes them in this same order; since
   * many share a type, reordering one side alone would compile yet wire views to the wrong fields.
   */
  private ShipPayMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout combineShipping, @NonNull TextView deliveredFormText,
      @NonNull TextView deliveredPeriodText, @NonNull TextView deliverytxt,
      @NonNull TextView firstKgRM, @NonNull TextView forgotPasswordText,
      @NonNull ImageView imgItemAt, @NonNull ImageView ivWeight,
      @NonNull LinearLayout llShippingPrice, @NonNull LinearLayout llWeighPriceWrapper,
      @NonNull TextView productTitleTxt, @NonNull ImageView questionIV,
      @NonNull ImageView shipmentInfo, @NonNull LinearLayout shippingMethodLL,
      @NonNull LinearLayout shippingWrapper, @NonNull TextView textView3,
      @NonNull TextView txtCost, @NonNull TextView txtShippingFee, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.combineShipping = combineShipping;
    this.deliveredFormText = deliveredFormText;
    this.deliveredPeriodText = deliveredPeriodText;
    this.deliverytxt = deliverytxt;
    this.firstKgRM = firstKgRM;
    this.forgotPasswordText = forgotPasswordText;
    this.imgItemAt = imgItemAt;
    this.ivWeight = ivWeight;
    this.llShippingPrice = llShippingPrice;
    this.llWeighPriceWrapper = llWeighPriceWrapper;
    this.productTitleTxt = productTitleTxt;
    this.questionIV = questionIV;
    this.shipmentInfo = shipmentInfo;
    this.shippingMethodLL = shippingMethodLL;
    this.shippingWrapper = shippingWrapper;
    this.textView3 = textView3;
    this.txtCost = txtCost;
    this.txtShippingFee = txtShippingFee;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPayMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because attaching is done below, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.ship_pay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so when attachToParent is true and a required id is missing, the
    // tree is already inside parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ShipPayMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is assigned right before its search, so a break leaves id on the failed one; for
      // example, with txt_shipping_fee missing, the first seventeen lookups succeed, the
      // eighteenth breaks with id equal to R.id.txt_shipping_fee, and view_separator is never
      // checked.
      id = R.id.combineShipping;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // for an absent id; a view with this id that is not a LinearLayout throws ClassCastException
      // at this assignment instead of breaking out.
      LinearLayout combineShipping = ViewBindings.findChildViewById(rootView, id);
      if (combineShipping == null) {
        break missingId;
      }

      id = R.id.delivered_form_text;
      TextView deliveredFormText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredFormText == null) {
        break missingId;
      }

      id = R.id.delivered_period_text;
      TextView deliveredPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredPeriodText == null) {
        break missingId;
      }

      id = R.id.deliverytxt;
      TextView deliverytxt = ViewBindings.findChildViewById(rootView, id);
      if (deliverytxt == null) {
        break missingId;
      }

      id = R.id.first_kg_RM;
      TextView firstKgRM = ViewBindings.findChildViewById(rootView, id);
      if (firstKgRM == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.img_item_at;
      ImageView imgItemAt = ViewBindings.findChildViewById(rootView, id);
      if (imgItemAt == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.ll_shipping_price;
      LinearLayout llShippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (llShippingPrice == null) {
        break missingId;
      }

      id = R.id.ll_weigh_price_wrapper;
      LinearLayout llWeighPriceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llWeighPriceWrapper == null) {
        break missingId;
      }

      id = R.id.productTitleTxt;
      TextView productTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTxt == null) {
        break missingId;
      }

      id = R.id.questionIV;
      ImageView questionIV = ViewBindings.findChildViewById(rootView, id);
      if (questionIV == null) {
        break missingId;
      }

      id = R.id.shipment_info;
      ImageView shipmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (shipmentInfo == null) {
        break missingId;
      }

      id = R.id.shippingMethodLL;
      LinearLayout shippingMethodLL = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodLL == null) {
        break missingId;
      }

      id = R.id.shipping_wrapper;
      LinearLayout shippingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shippingWrapper == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.txt_shipping_fee;
      TextView txtShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingFee == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nineteen views were found and the
      // constructor gets no null.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new ShipPayMainBinding((LinearLayout) rootView, combineShipping, deliveredFormText,
          deliveredPeriodText, deliverytxt, firstKgRM, forgotPasswordText, imgItemAt, ivWeight,
          llShippingPrice, llWeighPriceWrapper, productTitleTxt, questionIV, shipmentInfo,
          shippingMethodLL, shippingWrapper, textView3, txtCost, txtShippingFee, viewSeparator);
    }
    // id is definitely assigned here, because each break follows an assignment. It names the
    // failed lookup, e.g. "com.dordetor.core:id/txtCost".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result: it returns a complete binding or fails with the name
    // of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
