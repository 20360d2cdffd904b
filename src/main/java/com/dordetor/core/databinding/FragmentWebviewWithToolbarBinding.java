/*
 * Gives typed access to the views of fragment_webview_with_toolbar, whose root is a LinearLayout.
 * The inflate overloads load that layout and pass its root to bind. bind finds seven views by id
 * in a fixed order and stops at the first absent one with a NullPointerException naming its id.
 * Otherwise it passes the root and all seven views to the private constructor, and the final
 * fields keep those references for the binding's lifetime.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentWebviewWithToolbarBinding implements ViewBinding {
  /**
   * Reached only through getRoot. No public field refers to the root itself, and bind casts it to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webviewWrapper;

  @NonNull
  public final WebView wvHome;

  /**
   * Private, so instances are made only by bind after every view is found.
   */
  private FragmentWebviewWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar, @NonNull FrameLayout webviewWrapper, @NonNull WebView wvHome) {
    this.rootView = rootView;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.webviewWrapper = webviewWrapper;
    this.wvHome = wvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent, leaving the root unattached.
   */
  @NonNull
  public static FragmentWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used here only for layout parameters. Attaching happens on the next
    // line, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewWithToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this labeled block skips the constructor call. Because id is assigned before
    // each lookup, it then holds the first absent view's id. For example, it holds R.id.toolbar
    // when the first four lookups succeed and toolbar is not found.
    missingId: {
      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview_wrapper;
      FrameLayout webviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webviewWrapper == null) {
        break missingId;
      }

      id = R.id.wvHome;
      WebView wvHome = ViewBindings.findChildViewById(rootView, id);
      if (wvHome == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven views are found, so a root of another type
      // throws ClassCastException at this point, not earlier.
      return new FragmentWebviewWithToolbarBinding((LinearLayout) rootView, failToLoadIV,
          failToLoadTV, failToLoadTV2, swipeContainer, toolbar, webviewWrapper, wvHome);
    }
    // getResourceName gives the id's package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
