/*
 * Wraps the row_buyer_details layout, a LinearLayout root with nine TextViews, so that callers
 * fill the row through fields instead of id lookups. Inflation always goes through bind, which
 * checks every child in a fixed order. bind fails fast on the first absent view, so a constructed
 * binding never holds a null field.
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

public final class RowBuyerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyerIdText;

  @NonNull
  public final TextView buyerIdTitle;

  @NonNull
  public final TextView buyerNameText;

  @NonNull
  public final TextView buyerNameTitle;

  @NonNull
  public final TextView contactNoText;

  @NonNull
  public final TextView contactNoText2;

  @NonNull
  public final TextView contactNoTitle;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTitle;

  /**
   * Private, so bind is the only path in, and it passes a field only after its lookup returned
   * non-null.
   */
  private RowBuyerDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView buyerIdText,
      @NonNull TextView buyerIdTitle, @NonNull TextView buyerNameText,
      @NonNull TextView buyerNameTitle, @NonNull TextView contactNoText,
      @NonNull TextView contactNoText2, @NonNull TextView contactNoTitle,
      @NonNull TextView emailText, @NonNull TextView emailTitle) {
    this.rootView = rootView;
    this.buyerIdText = buyerIdText;
    this.buyerIdTitle = buyerIdTitle;
    this.buyerNameText = buyerNameText;
    this.buyerNameTitle = buyerNameTitle;
    this.contactNoText = contactNoText;
    this.contactNoText2 = contactNoText2;
    this.contactNoTitle = contactNoTitle;
    this.emailText = emailText;
    this.emailTitle = emailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBuyerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBuyerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent but not attached, and it is added afterwards only
    // on request. With attachToParent true the parent must be non-null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.row_buyer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBuyerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, a tree lacking
    // both contactNo_text2 and email_title reports only contactNo_text2, because it is checked
    // earlier.
    missingId: {
      id = R.id.buyerId_text;
      TextView buyerIdText = ViewBindings.findChildViewById(rootView, id);
      if (buyerIdText == null) {
        break missingId;
      }

      id = R.id.buyerId_title;
      TextView buyerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerIdTitle == null) {
        break missingId;
      }

      id = R.id.buyerName_text;
      TextView buyerNameText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameText == null) {
        break missingId;
      }

      id = R.id.buyerName_title;
      TextView buyerNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameTitle == null) {
        break missingId;
      }

      id = R.id.contactNo_text;
      TextView contactNoText = ViewBindings.findChildViewById(rootView, id);
      if (contactNoText == null) {
        break missingId;
      }

      id = R.id.contactNo_text2;
      TextView contactNoText2 = ViewBindings.findChildViewById(rootView, id);
      if (contactNoText2 == null) {
        break missingId;
      }

      id = R.id.contactNo_title;
      TextView contactNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactNoTitle == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The root must still be a LinearLayout, or
      // the cast throws ClassCastException.
      return new RowBuyerDetailsBinding((LinearLayout) rootView, buyerIdText, buyerIdTitle,
          buyerNameText, buyerNameTitle, contactNoText, contactNoText2, contactNoTitle, emailText,
          emailTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
