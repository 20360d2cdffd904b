/*
 * Wraps the inflated activity_profile_test layout and holds typed references to its RelativeLayout
 * root, the RecyclerView rv and the LinearLayout rvLayout. Both inflate overloads end in bind, and
 * bind can also be called on a view tree that already exists, so each child is looked up only once
 * and then read from a final field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ActivityProfileTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout rvLayout;

  private ActivityProfileTestBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull LinearLayout rvLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attach stays false so
    // the inflated root itself is returned; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_profile_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found; if rv
    // is found but rv_layout is not, the message names rv_layout.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      LinearLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both children are found, so a
      // non-RelativeLayout root throws ClassCastException here.
      return new ActivityProfileTestBinding((RelativeLayout) rootView, rv, rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
