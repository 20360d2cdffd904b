/*
 * Binds the four children of the buynoworder_confirm_sec4 layout under a LinearLayout root: a
 * cancel Button, a cancel EditText and two labels. bind resolves them by id in a fixed order and
 * throws a NullPointerException naming the first absent one. inflate builds the layout and
 * delegates to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderConfirmSec4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText cancelFld;

  @NonNull
  public final TextView cancelNotice;

  @NonNull
  public final TextView reasonTitle;

  /**
   * Called only from bind after every lookup has succeeded; it just stores the references.
   */
  private BuynoworderConfirmSec4Binding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull EditText cancelFld, @NonNull TextView cancelNotice, @NonNull TextView reasonTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelFld = cancelFld;
    this.cancelNotice = cancelNotice;
    this.reasonTitle = reasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderConfirmSec4Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every null check breaks to the code after this block, so reaching the return means all four
    // views were found.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_fld;
      EditText cancelFld = ViewBindings.findChildViewById(rootView, id);
      if (cancelFld == null) {
        break missingId;
      }

      id = R.id.cancel_notice;
      TextView cancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (cancelNotice == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      return new BuynoworderConfirmSec4Binding((LinearLayout) rootView, cancelBtn, cancelFld,
          cancelNotice, reasonTitle);
    }
    // For example, with cancelBtn and cancel_fld present but cancel_notice absent, id is
    // cancel_notice here and reason_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuynoworderConfirmSec4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderConfirmSec4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which is what bind
    // needs. Attaching then happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.buynoworder_confirm_sec4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
