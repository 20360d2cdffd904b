/*
 * Binds the product_listing_filter_sec_attributes layout. bind casts the root to LinearLayout,
 * finds the row_brand and tagLL children by id, and wraps row_brand in its own
 * RowAttributesBinding so that its inner views are reachable through rowBrand. The inflate
 * overloads inflate the layout and pass its root to bind. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductListingFilterSecAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attributeParent;

  /**
   * A nested binding built over the view with id row_brand, not that view itself.
   */
  @NonNull
  public final RowAttributesBinding rowBrand;

  @NonNull
  public final LinearLayout tagLL;

  private ProductListingFilterSecAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attributeParent, @NonNull RowAttributesBinding rowBrand,
      @NonNull LinearLayout tagLL) {
    this.rootView = rootView;
    this.attributeParent = attributeParent;
    this.rowBrand = rowBrand;
    this.tagLL = tagLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListingFilterSecAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListingFilterSecAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_listing_filter_sec_attributes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListingFilterSecAttributesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource reported in the exception.
    int id;
    missingId: {
      // attributeParent and rootView are the same object. The root is cast rather than looked up
      // because findChildViewById only searches below it.
      LinearLayout attributeParent = (LinearLayout) rootView;

      id = R.id.row_brand;
      View rowBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowBrand == null) {
        break missingId;
      }
      // Any view missing inside row_brand is checked by RowAttributesBinding.bind, not by this
      // block, so it is not reported through id here.
      RowAttributesBinding binding_rowBrand = RowAttributesBinding.bind(rowBrand);

      id = R.id.tagLL;
      LinearLayout tagLL = ViewBindings.findChildViewById(rootView, id);
      if (tagLL == null) {
        break missingId;
      }

      return new ProductListingFilterSecAttributesBinding((LinearLayout) rootView, attributeParent,
          binding_rowBrand, tagLL);
    }
    // id still holds whichever of row_brand or tagLL was found null, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
