/*
 * Binds the views of the buynoworder_confirm layout: a ViewSwitcher root holding two text views
 * and a VerticalScrollView from the project's widget library. inflate creates the layout and
 * passes its root to bind. bind resolves each child by id and builds the binding, or throws a
 * NullPointerException naming the first id it could not find. The root and
 * buyNowOrderConfirmSwitcher are the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.VerticalScrollView;

public final class BuynoworderConfirmBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderConfirmSwitcher;

  @NonNull
  public final TextView orderDetailTitle;

  @NonNull
  public final TextView orderedProduct;

  @NonNull
  public final VerticalScrollView scrollView1;

  private BuynoworderConfirmBinding(@NonNull ViewSwitcher rootView,
      @NonNull ViewSwitcher buyNowOrderConfirmSwitcher, @NonNull TextView orderDetailTitle,
      @NonNull TextView orderedProduct, @NonNull VerticalScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderConfirmSwitcher = buyNowOrderConfirmSwitcher;
    this.orderDetailTitle = orderDetailTitle;
    this.orderedProduct = orderedProduct;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderConfirmBinding bind(@NonNull View rootView) {
    // Casting first means a root that is not a ViewSwitcher fails with ClassCastException before
    // any lookup.
    ViewSwitcher buyNowOrderConfirmSwitcher = (ViewSwitcher) rootView;

    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.orderDetail_title;
      TextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      id = R.id.ordered_product;
      TextView orderedProduct = ViewBindings.findChildViewById(rootView, id);
      if (orderedProduct == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      // The lookup is generic and the result is cast to VerticalScrollView on assignment. A view
      // with this id but of another type therefore fails with ClassCastException rather than the
      // missing-view error.
      VerticalScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new BuynoworderConfirmBinding((ViewSwitcher) rootView, buyNowOrderConfirmSwitcher,
          orderDetailTitle, orderedProduct, scrollView1);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuynoworderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that this call returns the inflated root, not the parent;
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.buynoworder_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
