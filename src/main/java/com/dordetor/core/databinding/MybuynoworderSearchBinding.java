/*
 * Gives typed access to the mybuynoworder_search layout under a LinearLayout root: three EditText
 * fields for buyer, order id and product id, two TextViews for filter and sort, and a ScrollView.
 * inflate turns the layout into views and delegates to bind. bind looks up all six views by id in
 * a fixed order and fails on the first one it cannot find. A holder never changes its references
 * once built.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class MybuynoworderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNowOrderFilter;

  @NonNull
  public final TextView buyNowOrderSort;

  @NonNull
  public final EditText buyerFld;

  @NonNull
  public final EditText orderIdFld;

  @NonNull
  public final EditText productIdFld;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so the only way in is bind, which guarantees that none of the six views is null.
   */
  private MybuynoworderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyNowOrderFilter, @NonNull TextView buyNowOrderSort,
      @NonNull EditText buyerFld, @NonNull EditText orderIdFld, @NonNull EditText productIdFld,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderFilter = buyNowOrderFilter;
    this.buyNowOrderSort = buyNowOrderSort;
    this.buyerFld = buyerFld;
    this.orderIdFld = orderIdFld;
    this.productIdFld = productIdFld;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybuynoworderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybuynoworderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mybuynoworder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybuynoworderSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is buyNowOrderFilter, buyNowOrderSort, buyerFld, orderIdFld, productIdFld, then
    // scrollView1; if orderIdFld is absent, id equals R.id.orderIdFld at the break and the two
    // checks after it never run.
    missingId: {
      id = R.id.buyNowOrderFilter;
      TextView buyNowOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderFilter == null) {
        break missingId;
      }

      id = R.id.buyNowOrderSort;
      TextView buyNowOrderSort = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderSort == null) {
        break missingId;
      }

      id = R.id.buyerFld;
      EditText buyerFld = ViewBindings.findChildViewById(rootView, id);
      if (buyerFld == null) {
        break missingId;
      }

      id = R.id.orderIdFld;
      EditText orderIdFld = ViewBindings.findChildViewById(rootView, id);
      if (orderIdFld == null) {
        break missingId;
      }

      id = R.id.productIdFld;
      EditText productIdFld = ViewBindings.findChildViewById(rootView, id);
      if (productIdFld == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new MybuynoworderSearchBinding((LinearLayout) rootView, buyNowOrderFilter,
          buyNowOrderSort, buyerFld, orderIdFld, productIdFld, scrollView1);
    }
    // Reached only by a break; it converts the stored id to a readable name such as one ending in
    // id/orderIdFld before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
