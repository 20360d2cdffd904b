/*
 * Binds the buynoworder_product_main_new layout, a ViewSwitcher root with two LinearLayouts for
 * loading and main content, to typed fields; unlike buynoworder_product_main, it has no ListView
 * to bind. inflate builds the tree and passes its root to bind, which requires both layouts and
 * throws naming the first missing ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderProductMainNewBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  /**
   * Set from the cast root in bind, so it refers to the same ViewSwitcher that getRoot returns.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderProductSwitcher;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  private BuynoworderProductMainNewBinding(@NonNull ViewSwitcher rootView,
      @NonNull ViewSwitcher buyNowOrderProductSwitcher, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.buyNowOrderProductSwitcher = buyNowOrderProductSwitcher;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderProductMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderProductMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the layout root for bind; parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.buynoworder_product_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderProductMainNewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a ViewSwitcher, before either layout is
      // searched.
      ViewSwitcher view = (ViewSwitcher) rootView;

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

      return new BuynoworderProductMainNewBinding((ViewSwitcher) rootView, view, loadingLayout,
          mainLayout);
    }
    // Reached only by a break, when id holds whichever of the loadingLayout or mainLayout IDs had
    // no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
