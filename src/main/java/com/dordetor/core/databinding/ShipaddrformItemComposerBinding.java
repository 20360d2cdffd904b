/*
 * Binds the shipaddrform_item_composer layout, a LinearLayout root with three LinearLayout
 * descendants, an EditText and a TextView, to typed fields. The inflate overloads build the tree
 * and hand it to bind. bind finds each child by id in order and throws on the first absent one;
 * otherwise it returns a binding whose root is the inflated view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShipaddrformItemComposerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final EditText textFld;

  @NonNull
  public final TextView txtView;

  private ShipaddrformItemComposerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull EditText textFld, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.item = item;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.textFld = textFld;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipaddrformItemComposerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipaddrformItemComposerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipaddrform_item_composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipaddrformItemComposerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.item;
      // The lookup skips the root view, so a root that carries the item id does not satisfy this
      // check; item is a separate descendant from rootView.
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textFld;
      // If the view with this id is a plain TextView rather than an EditText, the generic cast
      // throws ClassCastException instead of reaching the missing-view throw.
      EditText textFld = ViewBindings.findChildViewById(rootView, id);
      if (textFld == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root is only detected after every child
      // has been found.
      return new ShipaddrformItemComposerBinding((LinearLayout) rootView, item, layout1, layout2,
          textFld, txtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
