/*
 * Binds the product_main_header layout, whose root is a CardView containing the RelativeLayout1
 * container and the resultCountTV text view. bind looks both up by id in that order, so if both
 * are missing only RelativeLayout1 is reported. The inflate overloads inflate the layout and hand
 * its root to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductMainHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id lookup, so it is a descendant of the card and not the root itself.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView resultCountTV;

  private ProductMainHeaderBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView resultCountTV) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.resultCountTV = resultCountTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_main_header, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMainHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource reported in the exception.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.resultCountTV;
      TextView resultCountTV = ViewBindings.findChildViewById(rootView, id);
      if (resultCountTV == null) {
        break missingId;
      }

      // The root is cast to CardView only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ProductMainHeaderBinding((CardView) rootView, RelativeLayout1, resultCountTV);
    }
    // Converts the stored id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
