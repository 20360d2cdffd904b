/*
 * Binds the views of the fragment_store_profile layout to typed final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then pass the root to bind. bind looks up every
 * required view by id in a fixed order and builds the object only when all of them are found. The
 * nested LStarSeller view is wrapped in its own StarSellerForSellerDetailBinding. Any missing view
 * makes bind throw a NullPointerException naming that view's resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the view references never change after creation.
 */
public final class FragmentStoreProfileBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to CoordinatorLayout; getRoot hands back this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the star-seller views are reached through this
   * object's own fields.
   */
  @NonNull
  public final StarSellerForSellerDetailBinding LStarSeller;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView biggerIcon;

  @NonNull
  public final ImageView biggerIconMask;

  @NonNull
  public final TextView biggerIconText;

  @NonNull
  public final ImageButton favourButton;

  @NonNull
  public final LinearLayout mainLinearlayoutTitle;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BezelImageView profileImage;

  @NonNull
  public final FrameLayout profileImageCardView;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final BezelImageView sellerBackground;

  @NonNull
  public final BezelImageView sellerCircle;

  @NonNull
  public final TextView sellerFirstLetter;

  @NonNull
  public final TextView sellerIdTV;

  @NonNull
  public final RatingBar starRatingBar;

  @NonNull
  public final TextView storeIntro;

  @NonNull
  public final TextView storeRatingLabel;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final FrameLayout topFrame;

  private FragmentStoreProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StarSellerForSellerDetailBinding LStarSeller, @NonNull AppBarLayout appBar,
      @NonNull ImageView biggerIcon, @NonNull ImageView biggerIconMask,
      @NonNull TextView biggerIconText, @NonNull ImageButton favourButton,
      @NonNull LinearLayout mainLinearlayoutTitle, @NonNull ViewPager pager,
      @NonNull BezelImageView profileImage, @NonNull FrameLayout profileImageCardView,
      @NonNull ProgressWheel progressWheel, @NonNull BezelImageView sellerBackground,
      @NonNull BezelImageView sellerCircle, @NonNull TextView sellerFirstLetter,
      @NonNull TextView sellerIdTV, @NonNull RatingBar starRatingBar, @NonNull TextView storeIntro,
      @NonNull TextView storeRatingLabel, @NonNull ViewSwitcher switcher, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull LinearLayout top, @NonNull FrameLayout topFrame) {
    this.rootView = rootView;
    this.LStarSeller = LStarSeller;
    this.appBar = appBar;
    this.biggerIcon = biggerIcon;
    this.biggerIconMask = biggerIconMask;
    this.biggerIconText = biggerIconText;
    this.favourButton = favourButton;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
    this.pager = pager;
    this.profileImage = profileImage;
    this.profileImageCardView = profileImageCardView;
    this.progressWheel = progressWheel;
    this.sellerBackground = sellerBackground;
    this.sellerCircle = sellerCircle;
    this.sellerFirstLetter = sellerFirstLetter;
    this.sellerIdTV = sellerIdTV;
    this.starRatingBar = starRatingBar;
    this.storeIntro = storeIntro;
    this.storeRatingLabel = storeRatingLabel;
    this.switcher = switcher;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.top = top;
    this.topFrame = topFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so that the call returns the layout's root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_store_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent here fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id it was searching
    // for, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.LStarSeller;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches, which triggers the break.
      View LStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (LStarSeller == null) {
        break missingId;
      }
      // The found view is bound as a nested layout at once, before any of the later lookups run.
      StarSellerForSellerDetailBinding binding_LStarSeller = StarSellerForSellerDetailBinding.bind(LStarSeller);

      id = R.id.appBar;
      // The lookup returns a generic type that takes the type of the variable, so a view with this
      // id but a different class fails with ClassCastException here rather than returning null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Resource ids with underscores map to camelCase fields, for example bigger_icon to
      // biggerIcon.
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

      id = R.id.favourButton;
      ImageButton favourButton = ViewBindings.findChildViewById(rootView, id);
      if (favourButton == null) {
        break missingId;
      }

      id = R.id.main_linearlayout_title;
      LinearLayout mainLinearlayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearlayoutTitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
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

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The three BezelImageView fields, profileImage, sellerBackground and sellerCircle, are
      // found by separate ids, so each one must be present in the layout on its own.
      id = R.id.seller_background;
      BezelImageView sellerBackground = ViewBindings.findChildViewById(rootView, id);
      if (sellerBackground == null) {
        break missingId;
      }

      id = R.id.seller_circle;
      BezelImageView sellerCircle = ViewBindings.findChildViewById(rootView, id);
      if (sellerCircle == null) {
        break missingId;
      }

      id = R.id.seller_first_letter;
      TextView sellerFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (sellerFirstLetter == null) {
        break missingId;
      }

      id = R.id.sellerIdTV;
      TextView sellerIdTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerIdTV == null) {
        break missingId;
      }

      id = R.id.starRatingBar;
      RatingBar starRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (starRatingBar == null) {
        break missingId;
      }

      id = R.id.store_intro;
      TextView storeIntro = ViewBindings.findChildViewById(rootView, id);
      if (storeIntro == null) {
        break missingId;
      }

      id = R.id.storeRatingLabel;
      TextView storeRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeRatingLabel == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all twenty-three views
      // after the root were found.
      id = R.id.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every lookup has passed, so a layout
      // whose root is another type fails with ClassCastException at this point.
      return new FragmentStoreProfileBinding((CoordinatorLayout) rootView, binding_LStarSeller,
          appBar, biggerIcon, biggerIconMask, biggerIconText, favourButton, mainLinearlayoutTitle,
          pager, profileImage, profileImageCardView, progressWheel, sellerBackground, sellerCircle,
          sellerFirstLetter, sellerIdTV, starRatingBar, storeIntro, storeRatingLabel, switcher,
          tabs, toolbar, top, topFrame);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; for example, a
    // missing topFrame leaves id equal to R.id.topFrame, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that does not match this class, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
