/*
 * Binds the views of a table-based layout under a RelativeLayout root: a ScrollView, a TableLayout
 * and ten TableRow rows. inflate builds the hierarchy and passes it to bind. bind checks all
 * twelve required children in a fixed order before the private constructor stores them in final
 * fields. If any child is absent, no binding is created and an exception naming that child's id is
 * thrown.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductCompareFullListBinding implements ViewBinding {
  /**
   * Not found by id; bind casts the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its type's simple name, so a bare ScrollView used as an expression in this class means
   * this field, not the widget class.
   */
  @NonNull
  public final ScrollView ScrollView;

  /**
   * The ten row fields differ only in id; each must be present under the root or bind fails.
   */
  @NonNull
  public final TableRow rowBrand;

  @NonNull
  public final TableRow rowCategory;

  @NonNull
  public final TableRow rowFreeShipping;

  @NonNull
  public final TableRow rowImage;

  @NonNull
  public final TableRow rowOptions;

  @NonNull
  public final TableRow rowPaymentMethod;

  @NonNull
  public final TableRow rowPrice;

  @NonNull
  public final TableRow rowShippingFee;

  @NonNull
  public final TableRow rowShippingMethod;

  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final TableLayout tableLayout;

  private FragmentProductCompareFullListBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull TableRow rowBrand, @NonNull TableRow rowCategory,
      @NonNull TableRow rowFreeShipping, @NonNull TableRow rowImage, @NonNull TableRow rowOptions,
      @NonNull TableRow rowPaymentMethod, @NonNull TableRow rowPrice,
      @NonNull TableRow rowShippingFee, @NonNull TableRow rowShippingMethod,
      @NonNull TableRow rowTitle, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.rowBrand = rowBrand;
    this.rowCategory = rowCategory;
    this.rowFreeShipping = rowFreeShipping;
    this.rowImage = rowImage;
    this.rowOptions = rowOptions;
    this.rowPaymentMethod = rowPaymentMethod;
    this.rowPrice = rowPrice;
    this.rowShippingFee = rowShippingFee;
    this.rowShippingMethod = rowShippingMethod;
    this.rowTitle = rowTitle;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCompareFullListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCompareFullListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_product_compare_full_list, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCompareFullListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw at its end, skipping the
    // constructor. The lookups go from ScrollView through the rows to tableLayout, and the first
    // one that fails is the only one reported.
    missingId: {
      id = R.id.ScrollView;
      // This local also takes its type's name; the declaration still works because the type on the
      // left is read before the variable exists.
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.row_brand;
      TableRow rowBrand = ViewBindings.findChildViewById(rootView, id);
      if (rowBrand == null) {
        break missingId;
      }

      id = R.id.row_category;
      TableRow rowCategory = ViewBindings.findChildViewById(rootView, id);
      if (rowCategory == null) {
        break missingId;
      }

      id = R.id.row_free_shipping;
      TableRow rowFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (rowFreeShipping == null) {
        break missingId;
      }

      id = R.id.row_image;
      TableRow rowImage = ViewBindings.findChildViewById(rootView, id);
      if (rowImage == null) {
        break missingId;
      }

      id = R.id.row_options;
      TableRow rowOptions = ViewBindings.findChildViewById(rootView, id);
      if (rowOptions == null) {
        break missingId;
      }

      id = R.id.row_payment_method;
      TableRow rowPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowPaymentMethod == null) {
        break missingId;
      }

      id = R.id.row_price;
      TableRow rowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowPrice == null) {
        break missingId;
      }

      id = R.id.row_shipping_fee;
      TableRow rowShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (rowShippingFee == null) {
        break missingId;
      }

      id = R.id.row_shipping_method;
      TableRow rowShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rowShippingMethod == null) {
        break missingId;
      }

      id = R.id.row_title;
      TableRow rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root of another type then fails
      // with a ClassCastException.
      return new FragmentProductCompareFullListBinding((RelativeLayout) rootView, ScrollView,
          rowBrand, rowCategory, rowFreeShipping, rowImage, rowOptions, rowPaymentMethod, rowPrice,
          rowShippingFee, rowShippingMethod, rowTitle, tableLayout);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the readable resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
