/*
 * Binds the views of the qna_filter_dialog layout to typed final fields, so code that shows this
 * filter can reach them directly. The two inflate methods inflate the layout and pass its root to
 * bind, and bind also accepts a root inflated elsewhere. bind finds fifteen child views in a fixed
 * order and creates the binding only if all are present; the first id it fails to find aborts the
 * call with an exception naming that id. The views are set once by the private constructor and
 * never changed.
 */
package com.dordetor.buyer.databinding;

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

import com.dordetor.buyer.R;

public final class QnaFilterDialogBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts its argument to RelativeLayout, so
   * this layout's root must be of that type.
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

  /**
   * v1 and v2 are typed as plain View, so any view class declared with these ids satisfies the
   * binding.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Only bind calls this, and only after it has found every view, so no field is ever left null.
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
   * Inflates the layout without a container, so the root has no parent layout params and is not
   * added anywhere. The caller attaches getRoot() where needed.
   */
  @NonNull
  public static QnaFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnaFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attachment is deferred to addView below, so
    // bind always receives the layout root itself.
    View root = inflater.inflate(R.layout.qna_filter_dialog, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must supply a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnaFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null leaves the block early, and success returns from within it, so
    // the lines after the block handle only the missing-view case.
    missingId: {
      id = R.id.btnFilter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, R.id.btnFilter);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cat_all;
      TextView catAll = ViewBindings.findChildViewById(rootView, R.id.cat_all);
      if (catAll == null) {
        break missingId;
      }

      id = R.id.cat_delivery;
      TextView catDelivery = ViewBindings.findChildViewById(rootView, R.id.cat_delivery);
      if (catDelivery == null) {
        break missingId;
      }

      id = R.id.cat_payment;
      TextView catPayment = ViewBindings.findChildViewById(rootView, R.id.cat_payment);
      if (catPayment == null) {
        break missingId;
      }

      id = R.id.cat_product;
      TextView catProduct = ViewBindings.findChildViewById(rootView, R.id.cat_product);
      if (catProduct == null) {
        break missingId;
      }

      id = R.id.cat_warranty;
      TextView catWarranty = ViewBindings.findChildViewById(rootView, R.id.cat_warranty);
      if (catWarranty == null) {
        break missingId;
      }

      id = R.id.catWrapper;
      LinearLayout catWrapper = ViewBindings.findChildViewById(rootView, R.id.catWrapper);
      if (catWrapper == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.type_answered;
      TextView typeAnswered = ViewBindings.findChildViewById(rootView, R.id.type_answered);
      if (typeAnswered == null) {
        break missingId;
      }

      id = R.id.type_unanswered;
      TextView typeUnanswered = ViewBindings.findChildViewById(rootView, R.id.type_unanswered);
      if (typeUnanswered == null) {
        break missingId;
      }

      // In this layout typeWrapper is a LinearLayout, and there is no type_all view, unlike
      // qna_filter_dialog_2.
      id = R.id.typeWrapper;
      LinearLayout typeWrapper = ViewBindings.findChildViewById(rootView, R.id.typeWrapper);
      if (typeWrapper == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v2);
      if (v2 == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup has passed, so a root of another type
      // raises ClassCastException here, not the missing-view error.
      return new QnaFilterDialogBinding((RelativeLayout) rootView, btnFilter, catAll, catDelivery,
          catPayment, catProduct, catWarranty, catWrapper, title, tv1, tv2, typeAnswered,
          typeUnanswered, typeWrapper, v1, v2);
    }
    // id is the first id whose lookup failed, because lookups stop at the first null. If only v2
    // were missing, all fourteen earlier lookups would succeed, id would end as R.id.v2, and its
    // full resource name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
