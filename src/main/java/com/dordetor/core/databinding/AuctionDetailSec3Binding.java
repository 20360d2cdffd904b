/*
 * Gives typed access to the auction_detail_sec3 layout. It has thirteen TextViews, mostly
 * title/text pairs for shipping date, email, method, phone, update and tracking number, plus an
 * ImageButton next to the tracking number. inflate builds the tree and passes the root to bind.
 * bind looks up all fourteen children in a fixed order before calling the private constructor, so
 * a returned instance never holds a null field. The first absent ID ends binding with a
 * NullPointerException that carries the resource name. Callers fill the _text views through the
 * public final fields.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AuctionDetailSec3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and its ID, ShippingEmail_text, start with an upper-case S. Its title partner is
   * shippingEmail_title, so code reaching the email views must use the two spellings exactly as
   * written.
   */
  @NonNull
  public final TextView ShippingEmailText;

  @NonNull
  public final TextView shippingDateText;

  @NonNull
  public final TextView shippingDateTitle;

  @NonNull
  public final TextView shippingEmailTitle;

  @NonNull
  public final TextView shippingMethodText;

  @NonNull
  public final TextView shippingMethodTitle;

  /**
   * Unlike the other _text views, shippingNameText has no matching _title field in this holder.
   */
  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  @NonNull
  public final TextView shippingUpdateText;

  @NonNull
  public final TextView shippingUpdateTitle;

  /**
   * The only child that is not a TextView. The holder only keeps the reference; nothing here
   * attaches a click listener.
   */
  @NonNull
  public final ImageButton trackingNoCopyIB;

  @NonNull
  public final TextView trackingNoText;

  @NonNull
  public final TextView trackingNoTitle;

  private AuctionDetailSec3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull TextView shippingDateText,
      @NonNull TextView shippingDateTitle, @NonNull TextView shippingEmailTitle,
      @NonNull TextView shippingMethodText, @NonNull TextView shippingMethodTitle,
      @NonNull TextView shippingNameText, @NonNull TextView shippingPhoneText,
      @NonNull TextView shippingPhoneTitle, @NonNull TextView shippingUpdateText,
      @NonNull TextView shippingUpdateTitle, @NonNull ImageButton trackingNoCopyIB,
      @NonNull TextView trackingNoText, @NonNull TextView trackingNoTitle) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.shippingDateText = shippingDateText;
    this.shippingDateTitle = shippingDateTitle;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingMethodText = shippingMethodText;
    this.shippingMethodTitle = shippingMethodTitle;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
    this.shippingUpdateText = shippingUpdateText;
    this.shippingUpdateTitle = shippingUpdateTitle;
    this.trackingNoCopyIB = trackingNoCopyIB;
    this.trackingNoText = trackingNoText;
    this.trackingNoTitle = trackingNoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuctionDetailSec3Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionDetailSec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it. Passing
    // parent with false still lets the inflater size the root's layout params against it.
    View root = inflater.inflate(R.layout.auction_detail_sec3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionDetailSec3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if trackingNoCopyIB and trackingNo_title were both absent, the loop stops at
    // trackingNoCopyIB and only that ID is reported. Later lookups are skipped.
    missingId: {
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.shippingDate_text;
      TextView shippingDateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateText == null) {
        break missingId;
      }

      id = R.id.shippingDate_title;
      TextView shippingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingDateTitle == null) {
        break missingId;
      }

      id = R.id.shippingEmail_title;
      TextView shippingEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingEmailTitle == null) {
        break missingId;
      }

      id = R.id.shippingMethod_text;
      TextView shippingMethodText = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodText == null) {
        break missingId;
      }

      id = R.id.shippingMethod_title;
      TextView shippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.shippingName_text;
      TextView shippingNameText = ViewBindings.findChildViewById(rootView, id);
      if (shippingNameText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_text;
      TextView shippingPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneText == null) {
        break missingId;
      }

      id = R.id.shippingPhone_title;
      TextView shippingPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingPhoneTitle == null) {
        break missingId;
      }

      id = R.id.shippingUpdate_text;
      TextView shippingUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingUpdateText == null) {
        break missingId;
      }

      id = R.id.shippingUpdate_title;
      TextView shippingUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingUpdateTitle == null) {
        break missingId;
      }

      id = R.id.trackingNoCopyIB;
      ImageButton trackingNoCopyIB = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoCopyIB == null) {
        break missingId;
      }

      id = R.id.trackingNo_text;
      TextView trackingNoText = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoText == null) {
        break missingId;
      }

      id = R.id.trackingNo_title;
      TextView trackingNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException instead
      // of the missing-view error.
      return new AuctionDetailSec3Binding((LinearLayout) rootView, ShippingEmailText,
          shippingDateText, shippingDateTitle, shippingEmailTitle, shippingMethodText,
          shippingMethodTitle, shippingNameText, shippingPhoneText, shippingPhoneTitle,
          shippingUpdateText, shippingUpdateTitle, trackingNoCopyIB, trackingNoText,
          trackingNoTitle);
    }
    // Reached only by a break out of the block. The resource name makes the message point at the
    // exact ID in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
