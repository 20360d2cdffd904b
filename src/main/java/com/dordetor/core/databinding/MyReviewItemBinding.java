/*
 * Binds the my_review_item layout, whose root is a LinearLayout, into typed final fields. The
 * inflate overloads create the tree and pass it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves each required child by ID in a fixed order, stops at the first absent
 * one and throws with that ID's resource name, so a returned binding always has every field set.
 * Besides product fields, there are four groups of the same shape, each a RecyclerView, a
 * LinearLayout and date, description and product-review TextViews, under the prefixes
 * first/review, second review, seller and second seller.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * The binding only holds references and never changes the views itself; callers set text, ratings
 * and RecyclerView adapters through these fields.
 */
public final class MyReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Belongs with reviewReviewDate, reviewReviewDescription, reviewProductReview and
   * reviewReviewLinearlayout, the one group whose RecyclerView is not named after the group's
   * prefix.
   */
  @NonNull
  public final RecyclerView firstReviewImageRecycle;

  @NonNull
  public final LinearLayout reviewProductButtonLinear;

  @NonNull
  public final TextView reviewProductButtonText;

  @NonNull
  public final TextView reviewProductId;

  @NonNull
  public final ImageView reviewProductImage;

  @NonNull
  public final TextView reviewProductName;

  @NonNull
  public final TextView reviewProductReview;

  @NonNull
  public final TextView reviewProductVariant;

  @NonNull
  public final TextView reviewReviewDate;

  @NonNull
  public final TextView reviewReviewDescription;

  @NonNull
  public final LinearLayout reviewReviewLinearlayout;

  @NonNull
  public final RatingBar reviewReviewRating;

  @NonNull
  public final TextView reviewReviewTitle;

  @NonNull
  public final TextView reviewSellerId;

  /**
   * Starts the second review group, which repeats the first group's shape: a RecyclerView, three
   * TextViews and a LinearLayout.
   */
  @NonNull
  public final RecyclerView secondReviewImageRecycle;

  @NonNull
  public final TextView secondReviewProductReview;

  @NonNull
  public final TextView secondReviewReviewDate;

  @NonNull
  public final TextView secondReviewReviewDescription;

  @NonNull
  public final LinearLayout secondReviewReviewLinearlayout;

  /**
   * The second seller and seller groups below follow the same shape, so code that fills one group
   * can usually be mirrored for the others.
   */
  @NonNull
  public final TextView secondSellerProductReview;

  @NonNull
  public final TextView secondSellerReviewDate;

  @NonNull
  public final TextView secondSellerReviewDescription;

  @NonNull
  public final RecyclerView secondSellerReviewImageRecycle;

  @NonNull
  public final LinearLayout secondSellerReviewLinearlayout;

  @NonNull
  public final TextView sellerProductReview;

  @NonNull
  public final TextView sellerReviewDate;

  @NonNull
  public final TextView sellerReviewDescription;

  @NonNull
  public final RecyclerView sellerReviewImageRecycle;

  @NonNull
  public final LinearLayout sellerReviewLinearlayout;

  /**
   * Every argument is positional and most share the TextView type, so swapping two compiles
   * cleanly but wires the wrong view to a field; the call at the end of bind must list them in
   * exactly this order.
   */
  private MyReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView firstReviewImageRecycle,
      @NonNull LinearLayout reviewProductButtonLinear,
      @NonNull TextView reviewProductButtonText, @NonNull TextView reviewProductId,
      @NonNull ImageView reviewProductImage, @NonNull TextView reviewProductName,
      @NonNull TextView reviewProductReview, @NonNull TextView reviewProductVariant,
      @NonNull TextView reviewReviewDate, @NonNull TextView reviewReviewDescription,
      @NonNull LinearLayout reviewReviewLinearlayout, @NonNull RatingBar reviewReviewRating,
      @NonNull TextView reviewReviewTitle, @NonNull TextView reviewSellerId,
      @NonNull RecyclerView secondReviewImageRecycle,
      @NonNull TextView secondReviewProductReview, @NonNull TextView secondReviewReviewDate,
      @NonNull TextView secondReviewReviewDescription,
      @NonNull LinearLayout secondReviewReviewLinearlayout,
      @NonNull TextView secondSellerProductReview, @NonNull TextView secondSellerReviewDate,
      @NonNull TextView secondSellerReviewDescription,
      @NonNull RecyclerView secondSellerReviewImageRecycle,
      @NonNull LinearLayout secondSellerReviewLinearlayout,
      @NonNull TextView sellerProductReview, @NonNull TextView sellerReviewDate,
      @NonNull TextView sellerReviewDescription,
      @NonNull RecyclerView sellerReviewImageRecycle,
      @NonNull LinearLayout sellerReviewLinearlayout) {
    this.rootView = rootView;
    this.firstReviewImageRecycle = firstReviewImageRecycle;
    this.reviewProductButtonLinear = reviewProductButtonLinear;
    this.reviewProductButtonText = reviewProductButtonText;
    this.reviewProductId = reviewProductId;
    this.reviewProductImage = reviewProductImage;
    this.reviewProductName = reviewProductName;
    this.reviewProductReview = reviewProductReview;
    this.reviewProductVariant = reviewProductVariant;
    this.reviewReviewDate = reviewReviewDate;
    this.reviewReviewDescription = reviewReviewDescription;
    this.reviewReviewLinearlayout = reviewReviewLinearlayout;
    this.reviewReviewRating = reviewReviewRating;
    this.reviewReviewTitle = reviewReviewTitle;
    this.reviewSellerId = reviewSellerId;
    this.secondReviewImageRecycle = secondReviewImageRecycle;
    this.secondReviewProductReview = secondReviewProductReview;
    this.secondReviewReviewDate = secondReviewReviewDate;
    this.secondReviewReviewDescription = secondReviewReviewDescription;
    this.secondReviewReviewLinearlayout = secondReviewReviewLinearlayout;
    this.secondSellerProductReview = secondSellerProductReview;
    this.secondSellerReviewDate = secondSellerReviewDate;
    this.secondSellerReviewDescription = secondSellerReviewDescription;
    this.secondSellerReviewImageRecycle = secondSellerReviewImageRecycle;
    this.secondSellerReviewLinearlayout = secondSellerReviewLinearlayout;
    this.sellerProductReview = sellerProductReview;
    this.sellerReviewDate = sellerReviewDate;
    this.sellerReviewDescription = sellerReviewDescription;
    this.sellerReviewImageRecycle = sellerReviewImageRecycle;
    this.sellerReviewLinearlayout = sellerReviewLinearlayout;
  }

  /**
   * Overrides the interface's View return type with LinearLayout, which is legal covariant
   * narrowing in Java.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps its return value the layout's own root; bind
    // needs that root, not the parent.
    View root = inflater.inflate(R.layout.my_review_item, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Binding the inflated root keeps every lookup within this item's own tree, even when a parent
    // was supplied.
    return bind(root);
  }

  @NonNull
  public static MyReviewItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing ID.
    int id;
    // Because id is set before each lookup, a break leaves it on the failing view: if
    // second_review_review_date is absent, id holds that ID, the later second seller and seller
    // lookups never run, and only that one ID is reported even if others are also missing.
    missingId: {
      id = R.id.first_review_image_recycle;
      // findChildViewById is generic, so this declared type becomes the cast; a view with this ID
      // but of another class throws ClassCastException rather than returning null.
      RecyclerView firstReviewImageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (firstReviewImageRecycle == null) {
        break missingId;
      }

      // Product lookups sit between the first RecyclerView and the first group's own texts because
      // lookups follow the field names' alphabetical order; that order only decides which ID is
      // reported when several are missing.
      id = R.id.review_product_button_linear;
      LinearLayout reviewProductButtonLinear = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductButtonLinear == null) {
        break missingId;
      }

      id = R.id.review_product_button_text;
      TextView reviewProductButtonText = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductButtonText == null) {
        break missingId;
      }

      id = R.id.review_product_id;
      TextView reviewProductId = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductId == null) {
        break missingId;
      }

      id = R.id.review_product_image;
      ImageView reviewProductImage = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductImage == null) {
        break missingId;
      }

      id = R.id.review_product_name;
      TextView reviewProductName = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductName == null) {
        break missingId;
      }

      id = R.id.review_product_review;
      TextView reviewProductReview = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductReview == null) {
        break missingId;
      }

      id = R.id.review_product_variant;
      TextView reviewProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (reviewProductVariant == null) {
        break missingId;
      }

      id = R.id.review_review_date;
      TextView reviewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewDate == null) {
        break missingId;
      }

      id = R.id.review_review_description;
      TextView reviewReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewDescription == null) {
        break missingId;
      }

      id = R.id.review_review_linearlayout;
      LinearLayout reviewReviewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewLinearlayout == null) {
        break missingId;
      }

      // The only RatingBar in the binding; like every other lookup, a null result stops the search
      // here.
      id = R.id.review_review_rating;
      RatingBar reviewReviewRating = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewRating == null) {
        break missingId;
      }

      id = R.id.review_review_title;
      TextView reviewReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewReviewTitle == null) {
        break missingId;
      }

      id = R.id.review_seller_id;
      TextView reviewSellerId = ViewBindings.findChildViewById(rootView, id);
      if (reviewSellerId == null) {
        break missingId;
      }

      // The second review group's lookups begin here, in the same order as its fields.
      id = R.id.second_review_image_recycle;
      RecyclerView secondReviewImageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewImageRecycle == null) {
        break missingId;
      }

      id = R.id.second_review_product_review;
      TextView secondReviewProductReview = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewProductReview == null) {
        break missingId;
      }

      id = R.id.second_review_review_date;
      TextView secondReviewReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewReviewDate == null) {
        break missingId;
      }

      id = R.id.second_review_review_description;
      TextView secondReviewReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewReviewDescription == null) {
        break missingId;
      }

      id = R.id.second_review_review_linearlayout;
      LinearLayout secondReviewReviewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondReviewReviewLinearlayout == null) {
        break missingId;
      }

      // The second seller group is searched before the seller group, again following alphabetical
      // field order rather than group pairing.
      id = R.id.second_seller_product_review;
      TextView secondSellerProductReview = ViewBindings.findChildViewById(rootView, id);
      if (secondSellerProductReview == null) {
        break missingId;
      }

      id = R.id.second_seller_review_date;
      TextView secondSellerReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (secondSellerReviewDate == null) {
        break missingId;
      }

      id = R.id.second_seller_review_description;
      TextView secondSellerReviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondSellerReviewDescription == null) {
        break missingId;
      }

      id = R.id.second_seller_review_image_recycle;
      RecyclerView secondSellerReviewImageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (secondSellerReviewImageRecycle == null) {
        break missingId;
      }

      id = R.id.second_seller_review_linearlayout;
      LinearLayout secondSellerReviewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSellerReviewLinearlayout == null) {
        break missingId;
      }

      // The seller group is searched last, so its IDs are reported only when every earlier view
      // was found.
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

      id = R.id.seller_review_image_recycle;
      RecyclerView sellerReviewImageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewImageRecycle == null) {
        break missingId;
      }

      id = R.id.seller_review_linearlayout;
      LinearLayout sellerReviewLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (sellerReviewLinearlayout == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new MyReviewItemBinding((LinearLayout) rootView, firstReviewImageRecycle,
          reviewProductButtonLinear, reviewProductButtonText, reviewProductId, reviewProductImage,
          reviewProductName, reviewProductReview, reviewProductVariant, reviewReviewDate,
          reviewReviewDescription, reviewReviewLinearlayout, reviewReviewRating, reviewReviewTitle,
          reviewSellerId, secondReviewImageRecycle, secondReviewProductReview, secondReviewReviewDate,
          secondReviewReviewDescription, secondReviewReviewLinearlayout, secondSellerProductReview,
          secondSellerReviewDate, secondSellerReviewDescription, secondSellerReviewImageRecycle,
          secondSellerReviewLinearlayout, sellerProductReview, sellerReviewDate,
          sellerReviewDescription, sellerReviewImageRecycle, sellerReviewLinearlayout);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // points to the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly built or returned on failure; callers see only this exception for a layout
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
