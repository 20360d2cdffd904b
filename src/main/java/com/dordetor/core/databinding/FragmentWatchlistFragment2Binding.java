/*
 * Wraps a layout whose root FrameLayout has no child IDs to bind, so the binding carries only the
 * root. inflate follows the same attach-then-bind path as the other bindings.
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

public final class FragmentWatchlistFragment2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWatchlistFragment2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistFragment2Binding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root fails here with "rootView"
    // as the message, rather than later at the cast or at some other call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not a FrameLayout.
    return new FragmentWatchlistFragment2Binding((FrameLayout) rootView);
  }
}
