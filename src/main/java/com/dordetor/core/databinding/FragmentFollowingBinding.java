/*
 * Inflates or binds a layout with a NestedScrollView root holding two RelativeLayouts, two
 * ImageViews, three TextViews, a LinearLayout, an EditText, a RecyclerView, a ViewSwitcher and a
 * ProgressWheel. Both inflate overloads end in bind, which resolves the twelve children one by
 * one. It builds the binding only when all twelve exist and otherwise throws with the first
 * missing id. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class FragmentFollowingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView noProduct;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final LinearLayout rvLayout;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final RelativeLayout top;

  /**
   * Twelve views plus the root arrive by position; TextView appears three times and RelativeLayout
   * and ImageView twice each, so reordering same-typed parameters compiles yet quietly swaps
   * views.
   */
  private FragmentFollowingBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout errorParent, @NonNull ImageView failToLoadIV,
      @NonNull TextView failToLoadTV, @NonNull TextView failToLoadTV2,
      @NonNull ImageView imgSearch, @NonNull TextView noProduct,
      @NonNull ProgressWheel progressWheel, @NonNull LinearLayout rvLayout,
      @NonNull EditText searchText, @NonNull RecyclerView storeList, @NonNull ViewSwitcher switcher,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.imgSearch = imgSearch;
    this.noProduct = noProduct;
    this.progressWheel = progressWheel;
    this.rvLayout = rvLayout;
    this.searchText = searchText;
    this.storeList = storeList;
    this.switcher = switcher;
    this.top = top;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView, while a non-null parent still supplies layout
    // params, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.fragment_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups follow field order from error_parent to top, and id is overwritten before each one.
    // For example, with only storeList missing, the nine earlier lookups pass and the message
    // names storeList.
    missingId: {
      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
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

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.noProduct;
      TextView noProduct = ViewBindings.findChildViewById(rootView, id);
      if (noProduct == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // Each lookup result is cast to its declared type on assignment, so a view with this id that
      // is not a ProgressWheel throws ClassCastException instead of the missing-view message.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.storeList;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView throws ClassCastException here, after all
      // twelve lookups have succeeded.
      return new FragmentFollowingBinding((NestedScrollView) rootView, errorParent, failToLoadIV,
          failToLoadTV, failToLoadTV2, imgSearch, noProduct, progressWheel, rvLayout, searchText,
          storeList, switcher, top);
    }
    // getResourceName gives the package:id/entry form that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
