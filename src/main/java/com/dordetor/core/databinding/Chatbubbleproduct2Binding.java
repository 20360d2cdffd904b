/*
 * Binds a LinearLayout root with eighteen descendant views, among them an EmojiconTextView for
 * message_text, and exposes each as a final non-null field. bind resolves them one by one, in the
 * same order as the constructor's parameters. The first absent id aborts the whole bind with a
 * NullPointerException naming it, so no partially filled binding is ever built. The inflate
 * overloads only create and optionally attach the root; all lookups happen in bind, which can also
 * be called directly on a view already inflated from this layout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.rockerhieu.emojicon.EmojiconTextView;

public final class Chatbubbleproduct2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * A FrameLayout in this binding, whereas ChatbubbleBinding's bubbleLayout is a LinearLayout, so
   * code shared across the two must not assume one type.
   */
  @NonNull
  public final FrameLayout bubbleLayout;

  /**
   * Unlike ChatbubbleBinding, bubbleLayoutParent here is a descendant found by id, not the root,
   * so the layout must give a child the bubble_layout_parent id.
   */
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

  /**
   * Typed as EmojiconTextView, so the view with id message_text must be of that class or a
   * subclass.
   */
  @NonNull
  public final EmojiconTextView messageText;

  @NonNull
  public final TextView normalPriceTxt;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final LinearLayout productLayout;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private Chatbubbleproduct2Binding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull FrameLayout bubbleLayout, @NonNull LinearLayout bubbleLayoutParent,
      @NonNull CheckBox checkBox, @NonNull TextView datetime, @NonNull ImageView imageView,
      @NonNull TextView mStatus, @NonNull TextView mTime, @NonNull EmojiconTextView messageText,
      @NonNull TextView normalPriceTxt, @NonNull TextView orderDate, @NonNull TextView orderId,
      @NonNull LinearLayout orderLayout, @NonNull TextView orderTotal, @NonNull ImageView pImg,
      @NonNull TextView pPriceTxt, @NonNull TextView pTitleTxt,
      @NonNull LinearLayout productLayout) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.bubbleLayout = bubbleLayout;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.checkBox = checkBox;
    this.datetime = datetime;
    this.imageView = imageView;
    this.mStatus = mStatus;
    this.mTime = mTime;
    this.messageText = messageText;
    this.normalPriceTxt = normalPriceTxt;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderLayout = orderLayout;
    this.orderTotal = orderTotal;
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

  @NonNull
  public static Chatbubbleproduct2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the hierarchy with no parent, so the root has no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Chatbubbleproduct2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; attaching through inflate
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.chatbubbleproduct2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Chatbubbleproduct2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow a fixed order, so the reported id is the earliest missing one: with both
      // checkBox and pImg absent, the message names checkBox.
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      FrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // Searched below the root, so the root's own id can never satisfy this lookup.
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
      // findChildViewById returns its result through a generic cast, so a view with this id that
      // is not an EmojiconTextView raises ClassCastException at this assignment instead of the
      // missing-view exception.
      EmojiconTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.normalPrice_txt;
      TextView normalPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (normalPriceTxt == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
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

      // Reached only after all eighteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new Chatbubbleproduct2Binding((LinearLayout) rootView, btnBuy, bubbleLayout,
          bubbleLayoutParent, checkBox, datetime, imageView, mStatus, mTime, messageText,
          normalPriceTxt, orderDate, orderId, orderLayout, orderTotal, pImg, pPriceTxt, pTitleTxt,
          productLayout);
    }
    // getResourceName turns the numeric id into a readable resource name; for example, if only
    // productLayout is absent, the message ends with that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
