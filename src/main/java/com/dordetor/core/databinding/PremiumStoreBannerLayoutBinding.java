/*
 * Wraps the premium store banner layout so callers get typed, non-null references to its slider,
 * its slide arrows, its page indicator and its featured, best seller, latest and all-product
 * sections. The two inflate methods build the view tree and pass it to bind, and bind also accepts
 * a tree inflated elsewhere. bind either finds every required child or throws, so an instance
 * never holds a missing view. The private constructor sets the final fields once, so the binding
 * keeps the views found at bind time.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.WrapContentViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Instances come only from bind because the constructor is private. Each field refers to a view
 * inside the layout, so changes made through a field show in that layout.
 */
public final class PremiumStoreBannerLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, and getRoot is the only way to read
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView allProductWrapper;

  @NonNull
  public final WrapContentViewPager bannerSlider;

  @NonNull
  public final CardView bestSellerWrapper;

  @NonNull
  public final CardView featuredWrapper;

  @NonNull
  public final LinearLayout horzColBestSeller;

  @NonNull
  public final LinearLayout horzColFeatured;

  @NonNull
  public final LinearLayout horzColLatest;

  @NonNull
  public final ImageView imgSlideLeft;

  @NonNull
  public final ImageView imgSlideRight;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final CardView latestWrapper;

  @NonNull
  public final RelativeLayout sliderWrapper;

  @NonNull
  public final TextView txtBestSeller;

  @NonNull
  public final TextView txtFeatured;

  @NonNull
  public final TextView txtLatest;

  @NonNull
  public final LinearLayout vertBanner;

  @NonNull
  public final LinearLayout vertRowBestSeller;

  @NonNull
  public final LinearLayout vertRowFeatured;

  @NonNull
  public final LinearLayout vertRowLatest;

  /**
   * Private, so every instance first passes the lookups in bind. The constructor stores the
   * references and checks nothing itself.
   */
  private PremiumStoreBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView allProductWrapper, @NonNull WrapContentViewPager bannerSlider,
      @NonNull CardView bestSellerWrapper, @NonNull CardView featuredWrapper,
      @NonNull LinearLayout horzColBestSeller, @NonNull LinearLayout horzColFeatured,
      @NonNull LinearLayout horzColLatest, @NonNull ImageView imgSlideLeft,
      @NonNull ImageView imgSlideRight, @NonNull CirclePageIndicator indicator,
      @NonNull CardView latestWrapper, @NonNull RelativeLayout sliderWrapper,
      @NonNull TextView txtBestSeller, @NonNull TextView txtFeatured, @NonNull TextView txtLatest,
      @NonNull LinearLayout vertBanner, @NonNull LinearLayout vertRowBestSeller,
      @NonNull LinearLayout vertRowFeatured, @NonNull LinearLayout vertRowLatest) {
    this.rootView = rootView;
    this.allProductWrapper = allProductWrapper;
    this.bannerSlider = bannerSlider;
    this.bestSellerWrapper = bestSellerWrapper;
    this.featuredWrapper = featuredWrapper;
    this.horzColBestSeller = horzColBestSeller;
    this.horzColFeatured = horzColFeatured;
    this.horzColLatest = horzColLatest;
    this.imgSlideLeft = imgSlideLeft;
    this.imgSlideRight = imgSlideRight;
    this.indicator = indicator;
    this.latestWrapper = latestWrapper;
    this.sliderWrapper = sliderWrapper;
    this.txtBestSeller = txtBestSeller;
    this.txtFeatured = txtFeatured;
    this.txtLatest = txtLatest;
    this.vertBanner = vertBanner;
    this.vertRowBestSeller = vertRowBestSeller;
    this.vertRowFeatured = vertRowFeatured;
    this.vertRowLatest = vertRowLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumStoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to apply to, and
    // the view is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumStoreBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops the
    // inflater from attaching it. Any attaching is left to the step below.
    View root = inflater.inflate(R.layout.premium_store_banner_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumStoreBannerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, skipping
    // the return and reaching the throw. Checks run in the listed order, so if several views are
    // missing, only the first one checked is reported.
    missingId: {
      id = R.id.all_product_wrapper;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when the id is absent.
      CardView allProductWrapper = ViewBindings.findChildViewById(rootView, id);
      if (allProductWrapper == null) {
        break missingId;
      }

      id = R.id.banner_slider;
      WrapContentViewPager bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.best_seller_wrapper;
      CardView bestSellerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerWrapper == null) {
        break missingId;
      }

      id = R.id.featured_wrapper;
      CardView featuredWrapper = ViewBindings.findChildViewById(rootView, id);
      if (featuredWrapper == null) {
        break missingId;
      }

      id = R.id.horz_col_best_seller;
      LinearLayout horzColBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (horzColBestSeller == null) {
        break missingId;
      }

      id = R.id.horz_col_featured;
      LinearLayout horzColFeatured = ViewBindings.findChildViewById(rootView, id);
      if (horzColFeatured == null) {
        break missingId;
      }

      id = R.id.horz_col_latest;
      LinearLayout horzColLatest = ViewBindings.findChildViewById(rootView, id);
      if (horzColLatest == null) {
        break missingId;
      }

      id = R.id.img_slide_left;
      ImageView imgSlideLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideLeft == null) {
        break missingId;
      }

      id = R.id.img_slide_right;
      ImageView imgSlideRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSlideRight == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.latest_wrapper;
      CardView latestWrapper = ViewBindings.findChildViewById(rootView, id);
      if (latestWrapper == null) {
        break missingId;
      }

      id = R.id.slider_wrapper;
      RelativeLayout sliderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sliderWrapper == null) {
        break missingId;
      }

      id = R.id.txt_best_seller;
      TextView txtBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtBestSeller == null) {
        break missingId;
      }

      id = R.id.txt_featured;
      TextView txtFeatured = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatured == null) {
        break missingId;
      }

      id = R.id.txt_latest;
      TextView txtLatest = ViewBindings.findChildViewById(rootView, id);
      if (txtLatest == null) {
        break missingId;
      }

      id = R.id.vert_banner;
      LinearLayout vertBanner = ViewBindings.findChildViewById(rootView, id);
      if (vertBanner == null) {
        break missingId;
      }

      id = R.id.vert_row_best_seller;
      LinearLayout vertRowBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (vertRowBestSeller == null) {
        break missingId;
      }

      id = R.id.vert_row_featured;
      LinearLayout vertRowFeatured = ViewBindings.findChildViewById(rootView, id);
      if (vertRowFeatured == null) {
        break missingId;
      }

      id = R.id.vert_row_latest;
      LinearLayout vertRowLatest = ViewBindings.findChildViewById(rootView, id);
      if (vertRowLatest == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast comes after them, so a missing
      // child is reported before a root that is not a LinearLayout would throw ClassCastException.
      return new PremiumStoreBannerLayoutBinding((LinearLayout) rootView, allProductWrapper,
          bannerSlider, bestSellerWrapper, featuredWrapper, horzColBestSeller, horzColFeatured,
          horzColLatest, imgSlideLeft, imgSlideRight, indicator, latestWrapper, sliderWrapper,
          txtBestSeller, txtFeatured, txtLatest, vertBanner, vertRowBestSeller, vertRowFeatured,
          vertRowLatest);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a tree
    // without banner_slider stops at that check and gives a name ending in id/banner_slider.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only exit other than the return, so a caller gets either a binding with
    // all nineteen views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
