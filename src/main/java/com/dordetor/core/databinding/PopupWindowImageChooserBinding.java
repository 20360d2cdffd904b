/*
 * Binds the popup_window_image_chooser layout: a LinearLayout root holding four TextViews. inflate
 * creates the tree and hands it to bind. bind resolves the four views by id in order and throws
 * with the name of the first one it cannot find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PopupWindowImageChooserBinding implements ViewBinding {
  /**
   * The root LinearLayout; getRoot exposes it with this concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseFromGalleryTV;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView removePhotoTV;

  @NonNull
  public final TextView takeFromCameraTV;

  private PopupWindowImageChooserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseFromGalleryTV, @NonNull TextView forgotPasswordText,
      @NonNull TextView removePhotoTV, @NonNull TextView takeFromCameraTV) {
    this.rootView = rootView;
    this.chooseFromGalleryTV = chooseFromGalleryTV;
    this.forgotPasswordText = forgotPasswordText;
    this.removePhotoTV = removePhotoTV;
    this.takeFromCameraTV = takeFromCameraTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_image_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowImageChooserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each search, so after a break it holds the missing view's id. Order
    // matters: if removePhotoTV and takeFromCameraTV are both absent, the error names
    // removePhotoTV.
    missingId: {
      id = R.id.chooseFromGalleryTV;
      TextView chooseFromGalleryTV = ViewBindings.findChildViewById(rootView, id);
      if (chooseFromGalleryTV == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.removePhotoTV;
      TextView removePhotoTV = ViewBindings.findChildViewById(rootView, id);
      if (removePhotoTV == null) {
        break missingId;
      }

      id = R.id.takeFromCameraTV;
      TextView takeFromCameraTV = ViewBindings.findChildViewById(rootView, id);
      if (takeFromCameraTV == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a root of the wrong type raises
      // ClassCastException rather than the missing-view error.
      return new PopupWindowImageChooserBinding((LinearLayout) rootView, chooseFromGalleryTV,
          forgotPasswordText, removePhotoTV, takeFromCameraTV);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
