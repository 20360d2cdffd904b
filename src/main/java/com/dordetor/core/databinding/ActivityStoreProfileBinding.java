/*
 * Wraps the activity_store_profile layout, whose only bound view is its own RelativeLayout root.
 * bind does no lookups: it casts the given view and stores it twice, as the root and as
 * mainFrameLayout, so both refer to the same object.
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

public final class ActivityStoreProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainFrameLayout;

  private ActivityStoreProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainFrameLayout) {
    this.rootView = rootView;
    this.mainFrameLayout = mainFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout itself; attaching, when asked, needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreProfileBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done; a rootView that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout mainFrameLayout = (RelativeLayout) rootView;

    return new ActivityStoreProfileBinding((RelativeLayout) rootView, mainFrameLayout);
  }
}
