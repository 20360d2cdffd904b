/*
 * Gives typed access to the profile header layout: cover image views, a camera icon and its
 * container, three TextViews, two RelativeLayouts and two BezelImageView photo views. Both inflate
 * overloads funnel into bind. bind resolves eleven children by id in field order and breaks out at
 * the first one that is absent, then casts the root to RelativeLayout. The root is cast once into
 * a local and again in the constructor call, and both references point to the same object. The
 * binding only collects references; it sets no images or text.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

/**
 * Binds fragment_my_dordetor_upper_view. Every child is required. The root RelativeLayout is also
 * exposed as wholeProfileLayout, and both photo fields are BezelImageView from the drawables
 * library module.
 */
public final class FragmentMyDordetorUpperViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coverAlpha;

  @NonNull
  public final ImageView headerCoverImage;

  @NonNull
  public final LinearLayout headerCoverImageLayer;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final LinearLayout iconCameraLayout;

  @NonNull
  public final TextView loginAlpha;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final RelativeLayout profilePicLayout;

  @NonNull
  public final RelativeLayout testLayout;

  @NonNull
  public final BezelImageView userProfilePhoto;

  @NonNull
  public final BezelImageView userProfilePhotoLayout;

  @NonNull
  public final RelativeLayout wholeProfileLayout;

  /**
   * Private; bind alone constructs instances, after every child lookup has returned non-null.
   */
  private FragmentMyDordetorUpperViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coverAlpha, @NonNull ImageView headerCoverImage,
      @NonNull LinearLayout headerCoverImageLayer, @NonNull ImageView iconCamera,
      @NonNull LinearLayout iconCameraLayout, @NonNull TextView loginAlpha,
      @NonNull TextView profileName, @NonNull RelativeLayout profilePicLayout,
      @NonNull RelativeLayout testLayout, @NonNull BezelImageView userProfilePhoto,
      @NonNull BezelImageView userProfilePhotoLayout,
      @NonNull RelativeLayout wholeProfileLayout) {
    this.rootView = rootView;
    this.coverAlpha = coverAlpha;
    this.headerCoverImage = headerCoverImage;
    this.headerCoverImageLayer = headerCoverImageLayer;
    this.iconCamera = iconCamera;
    this.iconCameraLayout = iconCameraLayout;
    this.loginAlpha = loginAlpha;
    this.profileName = profileName;
    this.profilePicLayout = profilePicLayout;
    this.testLayout = testLayout;
    this.userProfilePhoto = userProfilePhoto;
    this.userProfilePhotoLayout = userProfilePhotoLayout;
    this.wholeProfileLayout = wholeProfileLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes produce no LayoutParams until a caller adds
   * the view.
   */
  @NonNull
  public static FragmentMyDordetorUpperViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDordetorUpperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one code path. When
    // attachToParent is true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_my_dordetor_upper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDordetorUpperViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If cover_alpha and login_alpha are both missing, id is left at
      // R.id.cover_alpha and only that id appears in the error.
      id = R.id.cover_alpha;
      TextView coverAlpha = ViewBindings.findChildViewById(rootView, id);
      if (coverAlpha == null) {
        break missingId;
      }

      id = R.id.header_cover_image;
      ImageView headerCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (headerCoverImage == null) {
        break missingId;
      }

      id = R.id.header_cover_image_layer;
      LinearLayout headerCoverImageLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerCoverImageLayer == null) {
        break missingId;
      }

      id = R.id.iconCamera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.iconCameraLayout;
      LinearLayout iconCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconCameraLayout == null) {
        break missingId;
      }

      id = R.id.login_alpha;
      TextView loginAlpha = ViewBindings.findChildViewById(rootView, id);
      if (loginAlpha == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      RelativeLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      id = R.id.test_layout;
      RelativeLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_photo;
      // findChildViewById is generic, so its result is cast to BezelImageView on assignment. A
      // view with this id of another type throws ClassCastException here instead of being reported
      // as missing.
      BezelImageView userProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_profile_photo_layout;
      BezelImageView userProfilePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePhotoLayout == null) {
        break missingId;
      }

      // Cast after all eleven lookups, so a missing child is reported before a root of the wrong
      // type is detected.
      RelativeLayout wholeProfileLayout = (RelativeLayout) rootView;

      return new FragmentMyDordetorUpperViewBinding((RelativeLayout) rootView, coverAlpha,
          headerCoverImage, headerCoverImageLayer, iconCamera, iconCameraLayout, loginAlpha,
          profileName, profilePicLayout, testLayout, userProfilePhoto, userProfilePhotoLayout,
          wholeProfileLayout);
    }
    // Reached only by a break, so id names the failing lookup; getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
