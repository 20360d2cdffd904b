/*
 * Binds a FrameLayout root that holds an ImageView, a TextView and a CardView, exposing each as a
 * non-null field. bind looks up the three children by id in declaration order. It aborts at the
 * first absent one with a NullPointerException carrying that id's resource name. precautionWrapper
 * needs no lookup because it is the root itself, and both inflate overloads end in bind, so every
 * field is resolved on return.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ChatListHeaderPrecautionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closePrecaution;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root cast, not from a child
   * lookup.
   */
  @NonNull
  public final FrameLayout precautionWrapper;

  @NonNull
  public final TextView textview;

  @NonNull
  public final CardView wrapper;

  private ChatListHeaderPrecautionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closePrecaution, @NonNull FrameLayout precautionWrapper,
      @NonNull TextView textview, @NonNull CardView wrapper) {
    this.rootView = rootView;
    this.closePrecaution = closePrecaution;
    this.precautionWrapper = precautionWrapper;
    this.textview = textview;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListHeaderPrecautionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListHeaderPrecautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root, not the parent the
    // inflater returns when it attaches.
    View root = inflater.inflate(R.layout.chat_list_header_precaution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListHeaderPrecautionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closePrecaution;
      ImageView closePrecaution = ViewBindings.findChildViewById(rootView, id);
      if (closePrecaution == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById only searches below rootView and would not
      // match the root's own id.
      FrameLayout precautionWrapper = (FrameLayout) rootView;

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.wrapper;
      CardView wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root appears twice here, once as rootView and once as precautionWrapper; a
      // non-FrameLayout root fails the cast with ClassCastException.
      return new ChatListHeaderPrecautionBinding((FrameLayout) rootView, closePrecaution,
          precautionWrapper, textview, wrapper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
