/*
 * Binds activity_content_frame_no_toolbar, a layout whose FrameLayout root needs only one
 * descendant, content_frame. With a single lookup, bind checks it directly instead of using a
 * labeled block, and throws naming the ID when it is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityContentFrameNoToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityContentFrameNoToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentFrameNoToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentFrameNoToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, not parent, is returned. parent still supplies
    // the root's layout params and receives the root afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content_frame_no_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentFrameNoToolbarBinding bind(@NonNull View rootView) {
    int id = R.id.content_frame;
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
    if (contentFrame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after content_frame was found; the root must be a FrameLayout or the cast
    // throws ClassCastException.
    return new ActivityContentFrameNoToolbarBinding((FrameLayout) rootView, contentFrame);
  }
}
