/*
 * Binds one notification item card: inflate builds notification_item and bind looks up date,
 * message and title texts plus two more texts, text_title and text_title_tick, storing each in a
 * public final field. The root CardView is held twice, privately as rootView for getRoot and
 * publicly as cardWrapper, both from the same cast. bind is the only way to reach the private
 * constructor and checks each lookup in turn, throwing NullPointerException with the resource name
 * of the first id that has no matching view.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the one getRoot returns; no child lookup fills it, so it can never be reported
   * missing.
   */
  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTitleTick;

  private NotificationItemBinding(@NonNull CardView rootView, @NonNull CardView cardWrapper,
      @NonNull TextView notificationDate, @NonNull TextView notificationMessage,
      @NonNull TextView notificationTitle, @NonNull TextView textTitle,
      @NonNull TextView textTitleTick) {
    this.rootView = rootView;
    this.cardWrapper = cardWrapper;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.textTitle = textTitle;
    this.textTitleTick = textTitleTick;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the card itself rather than parent; the card is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before any id is checked.
      CardView cardWrapper = (CardView) rootView;

      // Lookups run in a fixed order: with notification_message absent, the date is found, id
      // becomes notification_message, the check breaks out and the three later ids are never
      // searched.
      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_title_tick;
      TextView textTitleTick = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTick == null) {
        break missingId;
      }

      return new NotificationItemBinding((CardView) rootView, cardWrapper, notificationDate,
          notificationMessage, notificationTitle, textTitle, textTitleTick);
    }
    // Runs only after a break, when id holds the id of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
