/*
 * Gives typed access to the views of an inflated card layout so callers need no repeated
 * findViewById calls. Either inflate overload inflates the layout and passes the root to bind.
 * bind casts the root to CardView and looks up prodImg once, then stores final references.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Binds the adapter_my_dordetor_recent_view_image layout. Its root is a CardView that is exposed
 * twice, as the private root and as cardView.
 */
public final class AdapterMyDordetorRecentViewImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView prodImg;

  private AdapterMyDordetorRecentViewImageBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull ImageView prodImg) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.prodImg = prodImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDordetorRecentViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDordetorRecentViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while attachToParent alone decides whether to add the view; when that flag is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_my_dordetor_recent_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDordetorRecentViewImageBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a CardView; this one reference fills both
    // rootView and cardView.
    CardView cardView = (CardView) rootView;

    int id = R.id.prodImg;
    ImageView prodImg = ViewBindings.findChildViewById(rootView, id);
    if (prodImg == null) {
      // getResourceName expands the int id to its package:type/entry name so the message names the
      // absent view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AdapterMyDordetorRecentViewImageBinding((CardView) rootView, cardView, prodImg);
  }
}
