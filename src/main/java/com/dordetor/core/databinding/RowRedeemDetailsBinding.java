/*
 * Binds the row_redeem_details layout: a LinearLayout root holding nine required views, among them
 * several texts, a RelativeLayout validity container and a nested LinearLayout wrapper. inflate
 * creates the view tree from the layout resource and passes it to bind. bind finds each child by
 * id in a fixed order and either returns a fully populated instance or throws on the first absent
 * one. Callers then read the public final fields directly, and nothing is looked up again after
 * bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RowRedeemDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView redeemEmailText;

  @NonNull
  public final TextView redeemEmailTitle;

  @NonNull
  public final TextView redeemHourText;

  @NonNull
  public final RelativeLayout redeemValidityLayout;

  @NonNull
  public final TextView redeemValidityTextF;

  @NonNull
  public final TextView redeemValidityTitle;

  @NonNull
  public final TextView validityRangeD;

  @NonNull
  public final TextView validityRangeTitle;

  /**
   * wrapper is resolved by its own id and held apart from rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout wrapper;

  private RowRedeemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView redeemEmailText, @NonNull TextView redeemEmailTitle,
      @NonNull TextView redeemHourText, @NonNull RelativeLayout redeemValidityLayout,
      @NonNull TextView redeemValidityTextF, @NonNull TextView redeemValidityTitle,
      @NonNull TextView validityRangeD, @NonNull TextView validityRangeTitle,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.redeemEmailText = redeemEmailText;
    this.redeemEmailTitle = redeemEmailTitle;
    this.redeemHourText = redeemHourText;
    this.redeemValidityLayout = redeemValidityLayout;
    this.redeemValidityTextF = redeemValidityTextF;
    this.redeemValidityTitle = redeemValidityTitle;
    this.validityRangeD = validityRangeD;
    this.validityRangeTitle = validityRangeTitle;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRedeemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRedeemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so the root is added by addView below only when
    // asked. A parent, when given, still determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.row_redeem_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRedeemDetailsBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Nine lookups run in the order below, and the first null breaks out with id set to that
    // child's resource id. For example, if every view exists except redeem_validity_textF, the
    // four earlier lookups succeed, the block exits at the fifth, and the message names
    // redeem_validity_textF.
    missingId: {
      id = R.id.redeem_email_text;
      TextView redeemEmailText = ViewBindings.findChildViewById(rootView, id);
      if (redeemEmailText == null) {
        break missingId;
      }

      id = R.id.redeem_email_title;
      TextView redeemEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemEmailTitle == null) {
        break missingId;
      }

      id = R.id.redeem_hour_text;
      TextView redeemHourText = ViewBindings.findChildViewById(rootView, id);
      if (redeemHourText == null) {
        break missingId;
      }

      id = R.id.redeem_validity_layout;
      RelativeLayout redeemValidityLayout = ViewBindings.findChildViewById(rootView, id);
      if (redeemValidityLayout == null) {
        break missingId;
      }

      id = R.id.redeem_validity_textF;
      TextView redeemValidityTextF = ViewBindings.findChildViewById(rootView, id);
      if (redeemValidityTextF == null) {
        break missingId;
      }

      id = R.id.redeem_validity_title;
      TextView redeemValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemValidityTitle == null) {
        break missingId;
      }

      id = R.id.validityRangeD;
      TextView validityRangeD = ViewBindings.findChildViewById(rootView, id);
      if (validityRangeD == null) {
        break missingId;
      }

      id = R.id.validityRange_title;
      TextView validityRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (validityRangeTitle == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new RowRedeemDetailsBinding((LinearLayout) rootView, redeemEmailText, redeemEmailTitle,
          redeemHourText, redeemValidityLayout, redeemValidityTextF, redeemValidityTitle,
          validityRangeD, validityRangeTitle, wrapper);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // text shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
