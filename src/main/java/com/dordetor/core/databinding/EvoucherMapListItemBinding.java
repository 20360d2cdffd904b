/*
 * Binds a list-item layout whose ConstraintLayout root holds two LinearLayouts and six TextViews,
 * and exposes them as final fields so callers can fill them without lookups. inflate builds the
 * tree for the evoucher_map_list_item layout and delegates to bind, and bind may also wrap a tree
 * inflated elsewhere. bind makes eight id lookups in declaration order, skipping mainWrapper,
 * which is the root itself. It throws a NullPointerException naming the first id not found, so a
 * binding either has every view or is never created.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class EvoucherMapListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout evoucherGetDirection;

  @NonNull
  public final TextView evoucherOutletAddress1;

  @NonNull
  public final TextView evoucherOutletAddress2;

  @NonNull
  public final TextView evoucherOutletAddress3;

  @NonNull
  public final TextView evoucherOutletAddress4;

  @NonNull
  public final TextView evoucherOutletName;

  @NonNull
  public final TextView evoucherOutletStatus;

  @NonNull
  public final ConstraintLayout mainWrapper;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Takes views already found by bind and performs no checks of its own. It stays private to keep
   * the non-null guarantee.
   */
  private EvoucherMapListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout evoucherGetDirection, @NonNull TextView evoucherOutletAddress1,
      @NonNull TextView evoucherOutletAddress2, @NonNull TextView evoucherOutletAddress3,
      @NonNull TextView evoucherOutletAddress4, @NonNull TextView evoucherOutletName,
      @NonNull TextView evoucherOutletStatus, @NonNull ConstraintLayout mainWrapper,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.evoucherGetDirection = evoucherGetDirection;
    this.evoucherOutletAddress1 = evoucherOutletAddress1;
    this.evoucherOutletAddress2 = evoucherOutletAddress2;
    this.evoucherOutletAddress3 = evoucherOutletAddress3;
    this.evoucherOutletAddress4 = evoucherOutletAddress4;
    this.evoucherOutletName = evoucherOutletName;
    this.evoucherOutletStatus = evoucherOutletStatus;
    this.mainWrapper = mainWrapper;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvoucherMapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so no parent is available to generate layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvoucherMapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the returned view as the layout root. Attaching through the inflater would return
    // parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.evoucher_map_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvoucherMapListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The order decides the message: with evoucher_outletAddress2 and evoucher_outlet_status
      // both absent, id equals evoucher_outletAddress2 at the break.
      id = R.id.evoucher_get_direction;
      LinearLayout evoucherGetDirection = ViewBindings.findChildViewById(rootView, id);
      if (evoucherGetDirection == null) {
        break missingId;
      }

      id = R.id.evoucher_outletAddress1;
      TextView evoucherOutletAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletAddress1 == null) {
        break missingId;
      }

      id = R.id.evoucher_outletAddress2;
      TextView evoucherOutletAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletAddress2 == null) {
        break missingId;
      }

      id = R.id.evoucher_outletAddress3;
      TextView evoucherOutletAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletAddress3 == null) {
        break missingId;
      }

      id = R.id.evoucher_outletAddress4;
      TextView evoucherOutletAddress4 = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletAddress4 == null) {
        break missingId;
      }

      id = R.id.evoucher_outletName;
      TextView evoucherOutletName = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletName == null) {
        break missingId;
      }

      id = R.id.evoucher_outlet_status;
      TextView evoucherOutletStatus = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletStatus == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no id check applies; it is the same object
      // as rootView.
      ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. This second cast of rootView yields
      // the same object as mainWrapper.
      return new EvoucherMapListItemBinding((ConstraintLayout) rootView, evoucherGetDirection,
          evoucherOutletAddress1, evoucherOutletAddress2, evoucherOutletAddress3,
          evoucherOutletAddress4, evoucherOutletName, evoucherOutletStatus, mainWrapper,
          parentLayout);
    }
    // id holds the value set just before the failing lookup, and getResourceName renders it as a
    // readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
