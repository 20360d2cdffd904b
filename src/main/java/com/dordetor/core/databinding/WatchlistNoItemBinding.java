/*
 * Binds the watchlist_no_item layout, a LinearLayout root holding one required loadingTxt text
 * view, to typed fields. inflate creates the tree and hands its root to bind. The RelativeLayout01
 * field is the LinearLayout root itself, so it and getRoot return the same object.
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

public final class WatchlistNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root, not at a child; bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final TextView loadingTxt;

  private WatchlistNoItemBinding(@NonNull LinearLayout rootView,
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
  public static WatchlistNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only supplies layout parameters; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.watchlist_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistNoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before loadingTxt is searched.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      return new WatchlistNoItemBinding((LinearLayout) rootView, RelativeLayout01, loadingTxt);
    }
    // Only the loadingTxt lookup can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
