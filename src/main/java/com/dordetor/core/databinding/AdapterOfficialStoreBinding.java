/*
 * Binds a store tile whose root is a FrameLayout, exposing four looked-up children plus the root
 * itself as officialStoreLayout. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks each child in turn and throws on the first one absent, so a returned binding
 * always has every field set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class AdapterOfficialStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout noWatchlist;

  @NonNull
  public final FrameLayout officialStoreLayout;

  @NonNull
  public final TextView officialTxt;

  @NonNull
  public final BezelImageView pImg;

  private AdapterOfficialStoreBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteImg,
      @NonNull LinearLayout noWatchlist, @NonNull FrameLayout officialStoreLayout,
      @NonNull TextView officialTxt, @NonNull BezelImageView pImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.noWatchlist = noWatchlist;
    this.officialStoreLayout = officialStoreLayout;
    this.officialTxt = officialTxt;
    this.pImg = pImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOfficialStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static AdapterOfficialStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_official_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOfficialStoreBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.no_watchlist;
      LinearLayout noWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (noWatchlist == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged; the root doubles as this field. A
      // non-FrameLayout root fails here with ClassCastException before official_txt is searched.
      FrameLayout officialStoreLayout = (FrameLayout) rootView;

      id = R.id.official_txt;
      TextView officialTxt = ViewBindings.findChildViewById(rootView, id);
      if (officialTxt == null) {
        break missingId;
      }

      id = R.id.pImg;
      // pImg is typed as BezelImageView, so a plain ImageView with this id would throw
      // ClassCastException on assignment.
      BezelImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      // rootView and officialStoreLayout end up as the same object.
      return new AdapterOfficialStoreBinding((FrameLayout) rootView, deleteImg, noWatchlist,
          officialStoreLayout, officialTxt, pImg);
    }
    // Reached only after a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
