/*
 * Wraps the layout with the btnBuyNow button and the userIc and userName edit texts under a
 * LinearLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * resolves the button first, then user_ic, then user_name, and constructs the binding only if all
 * three exist. Because the fields are final and assigned once, a binding always refers to the
 * views of the hierarchy it was bound to.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentProductRequestIcnameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final EditText userIc;

  @NonNull
  public final EditText userName;

  private FragmentProductRequestIcnameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyNow, @NonNull EditText userIc, @NonNull EditText userName) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.userIc = userIc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRequestIcnameDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRequestIcnameDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_request_icname_dialog, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRequestIcnameDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_buyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.user_ic;
      EditText userIc = ViewBindings.findChildViewById(rootView, id);
      if (userIc == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException.
      return new FragmentProductRequestIcnameDialogBinding((LinearLayout) rootView, btnBuyNow,
          userIc, userName);
    }
    // Checks stop at the first null, so a layout lacking both user_ic and user_name reports only
    // user_ic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
