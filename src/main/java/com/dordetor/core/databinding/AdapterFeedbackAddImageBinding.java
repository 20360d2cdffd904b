/*
 * Binds the adapter_feedback_add_image layout, a CardView root with one required LinearLayout
 * child. bind treats the root itself as cardView and searches only for upload_screenshot, throwing
 * with that view's resource name if it is absent.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AdapterFeedbackAddImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout uploadScreenshot;

  /**
   * When built by bind, rootView and cardView receive the same CardView, so the public cardView
   * field is the root under another name.
   */
  private AdapterFeedbackAddImageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout uploadScreenshot) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.uploadScreenshot = uploadScreenshot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_feedback_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedbackAddImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when upload_screenshot exists. No id is assigned here because the
      // root itself cannot be missing.
      CardView cardView = (CardView) rootView;

      id = R.id.upload_screenshot;
      LinearLayout uploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (uploadScreenshot == null) {
        break missingId;
      }

      return new AdapterFeedbackAddImageBinding((CardView) rootView, cardView, uploadScreenshot);
    }
    // Only reachable through the break, so id holds R.id.upload_screenshot at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
