/*
 * Binds a list-item layout whose RelativeLayout root holds a TextView and two ImageViews; the root
 * is also exposed a second time as the field RelativeLayout01. inflate builds the tree and calls
 * bind. bind checks three child ids in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FavorstoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TextView favorStoreTxt;

  @NonNull
  public final ImageView storeIcon;

  @NonNull
  public final ImageView tickImg;

  /**
   * RelativeLayout01 receives the same object as rootView, because bind passes the root for both.
   */
  private FavorstoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull TextView favorStoreTxt,
      @NonNull ImageView storeIcon, @NonNull ImageView tickImg) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.favorStoreTxt = favorStoreTxt;
    this.storeIcon = storeIcon;
    this.tickImg = tickImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorstoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorstoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An unattached inflate keeps the layout root as the return value, which bind then casts to
    // RelativeLayout; parent only supplies layout params.
    View root = inflater.inflate(R.layout.favorstore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorstoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // No lookup is needed because this is the root itself. No break comes before id is first
      // assigned below, so the error path always has an id.
      RelativeLayout RelativeLayout01 = (RelativeLayout) rootView;

      id = R.id.favorStore_txt;
      TextView favorStoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (favorStoreTxt == null) {
        break missingId;
      }

      id = R.id.storeIcon;
      ImageView storeIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeIcon == null) {
        break missingId;
      }

      // If storeIcon and tickImg are both absent, the message names storeIcon, whose check runs
      // first.
      id = R.id.tickImg;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      return new FavorstoreItemBinding((RelativeLayout) rootView, RelativeLayout01, favorStoreTxt,
          storeIcon, tickImg);
    }
    // id is the value from the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
