/*
 * Binds the ship_pay_sec_1 layout: a RelativeLayout root, exposed both through getRoot and the
 * RelativeLayout09 field, plus one TextView found by id. inflate passes the new tree to bind. bind
 * returns a binding only when that TextView exists; otherwise it throws with the id's resource
 * name.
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

public final class ShipPaySec1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout RelativeLayout09;

  @NonNull
  public final TextView shipTitleText;

  private ShipPaySec1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout09, @NonNull TextView shipTitleText) {
    this.rootView = rootView;
    this.RelativeLayout09 = RelativeLayout09;
    this.shipTitleText = shipTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipPaySec1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipPaySec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ship_pay_sec_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipPaySec1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout fails with ClassCastException
      // before the title lookup runs.
      RelativeLayout RelativeLayout09 = (RelativeLayout) rootView;

      // This is the only lookup, so a failure always reports this id, with a message ending in
      // id/ship_title_text.
      id = R.id.ship_title_text;
      TextView shipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (shipTitleText == null) {
        break missingId;
      }

      return new ShipPaySec1Binding((RelativeLayout) rootView, RelativeLayout09, shipTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
