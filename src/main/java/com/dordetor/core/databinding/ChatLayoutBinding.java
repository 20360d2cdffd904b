/*
 * Binds a layout with a RelativeLayout root holding a LinearLayout, an EditText, a RecyclerView
 * and an ImageButton. bind looks each child up by id in a fixed order and stops at the first one
 * not found, throwing a NullPointerException that names it. Otherwise all four go to the private
 * constructor, so every public field is non-null once an instance exists. inflate creates the
 * views detached, attaches them on request, then binds.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final EditText messageEditText;

  /**
   * Only the view reference is held; no adapter or layout manager is set here, so configuring them
   * remains the caller's job.
   */
  @NonNull
  public final RecyclerView msgListView;

  @NonNull
  public final ImageButton sendMessageButton;

  private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout form,
      @NonNull EditText messageEditText, @NonNull RecyclerView msgListView,
      @NonNull ImageButton sendMessageButton) {
    this.rootView = rootView;
    this.form = form;
    this.messageEditText = messageEditText;
    this.msgListView = msgListView;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break carries the id that failed down to the
      // throw.
      id = R.id.form;
      LinearLayout form = ViewBindings.findChildViewById(rootView, id);
      if (form == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.msgListView;
      RecyclerView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      ImageButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException.
      return new ChatLayoutBinding((RelativeLayout) rootView, form, messageEditText, msgListView,
          sendMessageButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
