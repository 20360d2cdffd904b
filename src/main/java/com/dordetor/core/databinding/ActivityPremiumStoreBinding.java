/*
 * Holds typed references to sixteen views of the activity_premium_store layout under a
 * RelativeLayout root. The references are fixed when the binding is built and never change
 * afterwards. inflate builds the tree and passes its root to bind. bind resolves each id in turn
 * and either constructs the binding with all sixteen views or throws, naming the first id it did
 * not find.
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

public final class ActivityPremiumStoreBinding implements ViewBinding {
  /**
   * The view handed to bind after its cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cardviewWrapper;

  @NonNull
  public final TextView feedbackScoreTV;

  @NonNull
  public final LinearLayout feedbackWrapper;

  /**
   * The four image fields are typed only as ImageView, so any ImageView subclass with the matching
   * id satisfies the lookup.
   */
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final ImageView imgStoreCategory;

  @NonNull
  public final ImageView imgStoreLogo;

  @NonNull
  public final TextView positiveFeedbackTV;

  @NonNull
  public final LinearLayout storeActionWrapper;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final TextView txtAboutUs;

  @NonNull
  public final TextView txtBestSeller;

  @NonNull
  public final TextView txtBrowseProducts;

  @NonNull
  public final TextView txtFeatured;

  @NonNull
  public final TextView txtFollowers;

  /**
   * Reachable only through bind, which passes views it has already checked for null; the
   * constructor itself just stores them.
   */
  private ActivityPremiumStoreBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout cardviewWrapper, @NonNull TextView feedbackScoreTV,
      @NonNull LinearLayout feedbackWrapper, @NonNull ImageView imgCover,
      @NonNull ImageView imgFollow, @NonNull ImageView imgStoreCategory,
      @NonNull ImageView imgStoreLogo, @NonNull TextView positiveFeedbackTV,
      @NonNull LinearLayout storeActionWrapper, @NonNull TextView storeNameTV,
      @NonNull TextView txtAboutUs, @NonNull TextView txtBestSeller,
      @NonNull TextView txtBrowseProducts, @NonNull TextView txtFeatured,
      @NonNull TextView txtFollowers) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardviewWrapper = cardviewWrapper;
    this.feedbackScoreTV = feedbackScoreTV;
    this.feedbackWrapper = feedbackWrapper;
    this.imgCover = imgCover;
    this.imgFollow = imgFollow;
    this.imgStoreCategory = imgStoreCategory;
    this.imgStoreLogo = imgStoreLogo;
    this.positiveFeedbackTV = positiveFeedbackTV;
    this.storeActionWrapper = storeActionWrapper;
    this.storeNameTV = storeNameTV;
    this.txtAboutUs = txtAboutUs;
    this.txtBestSeller = txtBestSeller;
    this.txtBrowseProducts = txtBrowseProducts;
    this.txtFeatured = txtFeatured;
    this.txtFollowers = txtFollowers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives back the same root on each call, matching the type declared by the ViewBinding
    // interface.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent with false still sizes root from
    // parent's layout params, and the inflater returns root rather than parent.
    View root = inflater.inflate(R.layout.activity_premium_store, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the constructor parameters. Because id is reassigned before
    // each one, a break leaves it pointing at the first absent view, for instance R.id.img_cover
    // when cardView through feedbackWrapper were all found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardview_wrapper;
      LinearLayout cardviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardviewWrapper == null) {
        break missingId;
      }

      // R.id constants are shared across every layout of the module, so this layout's
      // feedbackScoreTV, positiveFeedbackTV and storeNameTV use the same ids that the normal-store
      // binding looks up.
      id = R.id.feedbackScoreTV;
      TextView feedbackScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreTV == null) {
        break missingId;
      }

      id = R.id.feedback_wrapper;
      LinearLayout feedbackWrapper = ViewBindings.findChildViewById(rootView, id);
      if (feedbackWrapper == null) {
        break missingId;
      }

      id = R.id.img_cover;
      // A view that has this id but is not an ImageView causes a ClassCastException at this
      // assignment, not the missing-view exception below.
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_follow;
      ImageView imgFollow = ViewBindings.findChildViewById(rootView, id);
      if (imgFollow == null) {
        break missingId;
      }

      id = R.id.img_store_category;
      ImageView imgStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreCategory == null) {
        break missingId;
      }

      id = R.id.img_store_logo;
      ImageView imgStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreLogo == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackTV;
      TextView positiveFeedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTV == null) {
        break missingId;
      }

      id = R.id.store_actionWrapper;
      LinearLayout storeActionWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeActionWrapper == null) {
        break missingId;
      }

      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }

      id = R.id.txt_about_us;
      TextView txtAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (txtAboutUs == null) {
        break missingId;
      }

      id = R.id.txt_best_seller;
      TextView txtBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (txtBestSeller == null) {
        break missingId;
      }

      id = R.id.txt_browse_products;
      TextView txtBrowseProducts = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowseProducts == null) {
        break missingId;
      }

      id = R.id.txt_featured;
      TextView txtFeatured = ViewBindings.findChildViewById(rootView, id);
      if (txtFeatured == null) {
        break missingId;
      }

      id = R.id.txt_followers;
      TextView txtFollowers = ViewBindings.findChildViewById(rootView, id);
      if (txtFollowers == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException unless
      // the view given to bind is a RelativeLayout.
      return new ActivityPremiumStoreBinding((RelativeLayout) rootView, cardView, cardviewWrapper,
          feedbackScoreTV, feedbackWrapper, imgCover, imgFollow, imgStoreCategory, imgStoreLogo,
          positiveFeedbackTV, storeActionWrapper, storeNameTV, txtAboutUs, txtBestSeller,
          txtBrowseProducts, txtFeatured, txtFollowers);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind a tree lacking any one of the sixteen ids get this exception and no
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
