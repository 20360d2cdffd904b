/*
 * Holds typed, non-null references to the views of the fragment_qna layout: a RelativeLayout root,
 * a button, an empty-state group with an image and two texts, and a list. Both inflate overloads
 * end in bind. bind looks up all six child views in a fixed order and calls the private
 * constructor only once every one is found, so any instance has all fields set.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentQnaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskSeller;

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

  private FragmentQnaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAskSeller,
      @NonNull RelativeLayout empty, @NonNull ImageView imageView1, @NonNull ListView list,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnAskSeller = btnAskSeller;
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
  public static FragmentQnaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout's own root rather than the parent, so bind
    // receives the right view; the parent is still used to build layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_qna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQnaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves the first missing
    // view's ID there, and views already found are dropped. For example, if textView2 is absent,
    // the exception message ends with the full resource name of R.id.textView2.
    missingId: {
      id = R.id.btnAskSeller;
      Button btnAskSeller = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSeller == null) {
        break missingId;
      }

      // empty and list use platform IDs, so a failure on either reports a name in the android
      // package, such as android:id/list.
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

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all six views were found.
      return new FragmentQnaBinding((RelativeLayout) rootView, btnAskSeller, empty, imageView1,
          list, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
