/*
 * Binds the two text views of the product_compare_full_more_item layout, whose root is a
 * LinearLayout. inflate always passes the new root to bind, and bind returns an instance only when
 * both views are found under that root. Otherwise it throws, naming the missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ui.widget.TextViewRoboto;

public final class ProductCompareFullMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRoboto txtMoreDesc;

  @NonNull
  public final TextViewRoboto txtMoreTitle;

  private ProductCompareFullMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRoboto txtMoreDesc, @NonNull TextViewRoboto txtMoreTitle) {
    this.rootView = rootView;
    this.txtMoreDesc = txtMoreDesc;
    this.txtMoreTitle = txtMoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCompareFullMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCompareFullMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than the parent, and parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.product_compare_full_more_item, parent, false);
    // parent must be non-null here, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCompareFullMoreItemBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // If both views are missing, the message names txt_more_desc, because it is looked up first.
      id = R.id.txt_more_desc;
      TextViewRoboto txtMoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreDesc == null) {
        break missingId;
      }

      id = R.id.txt_more_title;
      TextViewRoboto txtMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast only after both lookups
      // succeed.
      return new ProductCompareFullMoreItemBinding((LinearLayout) rootView, txtMoreDesc,
          txtMoreTitle);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
