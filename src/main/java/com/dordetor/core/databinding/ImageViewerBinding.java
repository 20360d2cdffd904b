/*
 * Holds typed references to the views of the image_viewer layout, whose root is a ViewSwitcher.
 * Either inflate overload builds the layout and passes the new tree to bind. bind looks up each
 * required child by id in a fixed order. It builds the binding only when every child is found;
 * otherwise it throws, naming the first missing id. The switcher root is exposed twice, through
 * getRoot and through imageSwitcher, so both refer to one object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ImageViewerBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final RelativeLayout imageArea;

  @NonNull
  public final ViewSwitcher imageSwitcher;

  @NonNull
  public final LinearLayout imgThumbView;

  @NonNull
  public final ImageView previewImage;

  private ImageViewerBinding(@NonNull ViewSwitcher rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull RelativeLayout imageArea,
      @NonNull ViewSwitcher imageSwitcher, @NonNull LinearLayout imgThumbView,
      @NonNull ImageView previewImage) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imageArea = imageArea;
    this.imageSwitcher = imageSwitcher;
    this.imgThumbView = imgThumbView;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that suit it. Attaching is left
    // to the addView below. With attachToParent true, the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.image_area;
      RelativeLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      // The root itself is the switcher, so there is no lookup here. A root that is not a
      // ViewSwitcher throws ClassCastException before the remaining lookups run.
      ViewSwitcher imageSwitcher = (ViewSwitcher) rootView;

      id = R.id.imgThumbView;
      LinearLayout imgThumbView = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      return new ImageViewerBinding((ViewSwitcher) rootView, horizontalScrollView1, imageArea,
          imageSwitcher, imgThumbView, previewImage);
    }
    // id still holds the last id assigned before the break. For example, if horizontalScrollView1
    // was found but image_area was not, the message names image_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
