/*
 * Inflates or binds the multipane filter layout, whose LinearLayout root holds a Toolbar and two
 * FrameLayout containers, and exposes those views as final fields. Both inflate overloads end in
 * bind. bind looks up each required child and calls the private constructor only once all of them
 * are found, so an instance never holds a null view.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentFilterMultipaneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout detailscontainer;

  @NonNull
  public final FrameLayout listcontainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFilterMultipaneBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout detailscontainer, @NonNull FrameLayout listcontainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailscontainer = detailscontainer;
    this.listcontainer = listcontainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterMultipaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterMultipaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent still supplies
    // layout params; addView then attaches once, so a parent is required whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_filter_multipane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterMultipaneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run detailscontainer, listcontainer, toolbar; if only listcontainer is absent, id
    // still holds its value at the break, so the message names it and the toolbar is never
    // searched.
    missingId: {
      id = R.id.detailscontainer;
      FrameLayout detailscontainer = ViewBindings.findChildViewById(rootView, id);
      if (detailscontainer == null) {
        break missingId;
      }

      id = R.id.listcontainer;
      FrameLayout listcontainer = ViewBindings.findChildViewById(rootView, id);
      if (listcontainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException instead
      // of the missing-view message.
      return new FragmentFilterMultipaneBinding((LinearLayout) rootView, detailscontainer,
          listcontainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
