/*
 * Binds the gst_item layout, a RelativeLayout with three text views. The root can come from a
 * fresh inflation or from an existing row view, such as those GstCalculationTableBinding passes
 * in. bind looks up txtRM, txtTitle and txtTotal in that order. It throws a NullPointerException
 * naming the first one not found.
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

public final class GstItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtRM;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotal;

  private GstItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtRM,
      @NonNull TextView txtTitle, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.txtRM = txtRM;
    this.txtTitle = txtTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gst_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GstItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when txtTitle is absent the break leaves id at
    // R.id.txtTitle. Only views under rootView are searched, so the same ids in sibling rows of a
    // larger layout are never picked up.
    missingId: {
      id = R.id.txtRM;
      TextView txtRM = ViewBindings.findChildViewById(rootView, id);
      if (txtRM == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, including a row view passed in
      // from a larger layout. Otherwise it throws ClassCastException after all three lookups
      // succeed.
      return new GstItemBinding((RelativeLayout) rootView, txtRM, txtTitle, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
