/*
 * Inflates the second buy-now section of the product detail layout and exposes its LinearLayout
 * root and one CardView child. bind takes the root directly as RelativeLayout01 and looks up only
 * spinnerCard by ID. If that card is missing, it throws with the card's resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductDetailSec2BuynowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final CardView spinnerCard;

  private ProductDetailSec2BuynowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout01, @NonNull CardView spinnerCard) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.spinnerCard = spinnerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSec2BuynowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSec2BuynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that addView below does the attaching and bind gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.product_detail_sec_2_buynow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSec2BuynowBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    missingId: {
      // The root is used as this view because a child search skips the root itself. The cast runs
      // before any ID is assigned, so a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      id = R.id.spinnerCard;
      CardView spinnerCard = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup that can fail, so any exception below always names the spinnerCard
      // ID.
      if (spinnerCard == null) {
        break missingId;
      }

      return new ProductDetailSec2BuynowBinding((LinearLayout) rootView, RelativeLayout01,
          spinnerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
