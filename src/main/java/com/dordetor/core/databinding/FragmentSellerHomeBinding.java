/*
 * Binds the views of R.layout.fragment_seller_home to typed, final fields so callers avoid
 * repeated findViewById calls. Either inflate overload loads the layout and passes its root to
 * bind. bind looks up nineteen required children by id in a fixed order and builds the instance
 * only when all of them are found. The first id that cannot be found stops the lookups and becomes
 * a NullPointerException naming that resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.WrapHeightViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Immutable holder of view references; the private constructor sets every public field once.
 */
public final class FragmentSellerHomeBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so that view must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WrapHeightViewPager bannerSliderHome;

  @NonNull
  public final TextView bestItemLabel;

  @NonNull
  public final LinearLayout contentHome;

  @NonNull
  public final FrameLayout contentParent;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final TextView featureItemLabel;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final TextView latestItemLabel;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final RelativeLayout sliderWrapper;

  @NonNull
  public final TextView storeCouponLabel;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private FragmentSellerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull WrapHeightViewPager bannerSliderHome, @NonNull TextView bestItemLabel,
      @NonNull LinearLayout contentHome, @NonNull FrameLayout contentParent,
      @NonNull RecyclerView couponList, @NonNull RelativeLayout errorParent,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull TextView featureItemLabel,
      @NonNull CirclePageIndicator indicator, @NonNull TextView latestItemLabel,
      @NonNull LinearLayout listLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull RelativeLayout sliderWrapper,
      @NonNull TextView storeCouponLabel) {
    this.rootView = rootView;
    this.bannerSliderHome = bannerSliderHome;
    this.bestItemLabel = bestItemLabel;
    this.contentHome = contentHome;
    this.contentParent = contentParent;
    this.couponList = couponList;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.featureItemLabel = featureItemLabel;
    this.indicator = indicator;
    this.latestItemLabel = latestItemLabel;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.sliderWrapper = sliderWrapper;
    this.storeCouponLabel = storeCouponLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not applied and it is
    // attached nowhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; false keeps the
    // inflater from attaching, so it returns the layout root rather than the parent, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_seller_home, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so removing or renaming one of
    // these views fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentSellerHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still set to the view that was not found.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.banner_slider_home;
      // The result is typed by the assignment target, so a view with this id that is not a
      // WrapHeightViewPager fails with ClassCastException rather than null.
      WrapHeightViewPager bannerSliderHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerSliderHome == null) {
        break missingId;
      }

      id = R.id.best_item_label;
      TextView bestItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestItemLabel == null) {
        // Example: if banner_slider_home exists but best_item_label does not, this break leaves id
        // equal to R.id.best_item_label and no later view is looked up.
        break missingId;
      }

      id = R.id.content_home;
      LinearLayout contentHome = ViewBindings.findChildViewById(rootView, id);
      if (contentHome == null) {
        break missingId;
      }

      id = R.id.content_parent;
      FrameLayout contentParent = ViewBindings.findChildViewById(rootView, id);
      if (contentParent == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.feature_item_label;
      TextView featureItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (featureItemLabel == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.latest_item_label;
      TextView latestItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (latestItemLabel == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.recycler_view4;
      RecyclerView recyclerView4 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.slider_wrapper;
      RelativeLayout sliderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sliderWrapper == null) {
        break missingId;
      }

      id = R.id.store_coupon_label;
      TextView storeCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeCouponLabel == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentSellerHomeBinding((RelativeLayout) rootView, bannerSliderHome,
          bestItemLabel, contentHome, contentParent, couponList, errorParent, failToLoadIV,
          failToLoadTV, failToLoadTV2, featureItemLabel, indicator, latestItemLabel, listLayout,
          recyclerView, recyclerView2, recyclerView3, recyclerView4, sliderWrapper,
          storeCouponLabel);
    }
    // getResourceName turns the failed id into its full package:id/entry name, which for the case
    // above ends in id/best_item_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
