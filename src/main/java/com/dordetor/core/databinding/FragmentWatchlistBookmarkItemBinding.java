/*
 * Binds the bookmark list item layout: a RelativeLayout root with two ImageViews, a ViewSwitcher
 * and two TextViews. bind looks them up one after another in a fixed order. The first absent one
 * stops the search and becomes the ID in the thrown exception. The public final fields make each
 * view reachable directly once inflate returns.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentWatchlistBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  /**
   * The binding only holds the ViewSwitcher; choosing which child it shows is up to the caller.
   */
  @NonNull
  public final ViewSwitcher bookmarkSwitcher;

  @NonNull
  public final ImageView tickImg;

  @NonNull
  public final TextView watchlistBookmarkTxt;

  @NonNull
  public final TextView watchlistCountTV;

  private FragmentWatchlistBookmarkItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bookmarkIcon, @NonNull ViewSwitcher bookmarkSwitcher,
      @NonNull ImageView tickImg, @NonNull TextView watchlistBookmarkTxt,
      @NonNull TextView watchlistCountTV) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkSwitcher = bookmarkSwitcher;
    this.tickImg = tickImg;
    this.watchlistBookmarkTxt = watchlistBookmarkTxt;
    this.watchlistCountTV = watchlistCountTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBookmarkItemBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so its last value survives the break and can be
    // reported below.
    int id;
    missingId: {
      // Lookup order decides the error. With bookmarkIcon and bookmarkSwitcher present but tickImg
      // absent, the break comes right after tickImg's lookup, so the message ends in id/tickImg
      // and the two TextViews are never searched.
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkSwitcher;
      ViewSwitcher bookmarkSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkSwitcher == null) {
        break missingId;
      }

      id = R.id.tickImg;
      ImageView tickImg = ViewBindings.findChildViewById(rootView, id);
      if (tickImg == null) {
        break missingId;
      }

      // The resource name uses an underscore, watchlistBookmark_txt, while the field drops it; a
      // search by field name will not find this ID.
      id = R.id.watchlistBookmark_txt;
      TextView watchlistBookmarkTxt = ViewBindings.findChildViewById(rootView, id);
      if (watchlistBookmarkTxt == null) {
        break missingId;
      }

      id = R.id.watchlistCountTV;
      TextView watchlistCountTV = ViewBindings.findChildViewById(rootView, id);
      if (watchlistCountTV == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here and not earlier.
      return new FragmentWatchlistBookmarkItemBinding((RelativeLayout) rootView, bookmarkIcon,
          bookmarkSwitcher, tickImg, watchlistBookmarkTxt, watchlistCountTV);
    }
    // Reached only through a break, so id is always one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
