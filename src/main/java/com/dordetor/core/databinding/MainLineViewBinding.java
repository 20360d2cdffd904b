/*
 * Binds the main_line_view layout: inflate builds the tree and passes it to bind, which finds the
 * icon and text children by ID and wraps the FrameLayout root.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MainLineViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView item;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both; it therefore
   * needs no lookup and can never be reported missing.
   */
  @NonNull
  public final FrameLayout listBar;

  private MainLineViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView item, @NonNull FrameLayout listBar) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.item = item;
    this.listBar = listBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root even when a parent is given;
    // attachment is handled separately just below.
    View root = inflater.inflate(R.layout.main_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLineViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    // Only imgIcon and item are searched; the first absent one leaves id holding its ID for the
    // error below.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      FrameLayout listBar = (FrameLayout) rootView;

      // Both casts assume the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainLineViewBinding((FrameLayout) rootView, imgIcon, item, listBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
