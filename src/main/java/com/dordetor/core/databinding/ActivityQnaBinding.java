/*
 * Binds the activity_qna layout to typed references: a RelativeLayout root, an
 * AddFloatingActionButton, a ViewPager and a PagerSlidingTabStrip. Callers inflate through either
 * inflate overload or call bind on an existing tree, and bind must find all three children before
 * a binding is built. A missing child ends the lookup early and is reported by resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dordetor.core.R;
import com.dordetor.library.drawables.AddFloatingActionButton;
import com.dordetor.library.drawables.PagerSlidingTabStrip;

public final class ActivityQnaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddFloatingActionButton btnFAB;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private ActivityQnaBinding(@NonNull RelativeLayout rootView,
      @NonNull AddFloatingActionButton btnFAB, @NonNull ViewPager pager,
      @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.btnFAB = btnFAB;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind expects;
    // addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQnaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order btnFAB, pager, tabs, and the first missing one is reported; if
    // btnFAB and pager are found but tabs is not, id holds R.id.tabs and the later lookups never
    // run.
    missingId: {
      id = R.id.btnFAB;
      AddFloatingActionButton btnFAB = ViewBindings.findChildViewById(rootView, id);
      if (btnFAB == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would cause a ClassCastException.
      return new ActivityQnaBinding((RelativeLayout) rootView, btnFAB, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix followed by the package:type/name string of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
