/*
 * Binds the test_test layout, whose root is a LinearLayout, to typed references for its images,
 * texts, rating bar, favour button, ProgressWheel, ViewSwitcher and BezelImageViews. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks the ids in a fixed order and
 * stops at the first one that is absent. The child with id LStarSeller is not kept as a view: bind
 * hands it to StarSellerForSellerDetailBinding.bind and stores the nested binding that call
 * returns, so that child's own views are reached through the nested object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;
import com.dordetor.library.drawables.ui.widget.BezelImageView;

public final class TestTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the LStarSeller child rather than that child view itself.
   */
  @NonNull
  public final StarSellerForSellerDetailBinding LStarSeller;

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

  /**
   * Private, so instances come only from bind, after every lookup there has returned a non-null
   * view.
   */
  private TestTestBinding(@NonNull LinearLayout rootView,
      @NonNull StarSellerForSellerDetailBinding LStarSeller, @NonNull ImageView biggerIcon,
      @NonNull ImageView biggerIconMask, @NonNull TextView biggerIconText,
      @NonNull ImageButton favourButton, @NonNull LinearLayout mainLinearlayoutTitle,
      @NonNull BezelImageView profileImage, @NonNull FrameLayout profileImageCardView,
      @NonNull ProgressWheel progressWheel, @NonNull BezelImageView sellerBackground,
      @NonNull BezelImageView sellerCircle, @NonNull TextView sellerFirstLetter,
      @NonNull TextView sellerIdTV, @NonNull RatingBar starRatingBar, @NonNull TextView storeIntro,
      @NonNull TextView storeRatingLabel, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.LStarSeller = LStarSeller;
    this.biggerIcon = biggerIcon;
    this.biggerIconMask = biggerIconMask;
    this.biggerIconText = biggerIconText;
    this.favourButton = favourButton;
    this.mainLinearlayoutTitle = mainLinearlayoutTitle;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while attaching stays the separate step below.
    View root = inflater.inflate(R.layout.test_test, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.LStarSeller;
      // Looked up as a plain View because only the nested bind call below uses it.
      View LStarSeller = ViewBindings.findChildViewById(rootView, id);
      if (LStarSeller == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so an exception it throws propagates
      // ahead of a missing-view error for a later id such as bigger_icon.
      StarSellerForSellerDetailBinding binding_LStarSeller = StarSellerForSellerDetailBinding.bind(LStarSeller);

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

      id = R.id.profile_image;
      // profileImage, sellerBackground and sellerCircle are all BezelImageView, so a swapped id
      // among them would still compile and would only show on screen.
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

      // Arguments follow the constructor's parameter order one for one. Several neighbouring
      // parameters share a type, such as the BezelImageViews and the TextViews, so a reordering
      // that is made in only one place still compiles. The cast needs a LinearLayout root.
      return new TestTestBinding((LinearLayout) rootView, binding_LStarSeller, biggerIcon,
          biggerIconMask, biggerIconText, favourButton, mainLinearlayoutTitle, profileImage,
          profileImageCardView, progressWheel, sellerBackground, sellerCircle, sellerFirstLetter,
          sellerIdTV, starRatingBar, storeIntro, storeRatingLabel, switcher);
    }
    // Reached only through a break. For example, if every lookup through starRatingBar succeeds
    // but store_intro is absent, id holds R.id.store_intro and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
