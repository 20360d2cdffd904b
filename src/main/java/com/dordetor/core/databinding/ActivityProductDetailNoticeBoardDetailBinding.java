/*
 * Binds the notice-board detail layout: the root RelativeLayout plus nine TextViews and a header
 * RelativeLayout found by id. Both inflate overloads inflate
 * R.layout.activity_product_detail_notice_board_detail detached, optionally add it to parent, and
 * delegate to bind. bind looks each view up in a fixed order and builds the holder only when all
 * ten are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityProductDetailNoticeBoardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView byTV;

  @NonNull
  public final TextView categoryTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView eDateTV;

  @NonNull
  public final TextView eDateTextTV;

  @NonNull
  public final RelativeLayout headerRL;

  @NonNull
  public final TextView sDateTV;

  @NonNull
  public final TextView sDateTextTV;

  @NonNull
  public final TextView sellernameTV;

  @NonNull
  public final TextView titleTV;

  private ActivityProductDetailNoticeBoardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView byTV, @NonNull TextView categoryTV, @NonNull TextView contentTV,
      @NonNull TextView eDateTV, @NonNull TextView eDateTextTV, @NonNull RelativeLayout headerRL,
      @NonNull TextView sDateTV, @NonNull TextView sDateTextTV, @NonNull TextView sellernameTV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.byTV = byTV;
    this.categoryTV = categoryTV;
    this.contentTV = contentTV;
    this.eDateTV = eDateTV;
    this.eDateTextTV = eDateTextTV;
    this.headerRL = headerRL;
    this.sDateTV = sDateTV;
    this.sDateTextTV = sDateTextTV;
    this.sellernameTV = sellernameTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailNoticeBoardDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailNoticeBoardDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent is used only for layout params. Attaching with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_product_detail_notice_board_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailNoticeBoardDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below, so a
    // missing view is reported by the id set just before it. Lookups run in the order written, so
    // if both categoryTV and titleTV are absent the error names categoryTV.
    missingId: {
      id = R.id.byTV;
      // findChildViewById searches the views below rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with the right id but another class fails with
      // ClassCastException rather than with the missing-view error.
      TextView byTV = ViewBindings.findChildViewById(rootView, id);
      if (byTV == null) {
        break missingId;
      }

      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.eDateTV;
      TextView eDateTV = ViewBindings.findChildViewById(rootView, id);
      if (eDateTV == null) {
        break missingId;
      }

      id = R.id.eDateTextTV;
      TextView eDateTextTV = ViewBindings.findChildViewById(rootView, id);
      if (eDateTextTV == null) {
        break missingId;
      }

      id = R.id.headerRL;
      RelativeLayout headerRL = ViewBindings.findChildViewById(rootView, id);
      if (headerRL == null) {
        break missingId;
      }

      id = R.id.sDateTV;
      TextView sDateTV = ViewBindings.findChildViewById(rootView, id);
      if (sDateTV == null) {
        break missingId;
      }

      id = R.id.sDateTextTV;
      TextView sDateTextTV = ViewBindings.findChildViewById(rootView, id);
      if (sDateTextTV == null) {
        break missingId;
      }

      id = R.id.sellernameTV;
      TextView sellernameTV = ViewBindings.findChildViewById(rootView, id);
      if (sellernameTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast to RelativeLayout here, so a
      // different root class fails with ClassCastException.
      return new ActivityProductDetailNoticeBoardDetailBinding((RelativeLayout) rootView, byTV,
          categoryTV, contentTV, eDateTV, eDateTextTV, headerRL, sDateTV, sDateTextTV, sellernameTV,
          titleTV);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
