/*
 * Binds the views of a list item whose ConstraintLayout root holds a LinearLayout, three TextViews
 * and a MapView, and exposes each one as a final field. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated tree to bind. bind checks five child
 * ids in order, stops at the first one it cannot find, and reports it by resource name in a
 * NullPointerException. mainWrapper is the root itself, so it can never be the one reported.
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

import com.google.android.gms.maps.MapView;
import com.dordetor.core.R;

public final class EvoucherListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressContent;

  @NonNull
  public final TextView evoucherOutletAddress1;

  @NonNull
  public final TextView evoucherOutletName;

  @NonNull
  public final TextView evoucherOutletPhone;

  @NonNull
  public final ConstraintLayout mainWrapper;

  @NonNull
  public final MapView mapView;

  /**
   * Private: the only way to get an instance is through bind, so every field is non-null once
   * constructed.
   */
  private EvoucherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressContent, @NonNull TextView evoucherOutletAddress1,
      @NonNull TextView evoucherOutletName, @NonNull TextView evoucherOutletPhone,
      @NonNull ConstraintLayout mainWrapper, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.addressContent = addressContent;
    this.evoucherOutletAddress1 = evoucherOutletAddress1;
    this.evoucherOutletName = evoucherOutletName;
    this.evoucherOutletPhone = evoucherOutletPhone;
    this.mainWrapper = mainWrapper;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached, with no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the layout root.
    // Attaching is therefore done by hand, and bind still gets the layout's root.
    View root = inflater.inflate(R.layout.evoucher_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvoucherListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // If both address_content and evoucher_outletPhone are absent, id still holds address_content
    // when the block is left, so that is the name reported.
    missingId: {
      id = R.id.address_content;
      LinearLayout addressContent = ViewBindings.findChildViewById(rootView, id);
      if (addressContent == null) {
        break missingId;
      }

      id = R.id.evoucher_outletAddress1;
      TextView evoucherOutletAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletAddress1 == null) {
        break missingId;
      }

      id = R.id.evoucher_outletName;
      TextView evoucherOutletName = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletName == null) {
        break missingId;
      }

      id = R.id.evoucher_outletPhone;
      TextView evoucherOutletPhone = ViewBindings.findChildViewById(rootView, id);
      if (evoucherOutletPhone == null) {
        break missingId;
      }

      // No lookup is needed here: the root doubles as mainWrapper. This cast cannot trigger a
      // break, only a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainWrapper = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new EvoucherListItemBinding((ConstraintLayout) rootView, addressContent,
          evoucherOutletAddress1, evoucherOutletName, evoucherOutletPhone, mainWrapper, mapView);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
