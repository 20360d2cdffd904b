/*
 * Binds the terms-and-conditions layout: a NestedScrollView root containing a LinearLayout and a
 * WebView, each exposed as a typed field. inflate builds the view tree and hands it to bind, which
 * finds the two children in order and stops at the first one that is absent. The root field is
 * private, so callers reach the scroll view through getRoot.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentStoreTermsconditionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout storeTermsconditions;

  @NonNull
  public final WebView wvTermsConditions;

  private FragmentStoreTermsconditionsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout storeTermsconditions, @NonNull WebView wvTermsConditions) {
    this.rootView = rootView;
    this.storeTermsconditions = storeTermsconditions;
    this.wvTermsConditions = wvTermsConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTermsconditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTermsconditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_termsconditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTermsconditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id names the view that was not found.
      // If store_termsconditions is absent, the WebView is never searched.
      id = R.id.store_termsconditions;
      LinearLayout storeTermsconditions = ViewBindings.findChildViewById(rootView, id);
      if (storeTermsconditions == null) {
        break missingId;
      }

      id = R.id.wv_terms_conditions;
      WebView wvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (wvTermsConditions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView, and this
      // happens only after both children were found.
      return new FragmentStoreTermsconditionsBinding((NestedScrollView) rootView,
          storeTermsconditions, wvTermsConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
