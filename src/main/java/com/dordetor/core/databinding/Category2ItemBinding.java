/*
 * Binds the category2_item layout, a RelativeLayout root holding two TextViews. bind takes the
 * root itself as RelativeLayout01, then looks up category_count_text and category_text, and throws
 * with the first missing id's name.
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

public final class Category2ItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TextView categoryCountText;

  @NonNull
  public final TextView categoryText;

  private Category2ItemBinding(@NonNull RelativeLayout rootView,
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
  public static Category2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Category2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.category2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Category2ItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks here with id holding the failed id; RelativeLayout01 needs no check
    // because it comes from the non-null rootView.
    missingId: {
      // Cast, not looked up, since findChildViewById searches only below rootView; a root that is
      // not a RelativeLayout throws ClassCastException before any lookup.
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

      return new Category2ItemBinding((RelativeLayout) rootView, RelativeLayout01,
          categoryCountText, categoryText);
    }
    // Reached only by a break; the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
