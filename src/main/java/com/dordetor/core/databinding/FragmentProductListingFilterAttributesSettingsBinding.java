/*
 * Wraps the fragment_product_listing_filter_attributes_settings layout, exposing only its root
 * LinearLayout, with no child views looked up. inflate builds the tree and bind wraps it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class FragmentProductListingFilterAttributesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentProductListingFilterAttributesSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingFilterAttributesSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingFilterAttributesSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the manual addView below is the only place the root is attached.
    View root = inflater.inflate(R.layout.fragment_product_listing_filter_attributes_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingFilterAttributesSettingsBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup would otherwise touch rootView before the cast; the
    // message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentProductListingFilterAttributesSettingsBinding((LinearLayout) rootView);
  }
}
