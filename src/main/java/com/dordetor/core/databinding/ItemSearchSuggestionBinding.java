/*
 * Gives typed access to the views of the search-suggestion layout so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which looks up all six required child ids under the
 * root and either builds the binding or throws naming the first one not found. The fields are set
 * once in the constructor and never change after that.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ItemSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout iconParent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout titleWrapper;

  @NonNull
  public final TextView txtSearchSubtitle;

  @NonNull
  public final TextView txtSearchTitle;

  private ItemSearchSuggestionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout iconParent,
      @NonNull ImageView imgIcon, @NonNull View separator, @NonNull LinearLayout titleWrapper,
      @NonNull TextView txtSearchSubtitle, @NonNull TextView txtSearchTitle) {
    this.rootView = rootView;
    this.iconParent = iconParent;
    this.imgIcon = imgIcon;
    this.separator = separator;
    this.titleWrapper = titleWrapper;
    this.txtSearchSubtitle = txtSearchSubtitle;
    this.txtSearchTitle = txtSearchTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so the code
    // after it runs only on failure: if img_icon is absent, icon_parent was already found, id is
    // R.id.img_icon and the message names img_icon.
    missingId: {
      id = R.id.icon_parent;
      LinearLayout iconParent = ViewBindings.findChildViewById(rootView, id);
      if (iconParent == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.txt_search_subtitle;
      TextView txtSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_search_title;
      TextView txtSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root makes it throw
      // ClassCastException.
      return new ItemSearchSuggestionBinding((FrameLayout) rootView, iconParent, imgIcon, separator,
          titleWrapper, txtSearchSubtitle, txtSearchTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
