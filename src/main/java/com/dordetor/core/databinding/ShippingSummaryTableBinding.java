/*
 * Binds the shipping_summary_table layout, whose root LinearLayout is the only exposed view, so
 * bind does no child lookups.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class ShippingSummaryTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shippingSummaryTable;

  private ShippingSummaryTableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shippingSummaryTable) {
    this.rootView = rootView;
    this.shippingSummaryTable = shippingSummaryTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingSummaryTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingSummaryTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipping_summary_table, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingSummaryTableBinding bind(@NonNull View rootView) {
    // Checked explicitly because the casts below accept null and would otherwise store it without
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The table is the root itself, so shippingSummaryTable and getRoot() return the same object.
    // A root of any other type makes this cast throw ClassCastException.
    LinearLayout shippingSummaryTable = (LinearLayout) rootView;

    return new ShippingSummaryTableBinding((LinearLayout) rootView, shippingSummaryTable);
  }
}
