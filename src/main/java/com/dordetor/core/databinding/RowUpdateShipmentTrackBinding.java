/*
 * Binds the row_update_shipment_track layout, whose root is a FrameLayout rather than the
 * LinearLayout of the other bindings here, so getRoot and the constructor take FrameLayout. It
 * holds seven required children: four TextViews, an ImageView, an EditText and a nested
 * FrameLayout. inflate and bind follow the same path as the other bindings: the layout is
 * inflated, every child is looked up by id, and a missing one aborts with a NullPointerException
 * naming it.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RowUpdateShipmentTrackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as TextView, so the layout must declare image_scan and image_today as TextView or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView imageScan;

  @NonNull
  public final TextView imageToday;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final FrameLayout todayDateWrapper;

  /**
   * The only editable child. The binding keeps a reference to it but neither reads nor writes its
   * text.
   */
  @NonNull
  public final EditText trackingNoFld;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private RowUpdateShipmentTrackBinding(@NonNull FrameLayout rootView,
      @NonNull TextView imageScan, @NonNull TextView imageToday, @NonNull ImageView imgIcon,
      @NonNull FrameLayout todayDateWrapper, @NonNull EditText trackingNoFld,
      @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imageScan = imageScan;
    this.imageToday = imageToday;
    this.imgIcon = imgIcon;
    this.todayDateWrapper = todayDateWrapper;
    this.trackingNoFld = trackingNoFld;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUpdateShipmentTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUpdateShipmentTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_update_shipment_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUpdateShipmentTrackBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Seven lookups run in order. For example, if trackingNo_fld is missing, the first four
    // succeed, id is set to R.id.trackingNo_fld, the break skips txt_content and txt_title, and
    // the message names trackingNo_fld.
    missingId: {
      id = R.id.image_scan;
      TextView imageScan = ViewBindings.findChildViewById(rootView, id);
      if (imageScan == null) {
        break missingId;
      }

      id = R.id.image_today;
      TextView imageToday = ViewBindings.findChildViewById(rootView, id);
      if (imageToday == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.today_date_wrapper;
      FrameLayout todayDateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (todayDateWrapper == null) {
        break missingId;
      }

      id = R.id.trackingNo_fld;
      EditText trackingNoFld = ViewBindings.findChildViewById(rootView, id);
      if (trackingNoFld == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast is to FrameLayout, so binding a tree whose root is any other class throws
      // ClassCastException even if every child exists.
      return new RowUpdateShipmentTrackBinding((FrameLayout) rootView, imageScan, imageToday,
          imgIcon, todayDateWrapper, trackingNoFld, txtContent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
