/*
 * Binds a favourites list row with a LinearLayout root and five typed child views, including two
 * BezelImageView instances. The inflate overloads inflate the layout and delegate to bind. bind
 * looks each child up in a fixed order, and a missing one aborts with an exception naming it.
 * Every field of a returned binding therefore refers to a view found under the root.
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
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class AdapterSwipelistFavouriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final TextView pStoreName;

  @NonNull
  public final BezelImageView prodImg;

  @NonNull
  public final TextView prodImgText;

  @NonNull
  public final BezelImageView prodImgTextLayout;

  private AdapterSwipelistFavouriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconCamera, @NonNull TextView pStoreName, @NonNull BezelImageView prodImg,
      @NonNull TextView prodImgText, @NonNull BezelImageView prodImgTextLayout) {
    this.rootView = rootView;
    this.iconCamera = iconCamera;
    this.pStoreName = pStoreName;
    this.prodImg = prodImg;
    this.prodImgText = prodImgText;
    this.prodImgTextLayout = prodImgTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwipelistFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwipelistFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; adding to parent happens only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_swipelist_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwipelistFavouriteBinding bind(@NonNull View rootView) {
    // Each step overwrites id before searching, so a break leaves it pointing at the first view
    // not found.
    int id;
    missingId: {
      id = R.id.iconCamera;
      // The search runs over the root's descendants, and the result is cast on assignment to the
      // declared view class.
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.pStoreName;
      TextView pStoreName = ViewBindings.findChildViewById(rootView, id);
      if (pStoreName == null) {
        break missingId;
      }

      id = R.id.prodImg;
      BezelImageView prodImg = ViewBindings.findChildViewById(rootView, id);
      if (prodImg == null) {
        break missingId;
      }

      // The resource name prodImg_text becomes the field prodImgText.
      id = R.id.prodImg_text;
      TextView prodImgText = ViewBindings.findChildViewById(rootView, id);
      if (prodImgText == null) {
        break missingId;
      }

      id = R.id.prodImg_text_layout;
      // This id, prodImg_text_layout, must belong to a BezelImageView rather than a layout class;
      // any other class throws ClassCastException here.
      BezelImageView prodImgTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (prodImgTextLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout.
      return new AdapterSwipelistFavouriteBinding((LinearLayout) rootView, iconCamera, pStoreName,
          prodImg, prodImgText, prodImgTextLayout);
    }
    // If both iconCamera and prodImg are missing, only iconCamera is named, since it is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
