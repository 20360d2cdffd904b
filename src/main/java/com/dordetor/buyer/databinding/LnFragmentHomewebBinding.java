/*
 * Binds the web home fragment layout, whose root is a FrameLayout: inflate builds the view tree
 * from ln_fragment_homeweb and bind resolves seventeen descendant views by id. Among them are an
 * AdView, an ObservableWebView, a Toolbar, a swipe container and two sets of back, forward and
 * refresh image buttons. Each view is held in a public final field, so callers reach it without
 * further lookups, and unlike the home binding no field aliases the root. bind is the only path to
 * the private constructor, so an instance exists only when every listed id was found; otherwise
 * bind throws before constructing anything.
 */
package com.dordetor.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.dordetor.buyer.R;
import com.dordetor.library.drawables.ObservableWebView;
import com.dordetor.library.drawables.SwipeRefreshLayoutTouchHoriInterceptor;

public final class LnFragmentHomewebBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind casts the root to FrameLayout only after all
   * lookups, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names follow the layout ids, so this one keeps the capitalised id RelativeLayout1 as it
   * is, while ids with underscores such as img_back become camel-case fields such as imgBack.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnForward;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ImageButton imgBack;

  @NonNull
  public final ImageButton imgForward;

  @NonNull
  public final ImageButton imgRefresh;

  @NonNull
  public final LinearLayout navigationWrapper;

  @NonNull
  public final SwipeRefreshLayoutTouchHoriInterceptor swipeContainer;

  @NonNull
  public final Toolbar toolbarWrapper;

  @NonNull
  public final ObservableWebView wbHome;

  private LnFragmentHomewebBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull AdView adView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnForward,
      @NonNull ImageButton btnRefresh, @NonNull Button btnRetry, @NonNull LinearLayout controls,
      @NonNull ImageView failToLoadIV, @NonNull TextView failToLoadTV,
      @NonNull TextView failToLoadTV2, @NonNull ImageButton imgBack,
      @NonNull ImageButton imgForward, @NonNull ImageButton imgRefresh,
      @NonNull LinearLayout navigationWrapper,
      @NonNull SwipeRefreshLayoutTouchHoriInterceptor swipeContainer,
      @NonNull Toolbar toolbarWrapper, @NonNull ObservableWebView wbHome) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.adView = adView;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnRefresh = btnRefresh;
    this.btnRetry = btnRetry;
    this.controls = controls;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.imgBack = imgBack;
    this.imgForward = imgForward;
    this.imgRefresh = imgRefresh;
    this.navigationWrapper = navigationWrapper;
    this.swipeContainer = swipeContainer;
    this.toolbarWrapper = toolbarWrapper;
    this.wbHome = wbHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LnFragmentHomewebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnFragmentHomewebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because with true inflate would return parent instead
    // of the layout's own root, and bind needs that root to cast to FrameLayout.
    View root = inflater.inflate(R.layout.ln_fragment_homeweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnFragmentHomewebBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns every failed lookup into one exit: id is assigned before each
    // search, so after a break it names the first absent view in this order, and the views after
    // it are never searched. For example, if btnRetry is missing, the five views before it are
    // found, the break leaves id as R.id.btnRetry, and controls through wbHome are skipped.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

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

      id = R.id.img_back;
      ImageButton imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_forward;
      ImageButton imgForward = ViewBindings.findChildViewById(rootView, id);
      if (imgForward == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageButton imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.navigation_wrapper;
      LinearLayout navigationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (navigationWrapper == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      // The lookup is generic in its return type, so the declared type on the left sets the class
      // expected; a view with this id but of another class fails with ClassCastException rather
      // than returning null.
      SwipeRefreshLayoutTouchHoriInterceptor swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_wrapper;
      Toolbar toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWrapper == null) {
        break missingId;
      }

      id = R.id.wbHome;
      ObservableWebView wbHome = ViewBindings.findChildViewById(rootView, id);
      if (wbHome == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root's FrameLayout cast happens
      // here, after the searches.
      return new LnFragmentHomewebBinding((FrameLayout) rootView, RelativeLayout1, adView, btnBack,
          btnForward, btnRefresh, btnRetry, controls, failToLoadIV, failToLoadTV, failToLoadTV2,
          imgBack, imgForward, imgRefresh, navigationWrapper, swipeContainer, toolbarWrapper,
          wbHome);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // the failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
