/*
 * Gives typed access to the auction_detail_sec1 layout: eight TextViews whose IDs pair a _title
 * view with a _text view for buyerId, buyerName, contactNo and email. inflate creates the tree and
 * hands the root to bind. bind resolves each child by ID in a fixed order. It either returns a
 * holder with every field set or throws, naming the first ID it could not find. getRoot returns
 * the LinearLayout root so a caller can place it in a container.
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

public final class AuctionDetailSec1Binding implements ViewBinding {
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
  public final TextView contactNoTitle;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView emailTitle;

  private AuctionDetailSec1Binding(@NonNull LinearLayout rootView, @NonNull TextView buyerIdText,
      @NonNull TextView buyerIdTitle, @NonNull TextView buyerNameText,
      @NonNull TextView buyerNameTitle, @NonNull TextView contactNoText,
      @NonNull TextView contactNoTitle, @NonNull TextView emailText, @NonNull TextView emailTitle) {
    this.rootView = rootView;
    this.buyerIdText = buyerIdText;
    this.buyerIdTitle = buyerIdTitle;
    this.buyerNameText = buyerNameText;
    this.buyerNameTitle = buyerNameTitle;
    this.contactNoText = contactNoText;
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
  public static AuctionDetailSec1Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; use the three-argument form to get layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDetailSec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachment happens separately below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.auction_detail_sec1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionDetailSec1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both
    // buyerName_text and email_title are absent, id was last set to buyerName_text when the break
    // happened, so only that name appears in the exception.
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

      // Reached only when all eight lookups succeed. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new AuctionDetailSec1Binding((LinearLayout) rootView, buyerIdText, buyerIdTitle,
          buyerNameText, buyerNameTitle, contactNoText, contactNoTitle, emailText, emailTitle);
    }
    // The message gives the resource name rather than the bare integer, so the missing view can be
    // traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
