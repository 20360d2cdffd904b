/*
 * Binds the activity_qna_ask_answer layout, whose only exposed view is the FrameLayout root,
 * stored both as rootView and as FrameLayout1. bind does no child lookups, so it cannot fail for a
 * missing view, only for a null or wrongly typed root.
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

public final class ActivityQnaAskAnswerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout FrameLayout1;

  private ActivityQnaAskAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout FrameLayout1) {
    this.rootView = rootView;
    this.FrameLayout1 = FrameLayout1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnaAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnaAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qna_ask_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaAskAnswerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, so this makes a null
    // argument fail at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // FrameLayout1 is the root itself, so both fields point to the same view.
    FrameLayout FrameLayout1 = (FrameLayout) rootView;

    return new ActivityQnaAskAnswerBinding((FrameLayout) rootView, FrameLayout1);
  }
}
