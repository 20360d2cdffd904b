/*
 * Binds the row_see_also layout, a LinearLayout root with one required TextView, see_also_title.
 * Because there is a single child, bind checks it directly instead of using a labeled block. When
 * the title is absent, bind throws with its resource name.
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

public final class RowSeeAlsoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeAlsoTitle;

  private RowSeeAlsoBinding(@NonNull LinearLayout rootView, @NonNull TextView seeAlsoTitle) {
    this.rootView = rootView;
    this.seeAlsoTitle = seeAlsoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSeeAlsoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSeeAlsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.row_see_also, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSeeAlsoBinding bind(@NonNull View rootView) {
    TextView seeAlsoTitle = ViewBindings.findChildViewById(rootView, R.id.see_also_title);
    if (seeAlsoTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.see_also_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the title exists. The root must be a LinearLayout, or the cast throws
    // ClassCastException.
    return new RowSeeAlsoBinding((LinearLayout) rootView, seeAlsoTitle);
  }
}
