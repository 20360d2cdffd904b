/*
 * Binds the nl_section layout to a holder of its indicator image, browse row and label, and header
 * WebView. Both inflate overloads go through bind, which looks the children up in a fixed order
 * and stops at the first one that is absent, so only that ID is named in the exception. The root
 * LinearLayout is held twice: as rootView, which getRoot returns, and as the public llBase field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class NlSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final RelativeLayout rlBrowse;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final WebView wvHeader;

  private NlSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull LinearLayout llBase, @NonNull RelativeLayout rlBrowse, @NonNull TextView tvBrowse,
      @NonNull WebView wvHeader) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.llBase = llBase;
    this.rlBrowse = rlBrowse;
    this.tvBrowse = tvBrowse;
    this.wvHeader = wvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NlSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NlSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below does the attaching; with attachToParent true, a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.nl_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NlSectionBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // llBase is the root view itself, cast rather than searched for, so it cannot be missing. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      LinearLayout llBase = (LinearLayout) rootView;

      id = R.id.rlBrowse;
      RelativeLayout rlBrowse = ViewBindings.findChildViewById(rootView, id);
      if (rlBrowse == null) {
        break missingId;
      }

      id = R.id.tvBrowse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.wvHeader;
      WebView wvHeader = ViewBindings.findChildViewById(rootView, id);
      if (wvHeader == null) {
        break missingId;
      }

      return new NlSectionBinding((LinearLayout) rootView, ivIndicator, llBase, rlBrowse, tvBrowse,
          wvHeader);
    }
    // Example: if both tvBrowse and wvHeader are absent, id still holds tvBrowse's ID when the
    // block is left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
