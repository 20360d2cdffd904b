/*
 * Binds the newer price range layout: a LinearLayout root that also serves as the price row, plus
 * the maximum and minimum price inputs. inflate creates the tree and sends it through bind. bind
 * checks the max input before the min input and throws, naming the first one that is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PriceRangeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout rowPriceRange;

  @NonNull
  public final EditText txtMaxPrice;

  @NonNull
  public final EditText txtMinPrice;

  private PriceRangeNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowPriceRange, @NonNull EditText txtMaxPrice,
      @NonNull EditText txtMinPrice) {
    this.rootView = rootView;
    this.rowPriceRange = rowPriceRange;
    this.txtMaxPrice = txtMaxPrice;
    this.txtMinPrice = txtMinPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is attached only by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.price_range_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is the price row itself, so it is cast instead of looked up, because
      // findChildViewById searches only the views under the root. A root that is not a
      // LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout rowPriceRange = (LinearLayout) rootView;

      // txt_max_price is checked first, so when both inputs are missing the message names the max
      // field and txt_min_price is never examined.
      id = R.id.txt_max_price;
      EditText txtMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxPrice == null) {
        break missingId;
      }

      id = R.id.txt_min_price;
      EditText txtMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMinPrice == null) {
        break missingId;
      }

      return new PriceRangeNewBinding((LinearLayout) rootView, rowPriceRange, txtMaxPrice,
          txtMinPrice);
    }
    // Turns the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
