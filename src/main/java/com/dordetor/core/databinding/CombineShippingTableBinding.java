/*
 * Holds typed references to the views of the combine_shipping_table layout, so callers need not
 * look each one up by id. Either inflate overload creates the layout and hands its root to bind.
 * bind finds twelve required children under a FrameLayout root and builds the binding, and it can
 * also be called directly on a view that was already inflated. All fields are final and set once
 * in the private constructor, so a binding exists only when every required view was found.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.layout.FlowLayout;

public final class CombineShippingTableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final RelativeLayout firstShippingFee;

  @NonNull
  public final FlowLayout flowPopularKeywordWrapper;

  @NonNull
  public final TextView shipChargesFirst;

  @NonNull
  public final TextView shipChargesSubSeq;

  @NonNull
  public final RelativeLayout shipTo;

  @NonNull
  public final FrameLayout shippingFeeDetails;

  @NonNull
  public final RelativeLayout subSeqShippingFee;

  @NonNull
  public final TextView totalSeprator;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView weightFirst;

  @NonNull
  public final TextView weightSubSeq;

  /**
   * Private so that bind is the only way to create a binding; bind has already checked each
   * argument for null.
   */
  private CombineShippingTableBinding(@NonNull FrameLayout rootView, @NonNull ImageView closebtn,
      @NonNull RelativeLayout firstShippingFee, @NonNull FlowLayout flowPopularKeywordWrapper,
      @NonNull TextView shipChargesFirst, @NonNull TextView shipChargesSubSeq,
      @NonNull RelativeLayout shipTo, @NonNull FrameLayout shippingFeeDetails,
      @NonNull RelativeLayout subSeqShippingFee, @NonNull TextView totalSeprator,
      @NonNull TextView txtTotal, @NonNull TextView weightFirst, @NonNull TextView weightSubSeq) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.firstShippingFee = firstShippingFee;
    this.flowPopularKeywordWrapper = flowPopularKeywordWrapper;
    this.shipChargesFirst = shipChargesFirst;
    this.shipChargesSubSeq = shipChargesSubSeq;
    this.shipTo = shipTo;
    this.shippingFeeDetails = shippingFeeDetails;
    this.subSeqShippingFee = subSeqShippingFee;
    this.totalSeprator = totalSeprator;
    this.txtTotal = txtTotal;
    this.weightFirst = weightFirst;
    this.weightSubSeq = weightSubSeq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout parameters of the root are not resolved against any
   * container and the root is left unattached.
   */
  @NonNull
  public static CombineShippingTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombineShippingTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is done
    // by hand below, never by the inflater.
    View root = inflater.inflate(R.layout.combine_shipping_table, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static CombineShippingTableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; only the return inside the block skips the throw below.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.firstShippingFee;
      RelativeLayout firstShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (firstShippingFee == null) {
        break missingId;
      }

      id = R.id.flow_popular_keyword_wrapper;
      FlowLayout flowPopularKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flowPopularKeywordWrapper == null) {
        break missingId;
      }

      id = R.id.shipChargesFirst;
      TextView shipChargesFirst = ViewBindings.findChildViewById(rootView, id);
      if (shipChargesFirst == null) {
        break missingId;
      }

      id = R.id.shipChargesSubSeq;
      TextView shipChargesSubSeq = ViewBindings.findChildViewById(rootView, id);
      if (shipChargesSubSeq == null) {
        break missingId;
      }

      id = R.id.shipTo;
      // Example: if shipTo is absent, the five earlier lookups succeed, id is left at R.id.shipTo,
      // and the exception names that resource.
      RelativeLayout shipTo = ViewBindings.findChildViewById(rootView, id);
      if (shipTo == null) {
        break missingId;
      }

      id = R.id.shipping_fee_details;
      FrameLayout shippingFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeDetails == null) {
        break missingId;
      }

      id = R.id.subSeqShippingFee;
      RelativeLayout subSeqShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (subSeqShippingFee == null) {
        break missingId;
      }

      id = R.id.totalSeprator;
      TextView totalSeprator = ViewBindings.findChildViewById(rootView, id);
      if (totalSeprator == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.weightFirst;
      TextView weightFirst = ViewBindings.findChildViewById(rootView, id);
      if (weightFirst == null) {
        break missingId;
      }

      id = R.id.weightSubSeq;
      TextView weightSubSeq = ViewBindings.findChildViewById(rootView, id);
      if (weightSubSeq == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout, even after all
      // twelve children were found.
      return new CombineShippingTableBinding((FrameLayout) rootView, closebtn, firstShippingFee,
          flowPopularKeywordWrapper, shipChargesFirst, shipChargesSubSeq, shipTo,
          shippingFeeDetails, subSeqShippingFee, totalSeprator, txtTotal, weightFirst,
          weightSubSeq);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
