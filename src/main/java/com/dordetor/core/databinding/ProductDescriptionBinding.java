/*
 * Binds the product_description layout: a CoordinatorLayout root with six views found by id,
 * namely an AppBarLayout, a Toolbar, a ViewSwitcher, a WebView, a TextView and a LinearLayout.
 * inflate builds the view tree and passes its root to bind, and bind also accepts a view inflated
 * elsewhere. bind checks the ids in field order and builds an instance only when all six resolve.
 * Otherwise it throws, naming the first id that is missing. The binding stores references only, so
 * settings such as toolbar setup or WebView content remain the caller's work.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class ProductDescriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound as its own field, separate from the views that the WebView and webviewContainer fields
   * point to. bind only requires each id to be found under the root and does not check how they
   * nest.
   */
  @NonNull
  public final ViewSwitcher descriptionSwitcher;

  /**
   * bind only finds this view. No WebView settings or content are applied here.
   */
  @NonNull
  public final WebView descriptionWebview;

  @NonNull
  public final TextView productTitleTxt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout webviewContainer;

  private ProductDescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewSwitcher descriptionSwitcher,
      @NonNull WebView descriptionWebview, @NonNull TextView productTitleTxt,
      @NonNull Toolbar toolbar, @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.descriptionSwitcher = descriptionSwitcher;
    this.descriptionWebview = descriptionWebview;
    this.productTitleTxt = productTitleTxt;
    this.toolbar = toolbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the returned view is the CoordinatorLayout root rather than the
    // parent, which is the view bind casts.
    View root = inflater.inflate(R.layout.product_description, parent, false);
    // This flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescriptionBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides the message. If app_bar_layout and toolbar are both missing, app_bar_layout
      // is reported because the search stops at the first failure.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.descriptionSwitcher;
      ViewSwitcher descriptionSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSwitcher == null) {
        break missingId;
      }

      id = R.id.description_webview;
      WebView descriptionWebview = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebview == null) {
        break missingId;
      }

      id = R.id.productTitleTxt;
      TextView productTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (productTitleTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webviewContainer;
      LinearLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a CoordinatorLayout then
      // fails this cast with ClassCastException, not with the missing-view error.
      return new ProductDescriptionBinding((CoordinatorLayout) rootView, appBarLayout,
          descriptionSwitcher, descriptionWebview, productTitleTxt, toolbar, webviewContainer);
    }
    // id is always the value assigned just before the failed lookup. getResourceName turns it into
    // the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
