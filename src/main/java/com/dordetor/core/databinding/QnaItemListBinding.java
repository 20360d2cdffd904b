/*
 * Binds the qna_item_list layout. bind resolves twenty-one children by ID under a RelativeLayout
 * root: every ID that the qna_item binding checks, plus eight more for second images, image
 * wrappers and a product area. inflate produces the tree and bind validates it, and an instance is
 * built only after every lookup has returned a view. Each child is found independently, so the
 * binding guarantees that the IDs exist but not how the views are nested. A missing child ends
 * binding with a NullPointerException naming the first ID not found.
 */
package com.dordetor.core.databinding;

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

import com.dordetor.core.R;

public final class QnaItemListBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView CardView1;

  @NonNull
  public final TextView aDate;

  @NonNull
  public final ImageView aImage;

  /**
   * Looked up on its own, like aImage; bind does not check that either image sits inside its
   * wrapper.
   */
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

  /**
   * Resolved like every other child, so a layout without this ID cannot be bound even if a caller
   * never uses it.
   */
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
   * Takes all twenty-one resolved views in the order bind found them. It is private, so the only
   * instances are those whose references bind has verified as non-null.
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

  /**
   * With no parent, the root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static QnaItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, so it returns the layout root rather than
   * parent. Attachment happens afterwards with addView, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static QnaItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qna_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout. The lookup order fixes which ID is reported: if
   * aImage2 and qImage2 are both missing, aImage2 is named because it is checked first.
   */
  @NonNull
  public static QnaItemListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The labeled block lets each failed lookup skip the constructor and fall through to the error
    // code, with id holding the last ID tried.
    missingId: {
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

      // Wrappers are separate lookups; finding aImageWrapper says nothing about whether aImage was
      // inflated inside it.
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

      // Framework IDs from android.R rather than the app's R, so a missing child here is reported
      // as android:id/text1 or android:id/text2.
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

      // Reached only when all lookups succeeded. The cast throws ClassCastException unless the
      // root is a RelativeLayout.
      return new QnaItemListBinding((RelativeLayout) rootView, CardView1, aDate, aImage, aImage2,
          aImageWrapper, aImageWrapper2, answerWrapper, buyer, productTitle, productWrapper, qDate,
          qImage, qImage2, qImageWrapper, qImageWrapper2, questionWrapper, reply, seller, separator,
          text1, text2);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
