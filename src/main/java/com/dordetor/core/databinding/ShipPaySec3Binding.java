/*
 * Binds the ship_pay_sec_3 layout, whose RelativeLayout root holds one required TextView, to typed
 * fields; both inflate overloads route through bind, which checks that child and either builds the
 * binding or throws.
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

public final class ShipPaySec3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout09;

  @NonNull
  public final TextView paymentTitleText;

  private ShipPaySec3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout09, @NonNull TextView paymentTitleText) {
    this.rootView = rootView;
    this.RelativeLayout09 = RelativeLayout09;
    this.paymentTitleText = paymentTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPaySec3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPaySec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; if attachToParent is true with a null
    // parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.ship_pay_sec_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipPaySec3Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      // The root itself fills RelativeLayout09, and this cast runs before any lookup, so a root of
      // another class throws ClassCastException before payment_title_text is checked.
      RelativeLayout RelativeLayout09 = (RelativeLayout) rootView;

      id = R.id.payment_title_text;
      // Only descendants are searched, so a root that carries this id does not count as the child.
      TextView paymentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleText == null) {
        break missingId;
      }

      return new ShipPaySec3Binding((RelativeLayout) rootView, RelativeLayout09, paymentTitleText);
    }
    // With a single lookup in the block, a throw here always names payment_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
