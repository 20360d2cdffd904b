/*
 * Binds the shopping_cart_announcement_header layout: a FrameLayout root holding a CardView, a
 * close ImageView and two TextViews. bind resolves the children by ID, takes the root itself as
 * precautionWrapper, and builds an instance only when every lookup succeeds. inflate builds the
 * tree and then calls bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * All five public fields are non-null in every instance, since only bind calls the constructor.
 */
public final class ShoppingCartAnnouncementHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView announcementClose;

  @NonNull
  public final TextView announcementTV;

  @NonNull
  public final TextView announcementtitleTV;

  @NonNull
  public final FrameLayout precautionWrapper;

  @NonNull
  public final CardView wrapper;

  private ShoppingCartAnnouncementHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView announcementClose, @NonNull TextView announcementTV,
      @NonNull TextView announcementtitleTV, @NonNull FrameLayout precautionWrapper,
      @NonNull CardView wrapper) {
    this.rootView = rootView;
    this.announcementClose = announcementClose;
    this.announcementTV = announcementTV;
    this.announcementtitleTV = announcementtitleTV;
    this.precautionWrapper = precautionWrapper;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartAnnouncementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. The optional addView
    // step follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.shopping_cart_announcement_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartAnnouncementHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, so after a break id names the first missing view in this order.
    missingId: {
      id = R.id.announcementClose;
      ImageView announcementClose = ViewBindings.findChildViewById(rootView, id);
      if (announcementClose == null) {
        break missingId;
      }

      id = R.id.announcementTV;
      TextView announcementTV = ViewBindings.findChildViewById(rootView, id);
      if (announcementTV == null) {
        break missingId;
      }

      id = R.id.announcementtitleTV;
      TextView announcementtitleTV = ViewBindings.findChildViewById(rootView, id);
      if (announcementtitleTV == null) {
        break missingId;
      }

      // precautionWrapper is the root, not a child, so it needs no lookup and never triggers the
      // missing-ID path. It and getRoot() return the same object.
      FrameLayout precautionWrapper = (FrameLayout) rootView;

      id = R.id.wrapper;
      // This lookup comes after the root cast, so a missing wrapper is reported only when the
      // three earlier views exist.
      CardView wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new ShoppingCartAnnouncementHeaderBinding((FrameLayout) rootView, announcementClose,
          announcementTV, announcementtitleTV, precautionWrapper, wrapper);
    }
    // For example, without the CardView the message ends with a name of the form
    // package:id/wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
