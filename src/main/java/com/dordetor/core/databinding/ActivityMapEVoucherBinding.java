/*
 * Binds a layout whose root RelativeLayout is the only bound view, exposing it through getRoot and
 * as mainMapLayout. inflate uses R.layout.activity_map_e_voucher and passes the root to bind.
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

public final class ActivityMapEVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainMapLayout;

  private ActivityMapEVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainMapLayout) {
    this.rootView = rootView;
    this.mainMapLayout = mainMapLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapEVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapEVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind gets the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_e_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapEVoucherBinding bind(@NonNull View rootView) {
    // Null is rejected here because the cast below would accept it and produce null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainMapLayout is the root itself, not a child found by ID.
    RelativeLayout mainMapLayout = (RelativeLayout) rootView;
    return new ActivityMapEVoucherBinding((RelativeLayout) rootView, mainMapLayout);
  }
}
