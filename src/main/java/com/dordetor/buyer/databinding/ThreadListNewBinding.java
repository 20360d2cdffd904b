/*
 * Binds the thread_list_new layout, a LinearLayout root holding nine required descendants: two
 * ImageViews, five TextViews, a nested LinearLayout and a RelativeLayout. Both inflate overloads
 * end in bind, which resolves the nine ids in a fixed order and throws on the first one missing,
 * naming its resource. On success the root itself is stored twice, as rootView behind getRoot and
 * as the public wrp field.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

/**
 * Each field is final and set once in the private constructor, so a binding always describes the
 * view tree it was created from; a freshly inflated layout needs a new instance.
 */
public final class ThreadListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageWrap;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView txtDateCreated;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtUnread;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final RelativeLayout wrapUnread;

  /**
   * Same object as rootView, so anything done through wrp acts on the whole root layout.
   */
  @NonNull
  public final LinearLayout wrp;

  private ThreadListNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messageWrap,
      @NonNull ImageView profilePic, @NonNull ImageView readIcon,
      @NonNull TextView txtDateCreated, @NonNull TextView txtMessage,
      @NonNull TextView txtSubject, @NonNull TextView txtUnread, @NonNull TextView txtUsername,
      @NonNull RelativeLayout wrapUnread, @NonNull LinearLayout wrp) {
    this.rootView = rootView;
    this.messageWrap = messageWrap;
    this.profilePic = profilePic;
    this.readIcon = readIcon;
    this.txtDateCreated = txtDateCreated;
    this.txtMessage = txtMessage;
    this.txtSubject = txtSubject;
    this.txtUnread = txtUnread;
    this.txtUsername = txtUsername;
    this.wrapUnread = wrapUnread;
    this.wrp = wrp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned root as this layout's
    // LinearLayout rather than the parent; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.thread_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadListNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.messageWrap;
      LinearLayout messageWrap = ViewBindings.findChildViewById(rootView, id);
      if (messageWrap == null) {
        break missingId;
      }

      // The resource id is profile_pic even though the field is profilePic; the layout must keep
      // the underscored id for this lookup to find the view.
      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.readIcon;
      ImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      id = R.id.txtDateCreated;
      TextView txtDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (txtDateCreated == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSubject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txtUnread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Last lookup in the order; if both readIcon and wrap_unread are absent, the exception names
      // readIcon because it is checked earlier.
      id = R.id.wrap_unread;
      RelativeLayout wrapUnread = ViewBindings.findChildViewById(rootView, id);
      if (wrapUnread == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, so a root of the wrong type throws ClassCastException
      // once every child has been found.
      LinearLayout wrp = (LinearLayout) rootView;

      return new ThreadListNewBinding((LinearLayout) rootView, messageWrap, profilePic, readIcon,
          txtDateCreated, txtMessage, txtSubject, txtUnread, txtUsername, wrapUnread, wrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
