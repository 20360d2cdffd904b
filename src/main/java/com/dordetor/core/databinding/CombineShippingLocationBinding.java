/*
 * Binds the combine_shipping_location layout, which is a single TextView; getRoot and locationText
 * return that same view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class CombineShippingLocationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView: the layout's root carries this id, so no child search is made.
   */
  @NonNull
  public final TextView locationText;

  private CombineShippingLocationBinding(@NonNull TextView rootView,
      @NonNull TextView locationText) {
    this.rootView = rootView;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CombineShippingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombineShippingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combine_shipping_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombineShippingLocationBinding bind(@NonNull View rootView) {
    // This explicit test is needed because no lookup runs; without it a null would pass both casts
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView locationText = (TextView) rootView;
    return new CombineShippingLocationBinding((TextView) rootView, locationText);
  }
}
