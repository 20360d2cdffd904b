/*
 * Binds R.layout.fragment_slider, a FrameLayout root holding one required ImageView, to typed
 * fields. inflate loads the layout without letting the inflater attach it, and bind fetches the
 * image view or throws naming the missing id.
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

public final class FragmentSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSlider;

  private FragmentSliderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSlider) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is supplied, while
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_slider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      // Reached only when img_slider was found; the cast throws if rootView is not a FrameLayout.
      return new FragmentSliderBinding((FrameLayout) rootView, imgSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without img_slider makes this message end with the resource name of that
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
