/*
 * Binds the row_qna_list_item layout, a LinearLayout root with nine children. The children are six
 * TextViews, a nested LinearLayout and two BezelImageViews. Both inflate overloads end in bind,
 * which checks every child in a fixed order and throws, naming the first absent one. A returned
 * binding therefore has all nine fields non-null. Callers fill the row through those fields
 * instead of looking views up themselves.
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
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class RowQnaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askerName;

  @NonNull
  public final TextView askerQuestion;

  @NonNull
  public final TextView askerText;

  @NonNull
  public final TextView sellerAnswer;

  /**
   * A LinearLayout found by id inside the root; a view of another class with seller_answer_layout
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout sellerAnswerLayout;

  @NonNull
  public final TextView sellerName;

  /**
   * Both BezelImageView fields depend on that class being on the classpath, and their views must
   * be BezelImageView instances.
   */
  @NonNull
  public final BezelImageView sellerStoreIcon;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final BezelImageView sellerTextCircle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private RowQnaListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView askerName,
      @NonNull TextView askerQuestion, @NonNull TextView askerText, @NonNull TextView sellerAnswer,
      @NonNull LinearLayout sellerAnswerLayout, @NonNull TextView sellerName,
      @NonNull BezelImageView sellerStoreIcon, @NonNull TextView sellerText,
      @NonNull BezelImageView sellerTextCircle) {
    this.rootView = rootView;
    this.askerName = askerName;
    this.askerQuestion = askerQuestion;
    this.askerText = askerText;
    this.sellerAnswer = sellerAnswer;
    this.sellerAnswerLayout = sellerAnswerLayout;
    this.sellerName = sellerName;
    this.sellerStoreIcon = sellerStoreIcon;
    this.sellerText = sellerText;
    this.sellerTextCircle = sellerTextCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQnaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQnaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. A call with attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_qna_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQnaListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first miss. For example, a tree lacking both seller_name and
    // seller_text_circle reports only seller_name, because it comes earlier in this order.
    missingId: {
      id = R.id.asker_name;
      TextView askerName = ViewBindings.findChildViewById(rootView, id);
      if (askerName == null) {
        break missingId;
      }

      id = R.id.asker_question;
      TextView askerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (askerQuestion == null) {
        break missingId;
      }

      id = R.id.asker_text;
      TextView askerText = ViewBindings.findChildViewById(rootView, id);
      if (askerText == null) {
        break missingId;
      }

      id = R.id.seller_answer;
      TextView sellerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerAnswer == null) {
        break missingId;
      }

      id = R.id.seller_answer_layout;
      // The nested LinearLayout is also searched by id like the other children. A tree lacking it
      // reports seller_answer_layout even if the later views exist.
      LinearLayout sellerAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerAnswerLayout == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_store_icon;
      // The generic return is cast to BezelImageView at this assignment, so a view of another
      // class here throws ClassCastException instead of the missing-view exception.
      BezelImageView sellerStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreIcon == null) {
        break missingId;
      }

      id = R.id.seller_text;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.seller_text_circle;
      BezelImageView sellerTextCircle = ViewBindings.findChildViewById(rootView, id);
      if (sellerTextCircle == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The root must be a LinearLayout, or this cast throws.
      return new RowQnaListItemBinding((LinearLayout) rootView, askerName, askerQuestion, askerText,
          sellerAnswer, sellerAnswerLayout, sellerName, sellerStoreIcon, sellerText,
          sellerTextCircle);
    }
    // getResourceName turns the failed id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
