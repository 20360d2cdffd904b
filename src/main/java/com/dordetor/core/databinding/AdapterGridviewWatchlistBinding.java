/*
 * Gives typed access to the nine required children of adapter_gridview_watchlist under a
 * FrameLayout root: the watchListProdCard card, two image views, an image button, three text views
 * and two linear layouts. Callers get it through inflate, which inflates the layout and then calls
 * bind, or by calling bind on a root that is already inflated. bind checks each child in turn and
 * throws on the first one that is absent, so a returned binding never holds a null field.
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

public final class AdapterGridviewWatchlistBinding implements ViewBinding {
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

  private AdapterGridviewWatchlistBinding(@NonNull FrameLayout rootView,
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
  public static AdapterGridviewWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: it passes a null parent and false, so the root
    // gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGridviewWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView rather than by the inflater. A true flag with a
    // null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_gridview_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGridviewWatchlistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      // Lookups follow the field order. With deleteImg and lSeller present but no_watchlist
      // missing, id is R.id.no_watchlist when the block exits, and that name appears in the
      // exception.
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
      // The id is assigned to an ImageButton, so a view of another class under this id throws
      // ClassCastException rather than being reported as missing.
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

      // Only reached when all nine lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if the layout's root is of a different type.
      return new AdapterGridviewWatchlistBinding((FrameLayout) rootView, deleteImg, lSeller,
          noWatchlist, pActionSpinner, pImg, pPriceTxt, pSellerTxt, pTitleTxt, watchListProdCard);
    }
    // The error is raised as a NullPointerException carrying the full resource name, so whoever
    // catches it can see which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
