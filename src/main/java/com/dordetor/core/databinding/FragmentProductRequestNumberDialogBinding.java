/*
 * Wraps the layout that holds the btnVerify button and the userNumber edit text under a
 * LinearLayout root. Either inflate overload inflates the layout and hands its root to bind. bind
 * checks btn_verify and then user_number, returning a binding only when both are present and
 * otherwise throwing a NullPointerException that names the first absent ID.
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

public final class FragmentProductRequestNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText userNumber;

  /**
   * Private, so instances only come from bind after both lookups have succeeded.
   */
  private FragmentProductRequestNumberDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVerify, @NonNull EditText userNumber) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.userNumber = userNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRequestNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRequestNumberDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the return value the layout root, which bind needs, and leaves
    // adding it to the branch below.
    View root = inflater.inflate(R.layout.fragment_product_request_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRequestNumberDialogBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.user_number;
      EditText userNumber = ViewBindings.findChildViewById(rootView, id);
      if (userNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentProductRequestNumberDialogBinding((LinearLayout) rootView, btnVerify,
          userNumber);
    }
    // If btn_verify is found but user_number is not, id holds user_number's ID here, so its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
