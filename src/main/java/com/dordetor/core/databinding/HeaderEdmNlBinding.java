/*
 * Binds the header_edm_nl layout: a RelativeLayout root holding one WebView, wvBanner. With only
 * one required view, bind checks it directly without a labeled block. It throws
 * NullPointerException with the id's name if the view is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class HeaderEdmNlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView wvBanner;

  private HeaderEdmNlBinding(@NonNull RelativeLayout rootView, @NonNull WebView wvBanner) {
    this.rootView = rootView;
    this.wvBanner = wvBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEdmNlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEdmNlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.header_edm_nl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEdmNlBinding bind(@NonNull View rootView) {
    int id = R.id.wvBanner;
    WebView wvBanner = ViewBindings.findChildViewById(rootView, id);
    if (wvBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The RelativeLayout cast runs only after wvBanner is found. A root of another type then
    // throws ClassCastException.
    return new HeaderEdmNlBinding((RelativeLayout) rootView, wvBanner);
  }
}
