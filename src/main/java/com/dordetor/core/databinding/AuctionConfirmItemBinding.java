/*
 * Binds the auction_confirm_item layout to typed fields. Its root is a TableLayout holding three
 * TableRows, three EditText fields and six TextViews. The inflate overloads load the layout and
 * hand its root to bind. bind searches for each child by ID in a fixed order, then either builds
 * the binding or throws, naming the first ID not found. Fields are final and point at the live
 * views, so text typed into the EditTexts is read through these same references.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionConfirmItemBinding implements ViewBinding {
  /**
   * The layout's root, cast to TableLayout in bind; the TableRow fields are separate lookups below
   * it, not this view.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final EditText sabahFld;

  @NonNull
  public final EditText sarawakFld;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtCost;

  @NonNull
  public final EditText westMalFld;

  /**
   * Private, so bind is the only way in; every argument has already been found by ID.
   */
  private AuctionConfirmItemBinding(@NonNull TableLayout rootView,
      @NonNull TextView forgotPasswordText, @NonNull EditText sabahFld, @NonNull EditText sarawakFld,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView txtCost, @NonNull EditText westMalFld) {
    this.rootView = rootView;
    this.forgotPasswordText = forgotPasswordText;
    this.sabahFld = sabahFld;
    this.sarawakFld = sarawakFld;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.txtCost = txtCost;
    this.westMalFld = westMalFld;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for the root without
    // attaching it. attachToParent set to true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.auction_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionConfirmItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. For example, if
    // forgot_password_text, sabahFld and sarawakFld are found but tableRow1 is not, the block
    // exits with id equal to R.id.tableRow1 and the rest are skipped.
    missingId: {
      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.sabahFld;
      EditText sabahFld = ViewBindings.findChildViewById(rootView, id);
      if (sabahFld == null) {
        break missingId;
      }

      id = R.id.sarawakFld;
      EditText sarawakFld = ViewBindings.findChildViewById(rootView, id);
      if (sarawakFld == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      id = R.id.westMalFld;
      EditText westMalFld = ViewBindings.findChildViewById(rootView, id);
      if (westMalFld == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a TableLayout, even when all twelve children
      // were found.
      return new AuctionConfirmItemBinding((TableLayout) rootView, forgotPasswordText, sabahFld,
          sarawakFld, tableRow1, tableRow2, tableRow3, textView3, textView4, textView5, textView6,
          txtCost, westMalFld);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the exception message shows which layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
