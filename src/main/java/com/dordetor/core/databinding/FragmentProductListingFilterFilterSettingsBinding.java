/*
 * Wraps the filter settings layout, a FrameLayout root holding a single list view. inflate builds
 * the hierarchy and passes its root to bind, and bind either returns a binding whose filterList is
 * non-null or throws a NullPointerException naming the absent ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductListingFilterFilterSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView filterList;

  private FragmentProductListingFilterFilterSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView filterList) {
    this.rootView = rootView;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductListingFilterFilterSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container, and attachToParent
    // is false, so the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListingFilterFilterSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately from inflation so that bind always receives the inflated
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_product_listing_filter_filter_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListingFilterFilterSettingsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.filter_list;
      ListView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; getRoot later returns this same
      // object.
      return new FragmentProductListingFilterFilterSettingsBinding((FrameLayout) rootView,
          filterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
