/*
 * Wraps the selected_list_header layout, whose root is a TextView, and exposes it both through
 * getRoot and as txtHeader. inflate creates the root, and bind only checks it for null and casts
 * it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class SelectedListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same view as rootView, since this layout has no children to find.
   */
  @NonNull
  public final TextView txtHeader;

  private SelectedListHeaderBinding(@NonNull TextView rootView, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the TextView root, which bind casts. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.selected_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedListHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here, and a null root was already rejected
    // above.
    TextView txtHeader = (TextView) rootView;

    return new SelectedListHeaderBinding((TextView) rootView, txtHeader);
  }
}
