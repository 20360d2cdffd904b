/*
 * Inflates the first buy-now section of the product detail layout and holds typed references to
 * twenty child views under a LinearLayout root: buttons, text views, two rating bars, a spinner
 * and the layouts that wrap some of them. The inflate overloads create the tree and pass its root
 * to bind, which searches for each child by ID in a fixed order. Only when all twenty are found
 * does bind call the private constructor, so every field is non-null in a built instance. The
 * first missing ID stops the search and is reported by its resource name in the thrown exception.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Callers usually reach the inner views through the wrapper fields when they need to show or hide
 * a whole row, and through the text fields to fill in values. Both kinds point into the same tree
 * returned by getRoot.
 */
public final class ProductDetailSec1BuynowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView deliveryPeriodTV;

  @NonNull
  public final RelativeLayout deliveryPeriodWrapper;

  @NonNull
  public final TextView flashSaleTV;

  @NonNull
  public final RelativeLayout flashSaleWrapper;

  @NonNull
  public final TextView freeShipTV;

  @NonNull
  public final TextView internationalShipTV;

  @NonNull
  public final TextView oriPriceTV;

  @NonNull
  public final Spinner pOptSpinner;

  @NonNull
  public final TextView productPriceTV;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView saveInfoTV;

  @NonNull
  public final TextView soldNumTV;

  @NonNull
  public final LinearLayout spinnerWrapper;

  @NonNull
  public final RatingBar starRatingBar;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView tvPurchaseCriteria;

  @NonNull
  public final TextView watchlistCountValueTV;

  /**
   * Private, so instances come only from bind, which already checked that all twenty references
   * were found.
   */
  private ProductDetailSec1BuynowBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull Button button4, @NonNull TextView deliveryPeriodTV,
      @NonNull RelativeLayout deliveryPeriodWrapper, @NonNull TextView flashSaleTV,
      @NonNull RelativeLayout flashSaleWrapper, @NonNull TextView freeShipTV,
      @NonNull TextView internationalShipTV, @NonNull TextView oriPriceTV,
      @NonNull Spinner pOptSpinner, @NonNull TextView productPriceTV, @NonNull RatingBar rating,
      @NonNull TextView ratingText, @NonNull TextView saveInfoTV, @NonNull TextView soldNumTV,
      @NonNull LinearLayout spinnerWrapper, @NonNull RatingBar starRatingBar,
      @NonNull TextView starText, @NonNull TextView tvPurchaseCriteria,
      @NonNull TextView watchlistCountValueTV) {
    this.rootView = rootView;
    this.button2 = button2;
    this.button4 = button4;
    this.deliveryPeriodTV = deliveryPeriodTV;
    this.deliveryPeriodWrapper = deliveryPeriodWrapper;
    this.flashSaleTV = flashSaleTV;
    this.flashSaleWrapper = flashSaleWrapper;
    this.freeShipTV = freeShipTV;
    this.internationalShipTV = internationalShipTV;
    this.oriPriceTV = oriPriceTV;
    this.pOptSpinner = pOptSpinner;
    this.productPriceTV = productPriceTV;
    this.rating = rating;
    this.ratingText = ratingText;
    this.saveInfoTV = saveInfoTV;
    this.soldNumTV = soldNumTV;
    this.spinnerWrapper = spinnerWrapper;
    this.starRatingBar = starRatingBar;
    this.starText = starText;
    this.tvPurchaseCriteria = tvPurchaseCriteria;
    this.watchlistCountValueTV = watchlistCountValueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSec1BuynowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSec1BuynowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose: addView below does the attaching, so bind
    // always receives the layout's own LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.product_detail_sec_1_buynow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSec1BuynowBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // Every check breaks out of this block on a miss, skipping the constructor and leaving id set
    // to the ID that failed, which the code after the block turns into the error message.
    missingId: {
      id = R.id.button2;
      // findChildViewById looks only below rootView and skips the root itself, returning null when
      // no descendant has the ID.
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.deliveryPeriodTV;
      TextView deliveryPeriodTV = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriodTV == null) {
        break missingId;
      }

      // Wrapper lookups follow their inner text views here, so if both deliveryPeriodTV and its
      // wrapper are absent, the message names deliveryPeriodTV because that search runs first.
      id = R.id.deliveryPeriodWrapper;
      RelativeLayout deliveryPeriodWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriodWrapper == null) {
        break missingId;
      }

      id = R.id.flashSaleTV;
      TextView flashSaleTV = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleTV == null) {
        break missingId;
      }

      id = R.id.flashSaleWrapper;
      RelativeLayout flashSaleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleWrapper == null) {
        break missingId;
      }

      id = R.id.freeShipTV;
      TextView freeShipTV = ViewBindings.findChildViewById(rootView, id);
      if (freeShipTV == null) {
        break missingId;
      }

      id = R.id.internationalShipTV;
      TextView internationalShipTV = ViewBindings.findChildViewById(rootView, id);
      if (internationalShipTV == null) {
        break missingId;
      }

      id = R.id.oriPriceTV;
      TextView oriPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (oriPriceTV == null) {
        break missingId;
      }

      id = R.id.pOptSpinner;
      Spinner pOptSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pOptSpinner == null) {
        break missingId;
      }

      id = R.id.productPriceTV;
      TextView productPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTV == null) {
        break missingId;
      }

      // There are two separate RatingBar fields, rating and starRatingBar, found under two
      // different IDs, so updating one does not change the other.
      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The resource ID is rating_text, while the field is ratingText; a search of the code for
      // one name will not find the other.
      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.saveInfoTV;
      TextView saveInfoTV = ViewBindings.findChildViewById(rootView, id);
      if (saveInfoTV == null) {
        break missingId;
      }

      id = R.id.soldNumTV;
      TextView soldNumTV = ViewBindings.findChildViewById(rootView, id);
      if (soldNumTV == null) {
        break missingId;
      }

      id = R.id.spinnerWrapper;
      LinearLayout spinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWrapper == null) {
        break missingId;
      }

      id = R.id.starRatingBar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.starText;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCriteria;
      TextView tvPurchaseCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCriteria == null) {
        break missingId;
      }

      id = R.id.watchlistCountValueTV;
      TextView watchlistCountValueTV = ViewBindings.findChildViewById(rootView, id);
      if (watchlistCountValueTV == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here after all twenty lookups passed.
      return new ProductDetailSec1BuynowBinding((LinearLayout) rootView, button2, button4,
          deliveryPeriodTV, deliveryPeriodWrapper, flashSaleTV, flashSaleWrapper, freeShipTV,
          internationalShipTV, oriPriceTV, pOptSpinner, productPriceTV, rating, ratingText,
          saveInfoTV, soldNumTV, spinnerWrapper, starRatingBar, starText, tvPurchaseCriteria,
          watchlistCountValueTV);
    }
    // Reached only after a break; getResourceName expands the numeric ID into its
    // package:type/name form so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
