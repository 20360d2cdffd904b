/*
 * Wraps a view tree inflated from R.layout.activity_normal_store, whose root is a RelativeLayout,
 * in an object that holds typed references to twenty-three of its descendant views. Callers then
 * reach each view through a final field instead of repeated lookups. Both inflate methods build
 * the tree and hand its root to bind. bind resolves every required id in a fixed order, then
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * Instances never change after construction, and the constructor is private, so bind is the only
 * way one is created.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKGridView;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

public final class ActivityNormalStoreBinding implements ViewBinding {
  /**
   * Set to the exact view passed to bind after it has been cast to RelativeLayout, so getRoot
   * hands back that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LStarSeller;

  /**
   * bestSeller, featured and latest are stored as plain View, so a caller that needs a subclass
   * method on them must cast the value itself.
   */
  @NonNull
  public final View bestSeller;

  @NonNull
  public final TextView browseAllTV;

  @NonNull
  public final LinearLayout browseWrapper;

  /**
   * Declared with the library type EditTextLossFocus, so the inflated view with this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final EditTextLossFocus etxtStoreSearch;

  @NonNull
  public final View featured;

  @NonNull
  public final TextView feedbackScoreTV;

  @NonNull
  public final FrameLayout frameStoreInfo;

  @NonNull
  public final BezelImageView imageView1;

  @NonNull
  public final View latest;

  @NonNull
  public final TextView modeBestTV;

  @NonNull
  public final TextView modeFeatureTV;

  @NonNull
  public final LinearLayout modeLL;

  @NonNull
  public final TextView modeLatestTV;

  @NonNull
  public final LinearLayout modeLine;

  @NonNull
  public final TextView positiveFeedbackTV;

  @NonNull
  public final CKGridView productGV;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView storeInfoCardView;

  @NonNull
  public final RelativeLayout storeInfoRL;

  @NonNull
  public final TextView storeNameTV;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Only copies references and performs no checks of its own; every argument is non-null because
   * bind leaves its block before this call as soon as any lookup returns null.
   */
  private ActivityNormalStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LStarSeller, @NonNull View bestSeller, @NonNull TextView browseAllTV,
      @NonNull LinearLayout browseWrapper, @NonNull EditTextLossFocus etxtStoreSearch,
      @NonNull View featured, @NonNull TextView feedbackScoreTV, @NonNull FrameLayout frameStoreInfo,
      @NonNull BezelImageView imageView1, @NonNull View latest, @NonNull TextView modeBestTV,
      @NonNull TextView modeFeatureTV, @NonNull LinearLayout modeLL, @NonNull TextView modeLatestTV,
      @NonNull LinearLayout modeLine, @NonNull TextView positiveFeedbackTV,
      @NonNull CKGridView productGV, @NonNull RecyclerView recyclerView,
      @NonNull CardView storeInfoCardView, @NonNull RelativeLayout storeInfoRL,
      @NonNull TextView storeNameTV, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.LStarSeller = LStarSeller;
    this.bestSeller = bestSeller;
    this.browseAllTV = browseAllTV;
    this.browseWrapper = browseWrapper;
    this.etxtStoreSearch = etxtStoreSearch;
    this.featured = featured;
    this.feedbackScoreTV = feedbackScoreTV;
    this.frameStoreInfo = frameStoreInfo;
    this.imageView1 = imageView1;
    this.latest = latest;
    this.modeBestTV = modeBestTV;
    this.modeFeatureTV = modeFeatureTV;
    this.modeLL = modeLL;
    this.modeLatestTV = modeLatestTV;
    this.modeLine = modeLine;
    this.positiveFeedbackTV = positiveFeedbackTV;
    this.productGV = productGV;
    this.recyclerView = recyclerView;
    this.storeInfoCardView = storeInfoCardView;
    this.storeInfoRL = storeInfoRL;
    this.storeNameTV = storeNameTV;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityNormalStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, even when attaching is requested. The inflater can then
    // still use parent to build layout params for root, but it returns root itself rather than the
    // parent, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_normal_store, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing view throws while root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNormalStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so id still holds the failing id when the block is
    // left. For example, if only latest is absent, the nine lookups before it succeed and id
    // equals R.id.latest at the break.
    missingId: {
      id = R.id.LStarSeller;
      // findChildViewById is generic, so a view that has this id but is not a LinearLayout makes
      // this assignment throw ClassCastException before the null check runs.
      LinearLayout LStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (LStarSeller == null) {
        break missingId;
      }

      id = R.id.bestSeller;
      View bestSeller = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller == null) {
        break missingId;
      }

      id = R.id.browseAllTV;
      TextView browseAllTV = ViewBindings.findChildViewById(rootView, id);
      if (browseAllTV == null) {
        break missingId;
      }

      id = R.id.browse_wrapper;
      LinearLayout browseWrapper = ViewBindings.findChildViewById(rootView, id);
      if (browseWrapper == null) {
        break missingId;
      }

      id = R.id.etxt_store_search;
      EditTextLossFocus etxtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (etxtStoreSearch == null) {
        break missingId;
      }

      id = R.id.featured;
      View featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.feedbackScoreTV;
      TextView feedbackScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (feedbackScoreTV == null) {
        break missingId;
      }

      id = R.id.frame_store_info;
      FrameLayout frameStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (frameStoreInfo == null) {
        break missingId;
      }

      id = R.id.imageView1;
      BezelImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.latest;
      View latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.modeBestTV;
      TextView modeBestTV = ViewBindings.findChildViewById(rootView, id);
      if (modeBestTV == null) {
        break missingId;
      }

      id = R.id.modeFeatureTV;
      TextView modeFeatureTV = ViewBindings.findChildViewById(rootView, id);
      if (modeFeatureTV == null) {
        break missingId;
      }

      id = R.id.modeLL;
      LinearLayout modeLL = ViewBindings.findChildViewById(rootView, id);
      if (modeLL == null) {
        break missingId;
      }

      id = R.id.modeLatestTV;
      TextView modeLatestTV = ViewBindings.findChildViewById(rootView, id);
      if (modeLatestTV == null) {
        break missingId;
      }

      id = R.id.mode_line;
      LinearLayout modeLine = ViewBindings.findChildViewById(rootView, id);
      if (modeLine == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackTV;
      TextView positiveFeedbackTV = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackTV == null) {
        break missingId;
      }

      id = R.id.productGV;
      CKGridView productGV = ViewBindings.findChildViewById(rootView, id);
      if (productGV == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.storeInfoCardView;
      CardView storeInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoCardView == null) {
        break missingId;
      }

      id = R.id.storeInfoRL;
      RelativeLayout storeInfoRL = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoRL == null) {
        break missingId;
      }

      id = R.id.storeNameTV;
      TextView storeNameTV = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTV == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have returned non-null. The cast requires the
      // view given to bind to be a RelativeLayout and throws ClassCastException for any other root
      // type.
      return new ActivityNormalStoreBinding((RelativeLayout) rootView, LStarSeller, bestSeller,
          browseAllTV, browseWrapper, etxtStoreSearch, featured, feedbackScoreTV, frameStoreInfo,
          imageView1, latest, modeBestTV, modeFeatureTV, modeLL, modeLatestTV, modeLine,
          positiveFeedbackTV, productGV, recyclerView, storeInfoCardView, storeInfoRL, storeNameTV,
          textView1, textView2);
    }
    // getResourceName yields the full package:type/entry form, so when textView2 alone is missing
    // the message ends in id/textView2 rather than in a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means a caller never holds a binding with a null field, because every
    // public field is filled in or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
