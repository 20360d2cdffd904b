/*
 * Binds the row_attributes layout to typed references: a LinearLayout root holding two TextViews.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves both children
 * and wraps them, and it can also be called directly on a tree inflated elsewhere.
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

public final class RowAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAttrTitle;

  @NonNull
  public final TextView txtBrand;

  private RowAttributesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAttrTitle,
      @NonNull TextView txtBrand) {
    this.rootView = rootView;
    this.txtAttrTitle = txtAttrTitle;
    this.txtBrand = txtBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the parent can supply layout params for
    // the XML root while addView does the attaching. A call with attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAttributesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the first failed lookup.
    // For example, a tree that has txt_attr_title but lacks txt_brand reports txt_brand.
    missingId: {
      id = R.id.txt_attr_title;
      TextView txtAttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttrTitle == null) {
        break missingId;
      }

      id = R.id.txt_brand;
      TextView txtBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtBrand == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails with
      // ClassCastException, not the missing-view exception.
      return new RowAttributesBinding((LinearLayout) rootView, txtAttrTitle, txtBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
