/*
 * Binds the product_listing_filter_sec_filter layout and exposes its rows, switches, text views
 * and seller-id edit text as typed fields. The inflate overloads inflate the layout, optionally
 * add it to a parent, and pass its root to bind. bind can also wrap a view that was inflated
 * elsewhere. bind looks up each child by id in declaration order and builds the instance only once
 * all are found. Otherwise it throws a NullPointerException naming the first id it could not find.
 * No field here is the root itself, so the root is reachable only through getRoot.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductListingFilterSecFilterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout at construction. No public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etxtSellerId;

  @NonNull
  public final LinearLayout rowAuction;

  @NonNull
  public final LinearLayout rowCategory;

  @NonNull
  public final LinearLayout rowCondition;

  @NonNull
  public final LinearLayout rowFreeShipping;

  @NonNull
  public final LinearLayout rowItemLocation;

  @NonNull
  public final LinearLayout rowSeller;

  @NonNull
  public final LinearLayout rowShipWithin;

  @NonNull
  public final LinearLayout rowStarSeller;

  /**
   * Typed as SwitchCompat, so bind fails with ClassCastException if the view with id
   * switch_free_ship is of another type.
   */
  @NonNull
  public final SwitchCompat switchFreeShip;

  @NonNull
  public final SwitchCompat switchStarSeller;

  @NonNull
  public final TextView txtAuction;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCondition;

  @NonNull
  public final TextView txtItemLocation;

  @NonNull
  public final TextView txtShipWithin;

  /**
   * Private, so instances exist only through bind, after every child has been checked for null.
   */
  private ProductListingFilterSecFilterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etxtSellerId, @NonNull LinearLayout rowAuction,
      @NonNull LinearLayout rowCategory, @NonNull LinearLayout rowCondition,
      @NonNull LinearLayout rowFreeShipping, @NonNull LinearLayout rowItemLocation,
      @NonNull LinearLayout rowSeller, @NonNull LinearLayout rowShipWithin,
      @NonNull LinearLayout rowStarSeller, @NonNull SwitchCompat switchFreeShip,
      @NonNull SwitchCompat switchStarSeller, @NonNull TextView txtAuction,
      @NonNull TextView txtCategory, @NonNull TextView txtCondition, @NonNull TextView txtItemLocation,
      @NonNull TextView txtShipWithin) {
    this.rootView = rootView;
    this.etxtSellerId = etxtSellerId;
    this.rowAuction = rowAuction;
    this.rowCategory = rowCategory;
    this.rowCondition = rowCondition;
    this.rowFreeShipping = rowFreeShipping;
    this.rowItemLocation = rowItemLocation;
    this.rowSeller = rowSeller;
    this.rowShipWithin = rowShipWithin;
    this.rowStarSeller = rowStarSeller;
    this.switchFreeShip = switchFreeShip;
    this.switchStarSeller = switchStarSeller;
    this.txtAuction = txtAuction;
    this.txtCategory = txtCategory;
    this.txtCondition = txtCondition;
    this.txtItemLocation = txtItemLocation;
    this.txtShipWithin = txtShipWithin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params
   * until the view is added to a container.
   */
  @NonNull
  public static ProductListingFilterSecFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListingFilterSecFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs. Passing
    // parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.product_listing_filter_sec_filter, parent, false);
    // parent is nullable in the signature, but this branch dereferences it, so a true
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, this throws ClassCastException if the root
   * is not a LinearLayout or if a found view is not of its field's type.
   */
  @NonNull
  public static ProductListingFilterSecFilterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource reported in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. Example: if
    // etxt_seller_id and row_auction are found but row_category is not, control leaves the block
    // with id equal to R.id.row_category, and none of the later ids are looked up.
    missingId: {
      id = R.id.etxt_seller_id;
      // findChildViewById searches only the descendants of rootView, so a matching id on the root
      // itself would not be found.
      EditText etxtSellerId = ViewBindings.findChildViewById(rootView, id);
      if (etxtSellerId == null) {
        break missingId;
      }

      id = R.id.row_auction;
      LinearLayout rowAuction = ViewBindings.findChildViewById(rootView, id);
      if (rowAuction == null) {
        break missingId;
      }

      id = R.id.row_category;
      LinearLayout rowCategory = ViewBindings.findChildViewById(rootView, id);
      if (rowCategory == null) {
        break missingId;
      }

      id = R.id.row_condition;
      LinearLayout rowCondition = ViewBindings.findChildViewById(rootView, id);
      if (rowCondition == null) {
        break missingId;
      }

      id = R.id.row_free_shipping;
      LinearLayout rowFreeShipping = ViewBindings.findChildViewById(rootView, id);
      if (rowFreeShipping == null) {
        break missingId;
      }

      id = R.id.row_item_location;
      LinearLayout rowItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowItemLocation == null) {
        break missingId;
      }

      id = R.id.row_seller;
      LinearLayout rowSeller = ViewBindings.findChildViewById(rootView, id);
      if (rowSeller == null) {
        break missingId;
      }

      id = R.id.row_ship_within;
      LinearLayout rowShipWithin = ViewBindings.findChildViewById(rootView, id);
      if (rowShipWithin == null) {
        break missingId;
      }

      id = R.id.row_star__seller;
      LinearLayout rowStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (rowStarSeller == null) {
        break missingId;
      }

      id = R.id.switch_free_ship;
      // The generic lookup casts to SwitchCompat when assigning, so a view of another type under
      // this id fails here rather than when it is later used.
      SwitchCompat switchFreeShip = ViewBindings.findChildViewById(rootView, id);
      if (switchFreeShip == null) {
        break missingId;
      }

      id = R.id.switch_star_seller;
      SwitchCompat switchStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (switchStarSeller == null) {
        break missingId;
      }

      id = R.id.txt_auction;
      TextView txtAuction = ViewBindings.findChildViewById(rootView, id);
      if (txtAuction == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_condition;
      TextView txtCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtCondition == null) {
        break missingId;
      }

      id = R.id.txt_item_location;
      TextView txtItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtItemLocation == null) {
        break missingId;
      }

      id = R.id.txt_ship_within;
      TextView txtShipWithin = ViewBindings.findChildViewById(rootView, id);
      if (txtShipWithin == null) {
        break missingId;
      }

      // Runs only when all lookups returned non-null. The root is cast here, after the lookups, so
      // a root that is not a LinearLayout fails only at this point.
      return new ProductListingFilterSecFilterBinding((LinearLayout) rootView, etxtSellerId,
          rowAuction, rowCategory, rowCondition, rowFreeShipping, rowItemLocation, rowSeller,
          rowShipWithin, rowStarSeller, switchFreeShip, switchStarSeller, txtAuction, txtCategory,
          txtCondition, txtItemLocation, txtShipWithin);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:id/name, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
