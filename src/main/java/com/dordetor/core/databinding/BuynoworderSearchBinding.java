/*
 * Holds typed references to the views of the buynoworder_search layout, so callers do not need
 * repeated findViewById calls. The inflate overloads inflate the layout, optionally add it to a
 * parent, and pass the root to bind. bind looks up each of the seven child views by id and either
 * builds the holder or throws naming the first id it could not find. Every field is set once in
 * the private constructor.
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

public final class BuynoworderSearchBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyNowOrderFilter;

  @NonNull
  public final TextView buyNowOrderSort;

  @NonNull
  public final TextView buyNowOrderStatus;

  @NonNull
  public final EditText buyerFld;

  @NonNull
  public final EditText orderIdFld;

  @NonNull
  public final EditText productIdFld;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes in.
   */
  private BuynoworderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyNowOrderFilter, @NonNull TextView buyNowOrderSort,
      @NonNull TextView buyNowOrderStatus, @NonNull EditText buyerFld,
      @NonNull EditText orderIdFld, @NonNull EditText productIdFld,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderFilter = buyNowOrderFilter;
    this.buyNowOrderSort = buyNowOrderSort;
    this.buyNowOrderStatus = buyNowOrderStatus;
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
  public static BuynoworderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than parent, while
    // parent still supplies layout params; the manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.buynoworder_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw while id still holds
    // the failing id; a full run returns from inside and never gets there. Lookups run in field
    // order, so if both buyerFld and orderIdFld are missing, the message names buyerFld.
    missingId: {
      id = R.id.buyNowOrderFilter;
      // findChildViewById searches below rootView, not rootView itself, and returns null when the
      // id is absent.
      TextView buyNowOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderFilter == null) {
        break missingId;
      }

      id = R.id.buyNowOrderSort;
      TextView buyNowOrderSort = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderSort == null) {
        break missingId;
      }

      id = R.id.buyNowOrderStatus;
      TextView buyNowOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderStatus == null) {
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BuynoworderSearchBinding((LinearLayout) rootView, buyNowOrderFilter,
          buyNowOrderSort, buyNowOrderStatus, buyerFld, orderIdFld, productIdFld, scrollView1);
    }
    // getResourceName gives the package:type/name form, so the message names the view instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
