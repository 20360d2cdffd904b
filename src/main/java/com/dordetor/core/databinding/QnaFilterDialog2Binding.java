/*
 * Binds the qna_filter_dialog_2 layout: a RelativeLayout root with a Button, eleven TextViews, a
 * LinearLayout and a RelativeLayout, each exposed as a public final field. inflate creates the
 * root detached, adds it to parent on request and passes it to bind. bind resolves the fourteen
 * ids one after another in a fixed order. A successful bind leaves every field non-null, while any
 * absent id stops the walk and raises a NullPointerException naming that id. The holder keeps no
 * other state, and each bind call makes a fresh holder over the same views.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class QnaFilterDialog2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final TextView catAll;

  @NonNull
  public final TextView catDelivery;

  @NonNull
  public final TextView catPayment;

  @NonNull
  public final TextView catProduct;

  @NonNull
  public final TextView catWarranty;

  @NonNull
  public final LinearLayout catWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView typeAll;

  @NonNull
  public final TextView typeAnswered;

  @NonNull
  public final TextView typeUnanswered;

  @NonNull
  public final RelativeLayout typeWrapper;

  /**
   * Private, so instances come only from bind, the one place that checks every view is present.
   * The fourteen views and the root are stored exactly as given.
   */
  private QnaFilterDialog2Binding(@NonNull RelativeLayout rootView, @NonNull Button btnFilter,
      @NonNull TextView catAll, @NonNull TextView catDelivery, @NonNull TextView catPayment,
      @NonNull TextView catProduct, @NonNull TextView catWarranty,
      @NonNull LinearLayout catWrapper, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView typeAll, @NonNull TextView typeAnswered,
      @NonNull TextView typeUnanswered, @NonNull RelativeLayout typeWrapper) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.catAll = catAll;
    this.catDelivery = catDelivery;
    this.catPayment = catPayment;
    this.catProduct = catProduct;
    this.catWarranty = catWarranty;
    this.catWrapper = catWrapper;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.typeAll = typeAll;
    this.typeAnswered = typeAnswered;
    this.typeUnanswered = typeUnanswered;
    this.typeWrapper = typeWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QnaFilterDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaFilterDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the dialog root rather than the parent, so bind checks the
    // right view and casts it to RelativeLayout. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.qna_filter_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaFilterDialog2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order of the fields, not layout position. For example, if cat_payment and
    // type_all are both absent, the walk stops at cat_payment, the fourth lookup, and only that id
    // appears in the message.
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cat_all;
      TextView catAll = ViewBindings.findChildViewById(rootView, id);
      if (catAll == null) {
        break missingId;
      }

      id = R.id.cat_delivery;
      TextView catDelivery = ViewBindings.findChildViewById(rootView, id);
      if (catDelivery == null) {
        break missingId;
      }

      id = R.id.cat_payment;
      TextView catPayment = ViewBindings.findChildViewById(rootView, id);
      if (catPayment == null) {
        break missingId;
      }

      id = R.id.cat_product;
      TextView catProduct = ViewBindings.findChildViewById(rootView, id);
      if (catProduct == null) {
        break missingId;
      }

      id = R.id.cat_warranty;
      TextView catWarranty = ViewBindings.findChildViewById(rootView, id);
      if (catWarranty == null) {
        break missingId;
      }

      // Container views are looked up by id just like leaf views, and the check does not depend on
      // how they are nested.
      id = R.id.catWrapper;
      LinearLayout catWrapper = ViewBindings.findChildViewById(rootView, id);
      if (catWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.type_all;
      TextView typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_answered;
      TextView typeAnswered = ViewBindings.findChildViewById(rootView, id);
      if (typeAnswered == null) {
        break missingId;
      }

      id = R.id.type_unanswered;
      TextView typeUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (typeUnanswered == null) {
        break missingId;
      }

      // Last check: reaching the return below means all fourteen ids resolved.
      id = R.id.typeWrapper;
      RelativeLayout typeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeWrapper == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A different root type passes
      // every lookup and then fails here with ClassCastException.
      return new QnaFilterDialog2Binding((RelativeLayout) rootView, btnFilter, catAll, catDelivery,
          catPayment, catProduct, catWarranty, catWrapper, title, tv1, tv2, typeAll, typeAnswered,
          typeUnanswered, typeWrapper);
    }
    // id holds the lookup that failed before the break. getResourceName expands it to its
    // package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
