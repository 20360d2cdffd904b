/*
 * Inflates the second auction section of the product detail layout and keeps nine child views
 * under a LinearLayout root, including an EditText for the bid amount and a rating bar. The
 * inflate overloads build the tree and give its root to bind, which finds each child by ID in a
 * set order. The instance is created only when every child is present. Otherwise bind throws with
 * the resource name of the first ID that was not found.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductDetailSec2AuctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aucMsgText;

  @NonNull
  public final EditText bidAmountFld;

  @NonNull
  public final TextView bidClosedMsgTV;

  @NonNull
  public final LinearLayout bidLL;

  @NonNull
  public final TextView bidNumTV;

  @NonNull
  public final TextView bidwatchlistCountValueTV;

  @NonNull
  public final Button emptyspace;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final RatingBar rating;

  /**
   * Private, so an instance exists only once bind has confirmed all nine views, which is why each
   * field can be NonNull.
   */
  private ProductDetailSec2AuctionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aucMsgText, @NonNull EditText bidAmountFld,
      @NonNull TextView bidClosedMsgTV, @NonNull LinearLayout bidLL, @NonNull TextView bidNumTV,
      @NonNull TextView bidwatchlistCountValueTV, @NonNull Button emptyspace,
      @NonNull TextView forgotPasswordText, @NonNull RatingBar rating) {
    this.rootView = rootView;
    this.aucMsgText = aucMsgText;
    this.bidAmountFld = bidAmountFld;
    this.bidClosedMsgTV = bidClosedMsgTV;
    this.bidLL = bidLL;
    this.bidNumTV = bidNumTV;
    this.bidwatchlistCountValueTV = bidwatchlistCountValueTV;
    this.emptyspace = emptyspace;
    this.forgotPasswordText = forgotPasswordText;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSec2AuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has not yet been added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSec2AuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens through addView
    // below, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.product_detail_sec_2_auction, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSec2AuctionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // A break from any check leaves the block with id still set to the failed lookup, so control
    // skips the constructor and reaches the throw.
    missingId: {
      // The resource ID is auc_msg_text and the field is aucMsgText. The same
      // snake_case-to-camelCase mapping links forgot_password_text to forgotPasswordText further
      // down.
      id = R.id.auc_msg_text;
      TextView aucMsgText = ViewBindings.findChildViewById(rootView, id);
      if (aucMsgText == null) {
        break missingId;
      }

      id = R.id.bidAmountFld;
      // The bid amount field is an EditText, so reading what the user typed goes through this
      // reference; bind only finds it and does not set its contents.
      EditText bidAmountFld = ViewBindings.findChildViewById(rootView, id);
      if (bidAmountFld == null) {
        break missingId;
      }

      id = R.id.bidClosedMsgTV;
      TextView bidClosedMsgTV = ViewBindings.findChildViewById(rootView, id);
      if (bidClosedMsgTV == null) {
        break missingId;
      }

      id = R.id.bidLL;
      LinearLayout bidLL = ViewBindings.findChildViewById(rootView, id);
      if (bidLL == null) {
        break missingId;
      }

      id = R.id.bidNumTV;
      TextView bidNumTV = ViewBindings.findChildViewById(rootView, id);
      if (bidNumTV == null) {
        break missingId;
      }

      id = R.id.bidwatchlistCountValueTV;
      TextView bidwatchlistCountValueTV = ViewBindings.findChildViewById(rootView, id);
      if (bidwatchlistCountValueTV == null) {
        break missingId;
      }

      id = R.id.emptyspace;
      Button emptyspace = ViewBindings.findChildViewById(rootView, id);
      if (emptyspace == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new ProductDetailSec2AuctionBinding((LinearLayout) rootView, aucMsgText, bidAmountFld,
          bidClosedMsgTV, bidLL, bidNumTV, bidwatchlistCountValueTV, emptyspace, forgotPasswordText,
          rating);
    }
    // getResourceName turns the stored numeric ID into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
