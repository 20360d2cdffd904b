/*
 * Binds the row_ads layout, whose CardView root contains a Google Mobile Ads AdView, and exposes
 * both views. Only the AdView lookup can fail, because the card field is the root itself.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.dordetor.core.R;

public final class RowAdsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardView;

  private RowAdsBinding(@NonNull CardView rootView, @NonNull AdView adView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // cardView and rootView are the same CardView. No search is made for it, so only the AdView
      // ID can appear in the error message.
      CardView cardView = (CardView) rootView;

      return new RowAdsBinding((CardView) rootView, adView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
