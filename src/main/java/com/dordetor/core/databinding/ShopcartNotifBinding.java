/*
 * Binds the shopcart_notif layout: a FrameLayout root containing an ImageView and a TextView. bind
 * finds both children and then exposes the root a second time as wrap. inflate builds the tree and
 * then passes control to bind.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ShopcartNotifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView txtNotif;

  @NonNull
  public final FrameLayout wrap;

  private ShopcartNotifBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView1,
      @NonNull TextView txtNotif, @NonNull FrameLayout wrap) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.txtNotif = txtNotif;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning this layout's root. addView attaches it
    // afterwards when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shopcart_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartNotifBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view's ID.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.txtNotif;
      TextView txtNotif = ViewBindings.findChildViewById(rootView, id);
      if (txtNotif == null) {
        break missingId;
      }

      // wrap is not looked up because it is the root view, so wrap and getRoot() are the same
      // FrameLayout. A root of another type makes this cast throw.
      FrameLayout wrap = (FrameLayout) rootView;

      return new ShopcartNotifBinding((FrameLayout) rootView, imageView1, txtNotif, wrap);
    }
    // For example, if txtNotif is absent, the message ends with a resource name of the form
    // package:id/txtNotif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
