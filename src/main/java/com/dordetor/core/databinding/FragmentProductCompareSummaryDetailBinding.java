/*
 * Binds a LinearLayout root to four required children: a CardView, a ViewPager, a RecyclerView and
 * a Toolbar. inflate creates the hierarchy and passes it to bind, and bind finds each child before
 * the private constructor stores them. If any child is missing, no binding is returned and a
 * NullPointerException names the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;

public final class FragmentProductCompareSummaryDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name drops the underscore from its id, CardView_1.
   */
  @NonNull
  public final CardView CardView1;

  @NonNull
  public final ViewPager productImagePager;

  @NonNull
  public final RecyclerView productImageRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProductCompareSummaryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView CardView1, @NonNull ViewPager productImagePager,
      @NonNull RecyclerView productImageRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CardView1 = CardView1;
    this.productImagePager = productImagePager;
    this.productImageRecyclerView = productImageRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCompareSummaryDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCompareSummaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only shapes layout params, and the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_product_compare_summary_detail, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCompareSummaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup. Order is CardView_1,
    // productImagePager, product_image_recycler_view, toolbar, so a layout missing both the pager
    // and the toolbar reports the pager.
    missingId: {
      id = R.id.CardView_1;
      CardView CardView1 = ViewBindings.findChildViewById(rootView, id);
      if (CardView1 == null) {
        break missingId;
      }

      id = R.id.productImagePager;
      ViewPager productImagePager = ViewBindings.findChildViewById(rootView, id);
      if (productImagePager == null) {
        break missingId;
      }

      id = R.id.product_image_recycler_view;
      RecyclerView productImageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productImageRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentProductCompareSummaryDetailBinding((LinearLayout) rootView, CardView1,
          productImagePager, productImageRecyclerView, toolbar);
    }
    // Only reachable by a break, so id names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
