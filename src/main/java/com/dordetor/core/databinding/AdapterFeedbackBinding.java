/*
 * Binds the adapter_feedback layout: a FrameLayout root plus an icon and two text views. bind
 * searches for the three children by ID and takes the root itself as listBar. It then either
 * builds the binding or throws, naming the first child it did not find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout listBar;

  @NonNull
  public final TextView subTitleFeedback;

  @NonNull
  public final TextView titleFeedback;

  /**
   * When built by bind, listBar and rootView are the same FrameLayout.
   */
  private AdapterFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
      @NonNull FrameLayout listBar, @NonNull TextView subTitleFeedback,
      @NonNull TextView titleFeedback) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.listBar = listBar;
    this.subTitleFeedback = subTitleFeedback;
    this.titleFeedback = titleFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the FrameLayout itself; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The root is cast between lookups, so a non-FrameLayout root throws ClassCastException only
      // after imgIcon was found. If imgIcon is missing, the missing-view exception comes first.
      FrameLayout listBar = (FrameLayout) rootView;

      // Lookup order decides the reported ID: if both text views are absent, the message names
      // subTitle_feedback because it is searched first.
      id = R.id.subTitle_feedback;
      TextView subTitleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (subTitleFeedback == null) {
        break missingId;
      }

      id = R.id.title_feedback;
      TextView titleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (titleFeedback == null) {
        break missingId;
      }

      return new AdapterFeedbackBinding((FrameLayout) rootView, imgIcon, listBar, subTitleFeedback,
          titleFeedback);
    }
    // Turns the numeric ID stored at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
