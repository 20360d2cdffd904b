/*
 * Binds a list-item layout with a LinearLayout root and a single TextView child, which is exposed
 * as a final field. inflate builds the tree and calls bind. bind looks up that one id and throws a
 * NullPointerException naming it if it is absent.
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

public final class FavorproductDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkNameTV;

  /**
   * Private: bind is the only caller, and it passes a view already checked for null.
   */
  private FavorproductDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookmarkNameTV) {
    this.rootView = rootView;
    this.bookmarkNameTV = bookmarkNameTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorproductDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorproductDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind. If attaching is requested, it is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.favorproduct_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorproductDialogListItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With a single lookup, a break can only ever report bookmarkNameTV.
    missingId: {
      id = R.id.bookmarkNameTV;
      TextView bookmarkNameTV = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkNameTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FavorproductDialogListItemBinding((LinearLayout) rootView, bookmarkNameTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
