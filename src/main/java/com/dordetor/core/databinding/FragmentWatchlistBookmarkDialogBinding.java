/*
 * Holds the views of the bookmark dialog layout, a LinearLayout root with a single EditText, so
 * callers can read or set the entered text without calling findViewById. Both inflate overloads
 * produce the view tree and pass it to bind, which checks for the EditText before building the
 * binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentWatchlistBookmarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by bind under R.id.newBookmarkET. It is never null, because bind throws instead of
   * constructing a binding when the lookup fails.
   */
  @NonNull
  public final EditText newBookmarkET;

  private FragmentWatchlistBookmarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newBookmarkET) {
    this.rootView = rootView;
    this.newBookmarkET = newBookmarkET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistBookmarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it happens on the next
    // lines and only when asked.
    View root = inflater.inflate(R.layout.fragment_watchlist_bookmark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistBookmarkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.newBookmarkET;
      EditText newBookmarkET = ViewBindings.findChildViewById(rootView, id);
      if (newBookmarkET == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, the cast throws ClassCastException after the EditText
      // lookup has succeeded.
      return new FragmentWatchlistBookmarkDialogBinding((LinearLayout) rootView, newBookmarkET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
