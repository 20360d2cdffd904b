/*
 * Binds the favorstore_no_item layout: a LinearLayout root with one required TextView. bind takes
 * the root by cast, looks up loadingTxt by id, and throws with that id's resource name if it is
 * absent.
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

public final class FavorstoreNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final TextView loadingTxt;

  private FavorstoreNoItemBinding(@NonNull LinearLayout rootView,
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
  public static FavorstoreNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorstoreNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; when attachToParent is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.favorstore_no_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorstoreNoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, so loadingTxt is the only view that can
      // be missing. A root of another type throws ClassCastException here.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      return new FavorstoreNoItemBinding((LinearLayout) rootView, RelativeLayout01, loadingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
