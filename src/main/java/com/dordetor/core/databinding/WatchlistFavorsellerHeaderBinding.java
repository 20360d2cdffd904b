/*
 * Binds the views of the watchlist_favorseller_header layout to typed fields so callers reach them
 * without repeated id lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind can also be used on a tree inflated elsewhere. It finds six required
 * descendants by id in a fixed order, then builds the binding or throws naming the first one
 * absent. Every field is final and set once in the constructor.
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

public final class WatchlistFavorsellerHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout doneLayout;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final TextView separatorTitle;

  @NonNull
  public final ImageView viewAllImg;

  @NonNull
  public final LinearLayout viewAllLayout;

  @NonNull
  public final TextView viewAllText;

  /**
   * Only bind calls this, and only after all six lookups succeed, so each field really is non-null
   * as annotated.
   */
  private WatchlistFavorsellerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout doneLayout, @NonNull LinearLayout editLayout,
      @NonNull TextView separatorTitle, @NonNull ImageView viewAllImg,
      @NonNull LinearLayout viewAllLayout, @NonNull TextView viewAllText) {
    this.rootView = rootView;
    this.doneLayout = doneLayout;
    this.editLayout = editLayout;
    this.separatorTitle = separatorTitle;
    this.viewAllImg = viewAllImg;
    this.viewAllLayout = viewAllLayout;
    this.viewAllText = viewAllText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistFavorsellerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root element are dropped, because no
    // container supplies layout parameters for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistFavorsellerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to that
    // parent without adding it; adding is done just below. If attachToParent is true but parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.watchlist_favorseller_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistFavorsellerHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores id before searching, so a break leaves id holding the view that was not
    // found. Lookups run from doneLayout to viewAllText, and only the first missing one is
    // reported.
    missingId: {
      id = R.id.doneLayout;
      LinearLayout doneLayout = ViewBindings.findChildViewById(rootView, id);
      if (doneLayout == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.separatorTitle;
      TextView separatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (separatorTitle == null) {
        break missingId;
      }

      id = R.id.viewAllImg;
      ImageView viewAllImg = ViewBindings.findChildViewById(rootView, id);
      if (viewAllImg == null) {
        break missingId;
      }

      id = R.id.viewAllLayout;
      LinearLayout viewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllLayout == null) {
        break missingId;
      }

      id = R.id.viewAllText;
      TextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // passes the view checks and then throws ClassCastException.
      return new WatchlistFavorsellerHeaderBinding((RelativeLayout) rootView, doneLayout,
          editLayout, separatorTitle, viewAllImg, viewAllLayout, viewAllText);
    }
    // getResourceName returns the package:type/entry form, so a missing viewAllText gives a
    // message ending in id/viewAllText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
