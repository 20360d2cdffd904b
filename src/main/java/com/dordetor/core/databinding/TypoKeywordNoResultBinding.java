/*
 * Binds the typo_keyword_no_result layout, whose root is a LinearLayout, to typed references for
 * its two LinearLayout sections, a RecyclerView and two TextViews. Both inflate overloads inflate
 * the layout and pass the root to bind. bind resolves each child by id in a fixed order and either
 * builds the instance through the private constructor or throws for the first id it cannot find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class TypoKeywordNoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout didYouMeanLinear;

  @NonNull
  public final RecyclerView didYouMeanRecycle;

  @NonNull
  public final TextView didYouMeanWord;

  @NonNull
  public final LinearLayout seeAlsoLinear;

  @NonNull
  public final TextView youMayInterestText;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private TypoKeywordNoResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout didYouMeanLinear, @NonNull RecyclerView didYouMeanRecycle,
      @NonNull TextView didYouMeanWord, @NonNull LinearLayout seeAlsoLinear,
      @NonNull TextView youMayInterestText) {
    this.rootView = rootView;
    this.didYouMeanLinear = didYouMeanLinear;
    this.didYouMeanRecycle = didYouMeanRecycle;
    this.didYouMeanWord = didYouMeanWord;
    this.seeAlsoLinear = seeAlsoLinear;
    this.youMayInterestText = youMayInterestText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypoKeywordNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypoKeywordNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching stays the separate step below.
    View root = inflater.inflate(R.layout.typo_keyword_no_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypoKeywordNoResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored just before its lookup, so after a break it names the view that was not
      // found.
      id = R.id.did_you_mean_linear;
      LinearLayout didYouMeanLinear = ViewBindings.findChildViewById(rootView, id);
      if (didYouMeanLinear == null) {
        break missingId;
      }

      id = R.id.did_you_mean_recycle;
      // Only the RecyclerView reference is stored here; giving it an adapter or layout manager is
      // left to the caller.
      RecyclerView didYouMeanRecycle = ViewBindings.findChildViewById(rootView, id);
      if (didYouMeanRecycle == null) {
        break missingId;
      }

      id = R.id.did_you_mean_word;
      TextView didYouMeanWord = ViewBindings.findChildViewById(rootView, id);
      if (didYouMeanWord == null) {
        break missingId;
      }

      id = R.id.see_also_linear;
      LinearLayout seeAlsoLinear = ViewBindings.findChildViewById(rootView, id);
      if (seeAlsoLinear == null) {
        break missingId;
      }

      id = R.id.you_may_interest_text;
      TextView youMayInterestText = ViewBindings.findChildViewById(rootView, id);
      if (youMayInterestText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type ends in
      // ClassCastException instead of the missing-view message.
      return new TypoKeywordNoResultBinding((LinearLayout) rootView, didYouMeanLinear,
          didYouMeanRecycle, didYouMeanWord, seeAlsoLinear, youMayInterestText);
    }
    // Reached only through a break. For example, if did_you_mean_word is absent, the first two
    // lookups succeed, id holds R.id.did_you_mean_word, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
