/*
 * Inflates or binds the front chat layout, a FrameLayout root holding a ListView and a
 * RecyclerView. Both inflate overloads pass the new view to bind. bind finds the two lists in
 * order and builds the binding only if both exist; otherwise it throws with the missing view's
 * resource name.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentFrontChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView mainListView;

  @NonNull
  public final RecyclerView msgListView;

  /**
   * The two list parameters differ in type, ListView and RecyclerView, so swapped arguments would
   * not compile.
   */
  private FragmentFrontChatBinding(@NonNull FrameLayout rootView, @NonNull ListView mainListView,
      @NonNull RecyclerView msgListView) {
    this.rootView = rootView;
    this.mainListView = mainListView;
    this.msgListView = msgListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrontChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrontChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView, while a non-null parent still sets layout
    // params, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_front_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrontChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // mainListView is checked before msgListView, so if both are absent the message names
      // mainListView.
      id = R.id.mainListView;
      ListView mainListView = ViewBindings.findChildViewById(rootView, id);
      if (mainListView == null) {
        break missingId;
      }

      id = R.id.msgListView;
      RecyclerView msgListView = ViewBindings.findChildViewById(rootView, id);
      if (msgListView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new FragmentFrontChatBinding((FrameLayout) rootView, mainListView, msgListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
