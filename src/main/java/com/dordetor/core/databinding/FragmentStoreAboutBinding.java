/*
 * Binds R.layout.fragment_store_about, whose NestedScrollView root contains a WebView, a logo
 * ImageView and a LinearLayout, to typed fields. inflate loads the layout and passes the root to
 * bind, which looks up the three views in order. bind returns an instance only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentStoreAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to NestedScrollView, so the view handed to bind
   * must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout storeAbout;

  private FragmentStoreAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView aboutWebView, @NonNull ImageView logo, @NonNull LinearLayout storeAbout) {
    this.rootView = rootView;
    this.aboutWebView = aboutWebView;
    this.logo = logo;
    this.storeAbout = storeAbout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_about, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.about_web_view;
      WebView aboutWebView = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        // If logo is missing, this break leaves id at R.id.logo and store_about is never looked
        // up.
        break missingId;
      }

      id = R.id.store_about;
      LinearLayout storeAbout = ViewBindings.findChildViewById(rootView, id);
      if (storeAbout == null) {
        break missingId;
      }

      return new FragmentStoreAboutBinding((NestedScrollView) rootView, aboutWebView, logo,
          storeAbout);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
