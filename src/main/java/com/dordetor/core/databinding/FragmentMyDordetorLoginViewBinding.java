/*
 * Binds the fragment_my_dordetor_login_view layout: a LinearLayout root holding login and signup
 * buttons. inflate creates the tree and passes it to bind. bind finds both buttons by id, throwing
 * on the first one missing, and reuses the root itself for loginlayout instead of looking it up.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Typed views of fragment_my_dordetor_login_view. loginlayout and getRoot return the same
 * LinearLayout.
 */
public final class FragmentMyDordetorLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginlayout;

  @NonNull
  public final Button signupBtn;

  private FragmentMyDordetorLoginViewBinding(@NonNull LinearLayout rootView, @NonNull Button loginBtn,
      @NonNull LinearLayout loginlayout, @NonNull Button signupBtn) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginlayout = loginlayout;
    this.signupBtn = signupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDordetorLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDordetorLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. attachToParent true needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_my_dordetor_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDordetorLoginViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so the exception after the block can name the button that was
    // not found.
    int id;
    missingId: {
      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // No id is set here because no lookup occurs. A root that is not a LinearLayout throws
      // ClassCastException at this cast, after loginBtn was already found.
      LinearLayout loginlayout = (LinearLayout) rootView;

      // If signupBtn is absent, id now holds R.id.signupBtn, and the message names it even though
      // loginBtn was found.
      id = R.id.signupBtn;
      Button signupBtn = ViewBindings.findChildViewById(rootView, id);
      if (signupBtn == null) {
        break missingId;
      }

      // Returned only when both buttons exist.
      return new FragmentMyDordetorLoginViewBinding((LinearLayout) rootView, loginBtn, loginlayout,
          signupBtn);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
