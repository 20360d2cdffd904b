/*
 * Wraps one inflated buynoworder_item layout and exposes its required descendant views as typed
 * final fields, so callers never look the views up themselves. An instance comes from inflate,
 * which inflates the layout and passes its root to bind, or from calling bind directly on an
 * existing view. bind resolves each id in a fixed order and either builds the object through the
 * private constructor or throws on the first id it cannot find. The root LinearLayout is held
 * twice, as rootView behind getRoot and as the public LinearLayout01. The bnStarSeller child is
 * wrapped in its own StarSellerLayoutBinding rather than kept as a plain view.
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

public final class BuynoworderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it by casting the root itself rather than by a
   * child lookup.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  /**
   * Holds the binding object built over the bnStarSeller child, not the raw view; reach that view
   * through this binding.
   */
  @NonNull
  public final StarSellerLayoutBinding bnStarSeller;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView leftparent;

  @NonNull
  public final TextView orderDateTxt;

  @NonNull
  public final TextView orderIdTxt;

  @NonNull
  public final LinearLayout orderProductLL;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final LinearLayout rateSellerText;

  @NonNull
  public final TextView rightparent;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private BuynoworderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull StarSellerLayoutBinding bnStarSeller,
      @NonNull TextView buyerText, @NonNull TextView leftparent, @NonNull TextView orderDateTxt,
      @NonNull TextView orderIdTxt, @NonNull LinearLayout orderProductLL,
      @NonNull TextView orderStatusText, @NonNull LinearLayout rateSellerText,
      @NonNull TextView rightparent, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.bnStarSeller = bnStarSeller;
    this.buyerText = buyerText;
    this.leftparent = leftparent;
    this.orderDateTxt = orderDateTxt;
    this.orderIdTxt = orderIdTxt;
    this.orderProductLL = orderProductLL;
    this.orderStatusText = orderStatusText;
    this.rateSellerText = rateSellerText;
    this.rightparent = rightparent;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops the inflater
    // from attaching; attaching is done in the next step instead. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.buynoworder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      id = R.id.bnStarSeller;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type, so a view with this id but of another class throws ClassCastException.
      View bnStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (bnStarSeller == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found; if a later lookup fails, it is
      // simply discarded along with everything else.
      StarSellerLayoutBinding bnStarSeller_binding = StarSellerLayoutBinding.bind(bnStarSeller);

      id = R.id.buyer_text;
      TextView buyerText = ViewBindings.findChildViewById(rootView, id);
      if (buyerText == null) {
        break missingId;
      }

      id = R.id.leftparent;
      TextView leftparent = ViewBindings.findChildViewById(rootView, id);
      if (leftparent == null) {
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

      id = R.id.orderProductLL;
      LinearLayout orderProductLL = ViewBindings.findChildViewById(rootView, id);
      if (orderProductLL == null) {
        break missingId;
      }

      id = R.id.order_status_text;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.rate_seller_text;
      LinearLayout rateSellerText = ViewBindings.findChildViewById(rootView, id);
      if (rateSellerText == null) {
        break missingId;
      }

      id = R.id.rightparent;
      TextView rightparent = ViewBindings.findChildViewById(rootView, id);
      if (rightparent == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      return new BuynoworderItemBinding((LinearLayout) rootView, LinearLayout01,
          bnStarSeller_binding, buyerText, leftparent, orderDateTxt, orderIdTxt, orderProductLL,
          orderStatusText, rateSellerText, rightparent, totalPrice);
    }
    // Reached only through a break, when id still holds the first id that was not found. For
    // example, if buyer_text is absent, the lookups stop there and the message names buyer_text
    // even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
