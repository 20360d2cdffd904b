/*
 * Binds R.layout.activity_chat, whose FrameLayout root is exposed both through getRoot and as the
 * public field FrameLayout1; inflate creates the view, and bind checks and casts it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout FrameLayout1;

  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout FrameLayout1) {
    this.rootView = rootView;
    this.FrameLayout1 = FrameLayout1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, so without this check both fields would
    // silently hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other type; the same cast repeated below is
    // therefore always already satisfied.
    FrameLayout FrameLayout1 = (FrameLayout) rootView;

    return new ActivityChatBinding((FrameLayout) rootView, FrameLayout1);
  }
}
