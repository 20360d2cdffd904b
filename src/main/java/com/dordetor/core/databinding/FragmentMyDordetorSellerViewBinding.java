/*
 * Gives typed access to the seller view layout: three TextView labels, three ImageViews and a
 * LinearLayout root. Each inflate overload builds the hierarchy from the layout resource and
 * delegates to bind. bind looks up each child by id in a fixed order and stops at the first one
 * that is absent. A successful bind casts the root and passes it, with the six children, to the
 * private constructor, which only stores the references.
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

/**
 * Binds fragment_my_dordetor_seller_view. All six child views are required. icons is the root
 * LinearLayout itself, so it and getRoot() return the same object.
 */
public final class FragmentMyDordetorSellerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icon1Text;

  @NonNull
  public final TextView icon2Text;

  @NonNull
  public final TextView icon3Text;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final LinearLayout icons;

  /**
   * Private, so instances come only from bind, which has already checked every required view for
   * null.
   */
  private FragmentMyDordetorSellerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icon1Text, @NonNull TextView icon2Text, @NonNull TextView icon3Text,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull ImageView icon6,
      @NonNull LinearLayout icons) {
    this.rootView = rootView;
    this.icon1Text = icon1Text;
    this.icon2Text = icon2Text;
    this.icon3Text = icon3Text;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icons = icons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from its layout_ attributes until a caller
   * attaches it.
   */
  @NonNull
  public static FragmentMyDordetorSellerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDordetorSellerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; attaching happens below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_dordetor_seller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDordetorSellerViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Labels are checked before images, so a layout that lacks both icon1_text and icon6 reports
      // icon1_text.
      id = R.id.icon1_text;
      TextView icon1Text = ViewBindings.findChildViewById(rootView, id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.icon2_text;
      TextView icon2Text = ViewBindings.findChildViewById(rootView, id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.icon3_text;
      TextView icon3Text = ViewBindings.findChildViewById(rootView, id);
      if (icon3Text == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root of another type throws
      // ClassCastException here.
      LinearLayout icons = (LinearLayout) rootView;

      return new FragmentMyDordetorSellerViewBinding((LinearLayout) rootView, icon1Text, icon2Text,
          icon3Text, icon4, icon5, icon6, icons);
    }
    // id still holds the value from the check that failed, and getResourceName turns it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
