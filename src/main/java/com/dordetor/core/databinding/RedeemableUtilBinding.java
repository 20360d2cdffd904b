/*
 * Wraps the redeemable_util layout, whose RelativeLayout root holds four text views and one image
 * view, in an object whose public fields give typed access to those views. Callers either inflate
 * the layout through an inflate overload or pass an existing view to bind. Both paths end in bind,
 * which looks up every child once, in a fixed order, and fails on the first one that is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RedeemableUtilBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is held privately, so callers reach it only through
   * the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView redeemUtilText1;

  @NonNull
  public final TextView redeemUtilText2;

  @NonNull
  public final TextView redeemUtilText3;

  @NonNull
  public final TextView redeemUtilText4;

  @NonNull
  public final ImageView utilIcon;

  private RedeemableUtilBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView redeemUtilText1, @NonNull TextView redeemUtilText2,
      @NonNull TextView redeemUtilText3, @NonNull TextView redeemUtilText4,
      @NonNull ImageView utilIcon) {
    this.rootView = rootView;
    this.redeemUtilText1 = redeemUtilText1;
    this.redeemUtilText2 = redeemUtilText2;
    this.redeemUtilText3 = redeemUtilText3;
    this.redeemUtilText4 = redeemUtilText4;
    this.utilIcon = utilIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemableUtilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemableUtilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching, when requested, happens through addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.redeemable_util, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemableUtilBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching. When a break leaves the block, id therefore
    // names the first view that was not found, and the later lookups never run.
    int id;
    missingId: {
      id = R.id.redeem_util_text_1;
      TextView redeemUtilText1 = ViewBindings.findChildViewById(rootView, id);
      if (redeemUtilText1 == null) {
        break missingId;
      }

      id = R.id.redeem_util_text_2;
      TextView redeemUtilText2 = ViewBindings.findChildViewById(rootView, id);
      if (redeemUtilText2 == null) {
        break missingId;
      }

      id = R.id.redeem_util_text_3;
      TextView redeemUtilText3 = ViewBindings.findChildViewById(rootView, id);
      if (redeemUtilText3 == null) {
        break missingId;
      }

      id = R.id.redeem_util_text_4;
      TextView redeemUtilText4 = ViewBindings.findChildViewById(rootView, id);
      if (redeemUtilText4 == null) {
        break missingId;
      }

      id = R.id.utilIcon;
      ImageView utilIcon = ViewBindings.findChildViewById(rootView, id);
      if (utilIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new RedeemableUtilBinding((RelativeLayout) rootView, redeemUtilText1, redeemUtilText2,
          redeemUtilText3, redeemUtilText4, utilIcon);
    }
    // Turns the numeric ID into its resource name, for example the package-qualified name of
    // redeem_util_text_3 when that lookup failed first, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
