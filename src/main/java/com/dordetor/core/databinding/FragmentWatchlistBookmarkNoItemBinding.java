/*
 * Binds the empty-bookmark layout, whose root LinearLayout carries its own ID, so the root is
 * exposed twice: privately as rootView and publicly as RelativeLayout01. Only loadingTxt is
 * searched for, and if it is absent bind throws with its resource name.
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

public final class FragmentWatchlistBookmarkNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object that getRoot returns; bind assigns it from rootView rather than from a lookup.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final TextView loadingTxt;

  private FragmentWatchlistBookmarkNoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout01, @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBookmarkNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBookmarkNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_watchlist_bookmark_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBookmarkNoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById checks only descendants.
      // A root that is not a LinearLayout throws ClassCastException here, before any search.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      return new FragmentWatchlistBookmarkNoItemBinding((LinearLayout) rootView, RelativeLayout01,
          loadingTxt);
    }
    // loadingTxt is the only lookup, so this message can only name R.id.loadingTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
