/*
 * Gives typed access to the shipping and tracking views of the buynoworder_detail_sec3 layout,
 * whose root must be a LinearLayout. Most references are TextViews, but one is a nested
 * LinearLayout and one is an ImageButton. Each inflate overload inflates the layout and ends in
 * bind. bind looks up every id in a fixed order, and builds an instance only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id. The references
 * are final, so an instance stays tied to the view tree it was built from.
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

public final class BuynoworderDetailSec3Binding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ShippingEmailText;

  @NonNull
  public final TextView shippingAddress1Text;

  @NonNull
  public final TextView shippingAddress2Text;

  @NonNull
  public final TextView shippingCityText;

  @NonNull
  public final TextView shippingCountryText;

  @NonNull
  public final TextView shippingDateText;

  @NonNull
  public final TextView shippingDateTitle;

  @NonNull
  public final TextView shippingEmailTitle;

  /**
   * A container typed as LinearLayout rather than TextView. Its lookup therefore fails with
   * ClassCastException if the layout declares it as another view type.
   */
  @NonNull
  public final LinearLayout shippingInfoSummary;

  @NonNull
  public final TextView shippingMethodText;

  @NonNull
  public final TextView shippingMethodTitle;

  @NonNull
  public final TextView shippingNameText;

  @NonNull
  public final TextView shippingPhoneText;

  @NonNull
  public final TextView shippingPhoneTitle;

  @NonNull
  public final TextView shippingPostCodeText;

  @NonNull
  public final TextView shippingStateText;

  @NonNull
  public final TextView shippingUpdateText;

  @NonNull
  public final TextView shippingUpdateTitle;

  /**
   * Typed as ImageButton, so the layout's view with this id must be an ImageButton or a subclass
   * of it.
   */
  @NonNull
  public final ImageButton trackingNoCopyIB;

  @NonNull
  public final TextView trackingNoText;

  @NonNull
  public final TextView trackingNoTitle;

  @NonNull
  public final TextView txtCheckStatus;

  /**
   * Private, so instances exist only after bind has found every one of these views.
   */
  private BuynoworderDetailSec3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView ShippingEmailText, @NonNull TextView shippingAddress1Text,
      @NonNull TextView shippingAddress2Text, @NonNull TextView shippingCityText,
      @NonNull TextView shippingCountryText, @NonNull TextView shippingDateText,
      @NonNull TextView shippingDateTitle, @NonNull TextView shippingEmailTitle,
      @NonNull LinearLayout shippingInfoSummary, @NonNull TextView shippingMethodText,
      @NonNull TextView shippingMethodTitle, @NonNull TextView shippingNameText,
      @NonNull TextView shippingPhoneText, @NonNull TextView shippingPhoneTitle,
      @NonNull TextView shippingPostCodeText, @NonNull TextView shippingStateText,
      @NonNull TextView shippingUpdateText, @NonNull TextView shippingUpdateTitle,
      @NonNull ImageButton trackingNoCopyIB, @NonNull TextView trackingNoText,
      @NonNull TextView trackingNoTitle, @NonNull TextView txtCheckStatus) {
    this.rootView = rootView;
    this.ShippingEmailText = ShippingEmailText;
    this.shippingAddress1Text = shippingAddress1Text;
    this.shippingAddress2Text = shippingAddress2Text;
    this.shippingCityText = shippingCityText;
    this.shippingCountryText = shippingCountryText;
    this.shippingDateText = shippingDateText;
    this.shippingDateTitle = shippingDateTitle;
    this.shippingEmailTitle = shippingEmailTitle;
    this.shippingInfoSummary = shippingInfoSummary;
    this.shippingMethodText = shippingMethodText;
    this.shippingMethodTitle = shippingMethodTitle;
    this.shippingNameText = shippingNameText;
    this.shippingPhoneText = shippingPhoneText;
    this.shippingPhoneTitle = shippingPhoneTitle;
    this.shippingPostCodeText = shippingPostCodeText;
    this.shippingStateText = shippingStateText;
    this.shippingUpdateText = shippingUpdateText;
    this.shippingUpdateTitle = shippingUpdateTitle;
    this.trackingNoCopyIB = trackingNoCopyIB;
    this.trackingNoText = trackingNoText;
    this.trackingNoTitle = trackingNoTitle;
    this.txtCheckStatus = txtCheckStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderDetailSec3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from its XML attributes.
    // Callers must provide them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderDetailSec3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // With true, it would return the parent. The parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.buynoworder_detail_sec3, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that is already inflated, as well as through inflate. Each id is written to id
   * before its lookup, so a failed lookup leaves exactly that id to report.
   */
  @NonNull
  public static BuynoworderDetailSec3Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Lookups follow this sequence, and the first absent view wins. For example, if both
      // shippingCity_text and txt_check_status are missing, the message names shippingCity_text.
      id = R.id.ShippingEmail_text;
      TextView ShippingEmailText = ViewBindings.findChildViewById(rootView, id);
      if (ShippingEmailText == null) {
        break missingId;
      }

      id = R.id.shippingAddress1_text;
      TextView shippingAddress1Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress1Text == null) {
        break missingId;
      }

      id = R.id.shippingAddress2_text;
      TextView shippingAddress2Text = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress2Text == null) {
        break missingId;
      }

      id = R.id.shippingCity_text;
      TextView shippingCityText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCityText == null) {
        break missingId;
      }

      id = R.id.shippingCountry_text;
      TextView shippingCountryText = ViewBindings.findChildViewById(rootView, id);
      if (shippingCountryText == null) {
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

      id = R.id.shippingInfo_summary;
      // The lookup is typed by its assignment, here LinearLayout. A view with this id of another
      // class throws ClassCastException rather than taking the missing-view path.
      LinearLayout shippingInfoSummary = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoSummary == null) {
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

      id = R.id.shippingPostCode_text;
      TextView shippingPostCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shippingPostCodeText == null) {
        break missingId;
      }

      id = R.id.shippingState_text;
      TextView shippingStateText = ViewBindings.findChildViewById(rootView, id);
      if (shippingStateText == null) {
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
      // trackingNoCopyIB is looked up before trackingNo_text and trackingNo_title. If the button
      // is missing, it is the id reported, even when the tracking TextViews are missing too.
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

      id = R.id.txt_check_status;
      TextView txtCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckStatus == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of the root throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new BuynoworderDetailSec3Binding((LinearLayout) rootView, ShippingEmailText,
          shippingAddress1Text, shippingAddress2Text, shippingCityText, shippingCountryText,
          shippingDateText, shippingDateTitle, shippingEmailTitle, shippingInfoSummary,
          shippingMethodText, shippingMethodTitle, shippingNameText, shippingPhoneText,
          shippingPhoneTitle, shippingPostCodeText, shippingStateText, shippingUpdateText,
          shippingUpdateTitle, trackingNoCopyIB, trackingNoText, trackingNoTitle, txtCheckStatus);
    }
    // getResourceName gives the id's "package:type/entry" name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
