/*
 * inflate creates the layout and passes its root to bind, which must find both children before it
 * builds the binding. The first child that is absent ends in a NullPointerException naming its id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Binding for adapter_my_dordetor_recent_view_box: a FrameLayout root holding the required children
 * card_view and text.
 */
public final class AdapterMyDordetorRecentViewBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView text;

  private AdapterMyDordetorRecentViewBoxBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView text) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyDordetorRecentViewBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyDordetorRecentViewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent is honoured by addView below rather than by the inflater, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.adapter_my_dordetor_recent_view_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyDordetorRecentViewBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      // card_view is checked before text, so when both are missing only card_view is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both children were found. The cast requires a FrameLayout root and throws
      // ClassCastException otherwise.
      return new AdapterMyDordetorRecentViewBoxBinding((FrameLayout) rootView, cardView, text);
    }
    // getResourceName maps the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
