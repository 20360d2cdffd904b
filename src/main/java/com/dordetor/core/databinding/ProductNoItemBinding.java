/*
 * Binds the product_no_item layout, whose LinearLayout root contains the msgTxt text view. bind
 * casts the root, looks up msgTxt by id, and throws a NullPointerException naming it if it is
 * absent. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductNoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself cast to LinearLayout, so this field and rootView are one object.
   */
  @NonNull
  public final LinearLayout RelativeLayout01;

  @NonNull
  public final TextView msgTxt;

  private ProductNoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RelativeLayout01, @NonNull TextView msgTxt) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.msgTxt = msgTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_no_item, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductNoItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of another type fails with ClassCastException
    // before msgTxt is searched for.
    LinearLayout RelativeLayout01 = (LinearLayout) rootView;

    int id = R.id.msgTxt;
    TextView msgTxt = ViewBindings.findChildViewById(rootView, id);
    // msgTxt is the only required child, so its absence throws directly instead of breaking out of
    // a labeled block.
    if (msgTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductNoItemBinding((LinearLayout) rootView, RelativeLayout01, msgTxt);
  }
}
