/*
 * Binds the selected_category layout, a LinearLayout root with one AmazingListView child exposed
 * as lsComposer. inflate creates the root and calls bind. bind looks up that single child and
 * fails with a NullPointerException naming lsComposer's resource when the child is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AmazingListView;

public final class SelectedCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmazingListView lsComposer;

  private SelectedCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AmazingListView lsComposer) {
    this.rootView = rootView;
    this.lsComposer = lsComposer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the root rather than parent. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.selected_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.lsComposer;
      AmazingListView lsComposer = ViewBindings.findChildViewById(rootView, id);
      if (lsComposer == null) {
        break missingId;
      }

      // The root cast runs last, so a missing lsComposer is reported before a root that is not a
      // LinearLayout could throw ClassCastException.
      return new SelectedCategoryBinding((LinearLayout) rootView, lsComposer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
