/*
 * Wraps the inflated sign-in form so callers reach the username and password fields, the
 * forgot-password text and four buttons as typed fields instead of finding them by id. Both
 * inflate overloads build the view tree from the layout and hand it to bind, which looks up each
 * required child in a fixed order and builds the binding only once all are found. A caller that
 * already holds the root view can call bind directly. getRoot returns the LinearLayout at the top
 * of that tree.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Binding for fragment_login, the sign-in form that activity_login_new includes as login_wrapper.
 * bind throws before building if any view is missing, so every field is non-null.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and typed as LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button appleSignInButton;

  @NonNull
  public final Button btnDordetorSignIn;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final EditText etxtUsername;

  @NonNull
  public final Button fbLogInButton;

  @NonNull
  public final Button gplusSignInButton;

  @NonNull
  public final TextView txtForgotPassword;

  /**
   * Private, so bind is the only way to build an instance and every field has passed its lookup
   * first.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button appleSignInButton,
      @NonNull Button btnDordetorSignIn, @NonNull EditText etxtPassword,
      @NonNull EditText etxtUsername, @NonNull Button fbLogInButton,
      @NonNull Button gplusSignInButton, @NonNull TextView txtForgotPassword) {
    this.rootView = rootView;
    this.appleSignInButton = appleSignInButton;
    this.btnDordetorSignIn = btnDordetorSignIn;
    this.etxtPassword = etxtPassword;
    this.etxtUsername = etxtUsername;
    this.fbLogInButton = fbLogInButton;
    this.gplusSignInButton = gplusSignInButton;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add it to a view or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the seven ids fails here, at inflation, rather than later when a
    // field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still holds the one that failed;
      // if apple_sign_in_button is absent, the loop ends at once with that id.
      id = R.id.apple_sign_in_button;
      Button appleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (appleSignInButton == null) {
        break missingId;
      }

      id = R.id.btn_dordetor_sign_in;
      Button btnDordetorSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnDordetorSignIn == null) {
        break missingId;
      }

      id = R.id.etxt_password;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.etxt_username;
      EditText etxtUsername = ViewBindings.findChildViewById(rootView, id);
      if (etxtUsername == null) {
        break missingId;
      }

      id = R.id.fb_log_in_button;
      Button fbLogInButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLogInButton == null) {
        break missingId;
      }

      id = R.id.gplus_sign_in_button;
      Button gplusSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (gplusSignInButton == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      TextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, appleSignInButton, btnDordetorSignIn,
          etxtPassword, etxtUsername, fbLogInButton, gplusSignInButton, txtForgotPassword);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/ and the
    // missing view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
