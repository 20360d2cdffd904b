/*
 * Binds the star_seller_for_seller_detail layout to a holder that exposes its label text view and
 * star image view. The inflate overloads build the hierarchy and hand its root to bind. bind
 * checks each required child in turn before it builds the holder, so a returned instance always
 * has both views non-null.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class StarSellerForSellerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView starLabel;

  @NonNull
  public final ImageView staricon;

  private StarSellerForSellerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView starLabel, @NonNull ImageView staricon) {
    this.rootView = rootView;
    this.starLabel = starLabel;
    this.staricon = staricon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarSellerForSellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarSellerForSellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_seller_for_seller_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarSellerForSellerDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.starLabel;
      // Lookups run in a fixed order and stop at the first missing view, so if starLabel is
      // absent, staricon is never checked and the error names starLabel only.
      TextView starLabel = ViewBindings.findChildViewById(rootView, id);
      if (starLabel == null) {
        break missingId;
      }

      id = R.id.staricon;
      ImageView staricon = ViewBindings.findChildViewById(rootView, id);
      if (staricon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new StarSellerForSellerDetailBinding((LinearLayout) rootView, starLabel, staricon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
