/*
 * Binds the search_main layout: a LinearLayout root holding a Button, a ListView and an
 * AutoCompleteTextView, each exposed as a final field. Both inflate methods end in bind, which
 * finds all three children by id before the constructor runs, so no field of a returned instance
 * is null. Unlike several other layouts here, no field aliases the root, which is reached only
 * through getRoot.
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

public final class SearchMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ListView searchListView;

  @NonNull
  public final AutoCompleteTextView searchTxt;

  private SearchMainBinding(@NonNull LinearLayout rootView, @NonNull Button searchBtn,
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
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater hand back the layout root instead of parent. The attachToParent
    // flag is applied by the addView call below.
    View root = inflater.inflate(R.layout.search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The search order is button, list, then text field, and this order decides which id is
      // reported when several views are missing.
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

      // The root cast happens only after all lookups pass, so a missing child is reported before a
      // wrong root type could throw ClassCastException.
      return new SearchMainBinding((LinearLayout) rootView, searchBtn, searchListView, searchTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
