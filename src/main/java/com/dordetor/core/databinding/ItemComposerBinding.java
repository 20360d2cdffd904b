/*
 * Binds the item_composer layout, a LinearLayout root whose headerIncl child is itself an included
 * layout. bind finds that child by id and binds it with ItemComposerHeaderMylelongBinding.bind
 * before it looks up item and navTitle. A fault inside the included header therefore surfaces from
 * the nested bind with its own message. The binding exposes the nested binding rather than the raw
 * include view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ItemComposerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included header layout; its getRoot is the view found under
   * headerIncl.
   */
  @androidx.annotation.NonNull
  public final ItemComposerHeaderMylelongBinding headerIncl;

  @androidx.annotation.NonNull
  public final LinearLayout item;

  @androidx.annotation.NonNull
  public final TextView navTitle;

  private ItemComposerBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ItemComposerHeaderMylelongBinding headerIncl,
      @androidx.annotation.NonNull LinearLayout item, @androidx.annotation.NonNull TextView navTitle) {
    this.rootView = rootView;
    this.headerIncl = headerIncl;
    this.item = item;
    this.navTitle = navTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemComposerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemComposerBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the branch below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemComposerBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.headerIncl;
      View headerIncl = ViewBindings.findChildViewById(rootView, id);
      if (headerIncl == null) {
        break missingId;
      }
      // This nested call throws its own NullPointerException if color_bar, header or icon is
      // absent inside the include. That happens before item and navTitle are checked.
      ItemComposerHeaderMylelongBinding binding_headerIncl = ItemComposerHeaderMylelongBinding.bind(headerIncl);

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.navTitle;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemComposerBinding((LinearLayout) rootView, binding_headerIncl, item, navTitle);
    }
    // Only ids assigned in this method reach here, because failures inside the nested bind have
    // already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
