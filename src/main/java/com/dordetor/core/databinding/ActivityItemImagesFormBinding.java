/*
 * Binds a form layout rooted at a RelativeLayout to typed fields for its fifteen ImageViews and
 * four LinearLayouts. inflate builds the view tree from R.layout.activity_item_images_form and
 * hands the root to bind. bind looks up every child by ID, then either returns a fully populated
 * binding or throws, naming the first ID it could not find. The root view also fills the
 * imagesFormRL field, so rootView and imagesFormRL are the same object. Instances come only from
 * bind, and their fields never change after construction.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityItemImagesFormBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact View passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every ImageView field is non-null because bind builds the binding only after every lookup
   * succeeds.
   */
  @NonNull
  public final ImageView additionalImg1;

  @NonNull
  public final ImageView additionalImg10;

  @NonNull
  public final ImageView additionalImg11;

  @NonNull
  public final ImageView additionalImg12;

  @NonNull
  public final ImageView additionalImg13;

  @NonNull
  public final ImageView additionalImg14;

  @NonNull
  public final ImageView additionalImg2;

  @NonNull
  public final ImageView additionalImg3;

  @NonNull
  public final ImageView additionalImg4;

  @NonNull
  public final ImageView additionalImg5;

  @NonNull
  public final ImageView additionalImg6;

  @NonNull
  public final ImageView additionalImg7;

  @NonNull
  public final ImageView additionalImg8;

  @NonNull
  public final ImageView additionalImg9;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout firstRowLL;

  @NonNull
  public final LinearLayout forthRowLL;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and rootView refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout imagesFormRL;

  @NonNull
  public final LinearLayout secondRowLL;

  @NonNull
  public final LinearLayout thirdRowLL;

  /**
   * Private, so bind is the only way to create an instance, which keeps every field non-null.
   */
  private ActivityItemImagesFormBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView additionalImg1, @NonNull ImageView additionalImg10,
      @NonNull ImageView additionalImg11, @NonNull ImageView additionalImg12,
      @NonNull ImageView additionalImg13, @NonNull ImageView additionalImg14,
      @NonNull ImageView additionalImg2, @NonNull ImageView additionalImg3,
      @NonNull ImageView additionalImg4, @NonNull ImageView additionalImg5,
      @NonNull ImageView additionalImg6, @NonNull ImageView additionalImg7,
      @NonNull ImageView additionalImg8, @NonNull ImageView additionalImg9,
      @NonNull ImageView coverImg, @NonNull LinearLayout firstRowLL,
      @NonNull LinearLayout forthRowLL, @NonNull RelativeLayout imagesFormRL,
      @NonNull LinearLayout secondRowLL, @NonNull LinearLayout thirdRowLL) {
    this.rootView = rootView;
    this.additionalImg1 = additionalImg1;
    this.additionalImg10 = additionalImg10;
    this.additionalImg11 = additionalImg11;
    this.additionalImg12 = additionalImg12;
    this.additionalImg13 = additionalImg13;
    this.additionalImg14 = additionalImg14;
    this.additionalImg2 = additionalImg2;
    this.additionalImg3 = additionalImg3;
    this.additionalImg4 = additionalImg4;
    this.additionalImg5 = additionalImg5;
    this.additionalImg6 = additionalImg6;
    this.additionalImg7 = additionalImg7;
    this.additionalImg8 = additionalImg8;
    this.additionalImg9 = additionalImg9;
    this.coverImg = coverImg;
    this.firstRowLL = firstRowLL;
    this.forthRowLL = forthRowLL;
    this.imagesFormRL = imagesFormRL;
    this.secondRowLL = secondRowLL;
    this.thirdRowLL = thirdRowLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent; use
   * the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static ActivityItemImagesFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemImagesFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so the inflater returns the layout root rather
    // than the parent while the parent still supplies LayoutParams; bind then receives the right
    // view.
    View root = inflater.inflate(R.layout.activity_item_images_form, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemImagesFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when the block is left by break it names the view
    // that was missing.
    int id;
    // A labeled block used as the single failure exit: any missing view breaks out past the return
    // to the exception below.
    missingId: {
      id = R.id.additionalImg1;
      // findChildViewById searches the root's descendants and returns null when none has the ID; a
      // view of another type with that ID fails instead with a ClassCastException at this
      // assignment.
      ImageView additionalImg1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg1 == null) {
        break missingId;
      }

      id = R.id.additionalImg10;
      ImageView additionalImg10 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg10 == null) {
        break missingId;
      }

      id = R.id.additionalImg11;
      ImageView additionalImg11 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg11 == null) {
        break missingId;
      }

      id = R.id.additionalImg12;
      ImageView additionalImg12 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg12 == null) {
        break missingId;
      }

      id = R.id.additionalImg13;
      ImageView additionalImg13 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg13 == null) {
        break missingId;
      }

      id = R.id.additionalImg14;
      ImageView additionalImg14 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg14 == null) {
        break missingId;
      }

      // Lookups run in the order 1, 10 to 14, then 2 to 9. If both additionalImg2 and
      // additionalImg12 are missing, the error reports additionalImg12, because it is checked
      // first.
      id = R.id.additionalImg2;
      ImageView additionalImg2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg2 == null) {
        break missingId;
      }

      id = R.id.additionalImg3;
      ImageView additionalImg3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg3 == null) {
        break missingId;
      }

      id = R.id.additionalImg4;
      ImageView additionalImg4 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg4 == null) {
        break missingId;
      }

      id = R.id.additionalImg5;
      ImageView additionalImg5 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg5 == null) {
        break missingId;
      }

      id = R.id.additionalImg6;
      ImageView additionalImg6 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg6 == null) {
        break missingId;
      }

      id = R.id.additionalImg7;
      ImageView additionalImg7 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg7 == null) {
        break missingId;
      }

      id = R.id.additionalImg8;
      ImageView additionalImg8 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg8 == null) {
        break missingId;
      }

      id = R.id.additionalImg9;
      ImageView additionalImg9 = ViewBindings.findChildViewById(rootView, id);
      if (additionalImg9 == null) {
        break missingId;
      }

      id = R.id.coverImg;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.firstRowLL;
      LinearLayout firstRowLL = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLL == null) {
        break missingId;
      }

      id = R.id.forthRowLL;
      LinearLayout forthRowLL = ViewBindings.findChildViewById(rootView, id);
      if (forthRowLL == null) {
        break missingId;
      }

      // The root itself becomes imagesFormRL without a lookup; if the inflated root is not a
      // RelativeLayout, this cast throws ClassCastException.
      RelativeLayout imagesFormRL = (RelativeLayout) rootView;

      id = R.id.secondRowLL;
      LinearLayout secondRowLL = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLL == null) {
        break missingId;
      }

      id = R.id.thirdRowLL;
      LinearLayout thirdRowLL = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLL == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups have succeeded.
      return new ActivityItemImagesFormBinding((RelativeLayout) rootView, additionalImg1,
          additionalImg10, additionalImg11, additionalImg12, additionalImg13, additionalImg14,
          additionalImg2, additionalImg3, additionalImg4, additionalImg5, additionalImg6,
          additionalImg7, additionalImg8, additionalImg9, coverImg, firstRowLL, forthRowLL,
          imagesFormRL, secondRowLL, thirdRowLL);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
