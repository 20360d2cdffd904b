/*
 * Gives typed access to the chatbubbleproduct layout: the root LinearLayout plus thirteen child
 * views, each found once by id so callers need no findViewById calls. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up every child in a fixed order and calls the
 * private constructor only after all of them are found. So an instance exists only for a complete
 * layout, and a layout lacking any of the thirteen views makes bind throw instead of returning a
 * partly filled binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Every field is final and set once, so the references stay tied to one inflated tree; inflating
 * again yields a separate binding rather than updating this one.
 */
public final class ChatbubbleproductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mStatus;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView normalPriceTxt;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final LinearLayout productLayout;

  /**
   * Arguments are positional and several share a type, so a swapped pair of TextViews or
   * LinearLayouts would compile yet point fields at the wrong views; the order must match the call
   * at the end of bind.
   */
  private ChatbubbleproductBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bubbleLayout,
      @NonNull LinearLayout bubbleLayoutParent, @NonNull CheckBox checkBox,
      @NonNull TextView datetime, @NonNull ImageView imageView, @NonNull TextView mStatus,
      @NonNull TextView mTime, @NonNull TextView messageText, @NonNull TextView normalPriceTxt,
      @NonNull ImageView pImg, @NonNull TextView pPriceTxt, @NonNull TextView pTitleTxt,
      @NonNull LinearLayout productLayout) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.checkBox = checkBox;
    this.datetime = datetime;
    this.imageView = imageView;
    this.mStatus = mStatus;
    this.mTime = mTime;
    this.messageText = messageText;
    this.normalPriceTxt = normalPriceTxt;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pTitleTxt = pTitleTxt;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes get no container to resolve against and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static ChatbubbleproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself, so the parent still supplies layout
   * params while the returned root is the layout's own root, not the parent. A true flag needs a
   * non-null parent because addView is called on it.
   */
  @NonNull
  public static ChatbubbleproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatbubbleproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout holding all thirteen ids; any other root type fails at
   * the cast in the return.
   */
  @NonNull
  public static ChatbubbleproductBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, a missing
    // checkBox leaves id at R.id.checkBox and skips every later lookup and the return.
    missingId: {
      id = R.id.bubble_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      LinearLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_layout_parent;
      LinearLayout bubbleLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayoutParent == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mStatus;
      TextView mStatus = ViewBindings.findChildViewById(rootView, id);
      if (mStatus == null) {
        break missingId;
      }

      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.normalPrice_txt;
      TextView normalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceTxt == null) {
        break missingId;
      }

      id = R.id.pImg;
      ImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      id = R.id.pPrice_txt;
      TextView pPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTxt == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      id = R.id.productLayout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      return new ChatbubbleproductBinding((LinearLayout) rootView, bubbleLayout,
          bubbleLayoutParent, checkBox, datetime, imageView, mStatus, mTime, messageText,
          normalPriceTxt, pImg, pPriceTxt, pTitleTxt, productLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
