/*
 * Binds an offer card whose root is a CardView, exposing nine child views as final typed fields.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves each child in
 * declaration order and builds the object only when all nine are present. Otherwise it throws
 * naming the first missing id, so callers either get a fully populated binding or an exception.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterOffersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final TextView expiry;

  @NonNull
  public final TextView offerCode;

  @NonNull
  public final TextView percentageDiscount;

  @NonNull
  public final TextView rowApplied;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountOff;

  @NonNull
  public final TextView tvDiscountType;

  /**
   * Private; bind is its only caller and passes it only non-null views.
   */
  private AdapterOffersBinding(@NonNull CardView rootView, @NonNull Button btnCopy,
      @NonNull LinearLayout copyLayout, @NonNull TextView expiry, @NonNull TextView offerCode,
      @NonNull TextView percentageDiscount, @NonNull TextView rowApplied,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountOff,
      @NonNull TextView tvDiscountType) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.copyLayout = copyLayout;
    this.expiry = expiry;
    this.offerCode = offerCode;
    this.percentageDiscount = percentageDiscount;
    this.rowApplied = rowApplied;
    this.tvDiscount = tvDiscount;
    this.tvDiscountOff = tvDiscountOff;
    this.tvDiscountType = tvDiscountType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag rather than the inflater, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOffersBinding bind(@NonNull View rootView) {
    // After a break, id still holds the resource id of the failed lookup, because every step
    // assigns it just before searching.
    int id;
    missingId: {
      id = R.id.btnCopy;
      // The search covers the root's descendants only. A view of a different class than the
      // variable's type fails with ClassCastException, not a null.
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.copyLayout;
      LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.expiry;
      TextView expiry = ViewBindings.findChildViewById(rootView, id);
      if (expiry == null) {
        break missingId;
      }

      id = R.id.offerCode;
      TextView offerCode = ViewBindings.findChildViewById(rootView, id);
      if (offerCode == null) {
        break missingId;
      }

      // The resource name uses underscores, while the field takes the camel-case form,
      // percentageDiscount.
      id = R.id.percentage_discount;
      TextView percentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (percentageDiscount == null) {
        break missingId;
      }

      id = R.id.row_applied;
      TextView rowApplied = ViewBindings.findChildViewById(rootView, id);
      if (rowApplied == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountOff;
      TextView tvDiscountOff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOff == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new AdapterOffersBinding((CardView) rootView, btnCopy, copyLayout, expiry, offerCode,
          percentageDiscount, rowApplied, tvDiscount, tvDiscountOff, tvDiscountType);
    }
    // Reports only the first missing view in lookup order, under its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
