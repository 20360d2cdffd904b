/*
 * Wraps the payment_options_item layout, whose root is a CardView, and holds its child views in
 * final fields. inflate builds the view tree and passes it to bind, which looks up each required
 * child by id and throws on the first one it cannot find. bind can also be called on a view
 * already inflated from the same layout. The fields stay fixed to the views found at bind time.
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

public final class PaymentOptionsItemBinding implements ViewBinding {
  /**
   * The root card, which getRoot returns typed as CardView; paymentOptionsItemWrapper refers to
   * this same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView paymentAmtText;

  @NonNull
  public final ImageView paymentOptImg;

  @NonNull
  public final CardView paymentOptionsItemWrapper;

  @NonNull
  public final RelativeLayout paymentWrapper;

  @NonNull
  public final TextView recommended;

  private PaymentOptionsItemBinding(@NonNull CardView rootView, @NonNull TextView active,
      @NonNull TextView announcement, @NonNull ImageView imageView1,
      @NonNull TextView paymentAmtText, @NonNull ImageView paymentOptImg,
      @NonNull CardView paymentOptionsItemWrapper, @NonNull RelativeLayout paymentWrapper,
      @NonNull TextView recommended) {
    this.rootView = rootView;
    this.active = active;
    this.announcement = announcement;
    this.imageView1 = imageView1;
    this.paymentAmtText = paymentAmtText;
    this.paymentOptImg = paymentOptImg;
    this.paymentOptionsItemWrapper = paymentOptionsItemWrapper;
    this.paymentWrapper = paymentWrapper;
    this.recommended = recommended;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attach is always false
    // here; attaching happens next with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view not found. The
    // search order decides which id is reported: if announcement and recommended are both absent,
    // the error names announcement.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.announcement;
      TextView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.paymentAmtText;
      TextView paymentAmtText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmtText == null) {
        break missingId;
      }

      id = R.id.paymentOptImg;
      ImageView paymentOptImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptImg == null) {
        break missingId;
      }

      // The wrapper is the root itself, so it is cast rather than searched among the children, and
      // id is left as it was.
      CardView paymentOptionsItemWrapper = (CardView) rootView;

      id = R.id.paymentWrapper;
      RelativeLayout paymentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (paymentWrapper == null) {
        break missingId;
      }

      id = R.id.recommended;
      TextView recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      return new PaymentOptionsItemBinding((CardView) rootView, active, announcement, imageView1,
          paymentAmtText, paymentOptImg, paymentOptionsItemWrapper, paymentWrapper, recommended);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
