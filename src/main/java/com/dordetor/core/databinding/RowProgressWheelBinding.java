/*
 * Binds the row_progress_wheel layout, whose root is a ViewSwitcher. The layout holds a
 * ProgressWheel, a FrameLayout named retryParent and a TextView named txtRetry. bind looks up
 * those three by id and reuses the root as the switcher field. This gives callers typed access to
 * the switcher and its views without further id lookups.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class RowProgressWheelBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Looked up by id as a FrameLayout; a view of another class under retry_parent fails the cast at
   * assignment.
   */
  @NonNull
  public final FrameLayout retryParent;

  /**
   * Holds the same object as rootView, because bind takes the root rather than a looked-up child.
   */
  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView txtRetry;

  private RowProgressWheelBinding(@NonNull ViewSwitcher rootView,
      @NonNull ProgressWheel progressWheel, @NonNull FrameLayout retryParent,
      @NonNull ViewSwitcher switcher, @NonNull TextView txtRetry) {
    this.rootView = rootView;
    this.progressWheel = progressWheel;
    this.retryParent = retryParent;
    this.switcher = switcher;
    this.txtRetry = txtRetry;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProgressWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the ViewSwitcher root, and any attach is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_progress_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProgressWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break leaves id at the failed lookup, so the message names one of progress_wheel,
    // retry_parent or txt_retry. The switcher is never looked up, so it can never be reported
    // missing.
    missingId: {
      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.retry_parent;
      FrameLayout retryParent = ViewBindings.findChildViewById(rootView, id);
      if (retryParent == null) {
        break missingId;
      }

      // The root is cast here and passed again below as rootView, so getRoot and switcher return
      // the same object. A non-ViewSwitcher root throws ClassCastException at this point, before
      // txt_retry is checked.
      ViewSwitcher switcher = (ViewSwitcher) rootView;

      id = R.id.txt_retry;
      TextView txtRetry = ViewBindings.findChildViewById(rootView, id);
      if (txtRetry == null) {
        break missingId;
      }

      // Both ViewSwitcher arguments refer to the same root object.
      return new RowProgressWheelBinding((ViewSwitcher) rootView, progressWheel, retryParent,
          switcher, txtRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
