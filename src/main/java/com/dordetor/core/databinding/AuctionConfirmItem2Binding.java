/*
 * Binds the auction_confirm_item2 layout, a LinearLayout root holding an EditText and a TextView,
 * to typed fields. inflate loads the layout and bind looks up both children by ID, throwing with
 * the first ID that is missing.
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

public final class AuctionConfirmItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText shippingFeeFld;

  @NonNull
  public final TextView textView4;

  private AuctionConfirmItem2Binding(@NonNull LinearLayout rootView,
      @NonNull EditText shippingFeeFld, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.shippingFeeFld = shippingFeeFld;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionConfirmItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionConfirmItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.auction_confirm_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionConfirmItem2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // id is set before each lookup, so if shippingFeeFld is absent the message names it, and
    // textView4 is never searched.
    missingId: {
      id = R.id.shippingFeeFld;
      EditText shippingFeeFld = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeFld == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children
      // exist.
      return new AuctionConfirmItem2Binding((LinearLayout) rootView, shippingFeeFld, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
