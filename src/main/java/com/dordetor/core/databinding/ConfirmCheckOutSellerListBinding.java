/*
 * Binds the views of the confirm_check_out_seller_list layout, whose root is a CardView, into one
 * object of typed fields. The inflate overloads create the layout and pass its root to bind. bind
 * looks up thirteen required children in a fixed order and throws on the first one missing. One
 * child, star_seller, is an included layout. bind finds it as a plain View and wraps it in a
 * StarSellerLayoutBinding, so the starSeller field holds a nested binding rather than a single
 * widget.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ConfirmCheckOutSellerListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText couponFld;

  @NonNull
  public final LinearLayout couponSelectionList;

  @NonNull
  public final TextView couponSelectionTxt;

  @NonNull
  public final TextView couponTxt;

  @NonNull
  public final TextView couponTxt2;

  @NonNull
  public final LinearLayout couponView;

  @NonNull
  public final RelativeLayout hintView;

  @NonNull
  public final LinearLayout orderedProductLayout;

  @NonNull
  public final EditText remarkFld;

  /**
   * Built in bind from the star_seller child, after that child has passed its null check.
   */
  @NonNull
  public final StarSellerLayoutBinding starSeller;

  @NonNull
  public final TextView txtStore;

  @NonNull
  public final Button validateBtn;

  @NonNull
  public final ViewSwitcher viewSwitcher1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ConfirmCheckOutSellerListBinding(@NonNull CardView rootView, @NonNull EditText couponFld,
      @NonNull LinearLayout couponSelectionList, @NonNull TextView couponSelectionTxt,
      @NonNull TextView couponTxt, @NonNull TextView couponTxt2, @NonNull LinearLayout couponView,
      @NonNull RelativeLayout hintView, @NonNull LinearLayout orderedProductLayout,
      @NonNull EditText remarkFld, @NonNull StarSellerLayoutBinding starSeller,
      @NonNull TextView txtStore, @NonNull Button validateBtn,
      @NonNull ViewSwitcher viewSwitcher1) {
    this.rootView = rootView;
    this.couponFld = couponFld;
    this.couponSelectionList = couponSelectionList;
    this.couponSelectionTxt = couponSelectionTxt;
    this.couponTxt = couponTxt;
    this.couponTxt2 = couponTxt2;
    this.couponView = couponView;
    this.hintView = hintView;
    this.orderedProductLayout = orderedProductLayout;
    this.remarkFld = remarkFld;
    this.starSeller = starSeller;
    this.txtStore = txtStore;
    this.validateBtn = validateBtn;
    this.viewSwitcher1 = viewSwitcher1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, leaving the root detached and its XML layout parameters
   * unresolved.
   */
  @NonNull
  public static ConfirmCheckOutSellerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCheckOutSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.confirm_check_out_seller_list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCheckOutSellerListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming exactly the child that was not
    // found.
    missingId: {
      // findChildViewById looks only below rootView, never at rootView itself, and yields null
      // when rootView has no children.
      id = R.id.couponFld;
      EditText couponFld = ViewBindings.findChildViewById(rootView, id);
      if (couponFld == null) {
        break missingId;
      }

      id = R.id.couponSelectionList;
      LinearLayout couponSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionList == null) {
        break missingId;
      }

      id = R.id.couponSelectionTxt;
      TextView couponSelectionTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionTxt == null) {
        break missingId;
      }

      id = R.id.couponTxt;
      TextView couponTxt = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt == null) {
        break missingId;
      }

      id = R.id.couponTxt2;
      TextView couponTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (couponTxt2 == null) {
        break missingId;
      }

      id = R.id.couponView;
      LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.hintView;
      RelativeLayout hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.orderedProductLayout;
      LinearLayout orderedProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderedProductLayout == null) {
        break missingId;
      }

      id = R.id.remarkFld;
      EditText remarkFld = ViewBindings.findChildViewById(rootView, id);
      if (remarkFld == null) {
        break missingId;
      }

      // The root of the included layout is found like any other child, by the star_seller id, and
      // typed only as View.
      id = R.id.star_seller;
      View starSeller = ViewBindings.findChildViewById(rootView, id);
      if (starSeller == null) {
        break missingId;
      }
      // Runs only after the null check, so StarSellerLayoutBinding.bind always receives a non-null
      // view. Any exception it throws ends this bind before txtStore, validateBtn and
      // viewSwitcher1 are looked up.
      StarSellerLayoutBinding binding_starSeller = StarSellerLayoutBinding.bind(starSeller);

      id = R.id.txtStore;
      TextView txtStore = ViewBindings.findChildViewById(rootView, id);
      if (txtStore == null) {
        break missingId;
      }

      id = R.id.validateBtn;
      Button validateBtn = ViewBindings.findChildViewById(rootView, id);
      if (validateBtn == null) {
        break missingId;
      }

      // Example: if only viewSwitcher1 is missing, all twelve earlier lookups, including the
      // nested bind, complete before the break, and the message names viewSwitcher1.
      id = R.id.viewSwitcher1;
      ViewSwitcher viewSwitcher1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher1 == null) {
        break missingId;
      }

      // Casting to CardView throws a ClassCastException when the root has another type, even
      // though every child was found.
      return new ConfirmCheckOutSellerListBinding((CardView) rootView, couponFld,
          couponSelectionList, couponSelectionTxt, couponTxt, couponTxt2, couponView, hintView,
          orderedProductLayout, remarkFld, binding_starSeller, txtStore, validateBtn,
          viewSwitcher1);
    }
    // Reached only through a break; the resource name makes the message point to the missing id
    // rather than to a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
