/*
 * Binds the home fragment layout: inflate builds ln_fragment_home, or bind takes an already
 * inflated root, and four child views are looked up by id and held with the root in final fields.
 * Both inflate overloads end in bind, the only caller of the private constructor, so every
 * returned instance has all its views present. The root is exposed both through getRoot and
 * through baseRL, which bind fills by casting the root itself rather than by a lookup.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

public final class LnFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the cast root, so this view can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout baseRL;

  @NonNull
  public final GridView productGV;

  @NonNull
  public final TextView viewAllTV;

  @NonNull
  public final LinearLayout viewMoreLL;

  @NonNull
  public final TextView viewMoreTV;

  private LnFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseRL,
      @NonNull GridView productGV, @NonNull TextView viewAllTV, @NonNull LinearLayout viewMoreLL,
      @NonNull TextView viewMoreTV) {
    this.rootView = rootView;
    this.baseRL = baseRL;
    this.productGV = productGV;
    this.viewAllTV = viewAllTV;
    this.viewMoreLL = viewMoreLL;
    this.viewMoreTV = viewMoreTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than parent, while
    // parent can still supply layout params; the root is added to parent only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.ln_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break id holds the first view found
    // missing and the later lookups are skipped. A root that is not a RelativeLayout throws
    // ClassCastException before any lookup.
    missingId: {
      RelativeLayout baseRL = (RelativeLayout) rootView;

      id = R.id.productGV;
      GridView productGV = ViewBindings.findChildViewById(rootView, id);
      if (productGV == null) {
        break missingId;
      }

      id = R.id.viewAllTV;
      TextView viewAllTV = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTV == null) {
        break missingId;
      }

      id = R.id.viewMoreLL;
      LinearLayout viewMoreLL = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLL == null) {
        break missingId;
      }

      id = R.id.viewMoreTV;
      TextView viewMoreTV = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreTV == null) {
        break missingId;
      }

      return new LnFragmentHomeBinding((RelativeLayout) rootView, baseRL, productGV, viewAllTV,
          viewMoreLL, viewMoreTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.dordetor.buyer:id/productGV".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
