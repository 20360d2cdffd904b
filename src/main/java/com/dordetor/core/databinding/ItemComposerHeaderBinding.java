/*
 * Binds the item_composer_header layout: a RelativeLayout root with a header TextView, a
 * storeIconIV ImageView and a txtSold TextView. bind checks header, storeIconIV and txtSold by id
 * in that order and throws a NullPointerException naming the first one that is absent. The store
 * field is the root itself, not a child, so store and getRoot refer to the same RelativeLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ItemComposerHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final TextView header;

  /**
   * Same object as rootView, because bind assigns it from the root instead of searching the
   * children.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout store;

  @androidx.annotation.NonNull
  public final ImageView storeIconIV;

  @androidx.annotation.NonNull
  public final TextView txtSold;

  private ItemComposerHeaderBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView header, @androidx.annotation.NonNull RelativeLayout store,
      @androidx.annotation.NonNull ImageView storeIconIV, @androidx.annotation.NonNull TextView txtSold) {
    this.rootView = rootView;
    this.header = header;
    this.store = store;
    this.storeIconIV = storeIconIV;
    this.txtSold = txtSold;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_composer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here even when storeIconIV or txtSold would also be missing.
      RelativeLayout store = (RelativeLayout) rootView;

      id = R.id.storeIconIV;
      ImageView storeIconIV = ViewBindings.findChildViewById(rootView, id);
      if (storeIconIV == null) {
        break missingId;
      }

      id = R.id.txtSold;
      TextView txtSold = ViewBindings.findChildViewById(rootView, id);
      if (txtSold == null) {
        break missingId;
      }

      // This cast is on the same object that was already cast successfully for store.
      return new ItemComposerHeaderBinding((RelativeLayout) rootView, header, store, storeIconIV,
          txtSold);
    }
    // id holds the id of the lookup that failed. For example, if header was found but storeIconIV
    // was not, the message names storeIconIV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
