/*
 * Wraps the R.layout.aaa layout so callers get typed references to six of its child views instead
 * of repeating id lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each child by id, throws naming the first one that is absent, and otherwise stores
 * them all in final fields. getRoot returns the same LinearLayout root for the caller to add to a
 * screen.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AaaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner dropSorting;

  @NonNull
  public final ImageView filterIV;

  @NonNull
  public final LinearLayout horizontalScrollView1;

  @NonNull
  public final LinearLayout horzTabs;

  @NonNull
  public final ImageView switchIV;

  @NonNull
  public final FrameLayout switchLayoutWrapper;

  private AaaBinding(@NonNull LinearLayout rootView, @NonNull Spinner dropSorting,
      @NonNull ImageView filterIV, @NonNull LinearLayout horizontalScrollView1,
      @NonNull LinearLayout horzTabs, @NonNull ImageView switchIV,
      @NonNull FrameLayout switchLayoutWrapper) {
    this.rootView = rootView;
    this.dropSorting = dropSorting;
    this.filterIV = filterIV;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.horzTabs = horzTabs;
    this.switchIV = switchIV;
    this.switchLayoutWrapper = switchLayoutWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AaaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater can build layout params from
    // it while still returning the layout root rather than the parent; attaching happens
    // separately below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aaa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AaaBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the first id not found; if
    // drop_sorting is found but filterIV is not, the message names filterIV and the later ids are
    // never checked.
    int id;
    missingId: {
      id = R.id.drop_sorting;
      Spinner dropSorting = ViewBindings.findChildViewById(rootView, id);
      if (dropSorting == null) {
        break missingId;
      }

      id = R.id.filterIV;
      ImageView filterIV = ViewBindings.findChildViewById(rootView, id);
      if (filterIV == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      LinearLayout horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.horz_tabs;
      LinearLayout horzTabs = ViewBindings.findChildViewById(rootView, id);
      if (horzTabs == null) {
        break missingId;
      }

      id = R.id.switchIV;
      ImageView switchIV = ViewBindings.findChildViewById(rootView, id);
      if (switchIV == null) {
        break missingId;
      }

      id = R.id.switch_layout_wrapper;
      FrameLayout switchLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (switchLayoutWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new AaaBinding((LinearLayout) rootView, dropSorting, filterIV, horizontalScrollView1,
          horzTabs, switchIV, switchLayoutWrapper);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
