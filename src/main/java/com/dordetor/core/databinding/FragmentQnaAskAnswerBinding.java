/*
 * Wraps the question-and-answer layout, whose ScrollView root holds twenty-one required children:
 * text views, images, a spinner, an edit text, a nested scroll view, several wrapper layouts and a
 * plain separator view. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child in field order and calls the private constructor only when all are found.
 * Once an instance exists, every public field refers to a non-null view in that one hierarchy. The
 * first absent child stops the lookups and is named in the thrown NullPointerException.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentQnaAskAnswerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aDateTV;

  @NonNull
  public final ImageView aImage;

  @NonNull
  public final RelativeLayout aWrap;

  @NonNull
  public final TextView answerTV;

  @NonNull
  public final TextView buyerTV;

  /**
   * Typed as Spinner, so callers can set an adapter and read selections without casting.
   */
  @NonNull
  public final Spinner catSpinner;

  @NonNull
  public final FrameLayout categoryWrap;

  @NonNull
  public final TextView countTV;

  /**
   * Declared as CardView, so the layout element with this ID must be a CardView or a subclass; the
   * same holds for selectWrap.
   */
  @NonNull
  public final CardView edittextWrap;

  @NonNull
  public final TextView qDateTV;

  @NonNull
  public final ImageView qImage;

  @NonNull
  public final RelativeLayout qWrap;

  @NonNull
  public final EditText qnaET;

  /**
   * Found among the root's descendants, so this is a ScrollView distinct from the root returned by
   * getRoot.
   */
  @NonNull
  public final ScrollView qnaSV;

  @NonNull
  public final RelativeLayout qnaWrapper;

  @NonNull
  public final TextView questionTV;

  @NonNull
  public final RelativeLayout replyWrap;

  @NonNull
  public final CardView selectWrap;

  @NonNull
  public final TextView sellerTV;

  /**
   * Declared only as View, so just the base View methods are available without a cast, and any
   * element type in the layout satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textNotice;

  /**
   * Parameters follow the same order as the lookups in bind; bind passes them positionally, so any
   * reordering must happen in both places.
   */
  private FragmentQnaAskAnswerBinding(@NonNull ScrollView rootView, @NonNull TextView aDateTV,
      @NonNull ImageView aImage, @NonNull RelativeLayout aWrap, @NonNull TextView answerTV,
      @NonNull TextView buyerTV, @NonNull Spinner catSpinner, @NonNull FrameLayout categoryWrap,
      @NonNull TextView countTV, @NonNull CardView edittextWrap, @NonNull TextView qDateTV,
      @NonNull ImageView qImage, @NonNull RelativeLayout qWrap, @NonNull EditText qnaET,
      @NonNull ScrollView qnaSV, @NonNull RelativeLayout qnaWrapper, @NonNull TextView questionTV,
      @NonNull RelativeLayout replyWrap, @NonNull CardView selectWrap, @NonNull TextView sellerTV,
      @NonNull View separator, @NonNull TextView textNotice) {
    this.rootView = rootView;
    this.aDateTV = aDateTV;
    this.aImage = aImage;
    this.aWrap = aWrap;
    this.answerTV = answerTV;
    this.buyerTV = buyerTV;
    this.catSpinner = catSpinner;
    this.categoryWrap = categoryWrap;
    this.countTV = countTV;
    this.edittextWrap = edittextWrap;
    this.qDateTV = qDateTV;
    this.qImage = qImage;
    this.qWrap = qWrap;
    this.qnaET = qnaET;
    this.qnaSV = qnaSV;
    this.qnaWrapper = qnaWrapper;
    this.questionTV = questionTV;
    this.replyWrap = replyWrap;
    this.selectWrap = selectWrap;
    this.sellerTV = sellerTV;
    this.separator = separator;
    this.textNotice = textNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQnaAskAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQnaAskAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the return value is the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_qna_ask_answer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQnaAskAnswerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.aDateTV;
      TextView aDateTV = ViewBindings.findChildViewById(rootView, id);
      if (aDateTV == null) {
        break missingId;
      }

      id = R.id.aImage;
      ImageView aImage = ViewBindings.findChildViewById(rootView, id);
      if (aImage == null) {
        break missingId;
      }

      id = R.id.aWrap;
      RelativeLayout aWrap = ViewBindings.findChildViewById(rootView, id);
      if (aWrap == null) {
        break missingId;
      }

      id = R.id.answerTV;
      TextView answerTV = ViewBindings.findChildViewById(rootView, id);
      if (answerTV == null) {
        break missingId;
      }

      id = R.id.buyerTV;
      TextView buyerTV = ViewBindings.findChildViewById(rootView, id);
      if (buyerTV == null) {
        break missingId;
      }

      id = R.id.catSpinner;
      Spinner catSpinner = ViewBindings.findChildViewById(rootView, id);
      if (catSpinner == null) {
        break missingId;
      }

      id = R.id.categoryWrap;
      FrameLayout categoryWrap = ViewBindings.findChildViewById(rootView, id);
      if (categoryWrap == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.edittextWrap;
      CardView edittextWrap = ViewBindings.findChildViewById(rootView, id);
      if (edittextWrap == null) {
        break missingId;
      }

      id = R.id.qDateTV;
      TextView qDateTV = ViewBindings.findChildViewById(rootView, id);
      if (qDateTV == null) {
        break missingId;
      }

      id = R.id.qImage;
      ImageView qImage = ViewBindings.findChildViewById(rootView, id);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.qWrap;
      RelativeLayout qWrap = ViewBindings.findChildViewById(rootView, id);
      if (qWrap == null) {
        break missingId;
      }

      id = R.id.qnaET;
      EditText qnaET = ViewBindings.findChildViewById(rootView, id);
      if (qnaET == null) {
        break missingId;
      }

      // Unlike the root, which bind receives as an argument, this nested scroll view has to be
      // looked up by its ID.
      id = R.id.qnaSV;
      ScrollView qnaSV = ViewBindings.findChildViewById(rootView, id);
      if (qnaSV == null) {
        break missingId;
      }

      id = R.id.qnaWrapper;
      RelativeLayout qnaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qnaWrapper == null) {
        break missingId;
      }

      id = R.id.questionTV;
      TextView questionTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTV == null) {
        break missingId;
      }

      id = R.id.replyWrap;
      RelativeLayout replyWrap = ViewBindings.findChildViewById(rootView, id);
      if (replyWrap == null) {
        break missingId;
      }

      id = R.id.selectWrap;
      CardView selectWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectWrap == null) {
        break missingId;
      }

      id = R.id.sellerTV;
      TextView sellerTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerTV == null) {
        break missingId;
      }

      // Any view type with this ID passes, since the lookup target is the base View class.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textNotice;
      TextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast then requires the layout root
      // to be a ScrollView, otherwise ClassCastException is thrown.
      return new FragmentQnaAskAnswerBinding((ScrollView) rootView, aDateTV, aImage, aWrap,
          answerTV, buyerTV, catSpinner, categoryWrap, countTV, edittextWrap, qDateTV, qImage,
          qWrap, qnaET, qnaSV, qnaWrapper, questionTV, replyWrap, selectWrap, sellerTV, separator,
          textNotice);
    }
    // id is the last ID assigned before the break, so the message reports only the first missing
    // view: if catSpinner and textNotice are both absent, it names catSpinner's ID and textNotice
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
