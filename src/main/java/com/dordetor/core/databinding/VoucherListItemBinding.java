/*
 * Binds the voucher_list_item layout, a RelativeLayout root holding a coupon TextView and a
 * RadioButton, to typed references. Both inflate overloads inflate the layout and pass the root to
 * bind. couponWrapper is the root itself, taken by casting rather than by id lookup, so it and
 * getRoot return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class VoucherListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponTV;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout couponWrapper;

  @NonNull
  public final RadioButton radiobtn;

  /**
   * Private, so instances come only from bind, after both id lookups have returned non-null views.
   */
  private VoucherListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView couponTV,
      @NonNull RelativeLayout couponWrapper, @NonNull RadioButton radiobtn) {
    this.rootView = rootView;
    this.couponTV = couponTV;
    this.couponWrapper = couponWrapper;
    this.radiobtn = radiobtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.couponTV;
      TextView couponTV = ViewBindings.findChildViewById(rootView, id);
      if (couponTV == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by
      // casting. This step cannot trigger the missing-view error, but it fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout couponWrapper = (RelativeLayout) rootView;

      id = R.id.radiobtn;
      RadioButton radiobtn = ViewBindings.findChildViewById(rootView, id);
      if (radiobtn == null) {
        break missingId;
      }

      return new VoucherListItemBinding((RelativeLayout) rootView, couponTV, couponWrapper,
          radiobtn);
    }
    // Reached only through a break. For example, if radiobtn is absent, couponTV was found, id
    // holds R.id.radiobtn, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
