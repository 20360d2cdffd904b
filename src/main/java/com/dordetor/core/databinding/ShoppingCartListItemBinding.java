/*
 * Binds the shopping_cart_list_item layout: a LinearLayout root with nine required children,
 * namely two CheckBoxes, a checkout Button, two LinearLayouts and four TextViews. inflate builds
 * the tree and hands the root to bind, which resolves every child by ID and returns an instance
 * holding them. If any child is absent, bind throws instead of returning a partial binding, so
 * each public field can be used without a null check.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Instances exist only through bind, which calls the private constructor after all nine lookups
 * succeed.
 */
public final class ShoppingCartListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkAll;

  @NonNull
  public final CheckBox chkAll2;

  @NonNull
  public final Button combineCheckOutBtn;

  @NonNull
  public final LinearLayout sellerListWrapper;

  @NonNull
  public final TextView txtIsNetPay;

  @NonNull
  public final TextView txtSellerTotal;

  @NonNull
  public final TextView txtSubtotalTitle;

  @NonNull
  public final TextView txtTitleMessage;

  @NonNull
  public final LinearLayout vertSellerTotal;

  private ShoppingCartListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chkAll,
      @NonNull CheckBox chkAll2, @NonNull Button combineCheckOutBtn,
      @NonNull LinearLayout sellerListWrapper, @NonNull TextView txtIsNetPay,
      @NonNull TextView txtSellerTotal, @NonNull TextView txtSubtotalTitle,
      @NonNull TextView txtTitleMessage, @NonNull LinearLayout vertSellerTotal) {
    this.rootView = rootView;
    this.chkAll = chkAll;
    this.chkAll2 = chkAll2;
    this.combineCheckOutBtn = combineCheckOutBtn;
    this.sellerListWrapper = sellerListWrapper;
    this.txtIsNetPay = txtIsNetPay;
    this.txtSellerTotal = txtSellerTotal;
    this.txtSubtotalTitle = txtSubtotalTitle;
    this.txtTitleMessage = txtTitleMessage;
    this.vertSellerTotal = vertSellerTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters come from a parent and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return the parent, and bind
    // must get this layout's own root. addView then attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.shopping_cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. The break on the first null leaves it holding that
    // view's ID for the error built after the block.
    missingId: {
      id = R.id.chk_all;
      // If chk_all exists but is not a CheckBox, this assignment throws ClassCastException rather
      // than taking the missing-view path.
      CheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.chk_all2;
      CheckBox chkAll2 = ViewBindings.findChildViewById(rootView, id);
      if (chkAll2 == null) {
        break missingId;
      }

      id = R.id.combineCheckOutBtn;
      Button combineCheckOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (combineCheckOutBtn == null) {
        break missingId;
      }

      id = R.id.seller_list_wrapper;
      LinearLayout sellerListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sellerListWrapper == null) {
        break missingId;
      }

      id = R.id.txt_is_net_pay;
      TextView txtIsNetPay = ViewBindings.findChildViewById(rootView, id);
      if (txtIsNetPay == null) {
        break missingId;
      }

      id = R.id.txt_seller_total;
      TextView txtSellerTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtSellerTotal == null) {
        break missingId;
      }

      id = R.id.txt_subtotal_title;
      TextView txtSubtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_message;
      TextView txtTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMessage == null) {
        break missingId;
      }

      id = R.id.vert_seller_total;
      LinearLayout vertSellerTotal = ViewBindings.findChildViewById(rootView, id);
      if (vertSellerTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ShoppingCartListItemBinding((LinearLayout) rootView, chkAll, chkAll2,
          combineCheckOutBtn, sellerListWrapper, txtIsNetPay, txtSellerTotal, txtSubtotalTitle,
          txtTitleMessage, vertSellerTotal);
    }
    // For example, with seller_list_wrapper absent but the first three views present, id is
    // R.id.seller_list_wrapper and the message names it as package:id/seller_list_wrapper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
