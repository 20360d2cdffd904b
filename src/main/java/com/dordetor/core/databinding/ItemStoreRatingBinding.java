/*
 * Holds typed references to the sixteen required child views of the store-rating card layout, plus
 * its CardView root. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing tree to bind; both paths end in bind, which resolves every id in a fixed order
 * and either returns a fully populated binding or throws. The three wrapper layouts and three
 * separators are all required, so a layout that omits any of them cannot be bound.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ItemStoreRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout followupWrapper;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final RelativeLayout replyWrapper;

  @NonNull
  public final RelativeLayout responderWrapper;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  @NonNull
  public final TextView txtDatePosted;

  @NonNull
  public final TextView txtFollowerup;

  @NonNull
  public final TextView txtFollowupComment;

  @NonNull
  public final TextView txtRater;

  @NonNull
  public final TextView txtRaterComment;

  @NonNull
  public final TextView txtRating;

  @NonNull
  public final TextView txtResponder;

  @NonNull
  public final TextView txtResponderComment;

  @NonNull
  public final TextView txtTitleReply;

  /**
   * Reached only from bind once all sixteen lookups have returned views, so no field is ever null
   * after construction.
   */
  private ItemStoreRatingBinding(@NonNull CardView rootView, @NonNull RelativeLayout followupWrapper,
      @NonNull ImageView imgProduct, @NonNull RelativeLayout replyWrapper,
      @NonNull RelativeLayout responderWrapper, @NonNull View separator, @NonNull View separator2,
      @NonNull View separator3, @NonNull TextView txtDatePosted, @NonNull TextView txtFollowerup,
      @NonNull TextView txtFollowupComment, @NonNull TextView txtRater,
      @NonNull TextView txtRaterComment, @NonNull TextView txtRating,
      @NonNull TextView txtResponder, @NonNull TextView txtResponderComment,
      @NonNull TextView txtTitleReply) {
    this.rootView = rootView;
    this.followupWrapper = followupWrapper;
    this.imgProduct = imgProduct;
    this.replyWrapper = replyWrapper;
    this.responderWrapper = responderWrapper;
    this.separator = separator;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.txtDatePosted = txtDatePosted;
    this.txtFollowerup = txtFollowerup;
    this.txtFollowupComment = txtFollowupComment;
    this.txtRater = txtRater;
    this.txtRaterComment = txtRaterComment;
    this.txtRating = txtRating;
    this.txtResponder = txtResponder;
    this.txtResponderComment = txtResponderComment;
    this.txtTitleReply = txtTitleReply;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without container-derived layout params,
    // for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching happens below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_store_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreRatingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in declaration order and stop at the first absence; id is reassigned before each
    // lookup so that, on break, it still names the view that was not found. For example, if
    // separator2 is absent, the five earlier lookups succeed, id holds R.id.separator2 and the
    // exception reports separator2 even if later views are also absent.
    missingId: {
      id = R.id.followup_wrapper;
      RelativeLayout followupWrapper = ViewBindings.findChildViewById(rootView, id);
      if (followupWrapper == null) {
        break missingId;
      }

      id = R.id.img_product;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.reply_wrapper;
      RelativeLayout replyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (replyWrapper == null) {
        break missingId;
      }

      id = R.id.responder_wrapper;
      RelativeLayout responderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (responderWrapper == null) {
        break missingId;
      }

      id = R.id.separator;
      // The search stays inside rootView's tree, so ids such as separator that other layouts also
      // use cannot pick up a view outside this card.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.txt_date_posted;
      TextView txtDatePosted = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePosted == null) {
        break missingId;
      }

      id = R.id.txt_followerup;
      TextView txtFollowerup = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowerup == null) {
        break missingId;
      }

      id = R.id.txt_followup_comment;
      TextView txtFollowupComment = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowupComment == null) {
        break missingId;
      }

      id = R.id.txt_rater;
      TextView txtRater = ViewBindings.findChildViewById(rootView, id);
      if (txtRater == null) {
        break missingId;
      }

      id = R.id.txt_rater_comment;
      TextView txtRaterComment = ViewBindings.findChildViewById(rootView, id);
      if (txtRaterComment == null) {
        break missingId;
      }

      id = R.id.txt_rating;
      TextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }

      id = R.id.txt_responder;
      TextView txtResponder = ViewBindings.findChildViewById(rootView, id);
      if (txtResponder == null) {
        break missingId;
      }

      id = R.id.txt_responder_comment;
      TextView txtResponderComment = ViewBindings.findChildViewById(rootView, id);
      if (txtResponderComment == null) {
        break missingId;
      }

      id = R.id.txt_title_reply;
      TextView txtTitleReply = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleReply == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; a bound tree with another root type
      // throws ClassCastException here.
      return new ItemStoreRatingBinding((CardView) rootView, followupWrapper, imgProduct,
          replyWrapper, responderWrapper, separator, separator2, separator3, txtDatePosted,
          txtFollowerup, txtFollowupComment, txtRater, txtRaterComment, txtRating, txtResponder,
          txtResponderComment, txtTitleReply);
    }
    // Reached only by a break above; the numeric id becomes its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
