/*
 * Holds typed references to the views of the auction_search_adv layout, so callers can reach its
 * search fields without repeated lookups. Either inflate overload builds the layout and passes the
 * root to bind. bind resolves each child by id and calls the private constructor only when all are
 * found. bind can also be called directly on a view inflated elsewhere.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionSearchAdvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. The root is cast rather than searched for, because
   * ViewBindings.findChildViewById looks only below the view it is given.
   */
  @NonNull
  public final LinearLayout aucAdvSearchView;

  @NonNull
  public final TextView aucPaymentTxt;

  @NonNull
  public final EditText handphoneFld;

  @NonNull
  public final EditText titleFld;

  @NonNull
  public final EditText transIdFld;

  @NonNull
  public final EditText winnerFld;

  private AuctionSearchAdvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aucAdvSearchView, @NonNull TextView aucPaymentTxt,
      @NonNull EditText handphoneFld, @NonNull EditText titleFld, @NonNull EditText transIdFld,
      @NonNull EditText winnerFld) {
    this.rootView = rootView;
    this.aucAdvSearchView = aucAdvSearchView;
    this.aucPaymentTxt = aucPaymentTxt;
    this.handphoneFld = handphoneFld;
    this.titleFld = titleFld;
    this.transIdFld = transIdFld;
    this.winnerFld = winnerFld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionSearchAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionSearchAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.auction_search_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionSearchAdvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any id is
      // checked.
      LinearLayout aucAdvSearchView = (LinearLayout) rootView;

      id = R.id.aucPaymentTxt;
      TextView aucPaymentTxt = ViewBindings.findChildViewById(rootView, id);
      if (aucPaymentTxt == null) {
        break missingId;
      }

      id = R.id.handphoneFld;
      EditText handphoneFld = ViewBindings.findChildViewById(rootView, id);
      if (handphoneFld == null) {
        break missingId;
      }

      id = R.id.titleFld;
      EditText titleFld = ViewBindings.findChildViewById(rootView, id);
      if (titleFld == null) {
        break missingId;
      }

      id = R.id.transIdFld;
      EditText transIdFld = ViewBindings.findChildViewById(rootView, id);
      if (transIdFld == null) {
        break missingId;
      }

      id = R.id.winnerFld;
      EditText winnerFld = ViewBindings.findChildViewById(rootView, id);
      if (winnerFld == null) {
        break missingId;
      }

      return new AuctionSearchAdvBinding((LinearLayout) rootView, aucAdvSearchView, aucPaymentTxt,
          handphoneFld, titleFld, transIdFld, winnerFld);
    }
    // Reached only by a break, so id holds the lookup that failed. If titleFld is absent,
    // transIdFld and winnerFld are never looked up, and the message names titleFld in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
