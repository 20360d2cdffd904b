/*
 * Wraps the product_item_grid layout, exposing its root LinearLayout together with an image view
 * and price, title and type text views. The inflate methods inflate the layout and delegate to
 * bind. bind reuses the root as one field and searches for the four children in order, and it
 * constructs the instance only when every one is present, so all fields are non-null.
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

public final class ProductItemGridBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as RelativeLayout01.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its declared name this holds the root LinearLayout itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final ImageView pImg;

  @NonNull
  public final TextView pPriceTxt;

  @NonNull
  public final TextView pTitleTxt;

  @NonNull
  public final TextView pTypeTxt;

  private ProductItemGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout01, @NonNull ImageView pImg,
      @NonNull TextView pPriceTxt, @NonNull TextView pTitleTxt, @NonNull TextView pTypeTxt) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.pImg = pImg;
    this.pPriceTxt = pPriceTxt;
    this.pTitleTxt = pTitleTxt;
    this.pTypeTxt = pTypeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only shapes the layout parameters. Attaching happens below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.product_item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any child is searched.
      LinearLayout RelativeLayout01 = (LinearLayout) rootView;

      // Each search overwrites id first. If pImg is found but pPrice_txt is not, the exception
      // names pPrice_txt and the remaining two lookups are skipped.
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

      // The second cast gives the same object already held in RelativeLayout01, so both fields
      // point at the root.
      return new ProductItemGridBinding((LinearLayout) rootView, RelativeLayout01, pImg, pPriceTxt,
          pTitleTxt, pTypeTxt);
    }
    // Reached only through a break. The resource name of the ID left in id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
