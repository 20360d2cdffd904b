/*
 * Inflates or binds the fragment_home layout, whose ScrollView root also serves as the homeSV
 * field, and finds one LinearLayout child by id. bind casts the root, then looks up mainContent
 * and either constructs the binding or throws with that child's resource name.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView homeSV;

  @NonNull
  public final LinearLayout mainContent;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull ScrollView homeSV,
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, while a non-null parent still provides
    // layout params, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting the root instead of searching means homeSV is always present; a root of another
      // type throws ClassCastException before any lookup.
      ScrollView homeSV = (ScrollView) rootView;

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ScrollView) rootView, homeSV, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // mainContent is the only view whose absence reaches this line, so the message always names
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
