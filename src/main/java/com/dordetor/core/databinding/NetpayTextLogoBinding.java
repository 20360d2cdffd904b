/*
 * Binds the layout netpay_text_logo, a LinearLayout root with two labels. inflate creates the
 * layout and passes its root to bind, which finds forgot_password_text and txtCost by id and uses
 * the root itself as netpayLogoParent, so that field and getRoot return the same object.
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

public final class NetpayTextLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final LinearLayout netpayLogoParent;

  @NonNull
  public final TextView txtCost;

  private NetpayTextLogoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPasswordText, @NonNull LinearLayout netpayLogoParent,
      @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.netpayLogoParent = netpayLogoParent;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetpayTextLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetpayTextLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back; it is added to parent by hand
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.netpay_text_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetpayTextLogoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check; the cast throws
      // ClassCastException for a root that is not a LinearLayout, before txtCost is checked.
      LinearLayout netpayLogoParent = (LinearLayout) rootView;

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      return new NetpayTextLogoBinding((LinearLayout) rootView, forgotPasswordText,
          netpayLogoParent, txtCost);
    }
    // id is R.id.forgot_password_text or R.id.txtCost, whichever lookup failed first; the root
    // assignment in between leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
