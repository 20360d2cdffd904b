/*
 * Binds the buynoworder_quantity_adjust_item2 layout, a LinearLayout root holding one required
 * Button with ID login_bt. inflate creates the tree and passes it to bind, which finds that button
 * or throws an exception naming its resource.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderQuantityAdjustItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound here; bind guarantees it is non-null before the constructor runs.
   */
  @NonNull
  public final Button loginBt;

  private BuynoworderQuantityAdjustItem2Binding(@NonNull LinearLayout rootView,
      @NonNull Button loginBt) {
    this.rootView = rootView;
    this.loginBt = loginBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuynoworderQuantityAdjustItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderQuantityAdjustItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.buynoworder_quantity_adjust_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuynoworderQuantityAdjustItem2Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // No cast happens before this lookup, so a root that is not a LinearLayout fails only at the
      // cast in the return, after the button is found.
      id = R.id.login_bt;
      Button loginBt = ViewBindings.findChildViewById(rootView, id);
      if (loginBt == null) {
        break missingId;
      }

      return new BuynoworderQuantityAdjustItem2Binding((LinearLayout) rootView, loginBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
