/*
 * Binds a favourites section whose LinearLayout root holds a RecyclerView and an empty-state
 * layout. The root is exposed both through getRoot and as favouriteRvLayout. bind finds the two
 * children and throws on the first one missing, so a returned binding always has all three fields
 * set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterSwipelistFavouriteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView favouriteRv;

  @NonNull
  public final LinearLayout favouriteRvLayout;

  @NonNull
  public final LinearLayout noSeller;

  private AdapterSwipelistFavouriteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favouriteRv, @NonNull LinearLayout favouriteRvLayout,
      @NonNull LinearLayout noSeller) {
    this.rootView = rootView;
    this.favouriteRv = favouriteRv;
    this.favouriteRvLayout = favouriteRvLayout;
    this.noSeller = noSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwipelistFavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwipelistFavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw, since attaching is done here and
    // not by the inflater.
    View root = inflater.inflate(R.layout.adapter_swipelist_favourite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwipelistFavouriteLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so that a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.favourite_rv;
      RecyclerView favouriteRv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteRv == null) {
        break missingId;
      }

      // Not a lookup, so id still holds the favourite_rv id. A root that is not a LinearLayout
      // throws ClassCastException here, before no_seller is searched.
      LinearLayout favouriteRvLayout = (LinearLayout) rootView;

      id = R.id.no_seller;
      LinearLayout noSeller = ViewBindings.findChildViewById(rootView, id);
      if (noSeller == null) {
        break missingId;
      }

      // favouriteRvLayout and the private root are the same object.
      return new AdapterSwipelistFavouriteLayoutBinding((LinearLayout) rootView, favouriteRv,
          favouriteRvLayout, noSeller);
    }
    // Reached only through a break; the message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
