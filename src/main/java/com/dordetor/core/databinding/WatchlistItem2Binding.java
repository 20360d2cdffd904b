/*
 * Binds the watchlist_item_2 layout's views to typed fields for one watchlist row, including a
 * checkedIV image besides the product title, type, price, seller and hit-bid texts. inflate builds
 * the tree from the layout and hands its root to bind. bind looks up ten required descendants by
 * id in a fixed order and builds the binding, or throws naming the first one absent.
 * RelativeLayout01 is not looked up: it is the root view itself, so that field and getRoot return
 * the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class WatchlistItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child; bind takes it from the root.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final ImageView checkedIV;

  @NonNull
  public final TextView pHitBidTitle;

  @NonNull
  public final TextView pHitBidTxt;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTitle;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pSellerTitle;

  @NonNull
  public final TextView pSellerTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final TextView pTypeTxt;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as RelativeLayout01.
   */
  private WatchlistItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull ImageView checkedIV,
      @NonNull TextView pHitBidTitle, @NonNull TextView pHitBidTxt, @NonNull ImageView pImg,
      @NonNull TextView pPriceTitle, @NonNull TextView pPriceTxt, @NonNull TextView pSellerTitle,
      @NonNull TextView pSellerTxt, @NonNull TextView pTitleTxt, @NonNull TextView pTypeTxt) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.checkedIV = checkedIV;
    this.pHitBidTitle = pHitBidTitle;
    this.pHitBidTxt = pHitBidTxt;
    this.pImg = pImg;
    this.pPriceTitle = pPriceTitle;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTitle = pSellerTitle;
    this.pSellerTxt = pSellerTxt;
    this.pTitleTxt = pTitleTxt;
    this.pTypeTxt = pTypeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes from the XML are dropped, because no
    // container supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // without being added. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.watchlist_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistItem2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout RelativeLayout01 = (RelativeLayout) rootView;

      // From here each step records id before searching, so a break leaves id on the missing view.
      // checkedIV is checked first: if both it and pImg are missing, only checkedIV is named.
      id = R.id.checkedIV;
      ImageView checkedIV = ViewBindings.findChildViewById(rootView, id);
      if (checkedIV == null) {
        break missingId;
      }

      id = R.id.pHitBid_title;
      TextView pHitBidTitle = ViewBindings.findChildViewById(rootView, id);
      if (pHitBidTitle == null) {
        break missingId;
      }

      id = R.id.pHitBid_txt;
      TextView pHitBidTxt = ViewBindings.findChildViewById(rootView, id);
      if (pHitBidTxt == null) {
        break missingId;
      }

      id = R.id.pImg;
      ImageView pImg = ViewBindings.findChildViewById(rootView, id);
      if (pImg == null) {
        break missingId;
      }

      id = R.id.pPrice_title;
      TextView pPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTitle == null) {
        break missingId;
      }

      id = R.id.pPrice_txt;
      TextView pPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pPriceTxt == null) {
        break missingId;
      }

      id = R.id.pSeller_title;
      TextView pSellerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pSellerTitle == null) {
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

      id = R.id.pType_txt;
      TextView pTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTypeTxt == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it and RelativeLayout01 refer to the same
      // view.
      return new WatchlistItem2Binding((RelativeLayout) rootView, RelativeLayout01, checkedIV,
          pHitBidTitle, pHitBidTxt, pImg, pPriceTitle, pPriceTxt, pSellerTitle, pSellerTxt,
          pTitleTxt, pTypeTxt);
    }
    // Turns the recorded id into its package:id/name form for the message; for example, the
    // message ends in id/pType_txt when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
