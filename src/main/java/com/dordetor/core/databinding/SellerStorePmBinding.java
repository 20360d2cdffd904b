/*
 * Holds typed references to the views of the seller_store_pm layout: the root LinearLayout plus
 * seventeen children found by id. inflate builds the view tree and hands its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. bind looks the children up one at
 * a time in a fixed order and either returns a fully populated object or throws, so every field of
 * a returned instance is set. The fields are final, so a binding stays tied to the tree it was
 * made from.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class SellerStorePmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualFeedback;

  @NonNull
  public final TextView chatResponse;

  @NonNull
  public final LinearLayout chatResponseLayout;

  @NonNull
  public final LinearLayout feedbackResponse;

  @NonNull
  public final TextView qnaResponse;

  @NonNull
  public final LinearLayout qnaResponseLayout;

  @NonNull
  public final TextView ratingPercentage;

  /**
   * bind requires the view with this id to be a BezelImageView; a view of another type fails the
   * cast there.
   */
  @NonNull
  public final BezelImageView sellerCircle;

  @NonNull
  public final LinearLayout sellerFollowButton;

  @NonNull
  public final TextView sellerFollowText;

  @NonNull
  public final BezelImageView sellerImageIcon;

  @NonNull
  public final TextView sellerStoreTV;

  @NonNull
  public final TextView sellerTextIcon;

  @NonNull
  public final ImageView staricon;

  /**
   * This is the same object as rootView, exposed a second time under this name; it has no id
   * lookup of its own.
   */
  @NonNull
  public final LinearLayout storeWrapper;

  @NonNull
  public final TextView storeinfo;

  @NonNull
  public final TextView totalFollower;

  @NonNull
  public final TextView totalProduct;

  /**
   * Parameters are matched to fields by position, and bind passes them in this same order; many
   * share a type, so a swap on one side alone would still compile but wire the wrong view into a
   * field.
   */
  private SellerStorePmBinding(@NonNull LinearLayout rootView, @NonNull TextView actualFeedback,
      @NonNull TextView chatResponse, @NonNull LinearLayout chatResponseLayout,
      @NonNull LinearLayout feedbackResponse, @NonNull TextView qnaResponse,
      @NonNull LinearLayout qnaResponseLayout, @NonNull TextView ratingPercentage,
      @NonNull BezelImageView sellerCircle, @NonNull LinearLayout sellerFollowButton,
      @NonNull TextView sellerFollowText, @NonNull BezelImageView sellerImageIcon,
      @NonNull TextView sellerStoreTV, @NonNull TextView sellerTextIcon, @NonNull ImageView staricon,
      @NonNull LinearLayout storeWrapper, @NonNull TextView storeinfo,
      @NonNull TextView totalFollower, @NonNull TextView totalProduct) {
    this.rootView = rootView;
    this.actualFeedback = actualFeedback;
    this.chatResponse = chatResponse;
    this.chatResponseLayout = chatResponseLayout;
    this.feedbackResponse = feedbackResponse;
    this.qnaResponse = qnaResponse;
    this.qnaResponseLayout = qnaResponseLayout;
    this.ratingPercentage = ratingPercentage;
    this.sellerCircle = sellerCircle;
    this.sellerFollowButton = sellerFollowButton;
    this.sellerFollowText = sellerFollowText;
    this.sellerImageIcon = sellerImageIcon;
    this.sellerStoreTV = sellerStoreTV;
    this.sellerTextIcon = sellerTextIcon;
    this.staricon = staricon;
    this.storeWrapper = storeWrapper;
    this.storeinfo = storeinfo;
    this.totalFollower = totalFollower;
    this.totalProduct = totalProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerStorePmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, LayoutInflater builds no layout params for the root and leaves
    // it detached for the caller to add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerStorePmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params suited to parent
    // without adding it; the addView below then attaches it, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.seller_store_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerStorePmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the view that was not
    // found; for example, if seller_follow_text is absent, the first nine lookups succeed, id
    // equals R.id.seller_follow_text at the break, and the later lookups never run.
    missingId: {
      id = R.id.actual_feedback;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id; the assignment casts to TextView, so a view of another type with this id
      // throws ClassCastException instead of breaking out.
      TextView actualFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actualFeedback == null) {
        break missingId;
      }

      id = R.id.chat_response;
      TextView chatResponse = ViewBindings.findChildViewById(rootView, id);
      if (chatResponse == null) {
        break missingId;
      }

      id = R.id.chat_response_layout;
      LinearLayout chatResponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatResponseLayout == null) {
        break missingId;
      }

      id = R.id.feedback_response;
      LinearLayout feedbackResponse = ViewBindings.findChildViewById(rootView, id);
      if (feedbackResponse == null) {
        break missingId;
      }

      id = R.id.qna_response;
      TextView qnaResponse = ViewBindings.findChildViewById(rootView, id);
      if (qnaResponse == null) {
        break missingId;
      }

      id = R.id.qna_response_layout;
      LinearLayout qnaResponseLayout = ViewBindings.findChildViewById(rootView, id);
      if (qnaResponseLayout == null) {
        break missingId;
      }

      id = R.id.rating_percentage;
      TextView ratingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ratingPercentage == null) {
        break missingId;
      }

      id = R.id.seller_circle;
      BezelImageView sellerCircle = ViewBindings.findChildViewById(rootView, id);
      if (sellerCircle == null) {
        break missingId;
      }

      id = R.id.seller_follow_button;
      LinearLayout sellerFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerFollowButton == null) {
        break missingId;
      }

      id = R.id.seller_follow_text;
      TextView sellerFollowText = ViewBindings.findChildViewById(rootView, id);
      if (sellerFollowText == null) {
        break missingId;
      }

      id = R.id.seller_image_icon;
      BezelImageView sellerImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerImageIcon == null) {
        break missingId;
      }

      id = R.id.sellerStoreTV;
      TextView sellerStoreTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreTV == null) {
        break missingId;
      }

      id = R.id.seller_text_icon;
      TextView sellerTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerTextIcon == null) {
        break missingId;
      }

      id = R.id.staricon;
      ImageView staricon = ViewBindings.findChildViewById(rootView, id);
      if (staricon == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this step cannot break out; the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout storeWrapper = (LinearLayout) rootView;

      id = R.id.storeinfo;
      TextView storeinfo = ViewBindings.findChildViewById(rootView, id);
      if (storeinfo == null) {
        break missingId;
      }

      id = R.id.totalFollower;
      TextView totalFollower = ViewBindings.findChildViewById(rootView, id);
      if (totalFollower == null) {
        break missingId;
      }

      id = R.id.total_product;
      TextView totalProduct = ViewBindings.findChildViewById(rootView, id);
      if (totalProduct == null) {
        break missingId;
      }

      // This is reached only when all seventeen lookups found a view, so the constructor never
      // receives null.
      return new SellerStorePmBinding((LinearLayout) rootView, actualFeedback, chatResponse,
          chatResponseLayout, feedbackResponse, qnaResponse, qnaResponseLayout, ratingPercentage,
          sellerCircle, sellerFollowButton, sellerFollowText, sellerImageIcon, sellerStoreTV,
          sellerTextIcon, staricon, storeWrapper, storeinfo, totalFollower, totalProduct);
    }
    // id holds the last lookup that was attempted, which is the one that returned null.
    // getResourceName turns it into a "package:type/entry" string, such as
    // "com.dordetor.core:id/staricon".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract: it either returns a complete binding or fails with
    // a message that names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
