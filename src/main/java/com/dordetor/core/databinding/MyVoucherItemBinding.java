/*
 * Binds the my_voucher_item layout. inflate builds the view tree and passes its root to bind,
 * which looks up six required TextViews by id and stores them, with the root, in a holder whose
 * fields are set once. The LinearLayout root is exposed twice: through getRoot and as mainVoucher.
 * bind stops at the first id it cannot find and throws, so a holder is built only when every view
 * is present.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MyVoucherItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind casts the root view to fill it, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout mainVoucher;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherCurrecyCode;

  @NonNull
  public final TextView voucherDiscountAmount;

  @NonNull
  public final TextView voucherExpiredDate;

  @NonNull
  public final TextView voucherMinPurchase;

  @NonNull
  public final TextView voucherStatus;

  private MyVoucherItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainVoucher,
      @NonNull TextView voucherCode, @NonNull TextView voucherCurrecyCode,
      @NonNull TextView voucherDiscountAmount, @NonNull TextView voucherExpiredDate,
      @NonNull TextView voucherMinPurchase, @NonNull TextView voucherStatus) {
    this.rootView = rootView;
    this.mainVoucher = mainVoucher;
    this.voucherCode = voucherCode;
    this.voucherCurrecyCode = voucherCurrecyCode;
    this.voucherDiscountAmount = voucherDiscountAmount;
    this.voucherExpiredDate = voucherExpiredDate;
    this.voucherMinPurchase = voucherMinPurchase;
    this.voucherStatus = voucherStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself and
    // parent only supplies its layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.my_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the failed one. Lookups run in the order written, so when several ids are missing the
    // earliest is reported.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id error.
      LinearLayout mainVoucher = (LinearLayout) rootView;

      id = R.id.voucher_code;
      TextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_currecy_code;
      TextView voucherCurrecyCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCurrecyCode == null) {
        break missingId;
      }

      id = R.id.voucher_discount_amount;
      TextView voucherDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherDiscountAmount == null) {
        break missingId;
      }

      id = R.id.voucher_expired_date;
      TextView voucherExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (voucherExpiredDate == null) {
        break missingId;
      }

      id = R.id.voucher_min_purchase;
      TextView voucherMinPurchase = ViewBindings.findChildViewById(rootView, id);
      if (voucherMinPurchase == null) {
        break missingId;
      }

      id = R.id.voucher_status;
      TextView voucherStatus = ViewBindings.findChildViewById(rootView, id);
      if (voucherStatus == null) {
        break missingId;
      }

      return new MyVoucherItemBinding((LinearLayout) rootView, mainVoucher, voucherCode,
          voucherCurrecyCode, voucherDiscountAmount, voucherExpiredDate, voucherMinPurchase,
          voucherStatus);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
