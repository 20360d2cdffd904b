/*
 * Binds the fragment_my_valid_voucher layout, rooted at a ConstraintLayout, to four typed fields:
 * a TextView, an ImageView, a FrameLayout and a RecyclerView. Either inflate overload builds the
 * tree and calls bind, which looks up each required id and calls the private constructor only if
 * every view is found. A missing view ends bind with a NullPointerException naming its id, so no
 * instance is left partly filled.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentMyValidVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final FrameLayout noResultValid;

  @NonNull
  public final RecyclerView validVouncherList;

  /**
   * Private so that construction always goes through bind's checks; it only stores the four
   * references and the root.
   */
  private FragmentMyValidVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTV, @NonNull ImageView noResultIcon,
      @NonNull FrameLayout noResultValid, @NonNull RecyclerView validVouncherList) {
    this.rootView = rootView;
    this.emptyTV = emptyTV;
    this.noResultIcon = noResultIcon;
    this.noResultValid = noResultValid;
    this.validVouncherList = validVouncherList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyValidVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only while inflating, with attachToRoot false; addView runs when
   * attachToParent is true and then needs parent to be non-null.
   */
  @NonNull
  public static FragmentMyValidVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_valid_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in field order. Example: if no_result_valid and valid_vouncher_list are
   * both missing, the message names no_result_valid, since the search stops there.
   */
  @NonNull
  public static FragmentMyValidVoucherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyTV;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.no_result_valid;
      FrameLayout noResultValid = ViewBindings.findChildViewById(rootView, id);
      if (noResultValid == null) {
        break missingId;
      }

      id = R.id.valid_vouncher_list;
      RecyclerView validVouncherList = ViewBindings.findChildViewById(rootView, id);
      if (validVouncherList == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all four lookups succeed; any other
      // root type throws ClassCastException here.
      return new FragmentMyValidVoucherBinding((ConstraintLayout) rootView, emptyTV, noResultIcon,
          noResultValid, validVouncherList);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
