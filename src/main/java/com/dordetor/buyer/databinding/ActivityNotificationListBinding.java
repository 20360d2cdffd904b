/*
 * Wraps the view tree inflated from the activity_notification_list layout: a LinearLayout root
 * holding the TextView noNotificationTV and the RecyclerView notificationRV. inflate builds the
 * tree and bind resolves the two children in order. If either is absent, bind throws with that
 * view's resource name.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noNotificationTV;

  @NonNull
  public final RecyclerView notificationRV;

  /**
   * Private, so every instance comes from bind, which has already checked that both children
   * exist.
   */
  private ActivityNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noNotificationTV, @NonNull RecyclerView notificationRV) {
    this.rootView = rootView;
    this.noNotificationTV = noNotificationTV;
    this.notificationRV = notificationRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching happens below. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.noNotificationTV;
      // noNotificationTV is checked first, so if both views are missing the message names it, not
      // notificationRV.
      TextView noNotificationTV = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationTV == null) {
        break missingId;
      }

      id = R.id.notificationRV;
      RecyclerView notificationRV = ViewBindings.findChildViewById(rootView, id);
      if (notificationRV == null) {
        break missingId;
      }

      return new ActivityNotificationListBinding((LinearLayout) rootView, noNotificationTV,
          notificationRV);
    }
    // id is the first ID whose lookup returned null, turned into package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
