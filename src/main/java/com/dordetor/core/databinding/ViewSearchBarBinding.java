/*
 * Binds the view_search_bar layout, whose root is a CardView, to typed references for its clear
 * and search icons, an EditTextLossFocus input, a ProgressWheel, a RelativeLayout container and a
 * RecyclerView of suggestions. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the children by id in a fixed order. searchWrapper differs from the other
 * fields: it is the root view itself, taken by casting rather than by lookup. As a result,
 * searchWrapper and getRoot return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditTextLossFocus editTextSearch;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ProgressWheel progressBar1;

  @NonNull
  public final RelativeLayout searchBarParent;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * card.
   */
  @NonNull
  public final CardView searchWrapper;

  @NonNull
  public final RecyclerView suggestionRV;

  /**
   * Private, so instances come only from bind, after every id lookup has returned a non-null view.
   */
  private ViewSearchBarBinding(@NonNull CardView rootView, @NonNull ImageView clear,
      @NonNull EditTextLossFocus editTextSearch, @NonNull ImageView imageSearch,
      @NonNull ProgressWheel progressBar1, @NonNull RelativeLayout searchBarParent,
      @NonNull CardView searchWrapper, @NonNull RecyclerView suggestionRV) {
    this.rootView = rootView;
    this.clear = clear;
    this.editTextSearch = editTextSearch;
    this.imageSearch = imageSearch;
    this.progressBar1 = progressBar1;
    this.searchBarParent = searchBarParent;
    this.searchWrapper = searchWrapper;
    this.suggestionRV = suggestionRV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching stays the separate step below.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit_text_search;
      EditTextLossFocus editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressWheel progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.search_bar_parent;
      RelativeLayout searchBarParent = ViewBindings.findChildViewById(rootView, id);
      if (searchBarParent == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the view whose id sits on the root is
      // taken by casting rootView. This step never breaks out of the block, and id still holds
      // R.id.search_bar_parent at this point. A root that is not a CardView fails here with
      // ClassCastException.
      CardView searchWrapper = (CardView) rootView;

      id = R.id.suggestionRV;
      RecyclerView suggestionRV = ViewBindings.findChildViewById(rootView, id);
      if (suggestionRV == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as searchWrapper, matching the
      // constructor's parameter order.
      return new ViewSearchBarBinding((CardView) rootView, clear, editTextSearch, imageSearch,
          progressBar1, searchBarParent, searchWrapper, suggestionRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, if suggestionRV is absent after the earlier
    // lookups succeed, id holds R.id.suggestionRV and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
