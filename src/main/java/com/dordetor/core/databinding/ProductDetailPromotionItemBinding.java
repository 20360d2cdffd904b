/*
 * Inflates the promotion item layout and keeps typed references to its button, card wrapper and
 * four text views under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up each child by resource ID in a fixed order and builds the holder only when all six are found.
 * If any is missing, bind throws and names the first ID that was not found. Every reference is
 * final once built, so callers read the views straight from the fields and use getRoot to place
 * the layout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductDetailPromotionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardWrapper;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView exp;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ProductDetailPromotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull CardView cardWrapper, @NonNull TextView code,
      @NonNull TextView desc, @NonNull TextView exp, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.cardWrapper = cardWrapper;
    this.code = code;
    this.desc = desc;
    this.exp = exp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, so the root
    // keeps only what the layout file itself declares until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailPromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // left to addView below, so bind always receives the layout's own root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_detail_promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailPromotionItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // Each step assigns id before its search, so after a break id still holds the ID that failed.
    // For example, if card_wrapper is absent, the message names card_wrapper, not button.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the views below rootView, skipping rootView itself, and returns
      // null when no match exists.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_wrapper;
      CardView cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after all six children were found.
      return new ProductDetailPromotionItemBinding((ConstraintLayout) rootView, button, cardWrapper,
          code, desc, exp, title);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
