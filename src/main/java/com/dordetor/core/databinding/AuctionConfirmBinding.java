/*
 * Binds the views of the auction_confirm layout to typed fields. The layout's root is a
 * ViewSwitcher, and the fields cover order details, shipping contact text, a
 * confirmed/not-confirmed radio group and a submit button. The inflate overloads load the layout
 * and pass its root to bind, which looks up nineteen children by ID in a fixed order and throws,
 * naming the first one absent. The switcher field is not searched for but taken from the root
 * itself, so the root and auctionConfirmSwitcher are one object. Callers use getRoot to attach the
 * tree and the public fields to read or update single views.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionConfirmBinding implements ViewBinding {
  /**
   * Same object as auctionConfirmSwitcher; it is kept in its own field so getRoot can return the
   * exact root type that ViewBinding expects.
   */
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final TextView ShippingEmailText;

  @NonNull
  public final RadioGroup addrConfirm;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so showNext or showPrevious on
   * it changes which child of the root is visible.
   */
  @NonNull
  public final ViewSwitcher auctionConfirmSwitcher;

  @NonNull
  public final RadioButton confirmedRb;

  @NonNull
  public final LinearLayout includeLayout;

  @NonNull
  public final RadioButton notConfirmRb;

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

  @NonNull
  public final TextView shipAndTrackTitle;

  @NonNull
  public final TextView shippingEmailTitle;

  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  @NonNull
  public final Button shippingSubmitBtn;

  @NonNull
  public final TextView winningPrice;

  /**
   * Receives the switcher twice, once as the root and once as auctionConfirmSwitcher; only bind
   * calls it, after every lookup has succeeded.
   */
  private AuctionConfirmBinding(@NonNull ViewSwitcher rootView,
      @NonNull TextView ShippingEmailText, @NonNull RadioGroup addrConfirm,
      @NonNull ViewSwitcher auctionConfirmSwitcher, @NonNull RadioButton confirmedRb,
      @NonNull LinearLayout includeLayout, @NonNull RadioButton notConfirmRb,
      @NonNull TextView orderDateText, @NonNull TextView orderDateTitle,
      @NonNull TextView orderIdText, @NonNull TextView orderIdTitle,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusTitle,
      @NonNull ScrollView scrollView1, @NonNull TextView shipAndTrackTitle,
      @NonNull TextView shippingEmailTitle, @NonNull TextView shippingNameText,
      @NonNull TextView shippingPhoneText, @NonNull TextView shippingPhoneTitle,
      @NonNull Button shippingSubmitBtn, @NonNull TextView winningPrice) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.addrConfirm = addrConfirm;
    this.auctionConfirmSwitcher = auctionConfirmSwitcher;
    this.confirmedRb = confirmedRb;
    this.includeLayout = includeLayout;
    this.notConfirmRb = notConfirmRb;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.scrollView1 = scrollView1;
    this.shipAndTrackTitle = shipAndTrackTitle;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
    this.shippingSubmitBtn = shippingSubmitBtn;
    this.winningPrice = winningPrice;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for the root from the
    // parent without attaching it. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, if ShippingEmail_text and addrConfirm are found but confirmedRb is not, the block
    // exits with id equal to R.id.confirmedRb and the lookups after it never run.
    missingId: {
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.addrConfirm;
      RadioGroup addrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (addrConfirm == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the view it is given, so the root is cast
      // directly. A root that is not a ViewSwitcher throws ClassCastException here rather than the
      // missing-ID exception, and the later lookups are not reached.
      ViewSwitcher auctionConfirmSwitcher = (ViewSwitcher) rootView;

      id = R.id.confirmedRb;
      RadioButton confirmedRb = ViewBindings.findChildViewById(rootView, id);
      if (confirmedRb == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      LinearLayout includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }

      id = R.id.notConfirmRb;
      RadioButton notConfirmRb = ViewBindings.findChildViewById(rootView, id);
      if (notConfirmRb == null) {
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

      // The ScrollView is looked up like any other child, so it must sit somewhere below the
      // switcher.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.shipAndTrackTitle;
      TextView shipAndTrackTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipAndTrackTitle == null) {
        break missingId;
      }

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

      id = R.id.shipping_submit_btn;
      Button shippingSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (shippingSubmitBtn == null) {
        break missingId;
      }

      id = R.id.winning_price;
      TextView winningPrice = ViewBindings.findChildViewById(rootView, id);
      if (winningPrice == null) {
        break missingId;
      }

      // The switcher fills both the root slot and the auctionConfirmSwitcher slot; all other
      // arguments follow the order of the fields.
      return new AuctionConfirmBinding(auctionConfirmSwitcher, ShippingEmailText, addrConfirm,
          auctionConfirmSwitcher, confirmedRb, includeLayout, notConfirmRb, orderDateText,
          orderDateTitle, orderIdText, orderIdTitle, orderStatusText, orderStatusTitle, scrollView1,
          shipAndTrackTitle, shippingEmailTitle, shippingNameText, shippingPhoneText,
          shippingPhoneTitle, shippingSubmitBtn, winningPrice);
    }
    // Reached only through a break. getResourceName converts the recorded int ID into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
