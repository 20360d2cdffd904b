/*
 * Binds the product_selection_list row layout: a LinearLayout root carrying a CheckBox, an image,
 * a nested LinearLayout named rl and three TextViews. inflate creates the row detached, optionally
 * adds it to parent, and bind resolves six child ids in order. bind stops at the first missing one
 * with a NullPointerException that names it. On success all seven public view fields are non-null
 * and fixed for the holder's life.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductSelectionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemChecks;

  @NonNull
  public final ImageView productImage;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout productSelection;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final TextView txtItemTotal;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  private ProductSelectionListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemChecks, @NonNull ImageView productImage,
      @NonNull LinearLayout productSelection, @NonNull LinearLayout rl,
      @NonNull TextView txtItemTotal, @NonNull TextView txtName, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.itemChecks = itemChecks;
    this.productImage = productImage;
    this.productSelection = productSelection;
    this.rl = rl;
    this.txtItemTotal = txtItemTotal;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root for bind; parent only provides layout params
    // until the explicit addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.product_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSelectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported id. With both txtName and txtPrice
      // absent, the break happens at txtName and the message names that id.
      id = R.id.itemChecks;
      CheckBox itemChecks = ViewBindings.findChildViewById(rootView, id);
      if (itemChecks == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // productSelection is taken from the root itself, so it needs no lookup and can never be the
      // missing id. Its place between the productImage and rl lookups does not affect which error
      // is reported.
      LinearLayout productSelection = (LinearLayout) rootView;

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.txtItemTotal;
      TextView txtItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemTotal == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      return new ProductSelectionListBinding((LinearLayout) rootView, itemChecks, productImage,
          productSelection, rl, txtItemTotal, txtName, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
