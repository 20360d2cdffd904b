/*
 * Binds the shipping_method_dialog_fragment layout: a LinearLayout root holding two
 * RelativeLayouts, each paired with an ImageView, for self pickup and standard delivery. inflate
 * creates the tree and passes its root to bind, which looks up all four children and keeps them in
 * public fields for the caller.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Only bind creates instances, and only once all four views are found.
 */
public final class ShippingMethodDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selfpickupIC;

  @NonNull
  public final RelativeLayout selfpickupRL;

  @NonNull
  public final ImageView standardDeliveryIC;

  @NonNull
  public final RelativeLayout standardDeliveryRL;

  private ShippingMethodDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selfpickupIC, @NonNull RelativeLayout selfpickupRL,
      @NonNull ImageView standardDeliveryIC, @NonNull RelativeLayout standardDeliveryRL) {
    this.rootView = rootView;
    this.selfpickupIC = selfpickupIC;
    this.selfpickupRL = selfpickupRL;
    this.standardDeliveryIC = standardDeliveryIC;
    this.standardDeliveryRL = standardDeliveryRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingMethodDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingMethodDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the inflated root rather than the parent. When
    // attaching is requested, addView does it, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.shipping_method_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingMethodDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the return, and id still holds that view's ID for
    // the message below.
    missingId: {
      id = R.id.selfpickupIC;
      ImageView selfpickupIC = ViewBindings.findChildViewById(rootView, id);
      if (selfpickupIC == null) {
        break missingId;
      }

      id = R.id.selfpickupRL;
      RelativeLayout selfpickupRL = ViewBindings.findChildViewById(rootView, id);
      if (selfpickupRL == null) {
        break missingId;
      }

      id = R.id.standardDeliveryIC;
      ImageView standardDeliveryIC = ViewBindings.findChildViewById(rootView, id);
      if (standardDeliveryIC == null) {
        break missingId;
      }

      id = R.id.standardDeliveryRL;
      RelativeLayout standardDeliveryRL = ViewBindings.findChildViewById(rootView, id);
      if (standardDeliveryRL == null) {
        break missingId;
      }

      // Casting requires rootView to be a LinearLayout.
      return new ShippingMethodDialogFragmentBinding((LinearLayout) rootView, selfpickupIC,
          selfpickupRL, standardDeliveryIC, standardDeliveryRL);
    }
    // getResourceName turns the int ID back into a readable name such as package:id/selfpickupRL.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
