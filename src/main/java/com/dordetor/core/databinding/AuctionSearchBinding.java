/*
 * Holds typed references to the views of the auction_search layout: text fields, two check boxes,
 * a toggle button, a scroll view, a text view and an inner linear layout. The inflate overloads
 * build the layout and delegate to bind. bind resolves all nine children by id in a fixed order
 * and constructs the binding only when every lookup succeeds. Nothing here reads or changes what
 * the views show.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionSearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is never looked up by id, only cast once all
   * children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox achieveChk;

  /**
   * Looked up by findChildViewById, which skips the root itself, so this is never the same view as
   * rootView.
   */
  @NonNull
  public final LinearLayout aucSeachView;

  @NonNull
  public final EditText buyerFld;

  @NonNull
  public final EditText emailFld;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final CheckBox nbpChk;

  @NonNull
  public final EditText productIdFld;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ToggleButton toggleButton;

  private AuctionSearchBinding(@NonNull LinearLayout rootView, @NonNull CheckBox achieveChk,
      @NonNull LinearLayout aucSeachView, @NonNull EditText buyerFld, @NonNull EditText emailFld,
      @NonNull TextView forgotPasswordText, @NonNull CheckBox nbpChk,
      @NonNull EditText productIdFld, @NonNull ScrollView scrollView1,
      @NonNull ToggleButton toggleButton) {
    this.rootView = rootView;
    this.achieveChk = achieveChk;
    this.aucSeachView = aucSeachView;
    this.buyerFld = buyerFld;
    this.emailFld = emailFld;
    this.forgotPasswordText = forgotPasswordText;
    this.nbpChk = nbpChk;
    this.productIdFld = productIdFld;
    this.scrollView1 = scrollView1;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply the parent's layout
    // params. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The nine lookups run in this order and stop at the first null, so only one missing id is
      // reported. With both emailFld and nbpChk absent, the break after emailFld leaves id at
      // R.id.emailFld.
      id = R.id.achieveChk;
      CheckBox achieveChk = ViewBindings.findChildViewById(rootView, id);
      if (achieveChk == null) {
        break missingId;
      }

      id = R.id.aucSeachView;
      LinearLayout aucSeachView = ViewBindings.findChildViewById(rootView, id);
      if (aucSeachView == null) {
        break missingId;
      }

      id = R.id.buyerFld;
      EditText buyerFld = ViewBindings.findChildViewById(rootView, id);
      if (buyerFld == null) {
        break missingId;
      }

      id = R.id.emailFld;
      EditText emailFld = ViewBindings.findChildViewById(rootView, id);
      if (emailFld == null) {
        break missingId;
      }

      // The id in the layout is forgot_password_text, while the field uses the camel-case form
      // forgotPasswordText.
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.nbpChk;
      CheckBox nbpChk = ViewBindings.findChildViewById(rootView, id);
      if (nbpChk == null) {
        break missingId;
      }

      id = R.id.productIdFld;
      EditText productIdFld = ViewBindings.findChildViewById(rootView, id);
      if (productIdFld == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup succeeds. A layout missing a view
      // therefore reports the missing id even if its root is some other class.
      return new AuctionSearchBinding((LinearLayout) rootView, achieveChk, aucSeachView, buyerFld,
          emailFld, forgotPasswordText, nbpChk, productIdFld, scrollView1, toggleButton);
    }
    // getResourceName yields the full package:type/entry name of the id left by the last attempted
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
