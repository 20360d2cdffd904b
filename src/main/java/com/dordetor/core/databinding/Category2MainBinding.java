/*
 * Binds the category2_main layout, a LinearLayout with a ListView child, and exposes that list as
 * a field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class Category2MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private Category2MainBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Category2MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Category2MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned; a non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.category2_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Category2MainBinding bind(@NonNull View rootView) {
    // With only one view to find, the lookup and its error sit inline, with no labeled block.
    int id = R.id.list;
    ListView list = ViewBindings.findChildViewById(rootView, id);
    if (list == null) {
      // The resource name, in package:type/name form, makes the message name the missing list.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
    return new Category2MainBinding((LinearLayout) rootView, list);
  }
}
