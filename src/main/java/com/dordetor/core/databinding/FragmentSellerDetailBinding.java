/*
 * Holds typed references to the views of the fragment_seller_detail layout so callers can reach
 * them without doing their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind
 * looks up each required id in a fixed order, wraps the star_seller_layout view in its own
 * StarSellerLayoutBinding, and passes everything to the private constructor, which only stores the
 * references in final fields. If any id is absent it throws a NullPointerException naming that id,
 * so an instance exists only when every lookup succeeded.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.BezelImageView;
import com.dordetor.library.drawables.ui.widget.CustomViewPager;
import com.dordetor.library.drawables.ui.widget.EditTextLossFocus;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; once
 * construction succeeds every public field is final and non-null, and none is ever reassigned.
 */
public final class FragmentSellerDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this exact reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is the view that bind found under the id paired with it there, stored
   * once by the constructor and typed as that id's widget class.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView biggerIcon;

  @NonNull
  public final ImageView biggerIconMask;

  @NonNull
  public final TextView biggerIconText;

  @NonNull
  public final FrameLayout categoryFilter;

  @NonNull
  public final LinearLayout categoryLinear;

  @NonNull
  public final LinearLayout chatLinear;

  @NonNull
  public final TextView chatOrMessage;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final EditTextLossFocus etxtStoreSearch;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout mainLinearlayoutTitle;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final CoordinatorLayout parentSellerRelative;

  @NonNull
  public final TextView positiveFeedbackRating;

  @NonNull
  public final TextView positiveFeedbackScore;

  @NonNull
  public final BezelImageView profileImage;

  @NonNull
  public final FrameLayout profileImageCardView;

  @NonNull
  public final TextView profileImageText;

  @NonNull
  public final BezelImageView profileTextBackground;

  @NonNull
  public final BezelImageView sellerBackground;

  /**
   * Unlike the other fields this does not hold a view but the binding object that
   * StarSellerLayoutBinding.bind built from the view found under star_seller_layout.
   */
  @NonNull
  public final StarSellerLayoutBinding starSellerLayout;

  @NonNull
  public final LinearLayout stickyBottom;

  @NonNull
  public final TextView storedetailsinfo;

  @NonNull
  public final TextView storeinfo;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView totalFollower;

  @NonNull
  public final TextView tvStoreId;

  @NonNull
  public final FrameLayout userProfileLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor itself does no checks and just copies each reference into the
   * field of the same name.
   */
  private FragmentSellerDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView biggerIcon, @NonNull ImageView biggerIconMask,
      @NonNull TextView biggerIconText, @NonNull FrameLayout categoryFilter,
      @NonNull LinearLayout categoryLinear, @NonNull LinearLayout chatLinear,
      @NonNull TextView chatOrMessage, @NonNull CollapsingToolbarLayout collapse,
      @NonNull RelativeLayout errorParent, @NonNull EditTextLossFocus etxtStoreSearch,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull TextView feedbackTitle, @NonNull TextView followText,
      @NonNull LinearLayout mainLinearlayoutTitle, @NonNull Toolbar mainToolbar,
      @NonNull CustomViewPager pager, @NonNull CoordinatorLayout parentSellerRelative,
      @NonNull TextView positiveFeedbackRating, @NonNull TextView positiveFeedbackScore,
      @NonNull BezelImageView profileImage, @NonNull FrameLayout profileImageCardView,
      @NonNull TextView profileImageText, @NonNull BezelImageView profileTextBackground,
      @NonNull BezelImageView sellerBackground, @NonNull StarSellerLayoutBinding starSellerLayout,
      @NonNull LinearLayout stickyBottom, @NonNull TextView storedetailsinfo,
      @NonNull TextView storeinfo, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabs, @NonNull TextView totalFollower, @NonNull TextView tvStoreId,
      @NonNull FrameLayout userProfileLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.biggerIcon = biggerIcon;
    this.biggerIconMask = biggerIconMask;
    this.biggerIconText = biggerIconText;
    this.categoryFilter = categoryFilter;
    this.categoryLinear = categoryLinear;
    this.chatLinear = chatLinear;
    this.chatOrMessage = chatOrMessage;
    this.collapse = collapse;
    this.errorParent = errorParent;
    this.etxtStoreSearch = etxtStoreSearch;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.feedbackTitle = feedbackTitle;
    this.followText = followText;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
    this.mainToolbar = mainToolbar;
    this.pager = pager;
    this.parentSellerRelative = parentSellerRelative;
    this.positiveFeedbackRating = positiveFeedbackRating;
    this.positiveFeedbackScore = positiveFeedbackScore;
    this.profileImage = profileImage;
    this.profileImageCardView = profileImageCardView;
    this.profileImageText = profileImageText;
    this.profileTextBackground = profileTextBackground;
    this.sellerBackground = sellerBackground;
    this.starSellerLayout = starSellerLayout;
    this.stickyBottom = stickyBottom;
    this.storedetailsinfo = storedetailsinfo;
    this.storeinfo = storeinfo;
    this.swipeContainer = swipeContainer;
    this.tabs = tabs;
    this.totalFollower = totalFollower;
    this.tvStoreId = tvStoreId;
    this.userProfileLayout = userProfileLayout;
  }

  /**
   * Returns the view that was passed to bind, already cast to RelativeLayout, rather than a new or
   * copied view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without layout params from any parent and is not
   * attached anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSellerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it with no null check.
   */
  @NonNull
  public static FragmentSellerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root instead of parent,
    // while a non-null parent still supplies layout params for that root, so bind always receives
    // the view whose children hold the ids.
    View root = inflater.inflate(R.layout.fragment_seller_detail, parent, false);
    // Attaching by hand gives the same hierarchy as passing true to inflate, but keeps root
    // pointing at the layout instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks a required id; when attachToParent was true the
    // root has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all the ids looked up below, whether it came from
   * inflate or elsewhere; rootView itself must also be a RelativeLayout because of the cast when
   * the binding is built.
   */
  @NonNull
  public static FragmentSellerDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block gives all lookups one shared exit: id is reassigned before each lookup, so
    // after a break it still holds the id that failed. Example: if appBar is found but bigger_icon
    // is not, the break leaves id equal to R.id.bigger_icon, no later ids are checked, and the
    // message names bigger_icon.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches under rootView and returns a generic type, so the result is
      // cast to the declared widget class on assignment; an id attached to a different widget
      // class fails with a ClassCastException here instead of producing null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bigger_icon;
      ImageView biggerIcon = ViewBindings.findChildViewById(rootView, id);
      if (biggerIcon == null) {
        break missingId;
      }

      id = R.id.bigger_icon_mask;
      ImageView biggerIconMask = ViewBindings.findChildViewById(rootView, id);
      if (biggerIconMask == null) {
        break missingId;
      }

      id = R.id.bigger_icon_text;
      TextView biggerIconText = ViewBindings.findChildViewById(rootView, id);
      if (biggerIconText == null) {
        break missingId;
      }

      id = R.id.categoryFilter;
      FrameLayout categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.category_linear;
      LinearLayout categoryLinear = ViewBindings.findChildViewById(rootView, id);
      if (categoryLinear == null) {
        break missingId;
      }

      id = R.id.chat_linear;
      LinearLayout chatLinear = ViewBindings.findChildViewById(rootView, id);
      if (chatLinear == null) {
        break missingId;
      }

      id = R.id.chatOrMessage;
      TextView chatOrMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatOrMessage == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.etxt_store_search;
      EditTextLossFocus etxtStoreSearch = ViewBindings.findChildViewById(rootView, id);
      if (etxtStoreSearch == null) {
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

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.parentSellerRelative;
      CoordinatorLayout parentSellerRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentSellerRelative == null) {
        break missingId;
      }

      id = R.id.positive_feedback_rating;
      TextView positiveFeedbackRating = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackRating == null) {
        break missingId;
      }

      id = R.id.positive_feedback_score;
      TextView positiveFeedbackScore = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackScore == null) {
        break missingId;
      }

      id = R.id.profile_image;
      BezelImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileImageCardView;
      FrameLayout profileImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageCardView == null) {
        break missingId;
      }

      id = R.id.profile_image_text;
      TextView profileImageText = ViewBindings.findChildViewById(rootView, id);
      if (profileImageText == null) {
        break missingId;
      }

      id = R.id.profile_text_background;
      BezelImageView profileTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileTextBackground == null) {
        break missingId;
      }

      id = R.id.seller_background;
      BezelImageView sellerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sellerBackground == null) {
        break missingId;
      }

      // Looked up as a plain View because its typed wrapper is built on the next step; a null
      // still breaks out of the block like every other lookup.
      id = R.id.star_seller_layout;
      View starSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (starSellerLayout == null) {
        break missingId;
      }
      // The nested binding is built right after its null check and before the remaining lookups,
      // so any exception from StarSellerLayoutBinding.bind leaves this method before the later ids
      // are checked.
      StarSellerLayoutBinding binding_starSellerLayout = StarSellerLayoutBinding.bind(starSellerLayout);

      id = R.id.sticky_bottom;
      LinearLayout stickyBottom = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottom == null) {
        break missingId;
      }

      id = R.id.storedetailsinfo;
      TextView storedetailsinfo = ViewBindings.findChildViewById(rootView, id);
      if (storedetailsinfo == null) {
        break missingId;
      }

      id = R.id.storeinfo;
      TextView storeinfo = ViewBindings.findChildViewById(rootView, id);
      if (storeinfo == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.totalFollower;
      TextView totalFollower = ViewBindings.findChildViewById(rootView, id);
      if (totalFollower == null) {
        break missingId;
      }

      id = R.id.tvStoreId;
      TextView tvStoreId = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreId == null) {
        break missingId;
      }

      // Last lookup; the order of these steps decides which missing id gets reported when several
      // are absent, since only the first failure is seen.
      id = R.id.userProfileLayout;
      FrameLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // parameter order, and the RelativeLayout cast throws ClassCastException if the layout root
      // is some other type.
      return new FragmentSellerDetailBinding((RelativeLayout) rootView, appBar, biggerIcon,
          biggerIconMask, biggerIconText, categoryFilter, categoryLinear, chatLinear, chatOrMessage,
          collapse, errorParent, etxtStoreSearch, failToLoadIV, failToLoadTV, failToLoadTV2,
          feedbackTitle, followText, mainLinearlayoutTitle, mainToolbar, pager,
          parentSellerRelative, positiveFeedbackRating, positiveFeedbackScore, profileImage,
          profileImageCardView, profileImageText, profileTextBackground, sellerBackground,
          binding_starSellerLayout, stickyBottom, storedetailsinfo, storeinfo, swipeContainer, tabs,
          totalFollower, tvStoreId, userProfileLayout);
    }
    // Reached only through a break, so id is always the lookup that returned null; getResourceName
    // turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a checked exception, so inflate and other callers pass it on
    // without catching it; the layout file and this method must therefore agree on every required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
