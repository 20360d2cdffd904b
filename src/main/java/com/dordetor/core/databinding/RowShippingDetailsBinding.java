/*
 * Binds the row_shipping_details layout, exposing four required TextViews under a LinearLayout
 * root. inflate builds the tree, and bind resolves each child by id. The binding is constructed
 * only after all four are found; otherwise bind throws an exception naming the missing view.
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

public final class RowShippingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ShippingEmailText;

  @NonNull
  public final TextView shippingAddress1Text;

  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  private RowShippingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull TextView shippingAddress1Text,
      @NonNull TextView shippingNameText, @NonNull TextView shippingPhoneText) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.shippingAddress1Text = shippingAddress1Text;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the flag false gives the root parent-based layout parameters
    // without attaching it. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShippingDetailsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Resolution order is ShippingEmail_text, shippingAddress1_text, shippingName_text,
    // shippingPhone_text. If the second and fourth are both absent, the break happens at the
    // second, so only shippingAddress1_text appears in the message.
    missingId: {
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1_text;
      TextView shippingAddress1Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1Text == null) {
        break missingId;
      }

      id = R.id.shippingName_text;
      TextView shippingNameText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_text;
      TextView shippingPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneText == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new RowShippingDetailsBinding((LinearLayout) rootView, ShippingEmailText,
          shippingAddress1Text, shippingNameText, shippingPhoneText);
    }
    // Runs only after a break. At that point id still holds the failed child's id, not the last id
    // in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
