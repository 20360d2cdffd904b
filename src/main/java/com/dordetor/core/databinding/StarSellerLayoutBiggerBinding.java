/*
 * Binds the star_seller_layout_bigger layout, whose only required child is the star image view, to
 * a holder that also keeps the LinearLayout root for getRoot. Both inflate overloads delegate to
 * bind, so callers that already have the view can skip inflation and call bind directly.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class StarSellerLayoutBiggerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView staricon;

  private StarSellerLayoutBiggerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView staricon) {
    this.rootView = rootView;
    this.staricon = staricon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarSellerLayoutBiggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarSellerLayoutBiggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_seller_layout_bigger, parent, false);
    // Adding the view here, after inflating it unattached, keeps the returned root the inflated
    // layout even when it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarSellerLayoutBiggerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.staricon;
      ImageView staricon = ViewBindings.findChildViewById(rootView, id);
      if (staricon == null) {
        break missingId;
      }

      return new StarSellerLayoutBiggerBinding((LinearLayout) rootView, staricon);
    }
    // This is reached only through the break, so id is the id whose lookup returned null, and
    // getResourceName renders it in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
