/*
 * Binds the views of the qna_item layout, one question with its answer, to typed final fields,
 * giving code that fills an item direct access to them. Inflation goes through either inflate
 * method, which both end in bind; a root inflated elsewhere can go straight to bind. bind locates
 * thirteen child views in a fixed order, mixing app ids with two platform ids, and constructs the
 * binding only when every one exists; the first absent id is reported in the exception. All views
 * are assigned once in the private constructor.
 */
package com.dordetor.buyer.databinding;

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

import com.dordetor.buyer.R;

public final class QnaItemBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to RelativeLayout, so the qna_item
   * root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field drops the underscore from its id, CardView_1, so searches for the id will not match
   * this name.
   */
  @NonNull
  public final CardView CardView1;

  @NonNull
  public final TextView aDate;

  @NonNull
  public final ImageView aImage;

  @NonNull
  public final RelativeLayout answerWrapper;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView qDate;

  @NonNull
  public final ImageView qImage;

  @NonNull
  public final RelativeLayout questionWrapper;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView seller;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private QnaItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView CardView1,
      @NonNull TextView aDate, @NonNull ImageView aImage, @NonNull RelativeLayout answerWrapper,
      @NonNull TextView buyer, @NonNull TextView qDate, @NonNull ImageView qImage,
      @NonNull RelativeLayout questionWrapper, @NonNull TextView reply, @NonNull TextView seller,
      @NonNull View separator, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.CardView1 = CardView1;
    this.aDate = aDate;
    this.aImage = aImage;
    this.answerWrapper = answerWrapper;
    this.buyer = buyer;
    this.qDate = qDate;
    this.qImage = qImage;
    this.questionWrapper = questionWrapper;
    this.reply = reply;
    this.seller = seller;
    this.separator = separator;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached. The
   * caller adds getRoot() to its own container.
   */
  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only for layout params, and attaching is done by addView below, so bind
    // always works on the root of the inflated layout.
    View root = inflater.inflate(R.layout.qna_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Failed lookups break to the throw after this block, and success returns inside it, so only a
    // missing view reaches the code after it.
    missingId: {
      id = R.id.CardView_1;
      CardView CardView1 = ViewBindings.findChildViewById(rootView, R.id.CardView_1);
      if (CardView1 == null) {
        break missingId;
      }

      id = R.id.aDate;
      TextView aDate = ViewBindings.findChildViewById(rootView, R.id.aDate);
      if (aDate == null) {
        break missingId;
      }

      id = R.id.aImage;
      ImageView aImage = ViewBindings.findChildViewById(rootView, R.id.aImage);
      if (aImage == null) {
        break missingId;
      }

      id = R.id.answerWrapper;
      RelativeLayout answerWrapper = ViewBindings.findChildViewById(rootView, R.id.answerWrapper);
      if (answerWrapper == null) {
        break missingId;
      }

      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, R.id.buyer);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.qDate;
      TextView qDate = ViewBindings.findChildViewById(rootView, R.id.qDate);
      if (qDate == null) {
        break missingId;
      }

      id = R.id.qImage;
      ImageView qImage = ViewBindings.findChildViewById(rootView, R.id.qImage);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.questionWrapper;
      RelativeLayout questionWrapper = ViewBindings.findChildViewById(rootView, R.id.questionWrapper);
      if (questionWrapper == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, R.id.reply);
      if (reply == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = ViewBindings.findChildViewById(rootView, R.id.seller);
      if (seller == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this id is accepted.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      // text1 and text2 use the platform's android.R.id ids, not the app's, so the layout must
      // declare them as @android:id for these lookups to succeed.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, android.R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // The cast runs after all thirteen lookups; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new QnaItemBinding((RelativeLayout) rootView, CardView1, aDate, aImage, answerWrapper,
          buyer, qDate, qImage, questionWrapper, reply, seller, separator, text1, text2);
    }
    // id is the first id not found. If text1 were absent, id would be android.R.id.text1, and
    // getResourceName would give a name under the android package, not the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
