/*
 * Wraps the inflated redeemable-outlets layout, whose root is a LinearLayout, and exposes a
 * RecyclerView, a TextView and two LinearLayouts as final fields. bind looks up three children by
 * ID and throws a NullPointerException naming the first one missing. The desc field is the root
 * itself, so desc and getRoot() return the same object.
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

public final class RedeemableOutletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final RecyclerView eVoucherRecyclerView;

  @NonNull
  public final TextView txtShowAllOutlets;

  private RedeemableOutletsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout desc,
      @NonNull LinearLayout detailLinear, @NonNull RecyclerView eVoucherRecyclerView,
      @NonNull TextView txtShowAllOutlets) {
    this.rootView = rootView;
    this.desc = desc;
    this.detailLinear = detailLinear;
    this.eVoucherRecyclerView = eVoucherRecyclerView;
    this.txtShowAllOutlets = txtShowAllOutlets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemableOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemableOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the flag is applied through addView below, which
    // requires a non-null parent when true.
    View root = inflater.inflate(R.layout.redeemable_outlets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemableOutletsBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // desc comes straight from the root with no lookup, so it needs no null check and cannot
      // cause the missing-view error; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout desc = (LinearLayout) rootView;

      id = R.id.detail_linear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.e_voucher_recycler_view;
      RecyclerView eVoucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eVoucherRecyclerView == null) {
        break missingId;
      }

      id = R.id.txt_show_all_outlets;
      TextView txtShowAllOutlets = ViewBindings.findChildViewById(rootView, id);
      if (txtShowAllOutlets == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in desc.
      return new RedeemableOutletsBinding((LinearLayout) rootView, desc, detailLinear,
          eVoucherRecyclerView, txtShowAllOutlets);
    }
    // Example: if e_voucher_recycler_view is absent after detail_linear was found, id holds the
    // recycler's ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
