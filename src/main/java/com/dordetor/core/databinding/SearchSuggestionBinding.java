/*
 * Binds the search_suggestion layout: a FrameLayout root with a TextView, a LinearLayout, an
 * ImageView and a RecyclerView below it. inflate builds the root and passes it to bind. bind finds
 * the children by id, takes the root itself as parentSuggestion, and returns only a fully
 * populated instance. A missing child stops binding with a NullPointerException that carries the
 * child's resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class SearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final ImageView noResultIcon;

  /**
   * Alias of the root view, obtained by a cast rather than by id.
   */
  @NonNull
  public final FrameLayout parentSuggestion;

  @NonNull
  public final RecyclerView suggestionRV;

  private SearchSuggestionBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyTV,
      @NonNull LinearLayout noResult, @NonNull ImageView noResultIcon,
      @NonNull FrameLayout parentSuggestion, @NonNull RecyclerView suggestionRV) {
    this.rootView = rootView;
    this.emptyTV = emptyTV;
    this.noResult = noResult;
    this.noResultIcon = noResultIcon;
    this.parentSuggestion = parentSuggestion;
    this.suggestionRV = suggestionRV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the FrameLayout root. Attaching is done separately, so bind
    // never receives parent.
    View root = inflater.inflate(R.layout.search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.emptyTV;
      // Lookups run emptyTV, no_result, no_result_icon, then the root cast, then suggestionRV. The
      // first null ends the block, so with both no_result and suggestionRV missing, only no_result
      // is named.
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      id = R.id.no_result;
      LinearLayout noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.no_result_icon;
      ImageView noResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (noResultIcon == null) {
        break missingId;
      }

      // findChildViewById does not match the root, so the root is cast. A root of another type
      // throws ClassCastException here, before the suggestionRV check.
      FrameLayout parentSuggestion = (FrameLayout) rootView;

      id = R.id.suggestionRV;
      RecyclerView suggestionRV = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRV == null) {
        break missingId;
      }

      return new SearchSuggestionBinding((FrameLayout) rootView, emptyTV, noResult, noResultIcon,
          parentSuggestion, suggestionRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
