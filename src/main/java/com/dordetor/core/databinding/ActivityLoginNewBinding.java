/*
 * Binds a login-screen layout rooted at a CoordinatorLayout to typed fields, including two nested
 * bindings for the sections found at login_wrapper and register_wrapper. inflate creates the views
 * from R.layout.activity_login_new and passes the root to bind. bind resolves ten child views by
 * ID in a fixed order and stops at the first missing one with a NullPointerException naming it.
 * The root itself fills both rootView and coorLayout. The nested FragmentLoginBinding and
 * FragmentRegisterBinding are created inside bind from the views it finds.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountLoginRegisterWrapper;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentWrapper;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final ImageView imgDordetorLogo;

  /**
   * Holds the binding built from the view with ID login_wrapper, not that view itself.
   */
  @NonNull
  public final FragmentLoginBinding loginWrapper;

  @NonNull
  public final FragmentRegisterBinding registerWrapper;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDordetorSubtitle;

  @NonNull
  public final TextView txtRegisterButton;

  @NonNull
  public final TextView txtRegisterTitle;

  private ActivityLoginNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountLoginRegisterWrapper, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout contentWrapper, @NonNull CoordinatorLayout coorLayout,
      @NonNull ImageView imgDordetorLogo, @NonNull FragmentLoginBinding loginWrapper,
      @NonNull FragmentRegisterBinding registerWrapper, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView txtDordetorSubtitle,
      @NonNull TextView txtRegisterButton, @NonNull TextView txtRegisterTitle) {
    this.rootView = rootView;
    this.accountLoginRegisterWrapper = accountLoginRegisterWrapper;
    this.appBarLayout = appBarLayout;
    this.contentWrapper = contentWrapper;
    this.coorLayout = coorLayout;
    this.imgDordetorLogo = imgDordetorLogo;
    this.loginWrapper = loginWrapper;
    this.registerWrapper = registerWrapper;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtDordetorSubtitle = txtDordetorSubtitle;
    this.txtRegisterButton = txtRegisterButton;
    this.txtRegisterTitle = txtRegisterTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root even when a parent
    // is given; adding it by hand keeps bind working on that root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_login_register_wrapper;
      LinearLayout accountLoginRegisterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginRegisterWrapper == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      FrameLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; it throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;

      id = R.id.img_dordetor_logo;
      ImageView imgDordetorLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgDordetorLogo == null) {
        break missingId;
      }

      id = R.id.login_wrapper;
      // Found as a plain View because only the nested binding needs its concrete type.
      View loginWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loginWrapper == null) {
        break missingId;
      }
      // The nested section is bound right after its view is found, so this runs before later
      // lookups such as scroll_view have been checked.
      FragmentLoginBinding binding_loginWrapper = FragmentLoginBinding.bind(loginWrapper);

      id = R.id.register_wrapper;
      View registerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (registerWrapper == null) {
        break missingId;
      }
      // Same pattern as the login section, using the view with ID register_wrapper.
      FragmentRegisterBinding binding_registerWrapper = FragmentRegisterBinding.bind(registerWrapper);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_dordetor_subtitle;
      TextView txtDordetorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDordetorSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_register_button;
      TextView txtRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterButton == null) {
        break missingId;
      }

      id = R.id.txt_register_title;
      TextView txtRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterTitle == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((CoordinatorLayout) rootView, accountLoginRegisterWrapper,
          appBarLayout, contentWrapper, coorLayout, imgDordetorLogo, binding_loginWrapper,
          binding_registerWrapper, scrollView, toolbar, txtDordetorSubtitle, txtRegisterButton,
          txtRegisterTitle);
    }
    // For example, if both toolbar and txt_register_title are absent, id still holds the toolbar
    // ID at the break, so only toolbar is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
