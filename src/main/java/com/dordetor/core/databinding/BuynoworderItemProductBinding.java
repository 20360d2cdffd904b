/*
 * Wraps an inflated buynoworder_item_product layout, a RelativeLayout root with two required
 * TextView children, and exposes both as final fields. inflate inflates the layout and forwards
 * its root to bind, which resolves both ids and throws if either is missing.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderItemProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderProductText;

  @NonNull
  public final TextView orderQuantityText;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private BuynoworderItemProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderProductText, @NonNull TextView orderQuantityText) {
    this.rootView = rootView;
    this.orderProductText = orderProductText;
    this.orderQuantityText = orderQuantityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buynoworder_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // order_product_text is looked up first, so when both ids are absent the exception names it
      // and not order_quantity_text.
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

      // The root is cast only after both lookups succeed, so a root of another type passes the
      // checks and then fails here with ClassCastException.
      return new BuynoworderItemProductBinding((RelativeLayout) rootView, orderProductText,
          orderQuantityText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
