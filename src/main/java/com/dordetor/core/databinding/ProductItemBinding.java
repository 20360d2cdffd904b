/*
 * Wraps the product_item layout, exposing its RelativeLayout root, image, title, type, price,
 * seller and time-left text views, and the two row containers. Each inflate method ends in bind.
 * bind searches for each child in a fixed order and stops at the first one that is missing, so an
 * instance exists only when all eleven searched views are present. One field is not searched at
 * all, because it is the root itself. All fields are final and non-null once the constructor runs.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as productListItemLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView pTimeLeftTitle;

  @NonNull
  public final TextView pTimeLeftTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final TextView pTypeTxt;

  /**
   * Holds the root cast to RelativeLayout rather than a child found by ID, so it cannot be
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout productListItemLayout;

  @NonNull
  public final LinearLayout sellerRow;

  @NonNull
  public final LinearLayout timeLeftRow;

  private ProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView pImg,
      @NonNull TextView pPriceTitle, @NonNull TextView pPriceTxt,
      @NonNull TextView pSellerTitle, @NonNull TextView pSellerTxt,
      @NonNull TextView pTimeLeftTitle, @NonNull TextView pTimeLeftTxt,
      @NonNull TextView pTitleTxt, @NonNull TextView pTypeTxt,
      @NonNull RelativeLayout productListItemLayout, @NonNull LinearLayout sellerRow,
      @NonNull LinearLayout timeLeftRow) {
    this.rootView = rootView;
    this.pImg = pImg;
    this.pPriceTitle = pPriceTitle;
    this.pPriceTxt = pPriceTxt;
    this.pSellerTitle = pSellerTitle;
    this.pSellerTxt = pSellerTxt;
    this.pTimeLeftTitle = pTimeLeftTitle;
    this.pTimeLeftTxt = pTimeLeftTxt;
    this.pTitleTxt = pTitleTxt;
    this.pTypeTxt = pTypeTxt;
    this.productListItemLayout = productListItemLayout;
    this.sellerRow = sellerRow;
    this.timeLeftRow = timeLeftRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only supplies layout parameters. If attachToParent is
    // true, parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so the failure message names the first absent
    // view. For example, if pImg and pPrice_title are found but pPrice_txt is not, the message
    // names pPrice_txt and the eight later lookups are skipped.
    missingId: {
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

      id = R.id.pTimeLeft_title;
      TextView pTimeLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (pTimeLeftTitle == null) {
        break missingId;
      }

      id = R.id.pTimeLeft_txt;
      TextView pTimeLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (pTimeLeftTxt == null) {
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

      // No lookup is done here: the root is reused directly. If rootView is not a RelativeLayout,
      // this throws ClassCastException before sellerRow is searched.
      RelativeLayout productListItemLayout = (RelativeLayout) rootView;

      id = R.id.sellerRow;
      LinearLayout sellerRow = ViewBindings.findChildViewById(rootView, id);
      if (sellerRow == null) {
        break missingId;
      }

      id = R.id.timeLeftRow;
      LinearLayout timeLeftRow = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftRow == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and productListItemLayout refer to one
      // view.
      return new ProductItemBinding((RelativeLayout) rootView, pImg, pPriceTitle, pPriceTxt,
          pSellerTitle, pSellerTxt, pTimeLeftTitle, pTimeLeftTxt, pTitleTxt, pTypeTxt,
          productListItemLayout, sellerRow, timeLeftRow);
    }
    // getResourceName turns the numeric ID that was left in id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
