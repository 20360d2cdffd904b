/*
 * Binds the qna_item layout by resolving thirteen children by ID under a RelativeLayout root. Two
 * of those IDs, text1 and text2, come from the framework's android.R rather than the app's R. Both
 * inflate overloads lead into bind, and bind is the only caller of the private constructor, so an
 * instance exists only when every child was found. The first missing child stops binding with a
 * NullPointerException that names its ID.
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

public final class QnaItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not exposed as a public field like the children.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Assigns the references bind has already checked. It is private so that no instance can hold an
   * unverified or null view.
   */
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
   * No-parent form: the root is left detached and gets no layout params from a container.
   */
  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater, because with true the inflater would return
   * parent rather than the layout root. The root is added to parent afterwards, which requires
   * parent to be non-null in that case.
   */
  @NonNull
  public static QnaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qna_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order. With aDate and text2 both absent, the error names aDate because
   * it is checked before text2.
   */
  @NonNull
  public static QnaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // The field is called CardView1, but the lookup uses the layout ID CardView_1.
      id = R.id.CardView_1;
      CardView CardView1 = ViewBindings.findChildViewById(rootView, id);
      if (CardView1 == null) {
        break missingId;
      }

      id = R.id.aDate;
      TextView aDate = ViewBindings.findChildViewById(rootView, id);
      if (aDate == null) {
        break missingId;
      }

      id = R.id.aImage;
      ImageView aImage = ViewBindings.findChildViewById(rootView, id);
      if (aImage == null) {
        break missingId;
      }

      id = R.id.answerWrapper;
      RelativeLayout answerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (answerWrapper == null) {
        break missingId;
      }

      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.qDate;
      TextView qDate = ViewBindings.findChildViewById(rootView, id);
      if (qDate == null) {
        break missingId;
      }

      id = R.id.qImage;
      ImageView qImage = ViewBindings.findChildViewById(rootView, id);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.questionWrapper;
      RelativeLayout questionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (questionWrapper == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // These two IDs are framework IDs, so the layout must assign android's text1 and text2 to
      // these children. If one is missing, the message carries the android package, for example
      // android:id/text1.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new QnaItemBinding((RelativeLayout) rootView, CardView1, aDate, aImage, answerWrapper,
          buyer, qDate, qImage, questionWrapper, reply, seller, separator, text1, text2);
    }
    // getResourceName turns the failed ID back into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
