/*
 * Binds a layout whose root is itself a ViewPager, exposing it both through getRoot and as the
 * pager field; there are no child lookups. inflate uses R.layout.activity_main and passes the root
 * straight to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager pager;

  private ActivityMainBinding(@NonNull ViewPager rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // An explicit check, because nothing else here dereferences rootView: without it a null would
    // pass the cast and give a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pager and rootView are the same object; the cast throws ClassCastException if the inflated
    // root is not a ViewPager.
    ViewPager pager = (ViewPager) rootView;
    return new ActivityMainBinding((ViewPager) rootView, pager);
  }
}
