/*
 * Binds the star_seller_layout layout to a holder with its star image view and text view. inflate
 * creates the view tree, and bind resolves each child by id in field order. Callers get either a
 * fully populated instance or an exception that names the first missing id.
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

public final class StarSellerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView staricon;

  @NonNull
  public final TextView starsellertext;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * view it is passed.
   */
  private StarSellerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView staricon,
      @NonNull TextView starsellertext) {
    this.rootView = rootView;
    this.staricon = staricon;
    this.starsellertext = starsellertext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.star_seller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarSellerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.staricon;
      // findChildViewById returns null rather than throwing when the id is absent, which is why
      // each result is checked before use.
      ImageView staricon = ViewBindings.findChildViewById(rootView, id);
      if (staricon == null) {
        break missingId;
      }

      id = R.id.starsellertext;
      TextView starsellertext = ViewBindings.findChildViewById(rootView, id);
      if (starsellertext == null) {
        break missingId;
      }

      return new StarSellerLayoutBinding((LinearLayout) rootView, staricon, starsellertext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a layout lacking starsellertext
    // yields this message with that id's resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
