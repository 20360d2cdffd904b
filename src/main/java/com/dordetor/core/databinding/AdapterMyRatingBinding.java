/*
 * Holds final, typed references to the sixteen child views of a rating row whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and then call bind. bind looks up each
 * child in a fixed order and stops at the first one it cannot find, throwing with that view's
 * resource name. Only bind calls the private constructor, so an instance exists only after every
 * lookup has succeeded.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterMyRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowUp;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final Button btnRetract;

  @NonNull
  public final TextView comment;

  @NonNull
  public final FrameLayout frameDetails;

  @NonNull
  public final TextView item;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView sellerId;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvPrice;

  private AdapterMyRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowUp,
      @NonNull Button btnReply, @NonNull Button btnRetract, @NonNull TextView comment,
      @NonNull FrameLayout frameDetails, @NonNull TextView item, @NonNull LinearLayout linearButton,
      @NonNull LinearLayout linearItem, @NonNull TextView price, @NonNull TextView reply,
      @NonNull TextView replyText, @NonNull TextView sellerId, @NonNull TextView status,
      @NonNull TextView tvDate, @NonNull TextView tvItem, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnFollowUp = btnFollowUp;
    this.btnReply = btnReply;
    this.btnRetract = btnRetract;
    this.comment = comment;
    this.frameDetails = frameDetails;
    this.item = item;
    this.linearButton = linearButton;
    this.linearItem = linearItem;
    this.price = price;
    this.reply = reply;
    this.replyText = replyText;
    this.sellerId = sellerId;
    this.status = status;
    this.tvDate = tvDate;
    this.tvItem = tvItem;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but never attaches the view itself; attaching
    // happens only below. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyRatingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed and the code after the block can report it.
    int id;
    // Each step sets id before its lookup and breaks out on null. If both btnFollowUp and tvPrice
    // are missing, the loop stops at btnFollowUp, so only that view is reported.
    missingId: {
      id = R.id.btnFollowUp;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast on assignment, so a view of the wrong class throws ClassCastException.
      Button btnFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUp == null) {
        break missingId;
      }

      id = R.id.btnReply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnRetract;
      Button btnRetract = ViewBindings.findChildViewById(rootView, id);
      if (btnRetract == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.frameDetails;
      FrameLayout frameDetails = ViewBindings.findChildViewById(rootView, id);
      if (frameDetails == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.linearButton;
      LinearLayout linearButton = ViewBindings.findChildViewById(rootView, id);
      if (linearButton == null) {
        break missingId;
      }

      id = R.id.linearItem;
      LinearLayout linearItem = ViewBindings.findChildViewById(rootView, id);
      if (linearItem == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.sellerId;
      TextView sellerId = ViewBindings.findChildViewById(rootView, id);
      if (sellerId == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast requires the root to be a
      // LinearLayout.
      return new AdapterMyRatingBinding((LinearLayout) rootView, btnFollowUp, btnReply, btnRetract,
          comment, frameDetails, item, linearButton, linearItem, price, reply, replyText, sellerId,
          status, tvDate, tvItem, tvPrice);
    }
    // Reachable only through a break, so id is the first missing view. getResourceName gives the
    // package:type/entry form, and it throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
