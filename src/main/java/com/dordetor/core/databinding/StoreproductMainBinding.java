/*
 * Wraps the storeproduct_main layout, whose root is a ViewSwitcher, in one object holding typed
 * views. bind fetches seven views by ID in a fixed order and throws on the first one missing,
 * naming its ID. It also stores the root itself twice, as the private root and as the public
 * productSwitcher field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class StoreproductMainBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final TextView all;

  /**
   * Filled from R.id.forgot_password_text.
   */
  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageButton layoutSwitchBtn;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final GridView productGridView;

  /**
   * The same object as the root view, not a separate child found by ID.
   */
  @NonNull
  public final ViewSwitcher productSwitcher;

  @NonNull
  public final TextView txtCost;

  private StoreproductMainBinding(@NonNull ViewSwitcher rootView, @NonNull TextView all,
      @NonNull TextView forgotPasswordText, @NonNull ImageButton layoutSwitchBtn,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout mainLayout,
      @NonNull GridView productGridView, @NonNull ViewSwitcher productSwitcher,
      @NonNull TextView txtCost) {
    this.rootView = rootView;
    this.all = all;
    this.forgotPasswordText = forgotPasswordText;
    this.layoutSwitchBtn = layoutSwitchBtn;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.productGridView = productGridView;
    this.productSwitcher = productSwitcher;
    this.txtCost = txtCost;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreproductMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreproductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the ViewSwitcher root, which bind casts;
    // attachment, when asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.storeproduct_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreproductMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing ID for the error message after the
    // block.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.layoutSwitchBtn;
      ImageButton layoutSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchBtn == null) {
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

      id = R.id.productGridView;
      GridView productGridView = ViewBindings.findChildViewById(rootView, id);
      if (productGridView == null) {
        break missingId;
      }

      // Takes the root itself with a cast and no lookup, so this field cannot trigger the
      // missing-ID error; a root that is not a ViewSwitcher throws ClassCastException here.
      ViewSwitcher productSwitcher = (ViewSwitcher) rootView;

      // This check follows the cast, so with a wrong root type the cast fails before a missing
      // txtCost could be reported.
      id = R.id.txtCost;
      TextView txtCost = ViewBindings.findChildViewById(rootView, id);
      if (txtCost == null) {
        break missingId;
      }

      return new StoreproductMainBinding((ViewSwitcher) rootView, all, forgotPasswordText,
          layoutSwitchBtn, loadingLayout, mainLayout, productGridView, productSwitcher, txtCost);
    }
    // Turns the ID still held in id into its full resource name. For example, when mainLayout is
    // the first view absent, the lookups before it succeed, and the message names R.id.mainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
