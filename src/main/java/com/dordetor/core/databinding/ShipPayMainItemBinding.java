/*
 * Binds the ship_pay_main_item layout to its LinearLayout root and two TextViews found by id.
 * inflate creates the tree and passes it to bind, which may also be used on an existing root. bind
 * either returns a binding with both views set or throws, naming the missing view.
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

public final class ShipPayMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feeTV;

  @NonNull
  public final TextView location;

  private ShipPayMainItemBinding(@NonNull LinearLayout rootView, @NonNull TextView feeTV,
      @NonNull TextView location) {
    this.rootView = rootView;
    this.feeTV = feeTV;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPayMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPayMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the view is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ship_pay_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipPayMainItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, so if both ids are absent the error names feeTV, the first one
      // tried.
      id = R.id.feeTV;
      TextView feeTV = ViewBindings.findChildViewById(rootView, id);
      if (feeTV == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeeded, so a root of
      // another type throws ClassCastException at this point.
      return new ShipPayMainItemBinding((LinearLayout) rootView, feeTV, location);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
