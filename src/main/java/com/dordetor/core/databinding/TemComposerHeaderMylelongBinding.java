/*
 * Binds the tem_composer_header_mylelong layout, whose root is a RelativeLayout, to typed
 * references for its header TextView and storeIconIV ImageView. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up each child by id and builds the instance
 * through the private constructor. Code that already holds an inflated view can call bind on it
 * directly.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class TemComposerHeaderMylelongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView storeIconIV;

  /**
   * Private, so instances come only from bind, after both child lookups have returned non-null
   * views.
   */
  private TemComposerHeaderMylelongBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView header, @NonNull ImageView storeIconIV) {
    this.rootView = rootView;
    this.header = header;
    this.storeIconIV = storeIconIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemComposerHeaderMylelongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemComposerHeaderMylelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching stays the separate step below.
    View root = inflater.inflate(R.layout.tem_composer_header_mylelong, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemComposerHeaderMylelongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored just before its lookup, so after a break it names the view that was not
      // found.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.storeIconIV;
      ImageView storeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (storeIconIV == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type ends in
      // ClassCastException instead of the missing-view message.
      return new TemComposerHeaderMylelongBinding((RelativeLayout) rootView, header, storeIconIV
         );
    }
    // The message uses the full resource name, such as "com.dordetor.core:id/header", rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
