/*
 * Wraps the payment_options_top_header layout, whose root is a LinearLayout, and holds ten child
 * views as final fields. inflate creates the tree and hands it to bind, which finds every child by
 * id in a fixed order. It throws a NullPointerException naming the first id that is not found, so
 * a partly built binding is never returned. bind also works on a view already inflated from this
 * layout elsewhere.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PaymentOptionsTopHeaderBinding implements ViewBinding {
  /**
   * The root LinearLayout; getRoot returns it with that concrete type rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView financeAmount;

  @NonNull
  public final TextView financeTitle;

  @NonNull
  public final LinearLayout financeWrapper;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView noticeTV;

  @NonNull
  public final TextView orderMsg;

  @NonNull
  public final TextView payableAmount;

  @NonNull
  public final TextView payableTitle;

  @NonNull
  public final ImageView questionIV;

  @NonNull
  public final TextView textView2;

  private PaymentOptionsTopHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView financeAmount, @NonNull TextView financeTitle,
      @NonNull LinearLayout financeWrapper, @NonNull ImageView imageView1,
      @NonNull TextView noticeTV, @NonNull TextView orderMsg, @NonNull TextView payableAmount,
      @NonNull TextView payableTitle, @NonNull ImageView questionIV, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.financeAmount = financeAmount;
    this.financeTitle = financeTitle;
    this.financeWrapper = financeWrapper;
    this.imageView1 = imageView1;
    this.noticeTV = noticeTV;
    this.orderMsg = orderMsg;
    this.payableAmount = payableAmount;
    this.payableTitle = payableTitle;
    this.questionIV = questionIV;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionsTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attach is always false; the optional addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_options_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsTopHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is updated before each search, so breaking out leaves it set to the missing view's id.
    // The checks run in field order, so if both noticeTV and textView2 are missing, only noticeTV
    // is reported.
    missingId: {
      id = R.id.financeAmount;
      TextView financeAmount = ViewBindings.findChildViewById(rootView, id);
      if (financeAmount == null) {
        break missingId;
      }

      id = R.id.financeTitle;
      TextView financeTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeTitle == null) {
        break missingId;
      }

      // The resource id is finance_wrapper while the field is financeWrapper, so renaming one does
      // not rename the other.
      id = R.id.finance_wrapper;
      LinearLayout financeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (financeWrapper == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.noticeTV;
      TextView noticeTV = ViewBindings.findChildViewById(rootView, id);
      if (noticeTV == null) {
        break missingId;
      }

      id = R.id.orderMsg;
      TextView orderMsg = ViewBindings.findChildViewById(rootView, id);
      if (orderMsg == null) {
        break missingId;
      }

      id = R.id.payableAmount;
      TextView payableAmount = ViewBindings.findChildViewById(rootView, id);
      if (payableAmount == null) {
        break missingId;
      }

      id = R.id.payableTitle;
      TextView payableTitle = ViewBindings.findChildViewById(rootView, id);
      if (payableTitle == null) {
        break missingId;
      }

      id = R.id.questionIV;
      ImageView questionIV = ViewBindings.findChildViewById(rootView, id);
      if (questionIV == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new PaymentOptionsTopHeaderBinding((LinearLayout) rootView, financeAmount, financeTitle,
          financeWrapper, imageView1, noticeTV, orderMsg, payableAmount, payableTitle, questionIV,
          textView2);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
