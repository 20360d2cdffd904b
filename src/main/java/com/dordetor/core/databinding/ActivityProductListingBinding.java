/*
 * Binds the product-listing layout, a FrameLayout root with two FrameLayout children found by id,
 * SearchFrameLayout and content_frame. The inflate overloads inflate
 * R.layout.activity_product_listing detached, optionally add it to parent, and pass it to bind.
 * bind returns a holder only when both ids resolve.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityProductListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final FrameLayout contentFrame;

  private ActivityProductListingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout SearchFrameLayout, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.SearchFrameLayout = SearchFrameLayout;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent size the layout params while addView below does the
    // attaching. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_product_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      // SearchFrameLayout is checked first, so when both views are missing the error names it
      // rather than content_frame.
      id = R.id.SearchFrameLayout;
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout here throws ClassCastException for any other root class.
      return new ActivityProductListingBinding((FrameLayout) rootView, SearchFrameLayout,
          contentFrame);
    }
    // The thrown message ends with the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
