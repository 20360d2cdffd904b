/*
 * Binds a LinearLayout root with a nested LinearLayout, two TextViews and an ImageView, resolving
 * them once so callers can set text and images without searching the tree. bind checks
 * bubble_layout, datetime, imageView and message_text in that order. The first missing one ends
 * the labeled block, and its id is reported in the NullPointerException. bubbleLayoutParent is not
 * looked up: it is the root cast to LinearLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ChatbubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  /**
   * Same object as rootView; the layout root is reused under this name.
   */
  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  private ChatbubbleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLayout,
      @NonNull LinearLayout bubbleLayoutParent, @NonNull TextView datetime,
      @NonNull ImageView imageView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.datetime = datetime;
    this.imageView = imageView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return the parent instead of the inflated root,
    // so attaching happens separately and bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.chatbubble, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bubble_layout;
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // Obtained by a cast rather than a lookup, since the child search skips rootView itself; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ChatbubbleBinding((LinearLayout) rootView, bubbleLayout, bubbleLayoutParent,
          datetime, imageView, messageText);
    }
    // For example, if bubble_layout and datetime exist but imageView does not, id was last set to
    // R.id.imageView, so the message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
