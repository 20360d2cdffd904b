/*
 * Binds the desc_main layout by inflating it or by taking an already inflated view tree, then
 * looking up each required child by id and holding it in a public final field for callers to use
 * directly. Both inflate overloads route through bind, so every binding passes the same lookups
 * however it is made. bind either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find. The binding only holds references to the views and does
 * not change them.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class DescMainBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind fills it with the view it was given, cast
   * to LinearLayout, so the same object also sits in desc.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView condTxt;

  @NonNull
  public final TextView condition;

  /**
   * Not a looked-up child: bind assigns the root view itself here, so desc and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final LinearLayout descriptionLinearLayout;

  @NonNull
  public final TextView itemAt;

  @NonNull
  public final TextView itemAtTxt;

  @NonNull
  public final TextView productDescriptionButton;

  @NonNull
  public final FrameLayout productDescriptionButtonParent;

  @NonNull
  public final TextView productDescriptionEnlarge;

  @NonNull
  public final LinearLayout productDescriptionEnlargeParent;

  @NonNull
  public final TextView productDescriptionTV;

  @NonNull
  public final WebView productDetailWebView;

  @NonNull
  public final ImageView questionIV2;

  @NonNull
  public final TextView txtDescViewMore;

  @NonNull
  public final LinearLayout webviewContainer;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView weightTxt;

  @NonNull
  public final LinearLayout weightWrapper;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing.
   */
  private DescMainBinding(@NonNull LinearLayout rootView, @NonNull TextView condTxt,
      @NonNull TextView condition, @NonNull LinearLayout desc,
      @NonNull LinearLayout descriptionLinearLayout, @NonNull TextView itemAt,
      @NonNull TextView itemAtTxt, @NonNull TextView productDescriptionButton,
      @NonNull FrameLayout productDescriptionButtonParent,
      @NonNull TextView productDescriptionEnlarge,
      @NonNull LinearLayout productDescriptionEnlargeParent,
      @NonNull TextView productDescriptionTV, @NonNull WebView productDetailWebView,
      @NonNull ImageView questionIV2, @NonNull TextView txtDescViewMore,
      @NonNull LinearLayout webviewContainer, @NonNull TextView weight, @NonNull TextView weightTxt,
      @NonNull LinearLayout weightWrapper) {
    this.rootView = rootView;
    this.condTxt = condTxt;
    this.condition = condition;
    this.desc = desc;
    this.descriptionLinearLayout = descriptionLinearLayout;
    this.itemAt = itemAt;
    this.itemAtTxt = itemAtTxt;
    this.productDescriptionButton = productDescriptionButton;
    this.productDescriptionButtonParent = productDescriptionButtonParent;
    this.productDescriptionEnlarge = productDescriptionEnlarge;
    this.productDescriptionEnlargeParent = productDescriptionEnlargeParent;
    this.productDescriptionTV = productDescriptionTV;
    this.productDetailWebView = productDetailWebView;
    this.questionIV2 = questionIV2;
    this.txtDescViewMore = txtDescViewMore;
    this.webviewContainer = webviewContainer;
    this.weight = weight;
    this.weightTxt = weightTxt;
    this.weightWrapper = weightWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root's layout_ attributes have no parent to
   * build layout params from.
   */
  @NonNull
  public static DescMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, while parent still lets it build layout params
    // for the root; attaching is then done by hand, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.desc_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding; rootView must be a LinearLayout, since it is cast
   * without a check, and must contain every id looked up below.
   */
  @NonNull
  public static DescMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported.
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed; with
    // condTxt and weight both missing, the message names condTxt only.
    missingId: {
      id = R.id.condTxt;
      TextView condTxt = ViewBindings.findChildViewById(rootView, id);
      if (condTxt == null) {
        break missingId;
      }

      id = R.id.condition;
      TextView condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      // No lookup and no null check here: desc is the root itself, so a layout whose root is not a
      // LinearLayout fails at this cast with a ClassCastException rather than with the
      // missing-view message.
      LinearLayout desc = (LinearLayout) rootView;

      id = R.id.description_linear_layout;
      LinearLayout descriptionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLinearLayout == null) {
        break missingId;
      }

      id = R.id.itemAt;
      TextView itemAt = ViewBindings.findChildViewById(rootView, id);
      if (itemAt == null) {
        break missingId;
      }

      id = R.id.itemAtTxt;
      TextView itemAtTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemAtTxt == null) {
        break missingId;
      }

      id = R.id.product_description_button;
      TextView productDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionButton == null) {
        break missingId;
      }

      id = R.id.product_description_button_parent;
      FrameLayout productDescriptionButtonParent = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionButtonParent == null) {
        break missingId;
      }

      id = R.id.product_description_enlarge;
      TextView productDescriptionEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionEnlarge == null) {
        break missingId;
      }

      id = R.id.product_description_enlarge_parent;
      LinearLayout productDescriptionEnlargeParent = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionEnlargeParent == null) {
        break missingId;
      }

      id = R.id.product_description_TV;
      TextView productDescriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionTV == null) {
        break missingId;
      }

      id = R.id.product_detail_web_view;
      WebView productDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailWebView == null) {
        break missingId;
      }

      id = R.id.questionIV2;
      ImageView questionIV2 = ViewBindings.findChildViewById(rootView, id);
      if (questionIV2 == null) {
        break missingId;
      }

      id = R.id.txtDescViewMore;
      TextView txtDescViewMore = ViewBindings.findChildViewById(rootView, id);
      if (txtDescViewMore == null) {
        break missingId;
      }

      id = R.id.webview_container;
      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightTxt;
      TextView weightTxt = ViewBindings.findChildViewById(rootView, id);
      if (weightTxt == null) {
        break missingId;
      }

      id = R.id.weightWrapper;
      LinearLayout weightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (weightWrapper == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all fields of the new binding are
      // non-null.
      return new DescMainBinding((LinearLayout) rootView, condTxt, condition, desc,
          descriptionLinearLayout, itemAt, itemAtTxt, productDescriptionButton,
          productDescriptionButtonParent, productDescriptionEnlarge, productDescriptionEnlargeParent,
          productDescriptionTV, productDetailWebView, questionIV2, txtDescViewMore, webviewContainer,
          weight, weightTxt, weightWrapper);
    }
    // Runs only after a break; getResourceName turns the failing numeric id into a readable name
    // of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
