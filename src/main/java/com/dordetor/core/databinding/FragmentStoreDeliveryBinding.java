/*
 * Wraps the store delivery layout, whose root is a NestedScrollView, and exposes its two required
 * children as typed fields. The inflate methods and bind follow the same path as the other
 * bindings: inflate without auto-attaching, then bind, which checks each child in order and throws
 * with the first missing id's name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentStoreDeliveryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the delivery_web_view id; the underscores in the layout id become camelCase in the
   * field name.
   */
  @NonNull
  public final WebView deliveryWebView;

  @NonNull
  public final LinearLayout storeDelivery;

  private FragmentStoreDeliveryBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView deliveryWebView, @NonNull LinearLayout storeDelivery) {
    this.rootView = rootView;
    this.deliveryWebView = deliveryWebView;
    this.storeDelivery = storeDelivery;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this step so that inflate returns the layout root; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_store_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Only two lookups are made; if delivery_web_view is missing, store_delivery is never checked
    // and its absence would not be reported.
    missingId: {
      id = R.id.delivery_web_view;
      WebView deliveryWebView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWebView == null) {
        break missingId;
      }

      id = R.id.store_delivery;
      LinearLayout storeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (storeDelivery == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // NestedScrollView throws ClassCastException at this point.
      return new FragmentStoreDeliveryBinding((NestedScrollView) rootView, deliveryWebView,
          storeDelivery);
    }
    // Reached only through a break; id still holds the failed lookup's id, which is resolved to a
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
