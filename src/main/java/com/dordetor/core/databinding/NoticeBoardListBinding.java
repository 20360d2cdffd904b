/*
 * Binds the notice_board_list layout, a CardView root holding seven TextViews, to a typed holder.
 * Both inflate overloads pass through bind, which resolves each TextView by ID in declaration
 * order and builds the holder only if every one is found. On the first absent ID it leaves the
 * labeled block and throws a NullPointerException naming that resource, so a layout missing
 * several views reports only the earliest.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class NoticeBoardListBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot; a holder made by inflate returns the newly
   * inflated card here.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView categoryTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView eDateTV;

  @NonNull
  public final TextView eDateTextTV;

  @NonNull
  public final TextView pDateTV;

  @NonNull
  public final TextView pDateTextTV;

  @NonNull
  public final TextView titleTV;

  private NoticeBoardListBinding(@NonNull CardView rootView, @NonNull TextView categoryTV,
      @NonNull TextView contentTV, @NonNull TextView eDateTV, @NonNull TextView eDateTextTV,
      @NonNull TextView pDateTV, @NonNull TextView pDateTextTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.categoryTV = categoryTV;
    this.contentTV = contentTV;
    this.eDateTV = eDateTV;
    this.eDateTextTV = eDateTextTV;
    this.pDateTV = pDateTV;
    this.pDateTextTV = pDateTextTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeBoardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeBoardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the card from the parent's
    // layout parameters, while the flag decides whether to attach. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.notice_board_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeBoardListBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categoryTV;
      TextView categoryTV = ViewBindings.findChildViewById(rootView, id);
      if (categoryTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.eDateTV;
      TextView eDateTV = ViewBindings.findChildViewById(rootView, id);
      if (eDateTV == null) {
        break missingId;
      }

      id = R.id.eDateTextTV;
      TextView eDateTextTV = ViewBindings.findChildViewById(rootView, id);
      if (eDateTextTV == null) {
        break missingId;
      }

      id = R.id.pDateTV;
      TextView pDateTV = ViewBindings.findChildViewById(rootView, id);
      if (pDateTV == null) {
        break missingId;
      }

      id = R.id.pDateTextTV;
      TextView pDateTextTV = ViewBindings.findChildViewById(rootView, id);
      if (pDateTextTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the cast to CardView throws
      // ClassCastException if the bound root is of another type.
      return new NoticeBoardListBinding((CardView) rootView, categoryTV, contentTV, eDateTV,
          eDateTextTV, pDateTV, pDateTextTV, titleTV);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing titleTV
    // yields a message ending in id/titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
