/*
 * Binds the payment_options_header layout, a CardView root, to a holder of its announcement, title
 * and tabInfo texts plus two images. Both inflate overloads reach bind, which resolves five
 * children by ID in order and publishes the root card a second time as headerWrapper. bind throws
 * on the first ID it cannot find, naming that resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PaymentOptionsHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView announcement;

  @NonNull
  public final TextView headerTitle;

  /**
   * This is the same object that getRoot() returns, not a nested card.
   */
  @NonNull
  public final CardView headerWrapper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tabInfo;

  @NonNull
  public final ImageView titleExpandIV;

  private PaymentOptionsHeaderBinding(@NonNull CardView rootView, @NonNull TextView announcement,
      @NonNull TextView headerTitle, @NonNull CardView headerWrapper, @NonNull ImageView icon,
      @NonNull TextView tabInfo, @NonNull ImageView titleExpandIV) {
    this.rootView = rootView;
    this.announcement = announcement;
    this.headerTitle = headerTitle;
    this.headerWrapper = headerWrapper;
    this.icon = icon;
    this.tabInfo = tabInfo;
    this.titleExpandIV = titleExpandIV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentOptionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters, so attaching stays under the control of
    // attachToParent; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.payment_options_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentOptionsHeaderBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.announcement;
      TextView announcement = ViewBindings.findChildViewById(rootView, id);
      if (announcement == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root that is not a CardView throws ClassCastException
      // here, once announcement and headerTitle are found and before icon is searched.
      CardView headerWrapper = (CardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tabInfo;
      TextView tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      // The resource name title_expandIV maps to the field titleExpandIV, and a missing-view
      // message shows the resource name.
      id = R.id.title_expandIV;
      ImageView titleExpandIV = ViewBindings.findChildViewById(rootView, id);
      if (titleExpandIV == null) {
        break missingId;
      }

      return new PaymentOptionsHeaderBinding((CardView) rootView, announcement, headerTitle,
          headerWrapper, icon, tabInfo, titleExpandIV);
    }
    // Example: a layout missing icon leaves id at R.id.icon, so the message names icon even if
    // tabInfo is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
