/*
 * Binds the search_item layout, whose root is a RelativeLayout, to typed fields for two TextViews
 * and an EditText. inflate creates the root and hands it to bind. bind reads the three children by
 * id and uses the root itself as searchItemLayout before building the instance. A missing child
 * ends bind with a NullPointerException that names that child's resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchItemLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final EditText tempFld;

  @NonNull
  public final TextView typeTitle;

  private SearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchItemLayout, @NonNull TextView subTitle,
      @NonNull EditText tempFld, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.searchItemLayout = searchItemLayout;
    this.subTitle = subTitle;
    this.tempFld = tempFld;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. false keeps the returned view the layout root,
    // so bind receives it, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-view error can occur.
      RelativeLayout searchItemLayout = (RelativeLayout) rootView;

      // Lookups run in the order sub_title, temp_fld, type_title. If two of them are absent, only
      // the first in this order is reported.
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.temp_fld;
      EditText tempFld = ViewBindings.findChildViewById(rootView, id);
      if (tempFld == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      return new SearchItemBinding((RelativeLayout) rootView, searchItemLayout, subTitle, tempFld,
          typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
