/*
 * Gives typed access to the product_item_loading layout, whose root is a LinearLayout holding one
 * required text view, loadingTxt. inflate builds the tree and passes the root to bind. bind reuses
 * the root itself for the RelativeLayout01 field and looks up only loadingTxt, throwing a
 * NullPointerException that names it if it is missing.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductItemLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final TextView loadingTxt;

  private ProductItemLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout01, @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // No lookup is needed for this field because it is the root itself; a root that is not a
      // LinearLayout throws ClassCastException here, before any id check.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      return new ProductItemLoadingBinding((LinearLayout) rootView, RelativeLayout01, loadingTxt);
    }
    // This is reached only when loadingTxt is missing, so id is always R.id.loadingTxt at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
