/*
 * Binds the search_category_item layout, a LinearLayout root with one required TextView,
 * type_title. inflate passes the inflated tree to bind, which looks the title up once and keeps it
 * in a final field for callers to use.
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

public final class SearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeTitle;

  private SearchCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. addView handles attaching, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCategoryItemBinding bind(@NonNull View rootView) {
    // With a single child, the check is done inline. If the title is absent, the exception names
    // R.id.type_title through getResourceName.
    TextView typeTitle = ViewBindings.findChildViewById(rootView, R.id.type_title);
    if (typeTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.type_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchCategoryItemBinding((LinearLayout) rootView, typeTitle);
  }
}
