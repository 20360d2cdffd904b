/*
 * Binds the row_front_chat layout, a FrameLayout root holding two image views and six text views.
 * One image view is a BezelImageView and one text view is an EmojiconTextView, a type from the
 * emojicon library. inflate builds the tree and hands it to bind. bind checks each of the eight
 * children in order and constructs the binding only when every one is present. Callers then set
 * content through the public fields, with no id lookups of their own.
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
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class RowFrontChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final BezelImageView ivavatar;

  @NonNull
  public final EmojiconTextView tvBody;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvavatar;

  /**
   * Reached only from bind after every lookup succeeded, so every field is non-null.
   */
  private RowFrontChatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRef,
      @NonNull BezelImageView ivavatar, @NonNull EmojiconTextView tvBody,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvavatar) {
    this.rootView = rootView;
    this.ivRef = ivRef;
    this.ivavatar = ivavatar;
    this.tvBody = tvBody;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvavatar = tvavatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFrontChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFrontChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while it is left detached. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_front_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFrontChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before searching, so a break always reports the view that was just
    // tried. For example, if tvDate is absent, tvCount and the earlier views were found, and the
    // message names tvDate.
    missingId: {
      id = R.id.ivRef;
      ImageView ivRef = ViewBindings.findChildViewById(rootView, id);
      if (ivRef == null) {
        break missingId;
      }

      id = R.id.ivavatar;
      // findChildViewById is generic, so the cast to BezelImageView happens at this assignment. A
      // view with this id but another class throws ClassCastException here instead of breaking to
      // the missing-view message.
      BezelImageView ivavatar = ViewBindings.findChildViewById(rootView, id);
      if (ivavatar == null) {
        break missingId;
      }

      id = R.id.tvBody;
      // As with ivavatar, this view must be an EmojiconTextView; a plain TextView with this id
      // fails with ClassCastException at this assignment.
      EmojiconTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvavatar;
      TextView tvavatar = ViewBindings.findChildViewById(rootView, id);
      if (tvavatar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RowFrontChatBinding((FrameLayout) rootView, ivRef, ivavatar, tvBody, tvCount,
          tvDate, tvName, tvTitle, tvavatar);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
