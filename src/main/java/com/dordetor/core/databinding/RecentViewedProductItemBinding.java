/*
 * Wraps one inflated recent-viewed product item, whose root is a FrameLayout, and holds final
 * references to nine child views: two ImageViews, an ImageButton, three TextViews, two
 * LinearLayouts and a CardView. Both inflate overloads inflate the item layout and pass the root
 * to bind, which looks up each child by ID in field order. The first missing ID ends bind with a
 * NullPointerException carrying that ID's resource name. Only when all nine are found does bind
 * cast the root and call the private constructor, and the fields never change afterwards.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RecentViewedProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final LinearLayout lSeller;

  @NonNull
  public final LinearLayout noWatchlist;

  @NonNull
  public final ImageButton pActionSpinner;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pSellerTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final CardView watchListProdCard;

  private RecentViewedProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteImg, @NonNull LinearLayout lSeller,
      @NonNull LinearLayout noWatchlist, @NonNull ImageButton pActionSpinner,
      @NonNull ImageView pImg, @NonNull TextView pPriceTxt, @NonNull TextView pSellerTxt,
      @NonNull TextView pTitleTxt, @NonNull CardView watchListProdCard) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.lSeller = lSeller;
    this.noWatchlist = noWatchlist;
    this.pActionSpinner = pActionSpinner;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTxt = pSellerTxt;
    this.pTitleTxt = pTitleTxt;
    this.watchListProdCard = watchListProdCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentViewedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are dropped and nothing is attached;
    // callers that need those params should use the three-argument overload with a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentViewedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only supplies layout params here, and
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.recent_viewed_product_item, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentViewedProductItemBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    // id tracks the ID currently being looked up, so a break leaves it naming the missing view;
    // for example, if only pPrice_txt is absent, the five earlier lookups succeed and the error
    // names pPrice_txt.
    missingId: {
      id = R.id.deleteImg;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.lSeller;
      LinearLayout lSeller = ViewBindings.findChildViewById(rootView, id);
      if (lSeller == null) {
        break missingId;
      }

      id = R.id.no_watchlist;
      LinearLayout noWatchlist = ViewBindings.findChildViewById(rootView, id);
      if (noWatchlist == null) {
        break missingId;
      }

      id = R.id.pActionSpinner;
      ImageButton pActionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pActionSpinner == null) {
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

      id = R.id.pSeller_txt;
      TextView pSellerTxt = ViewBindings.findChildViewById(rootView, id);
      if (pSellerTxt == null) {
        break missingId;
      }

      id = R.id.pTitle_txt;
      TextView pTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTitleTxt == null) {
        break missingId;
      }

      id = R.id.watchListProdCard;
      CardView watchListProdCard = ViewBindings.findChildViewById(rootView, id);
      if (watchListProdCard == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new RecentViewedProductItemBinding((FrameLayout) rootView, deleteImg, lSeller,
          noWatchlist, pActionSpinner, pImg, pPriceTxt, pSellerTxt, pTitleTxt, watchListProdCard);
    }
    // getResourceName gives the full package:type/entry name of the absent ID, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
