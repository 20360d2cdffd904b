/*
 * Binds the product_type_header layout: a LinearLayout root with three TextViews and one
 * ImageButton held in public fields. inflate makes the root without attaching, adds it to parent
 * when asked and hands it to bind. bind resolves all, forgot_password_text, layoutSwitchBtn and
 * txtCost in that order. It either returns a holder with every field set or throws a
 * NullPointerException naming the first id not found.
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

public final class ProductTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageButton layoutSwitchBtn;

  @NonNull
  public final TextView txtCost;

  private ProductTypeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView all,
      @NonNull TextView forgotPasswordText, @NonNull ImageButton layoutSwitchBtn,
      @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.all = all;
    this.forgotPasswordText = forgotPasswordText;
    this.layoutSwitchBtn = layoutSwitchBtn;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTypeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductTypeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the header root instead of the parent, so bind receives the right
    // view. The later addView requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductTypeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the assignment. A view with this id
      // but of another type fails with ClassCastException rather than taking the missing-id path.
      id = R.id.layoutSwitchBtn;
      ImageButton layoutSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchBtn == null) {
        break missingId;
      }

      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      return new ProductTypeHeaderBinding((LinearLayout) rootView, all, forgotPasswordText,
          layoutSwitchBtn, txtCost);
    }
    // Runs only after a break. getResourceName turns the stored int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
