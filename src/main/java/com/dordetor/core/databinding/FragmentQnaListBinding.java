/*
 * Maps the fragment_qna_list layout to a RelativeLayout root and five required child views: a list
 * plus an empty-state group of one image and two texts. Callers inflate the layout, optionally
 * attaching it to a parent, or hand an existing root to bind. bind finds each view in turn and
 * throws on the first one that is missing, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentQnaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private FragmentQnaListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout empty,
      @NonNull ImageView imageView1, @NonNull ListView list, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.empty = empty;
    this.imageView1 = imageView1;
    this.list = list;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQnaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_qna_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQnaListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the five lookups in order, and each one records its ID in id first. A
    // break therefore reports exactly the first absent view. For example, a missing imageView1
    // reports its ID even if list and both texts are also absent.
    missingId: {
      id = android.R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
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

      // The root cast throws ClassCastException when the bound view is not a RelativeLayout.
      return new FragmentQnaListBinding((RelativeLayout) rootView, empty, imageView1, list,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
