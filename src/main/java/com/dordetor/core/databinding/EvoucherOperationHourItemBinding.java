/*
 * Binds a row layout whose LinearLayout root holds two TextViews and a RelativeLayout, giving
 * callers typed fields instead of lookups. inflate creates the tree and calls bind. bind finds the
 * three children by id and throws a NullPointerException naming the first one that is absent, so a
 * constructed binding always has all three.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class EvoucherOperationHourItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evoucherOperationDay;

  @NonNull
  public final TextView evoucherOperationHour;

  @NonNull
  public final RelativeLayout relativeParent;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private EvoucherOperationHourItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evoucherOperationDay, @NonNull TextView evoucherOperationHour,
      @NonNull RelativeLayout relativeParent) {
    this.rootView = rootView;
    this.evoucherOperationDay = evoucherOperationDay;
    this.evoucherOperationHour = evoucherOperationHour;
    this.relativeParent = relativeParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvoucherOperationHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvoucherOperationHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind casts to
    // LinearLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.evoucher_operation_hour_item, parent, false);
    if (attachToParent) {
      // This throws if parent is null, so callers passing attachToParent true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvoucherOperationHourItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // For example, if only evoucher_operation_hour is absent, the first lookup succeeds, id is
    // reassigned, and the break reports evoucher_operation_hour.
    missingId: {
      id = R.id.evoucher_operation_day;
      TextView evoucherOperationDay = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOperationDay == null) {
        break missingId;
      }

      id = R.id.evoucher_operation_hour;
      TextView evoucherOperationHour = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOperationHour == null) {
        break missingId;
      }

      id = R.id.relative_parent;
      RelativeLayout relativeParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeParent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new EvoucherOperationHourItemBinding((LinearLayout) rootView, evoucherOperationDay,
          evoucherOperationHour, relativeParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
