/*
 * Gives typed access to the views of the suggestions_list_item layout. inflate builds the tree and
 * hands its root to bind, which looks up four descendants by id. bind then uses the LinearLayout
 * root itself for both rootView and rowWrapper. The first id not found stops the lookups and is
 * reported through a NullPointerException naming its resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SuggestionsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categorySuggest;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView result;

  /**
   * Always the same object as rootView, because bind assigns both from the one root.
   */
  @NonNull
  public final LinearLayout rowWrapper;

  private SuggestionsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorySuggest, @NonNull ImageView icon, @NonNull ImageView remove,
      @NonNull TextView result, @NonNull LinearLayout rowWrapper) {
    this.rootView = rootView;
    this.categorySuggest = categorySuggest;
    this.icon = icon;
    this.remove = remove;
    this.result = result;
    this.rowWrapper = rowWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.suggestions_list_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.categorySuggest;
      TextView categorySuggest = ViewBindings.findChildViewById(rootView, id);
      if (categorySuggest == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // rowWrapper is taken from the root by cast rather than by lookup. A root that is not a
      // LinearLayout throws ClassCastException here, after all four lookups have passed.
      LinearLayout rowWrapper = (LinearLayout) rootView;

      return new SuggestionsListItemBinding((LinearLayout) rootView, categorySuggest, icon, remove,
          result, rowWrapper);
    }
    // Reached only by a break. id then names the first of categorySuggest, icon, remove and
    // result, checked in that order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
