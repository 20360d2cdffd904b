/*
 * Binds the buynoworder_update_shipment_sec2 layout, rooted in a FrameLayout, whose three wrapper
 * views are each bound again as a RowUpdateShipmentTrackBinding. bind finds each wrapper by id and
 * hands it to RowUpdateShipmentTrackBinding.bind. It then finds a TextView and a LinearLayout, and
 * the first id it does not find is named in a thrown NullPointerException. All three nested
 * bindings share one row type, so they expose the same fields.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderUpdateShipmentSec2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding built from the view found under the selectCourierWrap id, not the raw view
   * itself.
   */
  @NonNull
  public final RowUpdateShipmentTrackBinding selectCourierWrap;

  @NonNull
  public final RowUpdateShipmentTrackBinding selectDateWrap;

  @NonNull
  public final RowUpdateShipmentTrackBinding trackingCodeWrap;

  @NonNull
  public final TextView txtFeedbackInquiry;

  @NonNull
  public final LinearLayout updateShipmentWrapper;

  /**
   * The three row bindings arrive in lookup order: courier, date, tracking code.
   */
  private BuynoworderUpdateShipmentSec2Binding(@NonNull FrameLayout rootView,
      @NonNull RowUpdateShipmentTrackBinding selectCourierWrap,
      @NonNull RowUpdateShipmentTrackBinding selectDateWrap,
      @NonNull RowUpdateShipmentTrackBinding trackingCodeWrap, @NonNull TextView txtFeedbackInquiry,
      @NonNull LinearLayout updateShipmentWrapper) {
    this.rootView = rootView;
    this.selectCourierWrap = selectCourierWrap;
    this.selectDateWrap = selectDateWrap;
    this.trackingCodeWrap = trackingCodeWrap;
    this.txtFeedbackInquiry = txtFeedbackInquiry;
    this.updateShipmentWrapper = updateShipmentWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.buynoworder_update_shipment_sec2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderUpdateShipmentSec2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks here with id holding the missing view's id, skipping the return.
    missingId: {
      id = R.id.selectCourierWrap;
      // Fetched as a plain View because only its presence is checked here; it is then handed to
      // RowUpdateShipmentTrackBinding.bind.
      View selectCourierWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectCourierWrap == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this call leaves bind at once,
      // ahead of any later missing id.
      RowUpdateShipmentTrackBinding binding_selectCourierWrap = RowUpdateShipmentTrackBinding.bind(selectCourierWrap);

      id = R.id.selectDateWrap;
      View selectDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectDateWrap == null) {
        break missingId;
      }
      RowUpdateShipmentTrackBinding binding_selectDateWrap = RowUpdateShipmentTrackBinding.bind(selectDateWrap);

      id = R.id.trackingCodeWrap;
      View trackingCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeWrap == null) {
        break missingId;
      }
      RowUpdateShipmentTrackBinding binding_trackingCodeWrap = RowUpdateShipmentTrackBinding.bind(trackingCodeWrap);

      // A missing text view is reported only after all three wrappers were found and bound.
      id = R.id.txt_feedback_inquiry;
      TextView txtFeedbackInquiry = ViewBindings.findChildViewById(rootView, id);
      if (txtFeedbackInquiry == null) {
        break missingId;
      }

      id = R.id.update_shipment_wrapper;
      LinearLayout updateShipmentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (updateShipmentWrapper == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new BuynoworderUpdateShipmentSec2Binding((FrameLayout) rootView,
          binding_selectCourierWrap, binding_selectDateWrap, binding_trackingCodeWrap,
          txtFeedbackInquiry, updateShipmentWrapper);
    }
    // Reached only by a break; the resource name identifies which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
