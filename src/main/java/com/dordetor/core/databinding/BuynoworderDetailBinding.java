/*
 * Binds the buynoworder_detail layout: a FrameLayout root containing a ViewSwitcher, a nested
 * FrameLayout, a loading LinearLayout and a ScrollView. Here the switcher is a child found by id,
 * not the root itself. inflate builds the layout and calls bind. bind returns the binding only
 * when all four children exist, and otherwise throws a NullPointerException with the resource name
 * of the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class BuynoworderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewSwitcher buyNowOrderDetailSwitcher;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ScrollView scrollView1;

  private BuynoworderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ViewSwitcher buyNowOrderDetailSwitcher, @NonNull FrameLayout frame,
      @NonNull LinearLayout loadingView, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.buyNowOrderDetailSwitcher = buyNowOrderDetailSwitcher;
    this.frame = frame;
    this.loadingView = loadingView;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the outer FrameLayout, not the child held in the frame field.
    return rootView;
  }

  @NonNull
  public static BuynoworderDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups break out of this block on the first null, and the root is cast to FrameLayout only
    // after all four are found.
    missingId: {
      id = R.id.buyNowOrderDetailSwitcher;
      ViewSwitcher buyNowOrderDetailSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (buyNowOrderDetailSwitcher == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new BuynoworderDetailBinding((FrameLayout) rootView, buyNowOrderDetailSwitcher, frame,
          loadingView, scrollView1);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BuynoworderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuynoworderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.buynoworder_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
