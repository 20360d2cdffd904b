/*
 * Binds the product_compare_scroll_list layout, a RelativeLayout root holding three TextViewRoboto
 * views, a RecyclerView and an ImageView. Each inflate method passes the new view tree to bind,
 * and bind is also usable on an already inflated view. bind searches for the five children in the
 * order of the fields and stops at the first one not found, throwing an exception with that id's
 * resource name. Only a fully resolved lookup reaches the private constructor, so every public
 * field is non-null.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;

public final class ProductCompareScrollListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewRoboto compareFullBtn;

  /**
   * Only the view reference is bound here; any adapter or layout manager must be set by the caller
   * on this RecyclerView.
   */
  @NonNull
  public final RecyclerView compareListRecycleView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final TextViewRoboto resetListBtn;

  @NonNull
  public final TextViewRoboto title;

  private ProductCompareScrollListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewRoboto compareFullBtn, @NonNull RecyclerView compareListRecycleView,
      @NonNull ImageView imgCloseDialog, @NonNull TextViewRoboto resetListBtn,
      @NonNull TextViewRoboto title) {
    this.rootView = rootView;
    this.compareFullBtn = compareFullBtn;
    this.compareListRecycleView = compareListRecycleView;
    this.imgCloseDialog = imgCloseDialog;
    this.resetListBtn = resetListBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCompareScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCompareScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root, the object bind expects.
    // Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.product_compare_scroll_list, parent, false);
    // attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCompareScrollListBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for the message. With compareFullBtn and title both absent, the
      // exception reports compareFullBtn.
      id = R.id.compareFullBtn;
      TextViewRoboto compareFullBtn = ViewBindings.findChildViewById(rootView, id);
      if (compareFullBtn == null) {
        break missingId;
      }

      id = R.id.compareListRecycleView;
      RecyclerView compareListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (compareListRecycleView == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.resetListBtn;
      TextViewRoboto resetListBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetListBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewRoboto title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all five lookups succeed, so a wrong root
      // type surfaces as ClassCastException.
      return new ProductCompareScrollListBinding((RelativeLayout) rootView, compareFullBtn,
          compareListRecycleView, imgCloseDialog, resetListBtn, title);
    }
    // getResourceName resolves the failing id to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
