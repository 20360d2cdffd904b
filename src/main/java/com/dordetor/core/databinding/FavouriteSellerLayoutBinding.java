/*
 * Binds the favourite_seller_layout, a RelativeLayout root with an ImageView and an inner
 * LinearLayout that are both required. Both inflate methods end in bind, which finds the two
 * children by id in order. If a child is absent, bind throws with its resource name; otherwise it
 * builds the binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FavouriteSellerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final LinearLayout favouriteSellerLayout;

  private FavouriteSellerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView favouriteIcon, @NonNull LinearLayout favouriteSellerLayout) {
    this.rootView = rootView;
    this.favouriteIcon = favouriteIcon;
    this.favouriteSellerLayout = favouriteSellerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteSellerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteSellerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done manually, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.favourite_seller_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteSellerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run favouriteIcon first and then favourite_seller_layout. If favouriteIcon is
    // absent, the second lookup is skipped and id still holds R.id.favouriteIcon when the message
    // is built.
    missingId: {
      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.favourite_seller_layout;
      LinearLayout favouriteSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteSellerLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown here.
      return new FavouriteSellerLayoutBinding((RelativeLayout) rootView, favouriteIcon,
          favouriteSellerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
