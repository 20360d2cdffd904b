/*
 * Binds the views of the cart item detail layout, whose root is a ScrollView, to typed public
 * fields. Both inflate overloads end in bind, which looks up each required child by ID and builds
 * the binding only if every one is found. If any is absent, bind throws a NullPointerException
 * that names the first missing ID. The fields are final and set once in the private constructor,
 * so a binding keeps the same views for its whole life, and getRoot returns the outer ScrollView
 * for placing on screen.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShoppingcartItemDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView optTxt;

  @NonNull
  public final TextView productGst;

  @NonNull
  public final ImageView productImg;

  @NonNull
  public final LinearLayout productItem;

  @NonNull
  public final TextView productMessage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQtyAndPrice;

  @NonNull
  public final TextView productQtyprc;

  @NonNull
  public final TextView productSubtotal;

  @NonNull
  public final EditText qtyFld;

  @NonNull
  public final Button removeBtn;

  /**
   * Holds the same object as rootView, because bind takes it from the root itself instead of
   * searching below it.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Button updateCartBtn;

  private ShoppingcartItemDetailBinding(@NonNull ScrollView rootView, @NonNull TextView optTxt,
      @NonNull TextView productGst, @NonNull ImageView productImg,
      @NonNull LinearLayout productItem, @NonNull TextView productMessage,
      @NonNull TextView productName, @NonNull TextView productQtyAndPrice,
      @NonNull TextView productQtyprc, @NonNull TextView productSubtotal, @NonNull EditText qtyFld,
      @NonNull Button removeBtn, @NonNull ScrollView scrollView1, @NonNull Button updateCartBtn) {
    this.rootView = rootView;
    this.optTxt = optTxt;
    this.productGst = productGst;
    this.productImg = productImg;
    this.productItem = productItem;
    this.productMessage = productMessage;
    this.productName = productName;
    this.productQtyAndPrice = productQtyAndPrice;
    this.productQtyprc = productQtyprc;
    this.productSubtotal = productSubtotal;
    this.qtyFld = qtyFld;
    this.removeBtn = removeBtn;
    this.scrollView1 = scrollView1;
    this.updateCartBtn = updateCartBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingcartItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingcartItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type, while the add is left to the next step. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.shoppingcart_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingcartItemDetailBinding bind(@NonNull View rootView) {
    // Child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.optTxt;
      // findChildViewById searches only below rootView. A null result leaves the block through the
      // break with id still set to this view's ID, which the error message after the block then
      // reads.
      TextView optTxt = ViewBindings.findChildViewById(rootView, id);
      if (optTxt == null) {
        break missingId;
      }

      id = R.id.product_gst;
      TextView productGst = ViewBindings.findChildViewById(rootView, id);
      if (productGst == null) {
        break missingId;
      }

      id = R.id.product_img;
      ImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productItem;
      LinearLayout productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      id = R.id.product_message;
      TextView productMessage = ViewBindings.findChildViewById(rootView, id);
      if (productMessage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_qtyAndPrice;
      TextView productQtyAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (productQtyAndPrice == null) {
        break missingId;
      }

      id = R.id.product_qtyprc;
      TextView productQtyprc = ViewBindings.findChildViewById(rootView, id);
      if (productQtyprc == null) {
        break missingId;
      }

      id = R.id.product_subtotal;
      TextView productSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (productSubtotal == null) {
        break missingId;
      }

      id = R.id.qtyFld;
      EditText qtyFld = ViewBindings.findChildViewById(rootView, id);
      if (qtyFld == null) {
        break missingId;
      }

      id = R.id.removeBtn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with a ClassCastException, not with the
      // missing-view error, and only after the eleven lookups above have passed.
      ScrollView scrollView1 = (ScrollView) rootView;

      id = R.id.updateCartBtn;
      Button updateCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateCartBtn == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups found their view. The same root object is
      // passed both as rootView and as scrollView1.
      return new ShoppingcartItemDetailBinding((ScrollView) rootView, optTxt, productGst, productImg,
          productItem, productMessage, productName, productQtyAndPrice, productQtyprc,
          productSubtotal, qtyFld, removeBtn, scrollView1, updateCartBtn);
    }
    // Runs only after a break. For example, if product_name is absent the loop stops there, id
    // holds R.id.product_name, and the message ends with its full name in the form
    // package:id/product_name. Lookups that come after the failed one are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
