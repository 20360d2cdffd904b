/*
 * Binds the views of the loginview layout into typed fields so callers reach each widget without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves every required child by ID in a fixed
 * order and stops at the first one that is absent. A returned binding keeps the root and the found
 * children in final fields, so it always reflects one view tree with every field set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Each public field is filled once by the private constructor, which only bind calls after its
 * null checks, so a returned instance guarantees that every listed child was found.
 */
public final class LoginviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final RelativeLayout imageHolderPassword;

  @NonNull
  public final RelativeLayout imageHolderUsername2;

  @NonNull
  public final ImageView dordetorLogo;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final RelativeLayout loginContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final SwitchCompat showPasswordCB;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final EditText username;

  /**
   * Arguments are positional and several share a type (TextView, EditText, Button, RelativeLayout,
   * Toolbar), so a swapped pair would still compile but wire the wrong widget to a field; keep
   * this order in step with the call at the end of bind.
   */
  private LoginviewBinding(@NonNull FrameLayout rootView, @NonNull TextView forgotPasswordText,
      @NonNull RelativeLayout imageHolderPassword, @NonNull RelativeLayout imageHolderUsername2,
      @NonNull ImageView dordetorLogo, @NonNull Button loginBtn,
      @NonNull RelativeLayout loginContainer, @NonNull EditText password,
      @NonNull Button registerBtn, @NonNull SwitchCompat showPasswordCB, @NonNull TextView textView3,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbar2, @NonNull TextView txtCost,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.imageHolderPassword = imageHolderPassword;
    this.imageHolderUsername2 = imageHolderUsername2;
    this.dordetorLogo = dordetorLogo;
    this.loginBtn = loginBtn;
    this.loginContainer = loginContainer;
    this.password = password;
    this.registerBtn = registerBtn;
    this.showPasswordCB = showPasswordCB;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
    this.txtCost = txtCost;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, while
    // a non-null parent still supplies layout parameters; attachment, when requested, happens just
    // below with addView.
    View root = inflater.inflate(R.layout.loginview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps lookups scoped to this layout's own
    // tree.
    return bind(root);
  }

  @NonNull
  public static LoginviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed; for
    // example, if imageHolderPassword is absent, id equals R.id.imageHolderPassword and the views
    // after it are never searched.
    missingId: {
      id = R.id.forgot_password_text;
      // findChildViewById is generic, so the declared type acts as the cast: a view with this ID
      // but of another class throws ClassCastException instead of yielding null.
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.imageHolderPassword;
      RelativeLayout imageHolderPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderPassword == null) {
        break missingId;
      }

      id = R.id.imageHolderUsername2;
      RelativeLayout imageHolderUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (imageHolderUsername2 == null) {
        break missingId;
      }

      id = R.id.dordetorLogo;
      ImageView dordetorLogo = ViewBindings.findChildViewById(rootView, id);
      if (dordetorLogo == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.showPasswordCB;
      SwitchCompat showPasswordCB = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordCB == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // FrameLayout and throws ClassCastException for any other root type.
      return new LoginviewBinding((FrameLayout) rootView, forgotPasswordText, imageHolderPassword,
          imageHolderUsername2, dordetorLogo, loginBtn, loginContainer, password, registerBtn,
          showPasswordCB, textView3, toolbar, toolbar2, txtCost, username);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message identifies exactly the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
