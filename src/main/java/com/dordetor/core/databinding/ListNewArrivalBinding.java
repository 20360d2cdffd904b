/*
 * Binds the new-arrival list card: four required children under a CardView root, resolved by bind
 * after either inflate overload has built the tree from list_new_arrival. Any absent child stops
 * binding with a NullPointerException naming it, and a returned binding always has every field
 * set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ListNewArrivalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout newArrivalProduct;

  @NonNull
  public final ImageView storeImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ListNewArrivalBinding(@NonNull CardView rootView,
      @NonNull LinearLayout newArrivalProduct, @NonNull ImageView storeImg,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.newArrivalProduct = newArrivalProduct;
    this.storeImg = storeImg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not the parent; attaching is
    // then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_new_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNewArrivalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // storeImg, tvPrice and tvTitle share their ids with other list layouts, which does not
      // clash because the search is confined to rootView's tree.
      id = R.id.newArrivalProduct;
      LinearLayout newArrivalProduct = ViewBindings.findChildViewById(rootView, id);
      if (newArrivalProduct == null) {
        break missingId;
      }

      id = R.id.storeImg;
      ImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Last lookup; reaching the return below proves all four views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ListNewArrivalBinding((CardView) rootView, newArrivalProduct, storeImg, tvPrice,
          tvTitle);
    }
    // Only a break gets here, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
