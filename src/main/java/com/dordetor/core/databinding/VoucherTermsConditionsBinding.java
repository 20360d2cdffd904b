/*
 * Binds the voucher_terms_conditions layout, a LinearLayout root holding a detail LinearLayout and
 * two TextViews, to typed references. Both inflate overloads inflate the layout and pass the root
 * to bind. desc is the root itself, taken by casting rather than by lookup, so it and getRoot
 * return the same object. The remaining children are looked up by id in a fixed order, and bind
 * stops at the first one that is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class VoucherTermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final LinearLayout detailLinear;

  @NonNull
  public final TextView termsConditionsText;

  @NonNull
  public final TextView txtDescViewMore;

  /**
   * Private, so instances come only from bind, after the three id lookups have returned non-null
   * views.
   */
  private VoucherTermsConditionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout desc,
      @NonNull LinearLayout detailLinear, @NonNull TextView termsConditionsText,
      @NonNull TextView txtDescViewMore) {
    this.rootView = rootView;
    this.desc = desc;
    this.detailLinear = detailLinear;
    this.termsConditionsText = termsConditionsText;
    this.txtDescViewMore = txtDescViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching stays the separate step below.
    View root = inflater.inflate(R.layout.voucher_terms_conditions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherTermsConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root's own view is taken by
      // casting. Because this runs before any lookup, a root that is not a LinearLayout fails here
      // with ClassCastException before any id is checked.
      LinearLayout desc = (LinearLayout) rootView;

      id = R.id.detail_linear;
      LinearLayout detailLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailLinear == null) {
        break missingId;
      }

      id = R.id.terms_conditions_text;
      TextView termsConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsText == null) {
        break missingId;
      }

      id = R.id.txtDescViewMore;
      TextView txtDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtDescViewMore == null) {
        break missingId;
      }

      return new VoucherTermsConditionsBinding((LinearLayout) rootView, desc, detailLinear,
          termsConditionsText, txtDescViewMore);
    }
    // Reached only through a break, which happens only after id has been assigned. For example, if
    // txtDescViewMore is absent, id holds R.id.txtDescViewMore and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
