/*
 * Binds the fragment_planet layout, whose root is itself a single ImageView with no children to
 * look up. The inflate overloads resolve that root and hand it to bind, which wraps it without any
 * id lookup.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordetor.core.R;

public final class FragmentPlanetBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView image;

  private FragmentPlanetBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_planet, parent, false);
    // As in the other overloads, attaching with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanetBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what rejects a null root. Without it, the cast
    // below would pass null through and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root itself, so image and getRoot() return the same ImageView. A root of any
    // other type throws ClassCastException here.
    ImageView image = (ImageView) rootView;

    return new FragmentPlanetBinding((ImageView) rootView, image);
  }
}
