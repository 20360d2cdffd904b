/*
 * Wraps the R.layout.actionbar_indeterminate_progress layout, whose FrameLayout root is the only
 * view it binds; inflate builds the view, and bind only checks and casts the root.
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

public final class ActionbarIndeterminateProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActionbarIndeterminateProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflater returns the layout root itself; when
    // attachToParent is true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_indeterminate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarIndeterminateProgressBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup follows, and a null cast succeeds in Java, so
    // without this check a binding with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActionbarIndeterminateProgressBinding((FrameLayout) rootView);
  }
}
