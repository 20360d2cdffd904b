/*
 * Wraps one inflated qna_item_list layout and holds direct references to its required child views,
 * so callers read fields instead of repeating id lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind finds every required child by id, stops at the first one
 * missing and throws; otherwise it builds the binding with all twenty-one references. The binding
 * keeps no state beyond these final fields, so each call to inflate or bind yields a separate
 * instance tied to its own root.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.buyer.R;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private;
 * once built, every field points into the same view tree returned by getRoot.
 */
public final class QnaItemListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which overrides with the concrete RelativeLayout
   * type rather than plain View, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardView1;

  @NonNull
  public final TextView aDate;

  @NonNull
  public final ImageView aImage;

  @NonNull
  public final ImageView aImage2;

  @NonNull
  public final FrameLayout aImageWrapper;

  @NonNull
  public final FrameLayout aImageWrapper2;

  @NonNull
  public final RelativeLayout answerWrapper;

  @NonNull
  public final TextView buyer;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final FrameLayout productWrapper;

  @NonNull
  public final TextView qDate;

  @NonNull
  public final ImageView qImage;

  @NonNull
  public final ImageView qImage2;

  @NonNull
  public final FrameLayout qImageWrapper;

  @NonNull
  public final FrameLayout qImageWrapper2;

  @NonNull
  public final RelativeLayout questionWrapper;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView seller;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Only stores the references it receives; bind has already checked each one for null, so the
   * constructor does no checking of its own.
   */
  private QnaItemListBinding(@NonNull RelativeLayout rootView, @NonNull CardView CardView1,
      @NonNull TextView aDate, @NonNull ImageView aImage, @NonNull ImageView aImage2,
      @NonNull FrameLayout aImageWrapper, @NonNull FrameLayout aImageWrapper2,
      @NonNull RelativeLayout answerWrapper, @NonNull TextView buyer,
      @NonNull TextView productTitle, @NonNull FrameLayout productWrapper, @NonNull TextView qDate,
      @NonNull ImageView qImage, @NonNull ImageView qImage2, @NonNull FrameLayout qImageWrapper,
      @NonNull FrameLayout qImageWrapper2, @NonNull RelativeLayout questionWrapper,
      @NonNull TextView reply, @NonNull TextView seller, @NonNull View separator,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.CardView1 = CardView1;
    this.aDate = aDate;
    this.aImage = aImage;
    this.aImage2 = aImage2;
    this.aImageWrapper = aImageWrapper;
    this.aImageWrapper2 = aImageWrapper2;
    this.answerWrapper = answerWrapper;
    this.buyer = buyer;
    this.productTitle = productTitle;
    this.productWrapper = productWrapper;
    this.qDate = qDate;
    this.qImage = qImage;
    this.qImage2 = qImage2;
    this.qImageWrapper = qImageWrapper;
    this.qImageWrapper2 = qImageWrapper2;
    this.questionWrapper = questionWrapper;
    this.reply = reply;
    this.seller = seller;
    this.separator = separator;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnaItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so no container supplies layout parameters for the
    // root and the caller must add the view wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: a given parent still
    // supplies layout parameters for the root, and adding the view explicitly below keeps the
    // returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.qna_item_list, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so attaching requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere and checks for the required children in a fixed order; with
   * aDate and buyer both absent, aDate is the one reported because it is checked first.
   */
  @NonNull
  public static QnaItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup goes through ViewBindings.findChildViewById, which searches below rootView, so
      // these ids must belong to descendants rather than to the root itself.
      id = R.id.CardView_1;
      CardView CardView1 = ViewBindings.findChildViewById(rootView, id);
      if (CardView1 == null) {
        break missingId;
      }

      id = R.id.aDate;
      TextView aDate = ViewBindings.findChildViewById(rootView, id);
      if (aDate == null) {
        break missingId;
      }

      id = R.id.aImage;
      ImageView aImage = ViewBindings.findChildViewById(rootView, id);
      if (aImage == null) {
        break missingId;
      }

      id = R.id.aImage2;
      ImageView aImage2 = ViewBindings.findChildViewById(rootView, id);
      if (aImage2 == null) {
        break missingId;
      }

      id = R.id.aImageWrapper;
      FrameLayout aImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (aImageWrapper == null) {
        break missingId;
      }

      id = R.id.aImageWrapper2;
      FrameLayout aImageWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (aImageWrapper2 == null) {
        break missingId;
      }

      id = R.id.answerWrapper;
      RelativeLayout answerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (answerWrapper == null) {
        break missingId;
      }

      id = R.id.buyer;
      TextView buyer = ViewBindings.findChildViewById(rootView, id);
      if (buyer == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.productWrapper;
      FrameLayout productWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productWrapper == null) {
        break missingId;
      }

      id = R.id.qDate;
      TextView qDate = ViewBindings.findChildViewById(rootView, id);
      if (qDate == null) {
        break missingId;
      }

      id = R.id.qImage;
      ImageView qImage = ViewBindings.findChildViewById(rootView, id);
      if (qImage == null) {
        break missingId;
      }

      id = R.id.qImage2;
      ImageView qImage2 = ViewBindings.findChildViewById(rootView, id);
      if (qImage2 == null) {
        break missingId;
      }

      id = R.id.qImageWrapper;
      FrameLayout qImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qImageWrapper == null) {
        break missingId;
      }

      id = R.id.qImageWrapper2;
      FrameLayout qImageWrapper2 = ViewBindings.findChildViewById(rootView, id);
      if (qImageWrapper2 == null) {
        break missingId;
      }

      id = R.id.questionWrapper;
      RelativeLayout questionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (questionWrapper == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.seller;
      TextView seller = ViewBindings.findChildViewById(rootView, id);
      if (seller == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // These two ids come from the platform's android.R rather than the app's R, so the layout
      // must declare them with the android: prefix for the lookups to succeed.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type makes
      // this throw ClassCastException after all the child lookups have passed.
      return new QnaItemListBinding((RelativeLayout) rootView, CardView1, aDate, aImage, aImage2,
          aImageWrapper, aImageWrapper2, answerWrapper, buyer, productTitle, productWrapper, qDate,
          qImage, qImage2, qImageWrapper, qImageWrapper2, questionWrapper, reply, seller, separator,
          text1, text2);
    }
    // Turns the numeric id into its resource name so the message names the view, in the form
    // package:id/entry, for example com.dordetor.buyer:id/aDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind for every caller,
    // including both inflate overloads that return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
