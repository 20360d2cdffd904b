/*
 * Wraps the product_filter_main layout in an object that holds typed references to its root
 * LinearLayout, search button, list view and auto-complete text field. Both inflate methods end in
 * bind, and bind can also be called on a view that is already inflated. bind looks up each child
 * by resource ID and builds the instance only once all three are found, so every public field is
 * non-null and stays fixed after construction.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductFilterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final AutoCompleteTextView searchTxt;

  private ProductFilterMainBinding(@NonNull LinearLayout rootView, @NonNull Button searchBtn,
      @NonNull ListView searchListView, @NonNull AutoCompleteTextView searchTxt) {
    this.rootView = rootView;
    this.searchBtn = searchBtn;
    this.searchListView = searchListView;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it can still use parent to build layout parameters while
    // attaching is left to the step below. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFilterMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the ID looked up last, so breaking out of this block leaves it on the first
    // view that is missing. For example, if search_btn is found but search_listView is not, the
    // exception names search_listView and search_txt is never searched.
    missingId: {
      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_listView;
      ListView searchListView = ViewBindings.findChildViewById(rootView, id);
      if (searchListView == null) {
        break missingId;
      }

      id = R.id.search_txt;
      AutoCompleteTextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout. Any other view type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ProductFilterMainBinding((LinearLayout) rootView, searchBtn, searchListView,
          searchTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
