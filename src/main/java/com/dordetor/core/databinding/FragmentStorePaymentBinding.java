/*
 * Wraps the store payment layout: a NestedScrollView root holding a RecyclerView and a TextView.
 * Callers inflate through inflate or wrap an existing root with bind; either way, bind checks both
 * children in order and throws, naming the first missing id, before any binding is built.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentStorePaymentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the bankList id. The binding only holds the reference, so callers still have to
   * give it an adapter and a layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final TextView tvpayment;

  private FragmentStorePaymentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView bankList, @NonNull TextView tvpayment) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.tvpayment = tvpayment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // bankList is checked before tvpayment, so when both are missing, the exception names
    // bankList.
    missingId: {
      id = R.id.bankList;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.tvpayment;
      TextView tvpayment = ViewBindings.findChildViewById(rootView, id);
      if (tvpayment == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after both children are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentStorePaymentBinding((NestedScrollView) rootView, bankList, tvpayment);
    }
    // Runs only after a break; id holds the failed lookup's id, and getResourceName gives its full
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
