/*
 * Wraps an inflated row layout and exposes its root plus two text views as final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * every child by id once. bind either returns a fully populated binding or throws, so a
 * constructed instance never holds a null view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class Category3ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: bind casts the root instead of searching for it,
   * because the child lookup only scans views below the root.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TextView categoryCountText;

  @NonNull
  public final TextView categoryText;

  private Category3ItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull TextView categoryCountText,
      @NonNull TextView categoryText) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.categoryCountText = categoryCountText;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Category3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Category3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params for the root,
    // and the attach is done separately below.
    View root = inflater.inflate(R.layout.category3_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Category3ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout RelativeLayout01 = (RelativeLayout) rootView;

      id = R.id.category_count_text;
      TextView categoryCountText = ViewBindings.findChildViewById(rootView, id);
      if (categoryCountText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      return new Category3ItemBinding((RelativeLayout) rootView, RelativeLayout01, categoryCountText,
          categoryText);
    }
    // With both children absent, id was last set to category_count_text, so the message names that
    // id rather than category_text.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
