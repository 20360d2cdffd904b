/*
 * Gives typed access to the views of the fragment_webview layout, whose root is a
 * CoordinatorLayout. Both inflate overloads load that layout and pass its root to bind. bind looks
 * up twelve views by id in a fixed order and checks each one, then hands them with the root to the
 * private constructor. Because the fields are final, a binding keeps the views that existed when
 * it was bound. If any required view is absent under the root, binding stops with a
 * NullPointerException that names that view's id.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dordetor.core.R;

public final class FragmentWebviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to CoordinatorLayout, so a
   * layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView. bind takes it from the root itself, not from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imgSecureCert;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final FrameLayout webviewWrapper;

  @NonNull
  public final WebView wvHome;

  /**
   * Private, so instances come only from bind, once every view has been found. It stores the
   * references without further checks.
   */
  private FragmentWebviewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coorLayout, @NonNull ImageView failToLoadIV,
      @NonNull TextView failToLoadTV, @NonNull TextView failToLoadTV2, @NonNull View guideline,
      @NonNull ImageView imgSecureCert, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar,
      @NonNull TextView txtTitle, @NonNull FrameLayout webviewWrapper, @NonNull WebView wvHome) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coorLayout = coorLayout;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.guideline = guideline;
    this.imgSecureCert = imgSecureCert;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.webviewWrapper = webviewWrapper;
    this.wvHome = wvHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root stays detached. The caller must add getRoot()
   * to a container.
   */
  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, yet the parent, if given, still supplies layout parameters for
    // the root. Attaching is done by hand below, so attachToParent true needs a non-null parent
    // for parent.addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id of the first view
    // not found. For example, if failToLoadTV2 is absent, id is R.id.failToLoadTV2 at the break
    // and the message below names it. Views later in the order are not searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it can never take the missing-id path.
      CoordinatorLayout coorLayout = (CoordinatorLayout) rootView;

      id = R.id.failToLoadIV;
      // The generic result is cast to ImageView at this assignment. A view with this id but of
      // another class throws ClassCastException instead of reaching the missing-id message.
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

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_secure_cert;
      ImageView imgSecureCert = ViewBindings.findChildViewById(rootView, id);
      if (imgSecureCert == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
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

      // Reached only when all twelve lookups succeed. The root is cast again for the private
      // field, giving the same object as coorLayout.
      return new FragmentWebviewBinding((CoordinatorLayout) rootView, appBar, coorLayout,
          failToLoadIV, failToLoadTV, failToLoadTV2, guideline, imgSecureCert, progressBar,
          swipeContainer, toolbar, txtTitle, webviewWrapper, wvHome);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
