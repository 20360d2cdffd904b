/*
 * Binds the single-child adapter_media_viewer_image layout, a FrameLayout root holding one
 * ImageView, ivMedia. inflate routes through bind, which throws when ivMedia is absent and
 * otherwise wraps the root and the image.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterMediaViewerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  private AdapterMediaViewerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMedia) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and is added with addView only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_media_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMediaViewerImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // The FrameLayout cast requires the inflated root to be a FrameLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new AdapterMediaViewerImageBinding((FrameLayout) rootView, ivMedia);
    }
    // id can only be R.id.ivMedia here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
