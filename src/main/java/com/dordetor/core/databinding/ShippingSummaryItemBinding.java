/*
 * Binds the shipping_summary_item layout, whose root is a RelativeLayout holding four TextViews.
 * bind looks each one up by ID and, only if all four exist, wraps them with the root in a new
 * instance. inflate builds the tree first and then delegates to bind.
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

public final class ShippingSummaryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtEmptyRm;

  @NonNull
  public final TextView txtPidTitle;

  @NonNull
  public final TextView txtQtyTitle;

  @NonNull
  public final TextView txtTotalTitle;

  private ShippingSummaryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtEmptyRm, @NonNull TextView txtPidTitle, @NonNull TextView txtQtyTitle,
      @NonNull TextView txtTotalTitle) {
    this.rootView = rootView;
    this.txtEmptyRm = txtEmptyRm;
    this.txtPidTitle = txtPidTitle;
    this.txtQtyTitle = txtQtyTitle;
    this.txtTotalTitle = txtTotalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.shipping_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so the ID of the first
    // missing view survives the break.
    missingId: {
      id = R.id.txt_empty_rm;
      // A matching view of another type throws ClassCastException at this assignment.
      TextView txtEmptyRm = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyRm == null) {
        break missingId;
      }

      id = R.id.txt_pid_title;
      TextView txtPidTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPidTitle == null) {
        break missingId;
      }

      id = R.id.txt_qty_title;
      TextView txtQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQtyTitle == null) {
        break missingId;
      }

      id = R.id.txt_total_title;
      TextView txtTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ShippingSummaryItemBinding((RelativeLayout) rootView, txtEmptyRm, txtPidTitle,
          txtQtyTitle, txtTotalTitle);
    }
    // For example, if txt_qty_title is absent while the first two views were found, id holds
    // R.id.txt_qty_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
