/*
 * Binds the product quick-view layout: a FrameLayout root and nine views found by id, covering the
 * header, image, scroll view, title, toolbar and a TextView with id container. Both inflate
 * overloads inflate R.layout.activity_product_quick_view detached, optionally add it to parent,
 * and call bind. bind resolves the ids in a fixed order and returns the holder only when all nine
 * are present. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.observablescrollview.ObservableScrollView;

public final class ActivityProductQuickViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView container;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageHolder;

  @NonNull
  public final ObservableScrollView scroll;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProductQuickViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView container, @NonNull FrameLayout header, @NonNull View headerBackground,
      @NonNull LinearLayout headerBar, @NonNull ImageView image, @NonNull FrameLayout imageHolder,
      @NonNull ObservableScrollView scroll, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.headerBackground = headerBackground;
    this.headerBar = headerBar;
    this.image = image;
    this.imageHolder = imageHolder;
    this.scroll = scroll;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductQuickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductQuickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_product_quick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductQuickViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.container;
      // Lookups go container, header, header_background, header_bar, image, image_holder, scroll,
      // title, toolbar. With image and title both missing, the error names image.
      TextView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      // Typed as plain View, so any view class with this id is accepted. The other lookups are
      // cast to their declared types and throw ClassCastException on a mismatch.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.header_bar;
      LinearLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_holder;
      FrameLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.scroll;
      // ObservableScrollView comes from the com.dordetor.library.observablescrollview package, so
      // the layout's view with this id must be that class for the cast to succeed.
      ObservableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must also be a FrameLayout, or this
      // cast throws.
      return new ActivityProductQuickViewBinding((FrameLayout) rootView, container, header,
          headerBackground, headerBar, image, imageHolder, scroll, title, toolbar);
    }
    // getResourceName turns the id from the failing lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
