/*
 * Gives typed access to the product-detail announcement layout, whose root RelativeLayout is the
 * only view it exposes. Either inflate overload inflates
 * R.layout.activity_product_detail_announcement detached and hands it to bind. bind casts the root
 * once, so getRoot and mainNoticeBoardLayout are the same object.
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

public final class ActivityProductDetailAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainNoticeBoardLayout;

  private ActivityProductDetailAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainNoticeBoardLayout) {
    this.rootView = rootView;
    this.mainNoticeBoardLayout = mainNoticeBoardLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params without adding the view. The
    // explicit addView then attaches it, and it needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_product_detail_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailAnnouncementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    RelativeLayout mainNoticeBoardLayout = (RelativeLayout) rootView;

    return new ActivityProductDetailAnnouncementBinding((RelativeLayout) rootView,
        mainNoticeBoardLayout);
  }
}
