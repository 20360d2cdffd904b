/*
 * Wraps the views of the activity_my_buy_now_product_review layout in one object whose final
 * fields give typed access to each required view. Either inflate overload inflates the layout
 * detached, attaches it to the given parent if asked, and hands the root to bind. bind looks up
 * every child id under the root and builds the instance through the private constructor. If any id
 * is absent, bind throws instead of returning a partial object, so every field is non-null once an
 * instance exists. The root must be a CoordinatorLayout, and it is held twice: as rootView for
 * getRoot and as the public mainLayout.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

/**
 * Every field is final and set exactly once in the constructor, so a binding cannot be re-pointed
 * at another hierarchy after bind returns it.
 */
public final class ActivityMyBuyNowProductReviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as mainLayout, since bind
   * passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView firstReviewImage;

  @NonNull
  public final TextView firstReviewReviewDate;

  @NonNull
  public final TextView firstReviewReviewDescription;

  @NonNull
  public final RatingBar firstReviewReviewRating;

  @NonNull
  public final TextView firstReviewReviewTitle;

  /**
   * Unlike the other fields, this is not found by id: bind casts the root view itself, so it is
   * identical to getRoot().
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final HorizontalScrollView photoHorizontal;

  @NonNull
  public final LinearLayout photoReviewLinearLayout;

  /**
   * Only the view is bound here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView photoReviewRecycler;

  @NonNull
  public final LinearLayout ratingBarLinear;

  /**
   * Declared as the library widget rather than a plain EditText, so the review_description view in
   * the layout must be that widget or a subclass for bind to succeed.
   */
  @NonNull
  public final EditTextLossFocus reviewDescription;

  @NonNull
  public final TextView reviewDescriptionTextView;

  @NonNull
  public final LinearLayout reviewItemLinear;

  @NonNull
  public final LinearLayout reviewPreviousLinearLayout;

  @NonNull
  public final TextView reviewProductId;

  @NonNull
  public final ImageView reviewProductImageView;

  @NonNull
  public final TextView reviewProductReview;

  @NonNull
  public final TextView reviewProductTitle;

  @NonNull
  public final EditTextLossFocus reviewTitleEditLoss;

  @NonNull
  public final LinearLayout reviewTitleLinear;

  @NonNull
  public final TextView reviewTitleTextView;

  @NonNull
  public final TextView sellerProductReview;

  @NonNull
  public final TextView sellerReviewDate;

  @NonNull
  public final TextView sellerReviewDescription;

  @NonNull
  public final ImageView sellerReviewImage;

  @NonNull
  public final LinearLayout sellerReviewLinearlayout;

  @NonNull
  public final RatingBar starRatingBar;

  @NonNull
  public final Button submitUserReviewButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout warmingLinearLayout;

  @NonNull
  public final LinearLayout wholePhotoReviewLinearLayout;

  /**
   * Private so that bind is the only way to build an instance; it copies each argument without
   * checking, relying on bind to have verified every view first.
   */
  private ActivityMyBuyNowProductReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView firstReviewImage, @NonNull TextView firstReviewReviewDate,
      @NonNull TextView firstReviewReviewDescription, @NonNull RatingBar firstReviewReviewRating,
      @NonNull TextView firstReviewReviewTitle, @NonNull CoordinatorLayout mainLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView photoCount,
      @NonNull HorizontalScrollView photoHorizontal, @NonNull LinearLayout photoReviewLinearLayout,
      @NonNull RecyclerView photoReviewRecycler, @NonNull LinearLayout ratingBarLinear,
      @NonNull EditTextLossFocus reviewDescription, @NonNull TextView reviewDescriptionTextView,
      @NonNull LinearLayout reviewItemLinear, @NonNull LinearLayout reviewPreviousLinearLayout,
      @NonNull TextView reviewProductId, @NonNull ImageView reviewProductImageView,
      @NonNull TextView reviewProductReview, @NonNull TextView reviewProductTitle,
      @NonNull EditTextLossFocus reviewTitleEditLoss, @NonNull LinearLayout reviewTitleLinear,
      @NonNull TextView reviewTitleTextView, @NonNull TextView sellerProductReview,
      @NonNull TextView sellerReviewDate, @NonNull TextView sellerReviewDescription,
      @NonNull ImageView sellerReviewImage, @NonNull LinearLayout sellerReviewLinearlayout,
      @NonNull RatingBar starRatingBar, @NonNull Button submitUserReviewButton,
      @NonNull Toolbar toolbar, @NonNull LinearLayout warmingLinearLayout,
      @NonNull LinearLayout wholePhotoReviewLinearLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.firstReviewImage = firstReviewImage;
    this.firstReviewReviewDate = firstReviewReviewDate;
    this.firstReviewReviewDescription = firstReviewReviewDescription;
    this.firstReviewReviewRating = firstReviewReviewRating;
    this.firstReviewReviewTitle = firstReviewReviewTitle;
    this.mainLayout = mainLayout;
    this.nestedScrollView = nestedScrollView;
    this.photoCount = photoCount;
    this.photoHorizontal = photoHorizontal;
    this.photoReviewLinearLayout = photoReviewLinearLayout;
    this.photoReviewRecycler = photoReviewRecycler;
    this.ratingBarLinear = ratingBarLinear;
    this.reviewDescription = reviewDescription;
    this.reviewDescriptionTextView = reviewDescriptionTextView;
    this.reviewItemLinear = reviewItemLinear;
    this.reviewPreviousLinearLayout = reviewPreviousLinearLayout;
    this.reviewProductId = reviewProductId;
    this.reviewProductImageView = reviewProductImageView;
    this.reviewProductReview = reviewProductReview;
    this.reviewProductTitle = reviewProductTitle;
    this.reviewTitleEditLoss = reviewTitleEditLoss;
    this.reviewTitleLinear = reviewTitleLinear;
    this.reviewTitleTextView = reviewTitleTextView;
    this.sellerProductReview = sellerProductReview;
    this.sellerReviewDate = sellerReviewDate;
    this.sellerReviewDescription = sellerReviewDescription;
    this.sellerReviewImage = sellerReviewImage;
    this.sellerReviewLinearlayout = sellerReviewLinearlayout;
    this.starRatingBar = starRatingBar;
    this.submitUserReviewButton = submitUserReviewButton;
    this.toolbar = toolbar;
    this.warmingLinearLayout = warmingLinearLayout;
    this.wholePhotoReviewLinearLayout = wholePhotoReviewLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Declared with the narrower CoordinatorLayout return type, which Java allows when overriding
    // ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMyBuyNowProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams from the layout root's layout_*
    // attributes, and the returned root is attached nowhere; the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBuyNowProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout's root and bind would search the wrong view; parent
    // is still used to generate matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_my_buy_now_product_review, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached, so the returned binding's
    // getRoot() is that root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyBuyNowProductReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block used as a forward jump: each failed lookup breaks out past the return, leaving
    // id set to the id that failed, so the code after the block can name it; that code is
    // reachable only through a break.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when no view beneath rootView carries this id; its generic
      // result is cast to the declared type at this assignment, so a view of another class gives a
      // ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.first_review_image;
      ImageView firstReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewImage == null) {
        break missingId;
      }

      id = R.id.first_review_review_date;
      TextView firstReviewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewReviewDate == null) {
        break missingId;
      }

      id = R.id.first_review_review_description;
      TextView firstReviewReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewReviewDescription == null) {
        break missingId;
      }

      id = R.id.first_review_review_rating;
      RatingBar firstReviewReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewReviewRating == null) {
        break missingId;
      }

      id = R.id.first_review_review_title;
      TextView firstReviewReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewReviewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, and this cast runs only after the seven lookups above
      // succeed. For example, a missing first_review_image is reported by name even if the root
      // has the wrong type, while a root of another class with all seven present fails here with
      // ClassCastException.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      // id is reassigned before every lookup, so a failure from here on still reports the right
      // view.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photo_horizontal;
      HorizontalScrollView photoHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (photoHorizontal == null) {
        break missingId;
      }

      id = R.id.photo_review_linear_layout;
      LinearLayout photoReviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoReviewLinearLayout == null) {
        break missingId;
      }

      id = R.id.photo_review_recycler;
      RecyclerView photoReviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoReviewRecycler == null) {
        break missingId;
      }

      id = R.id.rating_bar_linear;
      LinearLayout ratingBarLinear = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarLinear == null) {
        break missingId;
      }

      id = R.id.review_description;
      EditTextLossFocus reviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescription == null) {
        break missingId;
      }

      id = R.id.review_description_text_view;
      TextView reviewDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.review_item_linear;
      LinearLayout reviewItemLinear = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemLinear == null) {
        break missingId;
      }

      id = R.id.review_previous_linear_layout;
      LinearLayout reviewPreviousLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPreviousLinearLayout == null) {
        break missingId;
      }

      id = R.id.review_product_id;
      TextView reviewProductId = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductId == null) {
        break missingId;
      }

      id = R.id.review_product_image_view;
      ImageView reviewProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductImageView == null) {
        break missingId;
      }

      id = R.id.review_product_review;
      TextView reviewProductReview = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductReview == null) {
        break missingId;
      }

      id = R.id.review_product_title;
      TextView reviewProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductTitle == null) {
        break missingId;
      }

      id = R.id.review_title_edit_loss;
      EditTextLossFocus reviewTitleEditLoss = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleEditLoss == null) {
        break missingId;
      }

      id = R.id.review_title_linear;
      LinearLayout reviewTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleLinear == null) {
        break missingId;
      }

      id = R.id.review_title_text_view;
      TextView reviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTextView == null) {
        break missingId;
      }

      id = R.id.seller_product_review;
      TextView sellerProductReview = ViewBindings.findChildViewById(rootView, id);
      if (sellerProductReview == null) {
        break missingId;
      }

      id = R.id.seller_review_date;
      TextView sellerReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewDate == null) {
        break missingId;
      }

      id = R.id.seller_review_description;
      TextView sellerReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewDescription == null) {
        break missingId;
      }

      id = R.id.seller_review_image;
      ImageView sellerReviewImage = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewImage == null) {
        break missingId;
      }

      id = R.id.seller_review_linearlayout;
      LinearLayout sellerReviewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewLinearlayout == null) {
        break missingId;
      }

      id = R.id.starRatingBar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.submit_user_review_button;
      Button submitUserReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (submitUserReviewButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warming_linear_layout;
      LinearLayout warmingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (warmingLinearLayout == null) {
        break missingId;
      }

      // Last of the 34 id lookups; reaching the return below means all of them found a view.
      id = R.id.whole_photo_review_linear_layout;
      LinearLayout wholePhotoReviewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholePhotoReviewLinearLayout == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout again and passed alongside mainLayout, so both
      // fields hold the same object.
      return new ActivityMyBuyNowProductReviewBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, firstReviewImage, firstReviewReviewDate, firstReviewReviewDescription,
          firstReviewReviewRating, firstReviewReviewTitle, mainLayout, nestedScrollView, photoCount,
          photoHorizontal, photoReviewLinearLayout, photoReviewRecycler, ratingBarLinear,
          reviewDescription, reviewDescriptionTextView, reviewItemLinear, reviewPreviousLinearLayout,
          reviewProductId, reviewProductImageView, reviewProductReview, reviewProductTitle,
          reviewTitleEditLoss, reviewTitleLinear, reviewTitleTextView, sellerProductReview,
          sellerReviewDate, sellerReviewDescription, sellerReviewImage, sellerReviewLinearlayout,
          starRatingBar, submitUserReviewButton, toolbar, warmingLinearLayout,
          wholePhotoReviewLinearLayout);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the package:type/entry form, so the message shows the id's name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null so that no binding ever exists with a null field; both
    // inflate overloads pass it on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
