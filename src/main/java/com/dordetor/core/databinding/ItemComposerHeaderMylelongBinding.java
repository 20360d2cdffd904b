/*
 * Binds the item_composer_header_mylelong layout: a RelativeLayout root with a plain View named
 * color_bar, a header TextView and an icon ImageView. ItemComposerBinding.bind calls this class's
 * bind on its included header, so a missing child here also fails that outer bind. Lookups run in
 * the order color_bar, header, icon, and the first absent one is named in the
 * NullPointerException.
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

public final class ItemComposerHeaderMylelongBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any widget type under color_bar is accepted.
   */
  @androidx.annotation.NonNull
  public final View colorBar;

  @androidx.annotation.NonNull
  public final TextView header;

  @androidx.annotation.NonNull
  public final ImageView icon;

  private ItemComposerHeaderMylelongBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View colorBar, @androidx.annotation.NonNull TextView header,
      @androidx.annotation.NonNull ImageView icon) {
    this.rootView = rootView;
    this.colorBar = colorBar;
    this.header = header;
    this.icon = icon;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderMylelongBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderMylelongBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // This method serves direct callers only; the include path in ItemComposerBinding calls bind
    // directly. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_composer_header_mylelong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemComposerHeaderMylelongBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.color_bar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, after all three
      // children have been found.
      return new ItemComposerHeaderMylelongBinding((RelativeLayout) rootView, colorBar, header,
          icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
