/*
 * Binds the qna_filter_dialog layout to typed view references. Either inflate builds the tree from
 * that layout, or a caller passes an existing tree straight to bind. bind then resolves fifteen
 * children by ID and hands them, with the RelativeLayout root, to a private constructor. Since
 * bind is the only way to create an instance, every public field is non-null and belongs to the
 * same tree. If a child is absent, binding stops with a NullPointerException that names the first
 * ID it could not find.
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

public final class QnaFilterDialogBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is the single accessor the ViewBinding
   * contract requires.
   */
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
  public final TextView typeAnswered;

  @NonNull
  public final TextView typeUnanswered;

  @NonNull
  public final LinearLayout typeWrapper;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Only stores views that bind has already resolved and null-checked; it does no lookup or
   * validation itself, which is why it stays private.
   */
  private QnaFilterDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFilter,
      @NonNull TextView catAll, @NonNull TextView catDelivery, @NonNull TextView catPayment,
      @NonNull TextView catProduct, @NonNull TextView catWarranty,
      @NonNull LinearLayout catWrapper, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView typeAnswered, @NonNull TextView typeUnanswered,
      @NonNull LinearLayout typeWrapper, @NonNull View v1, @NonNull View v2) {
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
    this.typeAnswered = typeAnswered;
    this.typeUnanswered = typeUnanswered;
    this.typeWrapper = typeWrapper;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller has to place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static QnaFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build suitable layout params, and attach is
   * always false there: with true, the inflater would return parent instead of the layout's root,
   * and bind would search the wrong view. The root is added by hand afterwards, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static QnaFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qna_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one inflated here. The lookup order decides
   * which ID the error reports: if btnFilter and v2 are both absent, btnFilter is named because it
   * is checked first.
   */
  @NonNull
  public static QnaFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // code, with id still holding the ID that was not found.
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

      id = R.id.typeWrapper;
      LinearLayout typeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (typeWrapper == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, so only roots of that type can be bound.
      return new QnaFilterDialogBinding((RelativeLayout) rootView, btnFilter, catAll, catDelivery,
          catPayment, catProduct, catWarranty, catWrapper, title, tv1, tv2, typeAnswered,
          typeUnanswered, typeWrapper, v1, v2);
    }
    // Maps the numeric ID back to its full resource name in package:id/entry form, so a missing
    // cat_all child yields a message ending in id/cat_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
