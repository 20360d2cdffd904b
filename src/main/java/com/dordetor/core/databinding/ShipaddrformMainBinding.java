/*
 * Binds the shipaddrform_main layout to typed fields: a FrameLayout root holding a LinearLayout, a
 * com.dordetor.library.drawables FloatingActionButton and a TextView. Both inflate overloads
 * return through bind, which looks up the three children in order and throws on the first one
 * missing.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.FloatingActionButton;

public final class ShipaddrformMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same R.id.layout2 and R.id.txtView constants as ShipaddrformItemComposerBinding; ids
   * are shared across layouts in one R class, so each binding resolves them only within its own
   * root.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final FloatingActionButton submitAddressFabBtn;

  @NonNull
  public final TextView txtView;

  private ShipaddrformMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout2,
      @NonNull FloatingActionButton submitAddressFabBtn, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.layout2 = layout2;
    this.submitAddressFabBtn = submitAddressFabBtn;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipaddrformMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipaddrformMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the FrameLayout root itself because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.shipaddrform_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipaddrformMainBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.submit_address_fab_btn;
      // The view with this id must be a com.dordetor.library.drawables.FloatingActionButton. Any
      // other class throws ClassCastException here instead of the missing-view
      // NullPointerException.
      FloatingActionButton submitAddressFabBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitAddressFabBtn == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only here, after all three lookups have
      // succeeded, so a wrong root type is reported only when no child is missing.
      return new ShipaddrformMainBinding((FrameLayout) rootView, layout2, submitAddressFabBtn,
          txtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
