/*
 * Binds the international_address_detail_dialog_fragment layout, a FrameLayout root holding a
 * closebtn ImageView and a TextView. inflate builds the tree and hands it to bind. bind finds
 * closebtn, then textView, by id and throws a NullPointerException naming the first one that is
 * absent. Only when both exist does it cast the root and construct the binding, so both public
 * fields are non-null afterwards.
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

public final class InternationalAddressDetailDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closebtn;

  @NonNull
  public final TextView textView;

  private InternationalAddressDetailDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closebtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.closebtn = closebtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternationalAddressDetailDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalAddressDetailDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.international_address_detail_dialog_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalAddressDetailDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closebtn;
      ImageView closebtn = ViewBindings.findChildViewById(rootView, id);
      if (closebtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new InternationalAddressDetailDialogFragmentBinding((FrameLayout) rootView, closebtn,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
