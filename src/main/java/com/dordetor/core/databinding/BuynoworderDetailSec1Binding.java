/*
 * Gives typed access to the child views of the buynoworder_detail_sec1 layout, whose root must be
 * a LinearLayout. Both inflate overloads end in bind. bind looks up each required child by its
 * resource id in a fixed order, then either builds an instance that holds all of them or throws a
 * NullPointerException naming the first id it could not find. The view references are final and
 * are set once, so an instance always points at the hierarchy it was built from.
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

public final class BuynoworderDetailSec1Binding implements ViewBinding {
  /**
   * The same object bind received, kept as a LinearLayout because bind casts it; getRoot hands it
   * back without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyerIdText;

  @NonNull
  public final TextView buyerIdTitle;

  @NonNull
  public final TextView buyerNameText;

  @NonNull
  public final TextView buyerNameTitle;

  @NonNull
  public final TextView contactNoText;

  @NonNull
  public final TextView contactNoText2;

  @NonNull
  public final TextView contactNoTitle;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTitle;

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
  public final TextView orderedProduct;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private BuynoworderDetailSec1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buyerIdText, @NonNull TextView buyerIdTitle,
      @NonNull TextView buyerNameText, @NonNull TextView buyerNameTitle,
      @NonNull TextView contactNoText, @NonNull TextView contactNoText2,
      @NonNull TextView contactNoTitle, @NonNull TextView emailText, @NonNull TextView emailTitle,
      @NonNull TextView orderDateText, @NonNull TextView orderDateTitle,
      @NonNull TextView orderIdText, @NonNull TextView orderIdTitle,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusTitle,
      @NonNull TextView orderedProduct) {
    this.rootView = rootView;
    this.buyerIdText = buyerIdText;
    this.buyerIdTitle = buyerIdTitle;
    this.buyerNameText = buyerNameText;
    this.buyerNameTitle = buyerNameTitle;
    this.contactNoText = contactNoText;
    this.contactNoText2 = contactNoText2;
    this.contactNoTitle = contactNoTitle;
    this.emailText = emailText;
    this.emailTitle = emailTitle;
    this.orderDateText = orderDateText;
    this.orderDateTitle = orderDateTitle;
    this.orderIdText = orderIdText;
    this.orderIdTitle = orderIdTitle;
    this.orderStatusText = orderStatusText;
    this.orderStatusTitle = orderStatusTitle;
    this.orderedProduct = orderedProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root, so the root's
   * layout_ attributes from the XML are dropped. The caller must supply params when adding the
   * root to a container.
   */
  @NonNull
  public static BuynoworderDetailSec1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderDetailSec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent here only supplies layout params. With true,
    // inflate would return the parent instead of the inflated root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.buynoworder_detail_sec1, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderDetailSec1Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The lookups run in this order, and only the first missing view is reported. For example,
      // if buyerId_text exists but buyerId_title and email_text do not, the block is left at
      // buyerId_title, and the message names that id.
      id = R.id.buyerId_text;
      // The result is typed by this assignment, so a view with this id that is not a TextView
      // throws ClassCastException rather than being reported as missing.
      TextView buyerIdText = ViewBindings.findChildViewById(rootView, id);
      if (buyerIdText == null) {
        break missingId;
      }

      id = R.id.buyerId_title;
      TextView buyerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerIdTitle == null) {
        break missingId;
      }

      id = R.id.buyerName_text;
      TextView buyerNameText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameText == null) {
        break missingId;
      }

      id = R.id.buyerName_title;
      TextView buyerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameTitle == null) {
        break missingId;
      }

      id = R.id.contactNo_text;
      TextView contactNoText = ViewBindings.findChildViewById(rootView, id);
      if (contactNoText == null) {
        break missingId;
      }

      id = R.id.contactNo_text2;
      TextView contactNoText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactNoText2 == null) {
        break missingId;
      }

      id = R.id.contactNo_title;
      TextView contactNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNoTitle == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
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

      id = R.id.ordered_product;
      TextView orderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (orderedProduct == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new BuynoworderDetailSec1Binding((LinearLayout) rootView, buyerIdText, buyerIdTitle,
          buyerNameText, buyerNameTitle, contactNoText, contactNoText2, contactNoTitle, emailText,
          emailTitle, orderDateText, orderDateTitle, orderIdText, orderIdTitle, orderStatusText,
          orderStatusTitle, orderedProduct);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name. It throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
