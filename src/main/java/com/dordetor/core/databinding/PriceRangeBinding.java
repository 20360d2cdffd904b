/*
 * Binds the price range layout, giving typed access to a text view and the from and to price
 * inputs under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * the three children in order and either returns a binding holding all of them or throws, naming
 * the first one missing.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PriceRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final EditText fromPrice;

  @NonNull
  public final EditText toPrice;

  /**
   * Private, so instances come only from bind after all three lookups pass.
   */
  private PriceRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView forgotPasswordText,
      @NonNull EditText fromPrice, @NonNull EditText toPrice) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.fromPrice = fromPrice;
    this.toPrice = toPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached by the inflater. If
    // attachToParent is true and parent is null, the call to addView throws.
    View root = inflater.inflate(R.layout.price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup exits here with id naming that view. For example, if forgot_password_text is
    // present but fromPrice and toPrice are both absent, the block stops at fromPrice, and only
    // that name appears in the message.
    missingId: {
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.fromPrice;
      EditText fromPrice = ViewBindings.findChildViewById(rootView, id);
      if (fromPrice == null) {
        break missingId;
      }

      id = R.id.toPrice;
      EditText toPrice = ViewBindings.findChildViewById(rootView, id);
      if (toPrice == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass.
      return new PriceRangeBinding((LinearLayout) rootView, forgotPasswordText, fromPrice, toPrice);
    }
    // Builds the package:type/entry name of the id held when the block was left, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
