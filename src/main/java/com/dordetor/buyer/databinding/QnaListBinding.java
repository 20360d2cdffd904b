/*
 * Binds the qna_list layout, whose root LinearLayout holds three TextViews found by id. Inflation
 * goes through bind, which throws on the first missing child; otherwise it returns a binding whose
 * wrp field and getRoot both refer to the root.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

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
    // Attaching is done by addView rather than by the inflater so that the returned root stays the
    // inflated LinearLayout even when attachToParent is true; a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.qna_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order txtBuyer, txtQDate, txtQuestion, so the error names the first one
      // absent in that order.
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

      // wrp needs no lookup and no null check because it is the root itself; a root of any type
      // other than LinearLayout throws ClassCastException here.
      LinearLayout wrp = (LinearLayout) rootView;

      return new QnaListBinding((LinearLayout) rootView, txtBuyer, txtQDate, txtQuestion, wrp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
