/*
 * Binds the fragment_mylelong layout to typed final fields, one per view the fragment uses. Both
 * inflate overloads end in bind. bind first takes the root itself as RelativeLayout1, then looks
 * up sixteen required children in a fixed order. The private constructor runs only when every
 * lookup succeeds, and the first missing id stops the lookup with a NullPointerException naming
 * that id. Because bind passes the root for both rootView and RelativeLayout1, getRoot() and
 * RelativeLayout1 always refer to the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AmazingListView;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class FragmentMylelongBinding implements ViewBinding {
  /**
   * Same object as RelativeLayout1. It stays private and is exposed through getRoot as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public alias of the layout root, not a child lookup. bind assigns it from the cast root view.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final BezelImageView imgProfile;

  @NonNull
  public final AmazingListView lsComposer;

  @NonNull
  public final RelativeLayout notLoggedin;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtPositive;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final RelativeLayout userProfile;

  @NonNull
  public final TextView username;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout wrap;

  private FragmentMylelongBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull Button btnLogin,
      @NonNull BezelImageView imgProfile, @NonNull AmazingListView lsComposer,
      @NonNull RelativeLayout notLoggedin, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView txtPositive, @NonNull TextView txtScore,
      @NonNull RelativeLayout userProfile, @NonNull TextView username, @NonNull View view1,
      @NonNull View view2, @NonNull RelativeLayout wrap) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.btnLogin = btnLogin;
    this.imgProfile = imgProfile;
    this.lsComposer = lsComposer;
    this.notLoggedin = notLoggedin;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.txtPositive = txtPositive;
    this.txtScore = txtScore;
    this.userProfile = userProfile;
    this.username = username;
    this.view1 = view1;
    this.view2 = view2;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylelongBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylelongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because with true the inflater would return the
    // parent and bind must receive the layout root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mylelong, parent, false);
    // With attachToParent true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylelongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks here to the throw at the end, and id keeps the last id tried. For
    // example, if not_loggedin is missing, btnLogin, imgProfile and lsComposer were found, id is
    // R.id.not_loggedin, and the message names it.
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException at once and never reaches the missing-id report.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      BezelImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lsComposer;
      AmazingListView lsComposer = ViewBindings.findChildViewById(rootView, id);
      if (lsComposer == null) {
        break missingId;
      }

      id = R.id.not_loggedin;
      RelativeLayout notLoggedin = ViewBindings.findChildViewById(rootView, id);
      if (notLoggedin == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtPositive;
      TextView txtPositive = ViewBindings.findChildViewById(rootView, id);
      if (txtPositive == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.user_profile;
      RelativeLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are looked up as plain View, so a view of any class with these ids
      // satisfies the check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wrap;
      RelativeLayout wrap = ViewBindings.findChildViewById(rootView, id);
      if (wrap == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in RelativeLayout1.
      return new FragmentMylelongBinding((RelativeLayout) rootView, RelativeLayout1, btnLogin,
          imgProfile, lsComposer, notLoggedin, textView1, textView2, textView3, textView4,
          textView5, txtPositive, txtScore, userProfile, username, view1, view2, wrap);
    }
    // getResourceName converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
