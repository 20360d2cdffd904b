/*
 * Binds the qna_list layout, whose root is a LinearLayout. bind looks up three text views by ID
 * and, instead of searching for wrp, reuses the root itself. Any lookup failure ends in a
 * NullPointerException naming the missing ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class QnaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBuyer;

  @NonNull
  public final TextView txtQDate;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final LinearLayout wrp;

  private QnaListBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBuyer,
      @NonNull TextView txtQDate, @NonNull TextView txtQuestion, @NonNull LinearLayout wrp) {
    this.rootView = rootView;
    this.txtBuyer = txtBuyer;
    this.txtQDate = txtQDate;
    this.txtQuestion = txtQuestion;
    this.wrp = wrp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false in the inflater call so that it returns the layout root. The root is
    // added by hand afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qna_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Only three IDs are checked. With txtBuyer and txtQuestion both missing, the error names
    // txtBuyer because it is looked up first.
    missingId: {
      id = R.id.txtBuyer;
      TextView txtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (txtBuyer == null) {
        break missingId;
      }

      id = R.id.txtQDate;
      TextView txtQDate = ViewBindings.findChildViewById(rootView, id);
      if (txtQDate == null) {
        break missingId;
      }

      id = R.id.txtQuestion;
      TextView txtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestion == null) {
        break missingId;
      }

      // wrp is the root cast again, not a lookup, so wrp and getRoot() are the same object and wrp
      // can never be reported missing. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout wrp = (LinearLayout) rootView;

      return new QnaListBinding((LinearLayout) rootView, txtBuyer, txtQDate, txtQuestion, wrp);
    }
    // getResourceName gives the failed ID's full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
