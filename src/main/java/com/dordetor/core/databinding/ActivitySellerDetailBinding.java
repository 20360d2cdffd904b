/*
 * Binds the activity_seller_detail layout, whose RelativeLayout root is exposed both as rootView
 * and as mainFrameLayout. bind only checks and casts the root and searches no children, so the
 * binding always reflects the root that was passed in.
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

public final class ActivitySellerDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainFrameLayout;

  private ActivitySellerDetailBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, comes back and goes to bind.
    View root = inflater.inflate(R.layout.activity_seller_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerDetailBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here instead of being cast and stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainFrameLayout is the root view itself, so both fields refer to one object.
    RelativeLayout mainFrameLayout = (RelativeLayout) rootView;

    return new ActivitySellerDetailBinding((RelativeLayout) rootView, mainFrameLayout);
  }
}
