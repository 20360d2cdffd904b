/*
 * Inflates or binds a layout whose ScrollView root is exposed twice, through getRoot and as
 * homeSV, with one LinearLayout child looked up by id. bind casts the root and then searches for
 * mainContent, returning the binding or throwing with that child's resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentHome2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView homeSV;

  @NonNull
  public final LinearLayout mainContent;

  private FragmentHome2Binding(@NonNull ScrollView rootView, @NonNull ScrollView homeSV,
      @NonNull LinearLayout mainContent) {
    this.rootView = rootView;
    this.homeSV = homeSV;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView, with a non-null parent still supplying layout
    // params, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_home_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // homeSV is the root cast to ScrollView, not a lookup, so it cannot be missing; a root that
      // is not a ScrollView throws ClassCastException here, before id is set.
      ScrollView homeSV = (ScrollView) rootView;

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // homeSV and the root are the same object.
      return new FragmentHome2Binding((ScrollView) rootView, homeSV, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // mainContent is the only id that can reach this line, so the message always names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
