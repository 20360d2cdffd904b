/*
 * Binds the buynoworder_product_main layout, a ViewSwitcher holding a ListView and two
 * LinearLayouts named for loading and main content, to typed fields. Both inflate overloads build
 * the tree and defer to bind. bind looks up list, loadingLayout and mainLayout in that order and
 * throws naming the first one not found. The switcher field and the root are the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderProductMainBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderProductSwitcher;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  private BuynoworderProductMainBinding(@NonNull ViewSwitcher rootView,
      @NonNull ViewSwitcher buyNowOrderProductSwitcher, @NonNull ListView list,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.buyNowOrderProductSwitcher = buyNowOrderProductSwitcher;
    this.list = list;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.buynoworder_product_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderProductMainBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    // id is overwritten before each lookup, so after a break it names the failed one; if only
    // mainLayout is missing, id ends as R.id.mainLayout.
    missingId: {
      // The root must be a ViewSwitcher; this cast runs before any lookup, so a wrong root type
      // fails with ClassCastException rather than a missing-view error.
      ViewSwitcher view = (ViewSwitcher) rootView;

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new BuynoworderProductMainBinding((ViewSwitcher) rootView, view, list, loadingLayout,
          mainLayout);
    }
    // Builds the message from the resource name of id, for example the full name of loadingLayout
    // when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
