/*
 * Binds the activity_myrating layout, whose only exposed view is its root RelativeLayout,
 * available both as getRoot() and as mainMyRatingFrameLayout. The inflate overloads inflate
 * detached, attach to parent if asked, then call bind, which does no child lookups.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class ActivityMyratingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainMyRatingFrameLayout;

  private ActivityMyratingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainMyRatingFrameLayout) {
    this.rootView = rootView;
    this.mainMyRatingFrameLayout = mainMyRatingFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_myrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyratingBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast, not looked up: a root of any other class fails here with ClassCastException.
    RelativeLayout mainMyRatingFrameLayout = (RelativeLayout) rootView;

    return new ActivityMyratingBinding((RelativeLayout) rootView, mainMyRatingFrameLayout);
  }
}
