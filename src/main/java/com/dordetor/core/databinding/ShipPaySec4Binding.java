/*
 * Binds the ship_pay_sec_4 layout, a RelativeLayout root with two required TextViews, to typed
 * fields. The inflate overloads create the view tree and pass it to bind. bind casts the root,
 * then looks up payment_method_text and payment_method_title_text in that order. It either returns
 * a new binding or throws, naming the first id not found.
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

public final class ShipPaySec4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object getRoot returns, not to a child.
   */
  @NonNull
  public final RelativeLayout RelativeLayout09;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTitleText;

  private ShipPaySec4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout09, @NonNull TextView paymentMethodText,
      @NonNull TextView paymentMethodTitleText) {
    this.rootView = rootView;
    this.RelativeLayout09 = RelativeLayout09;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTitleText = paymentMethodTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPaySec4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPaySec4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; when attachToParent is
    // true it is added to parent by hand, and parent then must not be null.
    View root = inflater.inflate(R.layout.ship_pay_sec_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipPaySec4Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      RelativeLayout RelativeLayout09 = (RelativeLayout) rootView;

      // Checked before the title text, so if both are missing the error names payment_method_text.
      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.payment_method_title_text;
      TextView paymentMethodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleText == null) {
        break missingId;
      }

      return new ShipPaySec4Binding((RelativeLayout) rootView, RelativeLayout09, paymentMethodText,
          paymentMethodTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
