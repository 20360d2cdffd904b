/*
 * Binds adapter_message_media, a ConstraintLayout root holding the cvImageContainer card, the
 * ivMedia image view and the txtMoreCount text view. inflate hands the freshly inflated root to
 * bind. bind resolves the three children in order and throws on the first missing one, so every
 * field is non-null afterwards.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterMessageMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final TextView txtMoreCount;

  private AdapterMessageMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImageContainer, @NonNull ImageView ivMedia,
      @NonNull TextView txtMoreCount) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivMedia = ivMedia;
    this.txtMoreCount = txtMoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false gives the root layout params derived from
    // parent. Attaching, if requested, happens through addView below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_message_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the ID reported in the error.
    int id;
    missingId: {
      // If cvImageContainer exists but ivMedia does not, id is R.id.ivMedia at the break and the
      // exception names ivMedia; txtMoreCount is then never looked up.
      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.txtMoreCount;
      TextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCount == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException when the layout root is of
      // another type.
      return new AdapterMessageMediaBinding((ConstraintLayout) rootView, cvImageContainer, ivMedia,
          txtMoreCount);
    }
    // getResourceName expands the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
