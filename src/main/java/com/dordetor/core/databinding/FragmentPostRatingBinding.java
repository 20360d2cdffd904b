/*
 * Wraps the fragment_post_rating layout, whose root is a ScrollView, in an object holding typed,
 * final references to the child views it looks up. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree without attaching it, adds it to the parent
 * only on request, then hands the root to bind. bind resolves every child id in a fixed order and
 * either returns a binding with all fields set or throws NullPointerException naming the first id
 * it could not find. No binding object ever exists with a null field, and the class keeps no state
 * beyond these view references.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public field is final and points at one view of the inflated tree for the lifetime of the
 * binding.
 */
public final class FragmentPostRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands callers the
   * ScrollView type rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are sorted by name, and the constructor parameters and the lookups in bind follow the
   * same order. When several views are absent, the one reported is the first in this alphabetical
   * order. For example, if both countTV and tradeYes are missing, the exception names count TV's
   * id.
   */
  @NonNull
  public final LinearLayout commentOptions;

  @NonNull
  public final ImageView commentsCircle;

  @NonNull
  public final LinearLayout commentsLayout;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final RadioButton deliveryAverage;

  @NonNull
  public final ImageView deliveryCircle;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final RadioButton deliveryNo;

  @NonNull
  public final LinearLayout deliveryOptions;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final RadioButton deliveryYes;

  /**
   * Read in bind as a CardView. The lookup's generic result is cast at the assignment, so a view
   * of another class under edittextWrap fails with ClassCastException rather than a null check.
   */
  @NonNull
  public final CardView edittextWrap;

  @NonNull
  public final LinearLayout listingAccurateLayout;

  @NonNull
  public final RadioButton listingAverage;

  @NonNull
  public final ImageView listingCircle;

  @NonNull
  public final RadioButton listingNo;

  @NonNull
  public final LinearLayout listingOptions;

  @NonNull
  public final TextView listingText;

  @NonNull
  public final RadioButton listingYes;

  @NonNull
  public final RadioButton overallAverage;

  @NonNull
  public final ImageView overallCircle;

  @NonNull
  public final LinearLayout overallLayout;

  @NonNull
  public final RadioButton overallNo;

  @NonNull
  public final LinearLayout overallOptions;

  @NonNull
  public final TextView overallText;

  @NonNull
  public final RadioButton overallYes;

  @NonNull
  public final RadioGroup radioDeliveryOnTime;

  @NonNull
  public final RadioGroup radioListingAccurate;

  @NonNull
  public final RadioGroup radioOverallRating;

  @NonNull
  public final RadioGroup radioTradeAgain;

  @NonNull
  public final LinearLayout rateWrapper;

  /**
   * Typed as the library widget EditTextLossFocus, so the view with id ratingET in the layout must
   * be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final EditTextLossFocus ratingET;

  @NonNull
  public final Button reviewButton;

  @NonNull
  public final CardView reviewButtonWrapper;

  @NonNull
  public final LinearLayout reviewWrapper;

  /**
   * Typed as BezelImageView, like sellerImageIcon below. A plain ImageView under this id would
   * fail the cast in bind.
   */
  @NonNull
  public final BezelImageView sellerCircle;

  @NonNull
  public final TextView sellerCommentAnswer;

  @NonNull
  public final TextView sellerDeliveryAnswer;

  /**
   * The field and the id it is read from in bind (seller_delivery_confrim) share this spelling, so
   * renaming one means changing the other and the layout id together.
   */
  @NonNull
  public final TextView sellerDeliveryConfrim;

  @NonNull
  public final TextView sellerDeliveryOnTime;

  @NonNull
  public final BezelImageView sellerImageIcon;

  @NonNull
  public final TextView sellerListingAccurate;

  @NonNull
  public final TextView sellerListingAnswer;

  @NonNull
  public final TextView sellerListingConfirm;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final TextView sellerOverallAnswer;

  /**
   * A second Button alongside reviewButton. Both are bound independently, and a caller wires each
   * one's listener separately.
   */
  @NonNull
  public final Button sellerPostReviewButton;

  @NonNull
  public final TextView sellerTextIcon;

  @NonNull
  public final TextView sellerTradeAgain;

  @NonNull
  public final TextView sellerTradeAnswer;

  @NonNull
  public final TextView sellerTradeConfirm;

  /**
   * The layout and its options row are separate fields, so code can show or hide the whole trade
   * section, or only its options, without touching the other.
   */
  @NonNull
  public final LinearLayout tradeAgainLayout;

  @NonNull
  public final LinearLayout tradeAgainOptions;

  @NonNull
  public final RadioButton tradeAverage;

  @NonNull
  public final ImageView tradeCircle;

  @NonNull
  public final RadioButton tradeNo;

  @NonNull
  public final TextView tradeText;

  @NonNull
  public final RadioButton tradeYes;

  /**
   * Parameters arrive in the same order as the fields, and bind is the only caller, having checked
   * each value for null. Many neighbouring parameters share a type (TextView, RadioButton,
   * LinearLayout), so swapping two arguments in bind would still compile but wire the wrong views
   * into the fields.
   */
  private FragmentPostRatingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout commentOptions, @NonNull ImageView commentsCircle,
      @NonNull LinearLayout commentsLayout, @NonNull TextView commentsText,
      @NonNull TextView countTV, @NonNull RadioButton deliveryAverage,
      @NonNull ImageView deliveryCircle, @NonNull LinearLayout deliveryLayout,
      @NonNull RadioButton deliveryNo, @NonNull LinearLayout deliveryOptions,
      @NonNull TextView deliveryText, @NonNull RadioButton deliveryYes,
      @NonNull CardView edittextWrap, @NonNull LinearLayout listingAccurateLayout,
      @NonNull RadioButton listingAverage, @NonNull ImageView listingCircle,
      @NonNull RadioButton listingNo, @NonNull LinearLayout listingOptions,
      @NonNull TextView listingText, @NonNull RadioButton listingYes,
      @NonNull RadioButton overallAverage, @NonNull ImageView overallCircle,
      @NonNull LinearLayout overallLayout, @NonNull RadioButton overallNo,
      @NonNull LinearLayout overallOptions, @NonNull TextView overallText,
      @NonNull RadioButton overallYes, @NonNull RadioGroup radioDeliveryOnTime,
      @NonNull RadioGroup radioListingAccurate, @NonNull RadioGroup radioOverallRating,
      @NonNull RadioGroup radioTradeAgain, @NonNull LinearLayout rateWrapper,
      @NonNull EditTextLossFocus ratingET, @NonNull Button reviewButton,
      @NonNull CardView reviewButtonWrapper, @NonNull LinearLayout reviewWrapper,
      @NonNull BezelImageView sellerCircle, @NonNull TextView sellerCommentAnswer,
      @NonNull TextView sellerDeliveryAnswer, @NonNull TextView sellerDeliveryConfrim,
      @NonNull TextView sellerDeliveryOnTime, @NonNull BezelImageView sellerImageIcon,
      @NonNull TextView sellerListingAccurate, @NonNull TextView sellerListingAnswer,
      @NonNull TextView sellerListingConfirm, @NonNull TextView sellerName,
      @NonNull TextView sellerOverallAnswer, @NonNull Button sellerPostReviewButton,
      @NonNull TextView sellerTextIcon, @NonNull TextView sellerTradeAgain,
      @NonNull TextView sellerTradeAnswer, @NonNull TextView sellerTradeConfirm,
      @NonNull LinearLayout tradeAgainLayout, @NonNull LinearLayout tradeAgainOptions,
      @NonNull RadioButton tradeAverage, @NonNull ImageView tradeCircle, @NonNull RadioButton tradeNo,
      @NonNull TextView tradeText, @NonNull RadioButton tradeYes) {
    // Plain reference stores with no validation; the views stay owned by the inflated tree, and
    // the binding only points at them.
    this.rootView = rootView;
    this.commentOptions = commentOptions;
    this.commentsCircle = commentsCircle;
    this.commentsLayout = commentsLayout;
    this.commentsText = commentsText;
    this.countTV = countTV;
    this.deliveryAverage = deliveryAverage;
    this.deliveryCircle = deliveryCircle;
    this.deliveryLayout = deliveryLayout;
    this.deliveryNo = deliveryNo;
    this.deliveryOptions = deliveryOptions;
    this.deliveryText = deliveryText;
    this.deliveryYes = deliveryYes;
    this.edittextWrap = edittextWrap;
    this.listingAccurateLayout = listingAccurateLayout;
    this.listingAverage = listingAverage;
    this.listingCircle = listingCircle;
    this.listingNo = listingNo;
    this.listingOptions = listingOptions;
    this.listingText = listingText;
    this.listingYes = listingYes;
    this.overallAverage = overallAverage;
    this.overallCircle = overallCircle;
    this.overallLayout = overallLayout;
    this.overallNo = overallNo;
    this.overallOptions = overallOptions;
    this.overallText = overallText;
    this.overallYes = overallYes;
    this.radioDeliveryOnTime = radioDeliveryOnTime;
    this.radioListingAccurate = radioListingAccurate;
    this.radioOverallRating = radioOverallRating;
    this.radioTradeAgain = radioTradeAgain;
    this.rateWrapper = rateWrapper;
    this.ratingET = ratingET;
    this.reviewButton = reviewButton;
    this.reviewButtonWrapper = reviewButtonWrapper;
    this.reviewWrapper = reviewWrapper;
    this.sellerCircle = sellerCircle;
    this.sellerCommentAnswer = sellerCommentAnswer;
    this.sellerDeliveryAnswer = sellerDeliveryAnswer;
    this.sellerDeliveryConfrim = sellerDeliveryConfrim;
    this.sellerDeliveryOnTime = sellerDeliveryOnTime;
    this.sellerImageIcon = sellerImageIcon;
    this.sellerListingAccurate = sellerListingAccurate;
    this.sellerListingAnswer = sellerListingAnswer;
    this.sellerListingConfirm = sellerListingConfirm;
    this.sellerName = sellerName;
    this.sellerOverallAnswer = sellerOverallAnswer;
    this.sellerPostReviewButton = sellerPostReviewButton;
    this.sellerTextIcon = sellerTextIcon;
    this.sellerTradeAgain = sellerTradeAgain;
    this.sellerTradeAnswer = sellerTradeAnswer;
    this.sellerTradeConfirm = sellerTradeConfirm;
    this.tradeAgainLayout = tradeAgainLayout;
    this.tradeAgainOptions = tradeAgainOptions;
    this.tradeAverage = tradeAverage;
    this.tradeCircle = tradeCircle;
    this.tradeNo = tradeNo;
    this.tradeText = tradeText;
    this.tradeYes = tradeYes;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ScrollView, so callers can scroll the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root's layout parameters are then
   * not generated from any parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPostRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentPostRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the call returns the inflated root rather than the
    // parent. A non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_post_rating, parent, false);
    // Attaching here, after inflation, keeps the same result as inflater's own attach while still
    // holding the root reference. With a null parent and true, this line throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen on the already attached or detached root; attachment does not change which
    // child views bind finds under it.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id through ViewBindings.findChildViewById and stops
   * at the first id with no matching view. rootView must itself be a ScrollView, because the final
   * construction casts it; any other root gives ClassCastException after every child was found.
   * Each call builds a new binding, so binding the same root twice yields two objects pointing at
   * the same views.
   */
  @NonNull
  public static FragmentPostRatingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight past the return to the throw below,
    // with id still holding that lookup's value.
    missingId: {
      // Worked case: if comment_options and comments_circle are found but comments_layout is not,
      // id is set to R.id.comments_layout, the third check breaks out, and the message names
      // comments_layout.
      id = R.id.comment_options;
      LinearLayout commentOptions = ViewBindings.findChildViewById(rootView, id);
      if (commentOptions == null) {
        break missingId;
      }

      // Each step reassigns id before the lookup, so the value seen after a break is always the id
      // that just failed, never an earlier one.
      id = R.id.comments_circle;
      ImageView commentsCircle = ViewBindings.findChildViewById(rootView, id);
      if (commentsCircle == null) {
        break missingId;
      }

      id = R.id.comments_layout;
      LinearLayout commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.comments_text;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.deliveryAverage;
      RadioButton deliveryAverage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAverage == null) {
        break missingId;
      }

      id = R.id.delivery_circle;
      ImageView deliveryCircle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCircle == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.deliveryNo;
      RadioButton deliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNo == null) {
        break missingId;
      }

      id = R.id.delivery_options;
      LinearLayout deliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptions == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.deliveryYes;
      RadioButton deliveryYes = ViewBindings.findChildViewById(rootView, id);
      if (deliveryYes == null) {
        break missingId;
      }

      id = R.id.edittextWrap;
      // The generic lookup infers CardView from the assignment. A view with this id of another
      // class throws ClassCastException here instead of reaching the null check.
      CardView edittextWrap = ViewBindings.findChildViewById(rootView, id);
      if (edittextWrap == null) {
        break missingId;
      }

      id = R.id.listing_accurate_layout;
      LinearLayout listingAccurateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listingAccurateLayout == null) {
        break missingId;
      }

      id = R.id.listingAverage;
      RadioButton listingAverage = ViewBindings.findChildViewById(rootView, id);
      if (listingAverage == null) {
        break missingId;
      }

      id = R.id.listing_circle;
      ImageView listingCircle = ViewBindings.findChildViewById(rootView, id);
      if (listingCircle == null) {
        break missingId;
      }

      id = R.id.listingNo;
      RadioButton listingNo = ViewBindings.findChildViewById(rootView, id);
      if (listingNo == null) {
        break missingId;
      }

      id = R.id.listing_options;
      LinearLayout listingOptions = ViewBindings.findChildViewById(rootView, id);
      if (listingOptions == null) {
        break missingId;
      }

      id = R.id.listing_text;
      TextView listingText = ViewBindings.findChildViewById(rootView, id);
      if (listingText == null) {
        break missingId;
      }

      id = R.id.listingYes;
      RadioButton listingYes = ViewBindings.findChildViewById(rootView, id);
      if (listingYes == null) {
        break missingId;
      }

      id = R.id.overallAverage;
      RadioButton overallAverage = ViewBindings.findChildViewById(rootView, id);
      if (overallAverage == null) {
        break missingId;
      }

      id = R.id.overall_circle;
      ImageView overallCircle = ViewBindings.findChildViewById(rootView, id);
      if (overallCircle == null) {
        break missingId;
      }

      id = R.id.overall_layout;
      LinearLayout overallLayout = ViewBindings.findChildViewById(rootView, id);
      if (overallLayout == null) {
        break missingId;
      }

      id = R.id.overallNo;
      RadioButton overallNo = ViewBindings.findChildViewById(rootView, id);
      if (overallNo == null) {
        break missingId;
      }

      id = R.id.overall_options;
      LinearLayout overallOptions = ViewBindings.findChildViewById(rootView, id);
      if (overallOptions == null) {
        break missingId;
      }

      id = R.id.overall_text;
      TextView overallText = ViewBindings.findChildViewById(rootView, id);
      if (overallText == null) {
        break missingId;
      }

      id = R.id.overallYes;
      RadioButton overallYes = ViewBindings.findChildViewById(rootView, id);
      if (overallYes == null) {
        break missingId;
      }

      // RadioGroup lookups are checked exactly like the plain views; a group being present does
      // not skip the checks for the RadioButton fields bound earlier.
      id = R.id.radioDeliveryOnTime;
      RadioGroup radioDeliveryOnTime = ViewBindings.findChildViewById(rootView, id);
      if (radioDeliveryOnTime == null) {
        break missingId;
      }

      id = R.id.radioListingAccurate;
      RadioGroup radioListingAccurate = ViewBindings.findChildViewById(rootView, id);
      if (radioListingAccurate == null) {
        break missingId;
      }

      id = R.id.radioOverallRating;
      RadioGroup radioOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (radioOverallRating == null) {
        break missingId;
      }

      id = R.id.radioTradeAgain;
      RadioGroup radioTradeAgain = ViewBindings.findChildViewById(rootView, id);
      if (radioTradeAgain == null) {
        break missingId;
      }

      id = R.id.rate_wrapper;
      LinearLayout rateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rateWrapper == null) {
        break missingId;
      }

      id = R.id.ratingET;
      // Same inferred cast as elsewhere, here to the library class EditTextLossFocus. The layout
      // must declare that widget type for this id.
      EditTextLossFocus ratingET = ViewBindings.findChildViewById(rootView, id);
      if (ratingET == null) {
        break missingId;
      }

      id = R.id.review_button;
      Button reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.review_button_wrapper;
      CardView reviewButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonWrapper == null) {
        break missingId;
      }

      id = R.id.review_wrapper;
      LinearLayout reviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reviewWrapper == null) {
        break missingId;
      }

      id = R.id.seller_circle;
      // BezelImageView lookups rely on the same inferred cast; sellerImageIcon below follows the
      // same rule.
      BezelImageView sellerCircle = ViewBindings.findChildViewById(rootView, id);
      if (sellerCircle == null) {
        break missingId;
      }

      id = R.id.seller_comment_answer;
      TextView sellerCommentAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerCommentAnswer == null) {
        break missingId;
      }

      id = R.id.seller_delivery_answer;
      TextView sellerDeliveryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerDeliveryAnswer == null) {
        break missingId;
      }

      id = R.id.seller_delivery_confrim;
      TextView sellerDeliveryConfrim = ViewBindings.findChildViewById(rootView, id);
      if (sellerDeliveryConfrim == null) {
        break missingId;
      }

      id = R.id.seller_delivery_on_time;
      TextView sellerDeliveryOnTime = ViewBindings.findChildViewById(rootView, id);
      if (sellerDeliveryOnTime == null) {
        break missingId;
      }

      id = R.id.seller_image_icon;
      BezelImageView sellerImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerImageIcon == null) {
        break missingId;
      }

      id = R.id.seller_listing_accurate;
      TextView sellerListingAccurate = ViewBindings.findChildViewById(rootView, id);
      if (sellerListingAccurate == null) {
        break missingId;
      }

      id = R.id.seller_listing_answer;
      TextView sellerListingAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerListingAnswer == null) {
        break missingId;
      }

      id = R.id.seller_listing_confirm;
      TextView sellerListingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sellerListingConfirm == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.seller_overall_answer;
      TextView sellerOverallAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerOverallAnswer == null) {
        break missingId;
      }

      // Looked up separately from review_button. A layout holding only one of the two buttons
      // fails here or at the earlier check.
      id = R.id.seller_post_review_button;
      Button sellerPostReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (sellerPostReviewButton == null) {
        break missingId;
      }

      id = R.id.seller_text_icon;
      TextView sellerTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (sellerTextIcon == null) {
        break missingId;
      }

      id = R.id.seller_trade_again;
      TextView sellerTradeAgain = ViewBindings.findChildViewById(rootView, id);
      if (sellerTradeAgain == null) {
        break missingId;
      }

      id = R.id.seller_trade_answer;
      TextView sellerTradeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (sellerTradeAnswer == null) {
        break missingId;
      }

      id = R.id.seller_trade_confirm;
      TextView sellerTradeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (sellerTradeConfirm == null) {
        break missingId;
      }

      id = R.id.trade_again_layout;
      LinearLayout tradeAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAgainLayout == null) {
        break missingId;
      }

      id = R.id.trade_again_options;
      LinearLayout tradeAgainOptions = ViewBindings.findChildViewById(rootView, id);
      if (tradeAgainOptions == null) {
        break missingId;
      }

      id = R.id.tradeAverage;
      RadioButton tradeAverage = ViewBindings.findChildViewById(rootView, id);
      if (tradeAverage == null) {
        break missingId;
      }

      id = R.id.trade_circle;
      ImageView tradeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tradeCircle == null) {
        break missingId;
      }

      id = R.id.tradeNo;
      RadioButton tradeNo = ViewBindings.findChildViewById(rootView, id);
      if (tradeNo == null) {
        break missingId;
      }

      id = R.id.trade_text;
      TextView tradeText = ViewBindings.findChildViewById(rootView, id);
      if (tradeText == null) {
        break missingId;
      }

      // Last lookup. Passing this check means every local above is non-null, which is what lets
      // the constructor's NonNull annotations hold.
      id = R.id.tradeYes;
      RadioButton tradeYes = ViewBindings.findChildViewById(rootView, id);
      if (tradeYes == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The argument list must stay in the
      // constructor's parameter order, since many adjacent arguments share a type and a swap would
      // not be caught by the compiler.
      return new FragmentPostRatingBinding((ScrollView) rootView, commentOptions, commentsCircle,
          commentsLayout, commentsText, countTV, deliveryAverage, deliveryCircle, deliveryLayout,
          deliveryNo, deliveryOptions, deliveryText, deliveryYes, edittextWrap,
          listingAccurateLayout, listingAverage, listingCircle, listingNo, listingOptions,
          listingText, listingYes, overallAverage, overallCircle, overallLayout, overallNo,
          overallOptions, overallText, overallYes, radioDeliveryOnTime, radioListingAccurate,
          radioOverallRating, radioTradeAgain, rateWrapper, ratingET, reviewButton,
          reviewButtonWrapper, reviewWrapper, sellerCircle, sellerCommentAnswer,
          sellerDeliveryAnswer, sellerDeliveryConfrim, sellerDeliveryOnTime, sellerImageIcon,
          sellerListingAccurate, sellerListingAnswer, sellerListingConfirm, sellerName,
          sellerOverallAnswer, sellerPostReviewButton, sellerTextIcon, sellerTradeAgain,
          sellerTradeAnswer, sellerTradeConfirm, tradeAgainLayout, tradeAgainOptions, tradeAverage,
          tradeCircle, tradeNo, tradeText, tradeYes);
    }
    // Turns the numeric id left by the failed lookup into its resource name of the form
    // package:id/entry, so the message reads e.g. id/comments_layout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported by throwing rather than returning null, so callers never receive a
    // partly bound object. Nothing in this class catches it; it propagates to whoever called bind
    // or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
