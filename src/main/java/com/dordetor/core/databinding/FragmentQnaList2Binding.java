/*
 * Binds the fragment_qna_list_2 layout into one object with a non-null field per required view: a
 * swipe-refresh container, a filter text, a wrapper, a list and an empty-state group of image and
 * two texts. inflate builds the layout and passes its root to bind. bind checks eight descendants
 * in declaration order and fills the private constructor only when all are present. Any absent
 * view ends binding with a NullPointerException that names its ID.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentQnaList2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final TextView filterTV;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RelativeLayout wrapper;

  private FragmentQnaList2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout empty, @NonNull TextView filterTV, @NonNull ImageView imageView1,
      @NonNull ListView list, @NonNull RelativeLayout main,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.empty = empty;
    this.filterTV = filterTV;
    this.imageView1 = imageView1;
    this.list = list;
    this.main = main;
    this.swipeContainer = swipeContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQnaList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQnaList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the returned view is the layout root, not the parent. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_qna_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQnaList2Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for, so after a break it names the first
    // missing view. For example, a layout without swipe_container stops there, after empty,
    // filterTV, imageView1 and list were found, and reports that ID.
    missingId: {
      id = android.R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.filterTV;
      TextView filterTV = ViewBindings.findChildViewById(rootView, id);
      if (filterTV == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is not searched for: it is the root itself cast to RelativeLayout, so main and
      // getRoot() return the same object. ViewBindings.findChildViewById only searches the root's
      // descendants, so it would not match the root's own ID. A root of another type throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // wrapper is the last required view. Missing it still discards every view found before it.
      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new FragmentQnaList2Binding((RelativeLayout) rootView, empty, filterTV, imageView1,
          list, main, swipeContainer, textView1, textView2, wrapper);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message; the
    // platform IDs used for empty and list give names in the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
