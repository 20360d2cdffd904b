/*
 * Inflates the first auction section of the product detail layout and exposes nine child views
 * under a RelativeLayout root: four LinearLayouts and five TextViews. The inflate overloads create
 * the view tree and hand its root to bind, which resolves the children one by one. The holder
 * exists only when every lookup succeeded, so its fields can be read without null checks. A
 * missing child aborts with an exception carrying the resource name of the first ID that failed.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductDetailSec1AuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bidIncrementLL;

  @NonNull
  public final TextView bidIncrementTV;

  @NonNull
  public final TextView freeShipTV;

  @NonNull
  public final LinearLayout highestBidLL;

  @NonNull
  public final TextView highestBidTV;

  @NonNull
  public final LinearLayout highestBidderLL;

  @NonNull
  public final TextView highestBidderTV;

  @NonNull
  public final LinearLayout startBidLL;

  @NonNull
  public final TextView startPriceTV;

  /**
   * Private, so instances come only from bind after all nine lookups succeeded, which is what lets
   * every field be marked NonNull.
   */
  private ProductDetailSec1AuctionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bidIncrementLL, @NonNull TextView bidIncrementTV,
      @NonNull TextView freeShipTV, @NonNull LinearLayout highestBidLL,
      @NonNull TextView highestBidTV, @NonNull LinearLayout highestBidderLL,
      @NonNull TextView highestBidderTV, @NonNull LinearLayout startBidLL,
      @NonNull TextView startPriceTV) {
    this.rootView = rootView;
    this.bidIncrementLL = bidIncrementLL;
    this.bidIncrementTV = bidIncrementTV;
    this.freeShipTV = freeShipTV;
    this.highestBidLL = highestBidLL;
    this.highestBidTV = highestBidTV;
    this.highestBidderLL = highestBidderLL;
    this.highestBidderTV = highestBidderTV;
    this.startBidLL = startBidLL;
    this.startPriceTV = startPriceTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailSec1AuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailSec1AuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here; the optional addView below does the attaching, so
    // the returned root is always the inflated RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.product_detail_sec_1_auction, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailSec1AuctionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its ID.
    int id;
    // The labelled block acts as a single exit: a break from any of the nine checks skips the
    // constructor and falls through to the throw below, with id naming the failed lookup.
    missingId: {
      // Lookups run in the same order as the constructor parameters; only the first missing view
      // is reported, even if several are absent.
      id = R.id.bidIncrementLL;
      LinearLayout bidIncrementLL = ViewBindings.findChildViewById(rootView, id);
      if (bidIncrementLL == null) {
        break missingId;
      }

      id = R.id.bidIncrementTV;
      TextView bidIncrementTV = ViewBindings.findChildViewById(rootView, id);
      if (bidIncrementTV == null) {
        break missingId;
      }

      id = R.id.freeShipTV;
      TextView freeShipTV = ViewBindings.findChildViewById(rootView, id);
      if (freeShipTV == null) {
        break missingId;
      }

      id = R.id.highestBidLL;
      LinearLayout highestBidLL = ViewBindings.findChildViewById(rootView, id);
      if (highestBidLL == null) {
        break missingId;
      }

      id = R.id.highestBidTV;
      TextView highestBidTV = ViewBindings.findChildViewById(rootView, id);
      if (highestBidTV == null) {
        break missingId;
      }

      id = R.id.highestBidderLL;
      LinearLayout highestBidderLL = ViewBindings.findChildViewById(rootView, id);
      if (highestBidderLL == null) {
        break missingId;
      }

      id = R.id.highestBidderTV;
      TextView highestBidderTV = ViewBindings.findChildViewById(rootView, id);
      if (highestBidderTV == null) {
        break missingId;
      }

      id = R.id.startBidLL;
      LinearLayout startBidLL = ViewBindings.findChildViewById(rootView, id);
      if (startBidLL == null) {
        break missingId;
      }

      id = R.id.startPriceTV;
      TextView startPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (startPriceTV == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; a different root throws
      // ClassCastException rather than the missing-view exception.
      return new ProductDetailSec1AuctionBinding((RelativeLayout) rootView, bidIncrementLL,
          bidIncrementTV, freeShipTV, highestBidLL, highestBidTV, highestBidderLL,
          highestBidderTV, startBidLL, startPriceTV);
    }
    // Because id was set just before the failed search, the message names that exact view, for
    // example the startBidLL ID when every earlier lookup passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
