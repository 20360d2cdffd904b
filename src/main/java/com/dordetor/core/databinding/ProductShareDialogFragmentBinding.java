/*
 * Binds the product_share_dialog_fragment layout, a LinearLayout root with two LinearLayout
 * children, share_wechat and share_whatsapp, and exposes each as a field. inflate produces the
 * detached root, attaches it on request and passes it to bind. bind resolves both ids in that
 * order and throws, naming the first missing one.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class ProductShareDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWhatsapp;

  private ProductShareDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWhatsapp) {
    this.rootView = rootView;
    this.shareWechat = shareWechat;
    this.shareWhatsapp = shareWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShareDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog root itself for bind to check. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.product_share_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShareDialogFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.share_wechat;
      LinearLayout shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      // Runs only after share_wechat was found, so a layout lacking both entries reports
      // share_wechat, never share_whatsapp.
      id = R.id.share_whatsapp;
      LinearLayout shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      // Both children are LinearLayouts found by id. The root is cast separately and must itself
      // be a LinearLayout.
      return new ProductShareDialogFragmentBinding((LinearLayout) rootView, shareWechat,
          shareWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
