/*
 * Inflates or binds the filter option list layout, a FrameLayout root wrapping one RecyclerView.
 * Both inflate overloads end in bind, which returns a binding only when the RecyclerView is found
 * and otherwise throws with its resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentFilterOptionListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyFilterList;

  private FragmentFilterOptionListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyFilterList) {
    this.rootView = rootView;
    this.recyFilterList = recyFilterList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout params; addView attaches afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterOptionListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // With a single lookup, any failure here reports recy_filter_list.
      id = R.id.recy_filter_list;
      RecyclerView recyFilterList = ViewBindings.findChildViewById(rootView, id);
      if (recyFilterList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException before the
      // constructor runs.
      return new FragmentFilterOptionListBinding((FrameLayout) rootView, recyFilterList);
    }
    // getResourceName gives the package:id/entry form that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
