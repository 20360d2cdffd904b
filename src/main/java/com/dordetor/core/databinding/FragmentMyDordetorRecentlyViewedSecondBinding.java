/*
 * Gives typed access to the second recently viewed layout, which holds ImageView and TextView
 * pairs and a LinearLayout root. Both inflate overloads end in bind. bind first resolves ten
 * required views in field order, image before label, then looks up the two optional ones, and
 * passes all of them with the cast root to the private constructor. A failure throws a
 * NullPointerException naming the first required id that is absent in that order. The instance
 * holds only references into the inflated hierarchy and sets no content on them.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * Binds fragment_my_dordetor_recently_viewed_second. The root LinearLayout doubles as icons. icon9
 * and icon9Text are the only optional views, so callers must null-check them.
 */
public final class FragmentMyDordetorRecentlyViewedSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final TextView icon1Text;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView icon2Text;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView icon3Text;

  @NonNull
  public final ImageView icon7;

  @NonNull
  public final TextView icon7Text;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final TextView icon8Text;

  /**
   * Null when the hierarchy given to bind has no view with this id; bind does not treat that as an
   * error.
   */
  @Nullable
  public final ImageView icon9;

  @Nullable
  public final TextView icon9Text;

  @NonNull
  public final LinearLayout icons;

  /**
   * Private; bind alone calls it. The two optional arguments may be null, and every other argument
   * is non-null on the only call path.
   */
  private FragmentMyDordetorRecentlyViewedSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon1, @NonNull TextView icon1Text, @NonNull ImageView icon2,
      @NonNull TextView icon2Text, @NonNull ImageView icon3, @NonNull TextView icon3Text,
      @NonNull ImageView icon7, @NonNull TextView icon7Text, @NonNull ImageView icon8,
      @NonNull TextView icon8Text, @Nullable ImageView icon9, @Nullable TextView icon9Text,
      @NonNull LinearLayout icons) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon1Text = icon1Text;
    this.icon2 = icon2;
    this.icon2Text = icon2Text;
    this.icon3 = icon3;
    this.icon3Text = icon3Text;
    this.icon7 = icon7;
    this.icon7Text = icon7Text;
    this.icon8 = icon8;
    this.icon8Text = icon8Text;
    this.icon9 = icon9;
    this.icon9Text = icon9Text;
    this.icons = icons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no LayoutParams are made from the root's layout_ attributes until a
   * caller adds the view.
   */
  @NonNull
  public static FragmentMyDordetorRecentlyViewedSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDordetorRecentlyViewedSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflating with attachToRoot false. When
    // attachToParent is true the parent must be non-null, because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_my_dordetor_recently_viewed_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDordetorRecentlyViewedSecondBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each required lookup ends the block on null. For example, if icon3 is absent, icon1
      // through icon2Text are found and id stays at R.id.icon3. The error then names icon3 even if
      // later views are missing too.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon1_text;
      TextView icon1Text = ViewBindings.findChildViewById(rootView, id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon2_text;
      TextView icon2Text = ViewBindings.findChildViewById(rootView, id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon3_text;
      TextView icon3Text = ViewBindings.findChildViewById(rootView, id);
      if (icon3Text == null) {
        break missingId;
      }

      id = R.id.icon7;
      ImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.icon7_text;
      TextView icon7Text = ViewBindings.findChildViewById(rootView, id);
      if (icon7Text == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon8_text;
      TextView icon8Text = ViewBindings.findChildViewById(rootView, id);
      if (icon8Text == null) {
        break missingId;
      }

      // No null check: a missing icon9 is kept as null and binding goes on. id is overwritten
      // straight after, so it is never reported for this view or the next.
      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.icon9_text;
      TextView icon9Text = ViewBindings.findChildViewById(rootView, id);

      // Cast only after all required lookups succeed, so a root of another type fails here with a
      // ClassCastException, not the missing-view error.
      LinearLayout icons = (LinearLayout) rootView;

      return new FragmentMyDordetorRecentlyViewedSecondBinding((LinearLayout) rootView, icon1,
          icon1Text, icon2, icon2Text, icon3, icon3Text, icon7, icon7Text, icon8, icon8Text, icon9,
          icon9Text, icons);
    }
    // Reached only through a break, so id holds the required id whose check failed. The two
    // optional ids can never be the value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
