/*
 * Binds the product_main layout, whose RelativeLayout root holds a HeaderGridView. bind casts the
 * root, looks up the grid by id, and throws a NullPointerException naming productGridView if it is
 * absent. The inflate overloads inflate the layout and forward its root to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.HeaderGridView;

public final class ProductMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final HeaderGridView productGridView;

  private ProductMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull HeaderGridView productGridView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.productGridView = productGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; parent is used only to build
    // layout params.
    View root = inflater.inflate(R.layout.product_main, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMainBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a RelativeLayout, before any child lookup runs.
    RelativeLayout mainLayout = (RelativeLayout) rootView;

    int id = R.id.productGridView;
    HeaderGridView productGridView = ViewBindings.findChildViewById(rootView, id);
    // With only one required child no labeled block is needed, so the exception is raised directly
    // with the grid's id.
    if (productGridView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductMainBinding((RelativeLayout) rootView, mainLayout, productGridView);
  }
}
