/*
 * Binds the activity_store layout to typed references, so callers can reach its nineteen child
 * views without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by ID in a fixed order. It then either builds the binding
 * or throws, naming the first view it could not find. Every field is final and set once in the
 * private constructor, and getRoot returns the FrameLayout at the top of the tree.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.CKScrollView;
import com.dordetor.library.drawables.ProgressWheel;

/**
 * Holds the references for one inflated tree; the fields cannot be reassigned, so each new tree
 * needs a new instance.
 */
public final class ActivityStoreBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout SearchFrameLayout;

  @NonNull
  public final CKScrollView baseSV;

  /**
   * Typed as plain View, so only View methods are usable without a cast; the same holds for
   * featured2, latest2 and toolbarBg.
   */
  @NonNull
  public final View bestSeller2;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout croutonHandle;

  @NonNull
  public final View featured2;

  @NonNull
  public final LinearLayout floathead;

  @NonNull
  public final CardView floatingModeCard;

  @NonNull
  public final RelativeLayout floatingModeLL;

  @NonNull
  public final TextView fltModeBestTV;

  @NonNull
  public final TextView fltModeFeatureTV;

  @NonNull
  public final TextView fltModeLatestTV;

  @NonNull
  public final View latest2;

  @NonNull
  public final FrameLayout storeContent;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final View toolbarBg;

  @NonNull
  public final Toolbar toolbarStore;

  @NonNull
  public final ProgressWheel wheel;

  @NonNull
  public final FrameLayout wheelWrapper;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup returned
   * non-null.
   */
  private ActivityStoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout SearchFrameLayout, @NonNull CKScrollView baseSV,
      @NonNull View bestSeller2, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout croutonHandle, @NonNull View featured2, @NonNull LinearLayout floathead,
      @NonNull CardView floatingModeCard, @NonNull RelativeLayout floatingModeLL,
      @NonNull TextView fltModeBestTV, @NonNull TextView fltModeFeatureTV,
      @NonNull TextView fltModeLatestTV, @NonNull View latest2, @NonNull FrameLayout storeContent,
      @NonNull ViewSwitcher switcher, @NonNull View toolbarBg, @NonNull Toolbar toolbarStore,
      @NonNull ProgressWheel wheel, @NonNull FrameLayout wheelWrapper) {
    this.rootView = rootView;
    this.SearchFrameLayout = SearchFrameLayout;
    this.baseSV = baseSV;
    this.bestSeller2 = bestSeller2;
    this.contentFrame = contentFrame;
    this.croutonHandle = croutonHandle;
    this.featured2 = featured2;
    this.floathead = floathead;
    this.floatingModeCard = floatingModeCard;
    this.floatingModeLL = floatingModeLL;
    this.fltModeBestTV = fltModeBestTV;
    this.fltModeFeatureTV = fltModeFeatureTV;
    this.fltModeLatestTV = fltModeLatestTV;
    this.latest2 = latest2;
    this.storeContent = storeContent;
    this.switcher = switcher;
    this.toolbarBg = toolbarBg;
    this.toolbarStore = toolbarStore;
    this.wheel = wheel;
    this.wheelWrapper = wheelWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root has no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the layout's own top view and not
    // parent; parent only supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers
    // asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, even one inflated elsewhere, but rootView must be a
   * FrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if content_frame is absent, the three earlier lookups succeed and id
    // stays R.id.content_frame.
    missingId: {
      id = R.id.SearchFrameLayout;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null rather than throwing when no view has the ID.
      FrameLayout SearchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchFrameLayout == null) {
        break missingId;
      }

      id = R.id.baseSV;
      CKScrollView baseSV = ViewBindings.findChildViewById(rootView, id);
      if (baseSV == null) {
        break missingId;
      }

      id = R.id.bestSeller2;
      View bestSeller2 = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller2 == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.crouton_handle;
      FrameLayout croutonHandle = ViewBindings.findChildViewById(rootView, id);
      if (croutonHandle == null) {
        break missingId;
      }

      id = R.id.featured2;
      View featured2 = ViewBindings.findChildViewById(rootView, id);
      if (featured2 == null) {
        break missingId;
      }

      id = R.id.floathead;
      LinearLayout floathead = ViewBindings.findChildViewById(rootView, id);
      if (floathead == null) {
        break missingId;
      }

      id = R.id.floatingModeCard;
      CardView floatingModeCard = ViewBindings.findChildViewById(rootView, id);
      if (floatingModeCard == null) {
        break missingId;
      }

      id = R.id.floatingModeLL;
      RelativeLayout floatingModeLL = ViewBindings.findChildViewById(rootView, id);
      if (floatingModeLL == null) {
        break missingId;
      }

      id = R.id.fltModeBestTV;
      TextView fltModeBestTV = ViewBindings.findChildViewById(rootView, id);
      if (fltModeBestTV == null) {
        break missingId;
      }

      id = R.id.fltModeFeatureTV;
      TextView fltModeFeatureTV = ViewBindings.findChildViewById(rootView, id);
      if (fltModeFeatureTV == null) {
        break missingId;
      }

      id = R.id.fltModeLatestTV;
      TextView fltModeLatestTV = ViewBindings.findChildViewById(rootView, id);
      if (fltModeLatestTV == null) {
        break missingId;
      }

      id = R.id.latest2;
      View latest2 = ViewBindings.findChildViewById(rootView, id);
      if (latest2 == null) {
        break missingId;
      }

      id = R.id.store_content;
      FrameLayout storeContent = ViewBindings.findChildViewById(rootView, id);
      if (storeContent == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      View toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      id = R.id.toolbar_store;
      Toolbar toolbarStore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStore == null) {
        break missingId;
      }

      id = R.id.wheel;
      ProgressWheel wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.wheel_wrapper;
      FrameLayout wheelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (wheelWrapper == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views.
      return new ActivityStoreBinding((FrameLayout) rootView, SearchFrameLayout, baseSV, bestSeller2,
          contentFrame, croutonHandle, featured2, floathead, floatingModeCard, floatingModeLL,
          fltModeBestTV, fltModeFeatureTV, fltModeLatestTV, latest2, storeContent, switcher,
          toolbarBg, toolbarStore, wheel, wheelWrapper);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
