/*
 * Binds the selected_category_item layout, a LinearLayout root with one TextView child. bind finds
 * txtCategory by id and exposes the root a second time as wrapper. It throws a
 * NullPointerException naming the resource when txtCategory is absent.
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

public final class SelectedCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCategory;

  /**
   * Same object as rootView and as the result of getRoot, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout wrapper;

  private SelectedCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCategory, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.txtCategory = txtCategory;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. false keeps the returned view the root that bind
    // expects, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.selected_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCategoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.txtCategory;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // descendants. A root that is not a LinearLayout throws ClassCastException, but only after
      // txtCategory has been found.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new SelectedCategoryItemBinding((LinearLayout) rootView, txtCategory, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
