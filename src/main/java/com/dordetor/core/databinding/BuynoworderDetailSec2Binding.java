/*
 * Gives typed access to eight TextViews of the buynoworder_detail_sec2 layout, whose root must be
 * a LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the payment views one by one, and either builds an instance with all eight or throws a
 * NullPointerException naming the first missing id.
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

public final class BuynoworderDetailSec2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentDateText;

  @NonNull
  public final TextView paymentDateTitle;

  @NonNull
  public final TextView paymentMethodText;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final TextView paymentReferenceText;

  @NonNull
  public final TextView paymentReferenceTitle;

  @NonNull
  public final TextView paymentUpdateText;

  @NonNull
  public final TextView paymentUpdateTitle;

  /**
   * Private, so every instance comes from bind with all references checked for null first.
   */
  private BuynoworderDetailSec2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentDateText, @NonNull TextView paymentDateTitle,
      @NonNull TextView paymentMethodText, @NonNull TextView paymentMethodTitle,
      @NonNull TextView paymentReferenceText, @NonNull TextView paymentReferenceTitle,
      @NonNull TextView paymentUpdateText, @NonNull TextView paymentUpdateTitle) {
    this.rootView = rootView;
    this.paymentDateText = paymentDateText;
    this.paymentDateTitle = paymentDateTitle;
    this.paymentMethodText = paymentMethodText;
    this.paymentMethodTitle = paymentMethodTitle;
    this.paymentReferenceText = paymentReferenceText;
    this.paymentReferenceTitle = paymentReferenceTitle;
    this.paymentUpdateText = paymentUpdateText;
    this.paymentUpdateTitle = paymentUpdateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderDetailSec2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its XML attributes. The caller
    // supplies them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderDetailSec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root, which bind
    // needs. The parent, when present, only supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.buynoworder_detail_sec2, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderDetailSec2Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // The order of lookups decides which id is reported. For example, if paymentMethod_text and
      // paymentUpdate_title are both absent, the message names paymentMethod_text, because it is
      // searched first.
      id = R.id.paymentDate_text;
      // A view with this id that is not a TextView fails the typed assignment with
      // ClassCastException, not with the missing-view message.
      TextView paymentDateText = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateText == null) {
        break missingId;
      }

      id = R.id.paymentDate_title;
      TextView paymentDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTitle == null) {
        break missingId;
      }

      id = R.id.paymentMethod_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = R.id.paymentMethod_title;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.paymentReference_text;
      TextView paymentReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (paymentReferenceText == null) {
        break missingId;
      }

      id = R.id.paymentReference_title;
      TextView paymentReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentReferenceTitle == null) {
        break missingId;
      }

      id = R.id.paymentUpdate_text;
      TextView paymentUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (paymentUpdateText == null) {
        break missingId;
      }

      id = R.id.paymentUpdate_title;
      TextView paymentUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentUpdateTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BuynoworderDetailSec2Binding((LinearLayout) rootView, paymentDateText,
          paymentDateTitle, paymentMethodText, paymentMethodTitle, paymentReferenceText,
          paymentReferenceTitle, paymentUpdateText, paymentUpdateTitle);
    }
    // The numeric id is converted to its "package:type/entry" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
