/*
 * Binds the views of the search_history layout to typed fields, so callers reach them without
 * doing their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root to bind directly. bind finds
 * every child by id, takes the root itself as parentHistory, and passes all nine views to the
 * private constructor, so a finished instance holds no null field. The instance keeps no other
 * state and does nothing more after it is built.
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
import com.dordetor.library.drawables.layout.FlowLayout;

public final class SearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAllHistoryTV;

  @NonNull
  public final LinearLayout clearHistoryWrapper;

  @NonNull
  public final FlowLayout flowHistoryKeywordWrapper;

  @NonNull
  public final TextView historyShowMore;

  @NonNull
  public final LinearLayout horzConfirmWrapper;

  /**
   * Not a separate child but the root view itself, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout parentHistory;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtYes;

  private SearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearAllHistoryTV, @NonNull LinearLayout clearHistoryWrapper,
      @NonNull FlowLayout flowHistoryKeywordWrapper, @NonNull TextView historyShowMore,
      @NonNull LinearLayout horzConfirmWrapper, @NonNull LinearLayout parentHistory,
      @NonNull TextView txtNo, @NonNull TextView txtYes) {
    this.rootView = rootView;
    this.clearAllHistoryTV = clearAllHistoryTV;
    this.clearHistoryWrapper = clearHistoryWrapper;
    this.flowHistoryKeywordWrapper = flowHistoryKeywordWrapper;
    this.historyShowMore = historyShowMore;
    this.horzConfirmWrapper = horzConfirmWrapper;
    this.parentHistory = parentHistory;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true the inflater would
    // return the parent instead of the layout's root, and bind would then search the wrong view.
    // The parent is still given so the root receives layout params that suit it.
    View root = inflater.inflate(R.layout.search_history, parent, false);
    // A true flag with a null parent fails here with a NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Views are looked up in a fixed order and the first missing one stops the search. If
      // clearAllHistoryTV is present but clearHistoryWrapper is not, id still holds
      // R.id.clearHistoryWrapper when the block is left, and that name is reported.
      id = R.id.clearAllHistoryTV;
      TextView clearAllHistoryTV = ViewBindings.findChildViewById(rootView, id);
      if (clearAllHistoryTV == null) {
        break missingId;
      }

      id = R.id.clearHistoryWrapper;
      LinearLayout clearHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.flow_history_keyword_wrapper;
      FlowLayout flowHistoryKeywordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flowHistoryKeywordWrapper == null) {
        break missingId;
      }

      id = R.id.history_show_more;
      TextView historyShowMore = ViewBindings.findChildViewById(rootView, id);
      if (historyShowMore == null) {
        break missingId;
      }

      id = R.id.horz_confirm_wrapper;
      LinearLayout horzConfirmWrapper = ViewBindings.findChildViewById(rootView, id);
      if (horzConfirmWrapper == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by id and is
      // cast instead. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout parentHistory = (LinearLayout) rootView;

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_yes;
      TextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      return new SearchHistoryBinding((LinearLayout) rootView, clearAllHistoryTV,
          clearHistoryWrapper, flowHistoryKeywordWrapper, historyShowMore, horzConfirmWrapper,
          parentHistory, txtNo, txtYes);
    }
    // Reached only through a break, so id holds the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
