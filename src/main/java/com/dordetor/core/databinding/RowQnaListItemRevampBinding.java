/*
 * Holds typed references to the root LinearLayout and the four required children of the
 * row_qna_list_item_revamp layout, so callers reach the answer, question, question container and
 * user-name views without repeated id lookups. Both inflate overloads end in bind, which resolves
 * every child once and builds the instance through the private constructor. bind also accepts a
 * view tree inflated elsewhere. The fields are final and set only in that constructor, so a
 * binding refers to the same views for its whole lifetime.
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

public final class RowQnaListItemRevampBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qnaAnswer;

  @NonNull
  public final TextView qnaQuestion;

  @NonNull
  public final LinearLayout qnaQuestionLayout;

  @NonNull
  public final TextView qnaUserName;

  private RowQnaListItemRevampBinding(@NonNull LinearLayout rootView, @NonNull TextView qnaAnswer,
      @NonNull TextView qnaQuestion, @NonNull LinearLayout qnaQuestionLayout,
      @NonNull TextView qnaUserName) {
    this.rootView = rootView;
    this.qnaAnswer = qnaAnswer;
    this.qnaQuestion = qnaQuestion;
    this.qnaQuestionLayout = qnaQuestionLayout;
    this.qnaUserName = qnaUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQnaListItemRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQnaListItemRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root.
    // Attaching is done separately below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_qna_list_item_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQnaListItemRevampBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first missing
    // child. For example, if qna_question is absent the block exits there and qna_user_name is
    // never searched.
    missingId: {
      id = R.id.qna_answer;
      TextView qnaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (qnaAnswer == null) {
        break missingId;
      }

      id = R.id.qna_question;
      TextView qnaQuestion = ViewBindings.findChildViewById(rootView, id);
      if (qnaQuestion == null) {
        break missingId;
      }

      id = R.id.qna_question_layout;
      LinearLayout qnaQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (qnaQuestionLayout == null) {
        break missingId;
      }

      id = R.id.qna_user_name;
      TextView qnaUserName = ViewBindings.findChildViewById(rootView, id);
      if (qnaUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowQnaListItemRevampBinding((LinearLayout) rootView, qnaAnswer, qnaQuestion,
          qnaQuestionLayout, qnaUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
