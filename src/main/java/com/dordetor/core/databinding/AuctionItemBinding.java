/*
 * Gives typed access to the auction_item layout, whose LinearLayout root holds six TextViews for
 * buyer, order date, order ID, product, quantity and status. inflate builds the tree and passes it
 * to bind. bind takes the root itself as one field and finds the six TextViews by ID before
 * constructing the holder. Any missing TextView ends binding with a NullPointerException naming
 * its ID.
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

public final class AuctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView orderDateTxt;

  @NonNull
  public final TextView orderIdTxt;

  @NonNull
  public final TextView orderProductText;

  @NonNull
  public final TextView orderQuantityText;

  @NonNull
  public final TextView orderStatusText;

  private AuctionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LinearLayout01,
      @NonNull TextView buyerText, @NonNull TextView orderDateTxt, @NonNull TextView orderIdTxt,
      @NonNull TextView orderProductText, @NonNull TextView orderQuantityText,
      @NonNull TextView orderStatusText) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.buyerText = buyerText;
    this.orderDateTxt = orderDateTxt;
    this.orderIdTxt = orderIdTxt;
    this.orderProductText = orderProductText;
    this.orderQuantityText = orderQuantityText;
    this.orderStatusText = orderStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; layout params come only from the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it. With
    // false, parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.auction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly instead of being searched for, so no null check is needed. A
      // root that is not a LinearLayout throws ClassCastException here, before any ID is looked
      // up.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      // From here on, id holds the ID being searched, so a break reports the first TextView
      // missing in this order.
      id = R.id.buyer_text;
      TextView buyerText = ViewBindings.findChildViewById(rootView, id);
      if (buyerText == null) {
        break missingId;
      }

      id = R.id.order_date_txt;
      TextView orderDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderDateTxt == null) {
        break missingId;
      }

      id = R.id.order_id_txt;
      TextView orderIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTxt == null) {
        break missingId;
      }

      id = R.id.order_product_text;
      TextView orderProductText = ViewBindings.findChildViewById(rootView, id);
      if (orderProductText == null) {
        break missingId;
      }

      id = R.id.order_quantity_text;
      TextView orderQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantityText == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as LinearLayout01, so getRoot() and
      // LinearLayout01 return the same view.
      return new AuctionItemBinding((LinearLayout) rootView, LinearLayout01, buyerText, orderDateTxt,
          orderIdTxt, orderProductText, orderQuantityText, orderStatusText);
    }
    // The exception message uses the resource name of the ID that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
