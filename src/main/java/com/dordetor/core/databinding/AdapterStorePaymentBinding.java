/*
 * Binds a store payment row whose RelativeLayout root holds a single required image view,
 * photoView. inflate passes the inflated root to bind. bind either returns a binding with both
 * references set or throws naming the missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterStorePaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photoView;

  private AdapterStorePaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_store_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent is true, parent must be non-null; the view is added only after inflation.
    return bind(root);
  }

  @NonNull
  public static AdapterStorePaymentBinding bind(@NonNull View rootView) {
    // With one lookup, a break always leaves id equal to the photoView id.
    int id;
    missingId: {
      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterStorePaymentBinding((RelativeLayout) rootView, photoView);
    }
    // getResourceName yields package:type/entry for the message and throws if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
