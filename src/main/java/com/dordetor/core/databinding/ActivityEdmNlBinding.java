/*
 * Binds activity_edm_nl, a layout with a RelativeLayout root and three required descendants: a
 * LinearLayout, a TextView and a CKGridViewH. Callers inflate through either inflate overload or
 * pass an existing root to bind. bind returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKGridViewH;

public final class ActivityEdmNlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadingLL;

  @NonNull
  public final TextView loadingMsgTV;

  @NonNull
  public final CKGridViewH productGV;

  private ActivityEdmNlBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout loadingLL,
      @NonNull TextView loadingMsgTV, @NonNull CKGridViewH productGV) {
    this.rootView = rootView;
    this.loadingLL = loadingLL;
    this.loadingMsgTV = loadingMsgTV;
    this.productGV = productGV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdmNlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdmNlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that inflate returns the inflated root; parent, when given,
    // only supplies layout params until the root is added to it below.
    View root = inflater.inflate(R.layout.activity_edm_nl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdmNlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The IDs are tried as loadingLL, then loadingMsgTV, then productGV; this order decides which
    // name the exception reports when more than one is absent.
    missingId: {
      id = R.id.loadingLL;
      LinearLayout loadingLL = ViewBindings.findChildViewById(rootView, id);
      if (loadingLL == null) {
        break missingId;
      }

      id = R.id.loadingMsgTV;
      TextView loadingMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (loadingMsgTV == null) {
        break missingId;
      }

      id = R.id.productGV;
      CKGridViewH productGV = ViewBindings.findChildViewById(rootView, id);
      if (productGV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the LinearLayout root expected for
      // activity_edm, so a root of the wrong layout fails here with ClassCastException.
      return new ActivityEdmNlBinding((RelativeLayout) rootView, loadingLL, loadingMsgTV,
          productGV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
