/*
 * Wraps the views of the fragment_chat layout, rooted in a RelativeLayout, in typed fields.
 * inflate builds the tree, optionally adds it to a parent, and always passes it on to bind. bind
 * looks up each required child by id in a fixed order and gives them to the private constructor.
 * The first id not found stops the lookups and raises an exception naming it, so any binding that
 * exists has every field set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AnimatedFloatingActionButton;
import com.dordetor.library.drawables.ProgressWheel;
import com.rockerhieu.emojicon.EmojiconEditText;

public final class FragmentChatBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot; unlike the other fields it comes from casting the view
   * given to bind, not from an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnCamera;

  /**
   * Bound from the id btnFAB_bottom; the underscore is dropped in the field name.
   */
  @NonNull
  public final AnimatedFloatingActionButton btnFABBottom;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnSpeech;

  @NonNull
  public final FrameLayout emojicons;

  /**
   * Bound from the platform id android.R.id.list rather than an id of this app, so the layout must
   * give its ListView that id.
   */
  @NonNull
  public final ListView list;

  /**
   * Typed as ProgressWheel, so any other widget under postProgress fails the typed assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final ProgressWheel postProgress;

  /**
   * A RelativeLayout found by its own id, separate from the root even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout send;

  @NonNull
  public final LinearLayout sendWrap;

  @NonNull
  public final EmojiconEditText txtMessage;

  @NonNull
  public final LinearLayout wrapp;

  /**
   * Private, so only bind creates instances, after every argument has been found.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnAdd,
      @NonNull ImageButton btnCamera, @NonNull AnimatedFloatingActionButton btnFABBottom,
      @NonNull ImageButton btnSend, @NonNull ImageButton btnSpeech,
      @NonNull FrameLayout emojicons, @NonNull ListView list, @NonNull ProgressWheel postProgress,
      @NonNull RelativeLayout send, @NonNull LinearLayout sendWrap,
      @NonNull EmojiconEditText txtMessage, @NonNull LinearLayout wrapp) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCamera = btnCamera;
    this.btnFABBottom = btnFABBottom;
    this.btnSend = btnSend;
    this.btnSpeech = btnSpeech;
    this.emojicons = emojicons;
    this.list = list;
    this.postProgress = postProgress;
    this.send = send;
    this.sendWrap = sendWrap;
    this.txtMessage = txtMessage;
    this.wrapp = wrapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the root rather than parent; when
    // asked, attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a RelativeLayout; that cast happens only after all twelve lookups
   * succeed, so a missing id is reported before a wrong root type.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id on the lookup that failed; if the ListView is absent, id is
    // android.R.id.list and the message names android:id/list.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFAB_bottom;
      AnimatedFloatingActionButton btnFABBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnFABBottom == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSpeech;
      ImageButton btnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeech == null) {
        break missingId;
      }

      id = R.id.emojicons;
      FrameLayout emojicons = ViewBindings.findChildViewById(rootView, id);
      if (emojicons == null) {
        break missingId;
      }

      // Platform id, so a missing list is reported under the android package rather than this
      // app's.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.postProgress;
      ProgressWheel postProgress = ViewBindings.findChildViewById(rootView, id);
      if (postProgress == null) {
        break missingId;
      }

      id = R.id.send;
      RelativeLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendWrap;
      LinearLayout sendWrap = ViewBindings.findChildViewById(rootView, id);
      if (sendWrap == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EmojiconEditText txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.wrapp;
      LinearLayout wrapp = ViewBindings.findChildViewById(rootView, id);
      if (wrapp == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a ClassCastException here means the root
      // is not a RelativeLayout.
      return new FragmentChatBinding((RelativeLayout) rootView, btnAdd, btnCamera, btnFABBottom,
          btnSend, btnSpeech, emojicons, list, postProgress, send, sendWrap, txtMessage, wrapp);
    }
    // Resolves the failed id to its resource name so the message tells which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
