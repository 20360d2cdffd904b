/*
 * Binds the buynoworder_quantity_adjust_main layout to typed fields: a ViewSwitcher root holding a
 * FloatingActionButton, a TextView named categoryTxt, a ListView and two LinearLayouts for loading
 * and main content. inflate builds the tree and defers to bind, which requires all five children
 * and throws naming the first missing ID. bind also reuses the root as the
 * buyNowOrderProductSwitcher field, so that field and getRoot return the same object.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordetor.core.R;

public final class BuynoworderQuantityAdjustMainBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final FloatingActionButton btnFab;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ViewSwitcher buyNowOrderProductSwitcher;

  @NonNull
  public final TextView categoryTxt;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  private BuynoworderQuantityAdjustMainBinding(@NonNull ViewSwitcher rootView,
      @NonNull FloatingActionButton btnFab, @NonNull ViewSwitcher buyNowOrderProductSwitcher,
      @NonNull TextView categoryTxt, @NonNull ListView list, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.btnFab = btnFab;
    this.buyNowOrderProductSwitcher = buyNowOrderProductSwitcher;
    this.categoryTxt = categoryTxt;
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
  public static BuynoworderQuantityAdjustMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderQuantityAdjustMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching is left to addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.buynoworder_quantity_adjust_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderQuantityAdjustMainBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // btn_fab is looked up before the root is cast, so a missing button is reported as a missing
      // view even when the root is not a ViewSwitcher.
      id = R.id.btn_fab;
      FloatingActionButton btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      // If btn_fab is present but the root is not a ViewSwitcher, this cast throws
      // ClassCastException before categoryTxt is searched.
      ViewSwitcher view = (ViewSwitcher) rootView;

      // From here on, each lookup again overwrites id first, so a break at mainLayout leaves id as
      // R.id.mainLayout.
      id = R.id.categoryTxt;
      TextView categoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryTxt == null) {
        break missingId;
      }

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

      // Arguments follow the constructor's order, where btnFab comes before the switcher, and the
      // root is given twice.
      return new BuynoworderQuantityAdjustMainBinding((ViewSwitcher) rootView, btnFab, view,
          categoryTxt, list, loadingLayout, mainLayout);
    }
    // Turns the stored ID into its resource name for the exception message; only a failed lookup
    // leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
