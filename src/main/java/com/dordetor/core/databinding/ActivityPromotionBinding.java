/*
 * Binds the activity_promotion layout, whose LinearLayout root doubles as toolbarParent, and
 * exposes a FrameLayout found by the webview_fragment id. The inflate overloads build the view
 * tree and pass it to bind, which performs one lookup and fails with a NullPointerException naming
 * the missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toolbarParent;

  @NonNull
  public final FrameLayout webviewFragment;

  private ActivityPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout toolbarParent, @NonNull FrameLayout webviewFragment) {
    this.rootView = rootView;
    this.toolbarParent = toolbarParent;
    this.webviewFragment = webviewFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, so the root can
    // be handed to bind.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root carries the toolbarParent view itself, so it is cast instead of searched;
      // toolbarParent and rootView are the same object.
      LinearLayout toolbarParent = (LinearLayout) rootView;

      id = R.id.webview_fragment;
      // findChildViewById searches the views below the root, which is why the root-level
      // toolbarParent is not looked up this way.
      FrameLayout webviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (webviewFragment == null) {
        break missingId;
      }

      return new ActivityPromotionBinding((LinearLayout) rootView, toolbarParent, webviewFragment);
    }
    // getResourceName turns the int id into its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
