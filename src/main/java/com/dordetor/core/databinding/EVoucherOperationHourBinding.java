/*
 * Binds the operation-hour layout, whose root is a LinearLayout holding a RecyclerView and a
 * TextView that are both found by id. The inflate methods build the layout and pass its root to
 * bind. bind checks the two children in order and reports the first missing one by resource name.
 * The root is exposed twice, through getRoot and through the eVoucherOperationHour field, and both
 * refer to the same LinearLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * A view binding class for the view layout file named {@code R.layout.e_voucher_operation_hour}.
 *
 * This class instance have references to the child views declared in the given layout file with
 * {@code android:id}.
 */
public final class EVoucherOperationHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout eVoucherOperationHour;

  @NonNull
  public final RecyclerView outletOperationRecycle;

  @NonNull
  public final TextView validUntilText;

  private EVoucherOperationHourBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eVoucherOperationHour,
      @NonNull RecyclerView outletOperationRecycle, @NonNull TextView validUntilText) {
    this.rootView = rootView;
    this.eVoucherOperationHour = eVoucherOperationHour;
    this.outletOperationRecycle = outletOperationRecycle;
    this.validUntilText = validUntilText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EVoucherOperationHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EVoucherOperationHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated view, not the parent, reaches bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.e_voucher_operation_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EVoucherOperationHourBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException ahead of any missing-id check.
      LinearLayout eVoucherOperationHour = (LinearLayout) rootView;

      id = R.id.outlet_operation_recycle;
      RecyclerView outletOperationRecycle = ViewBindings.findChildViewById(rootView, id);
      if (outletOperationRecycle == null) {
        break missingId;
      }

      id = R.id.valid_until_text;
      TextView validUntilText = ViewBindings.findChildViewById(rootView, id);
      if (validUntilText == null) {
        break missingId;
      }

      // Passing the cast root for both rootView and eVoucherOperationHour is what makes the two
      // fields identical.
      return new EVoucherOperationHourBinding((LinearLayout) rootView, eVoucherOperationHour,
          outletOperationRecycle, validUntilText);
    }
    // The id is the one whose lookup failed: outlet_operation_recycle if the RecyclerView is
    // absent, otherwise valid_until_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
