/*
 * Binds the product-detail promotion layout: a LinearLayout root with a RecyclerView, a Toolbar
 * and a LinearLayout with id toolbar_wrap beneath it. The inflate overloads inflate
 * R.layout.activity_product_detail_promotion detached, attach it when asked, and call bind. bind
 * requires all three ids and throws a NullPointerException naming the first one it cannot find.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityProductDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView promotionRecycleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarWrap;

  private ActivityProductDetailPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView promotionRecycleView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarWrap) {
    this.rootView = rootView;
    this.promotionRecycleView = promotionRecycleView;
    this.toolbar = toolbar;
    this.toolbarWrap = toolbarWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_product_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailPromotionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.promotion_recycle_view;
      // Views are looked up in the order promotion_recycle_view, toolbar, toolbar_wrap. If the
      // recycler and the toolbar are both absent, the message names promotion_recycle_view.
      RecyclerView promotionRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (promotionRecycleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_wrap;
      LinearLayout toolbarWrap = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrap == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the only check on the root's class, and it throws
      // ClassCastException if the class differs.
      return new ActivityProductDetailPromotionBinding((LinearLayout) rootView,
          promotionRecycleView, toolbar, toolbarWrap);
    }
    // id still holds the value set before the failing lookup, which getResourceName turns into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
