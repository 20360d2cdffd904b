/*
 * Binds the layout netpay_text_logobold with the same structure as the netpay_text_logo binding: a
 * LinearLayout root used as netpayLogoParent plus forgot_password_text and txtCost found by id.
 * inflate creates the layout and hands the root to bind, which throws if either label is absent.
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

public final class NetpayTextLogoboldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final LinearLayout netpayLogoParent;

  @NonNull
  public final TextView txtCost;

  private NetpayTextLogoboldBinding(@NonNull LinearLayout rootView,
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
  public static NetpayTextLogoboldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetpayTextLogoboldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's own root is returned; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.netpay_text_logobold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetpayTextLogoboldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // The root doubles as netpayLogoParent, so this field and getRoot are the same object; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout netpayLogoParent = (LinearLayout) rootView;

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      return new NetpayTextLogoboldBinding((LinearLayout) rootView, forgotPasswordText,
          netpayLogoParent, txtCost);
    }
    // If forgot_password_text is missing, txtCost is never checked and only forgot_password_text
    // is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
