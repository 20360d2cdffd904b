/*
 * Binds the item_category layout: a CardView root with two image views, a plain View named level,
 * a LinearLayout wrapper and two text views. bind looks up the six children by id in a fixed
 * order. It stops at the first absent child and reports its resource name in a
 * NullPointerException. The constructor runs only after every lookup succeeds, so every public
 * field is non-null. inflate always routes through bind, so inflating and binding an existing view
 * share the same checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgExpandToggle;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Typed only as View, so callers must cast to use any widget-specific methods.
   */
  @NonNull
  public final View level;

  @NonNull
  public final LinearLayout llExpandWrapper;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtTotal;

  private ItemCategoryBinding(@NonNull CardView rootView, @NonNull ImageView imgExpandToggle,
      @NonNull ImageView imgSelected, @NonNull View level, @NonNull LinearLayout llExpandWrapper,
      @NonNull TextView txtCategory, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.imgExpandToggle = imgExpandToggle;
    this.imgSelected = imgSelected;
    this.level = level;
    this.llExpandWrapper = llExpandWrapper;
    this.txtCategory = txtCategory;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case. The parent only supplies layout params; attaching,
    // if requested, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_expand_toggle;
      ImageView imgExpandToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandToggle == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.level;
      // Looked up as a plain View, so any widget type under this id is accepted.
      View level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.ll_expand_wrapper;
      LinearLayout llExpandWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llExpandWrapper == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Only the root is cast. A non-CardView root throws ClassCastException here, after all six
      // children have been found.
      return new ItemCategoryBinding((CardView) rootView, imgExpandToggle, imgSelected, level,
          llExpandWrapper, txtCategory, txtTotal);
    }
    // For example, if img_expand_toggle and img_selected exist but level does not, id holds
    // R.id.level here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
