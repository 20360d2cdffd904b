/*
 * Gives typed access to the eight child views of the activity_store_category layout, including a
 * RecyclerView, a ProgressWheel, error views and a toolbar. inflate builds the tree and passes it
 * to bind. bind looks up each child in a set order and either constructs the binding or throws
 * with the resource name of the first view it could not find. The fields are final and assigned
 * once, so each inflated tree needs its own instance.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;
import com.dordetor.library.drawables.ProgressWheel;

public final class ActivityStoreCategoryBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the view it is given to FrameLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorParent;

  @NonNull
  public final ImageView failToLoadIV;

  @NonNull
  public final TextView failToLoadTV;

  @NonNull
  public final TextView failToLoadTV2;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RecyclerView recyStoreCategory;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind is the only caller and passes the views in the order the fields are declared.
   */
  private ActivityStoreCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout errorParent, @NonNull ImageView failToLoadIV,
      @NonNull TextView failToLoadTV, @NonNull TextView failToLoadTV2,
      @NonNull ProgressWheel progressWheel, @NonNull RecyclerView recyStoreCategory,
      @NonNull ViewSwitcher switcher, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorParent = errorParent;
    this.failToLoadIV = failToLoadIV;
    this.failToLoadTV = failToLoadTV;
    this.failToLoadTV2 = failToLoadTV2;
    this.progressWheel = progressWheel;
    this.recyStoreCategory = recyStoreCategory;
    this.switcher = switcher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout's own top view; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // On the first null lookup the break skips the constructor and leaves id at that view's ID.
    // For example, a missing progress_wheel reaches the throw with id equal to
    // R.id.progress_wheel, after four successful lookups.
    missingId: {
      id = R.id.error_parent;
      RelativeLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.failToLoadIV;
      ImageView failToLoadIV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadIV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV;
      TextView failToLoadTV = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV == null) {
        break missingId;
      }

      id = R.id.failToLoadTV2;
      TextView failToLoadTV2 = ViewBindings.findChildViewById(rootView, id);
      if (failToLoadTV2 == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.recy_store_category;
      RecyclerView recyStoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyStoreCategory == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new ActivityStoreCategoryBinding((FrameLayout) rootView, errorParent, failToLoadIV,
          failToLoadTV, failToLoadTV2, progressWheel, recyStoreCategory, switcher, toolbar);
    }
    // Converts the stored ID to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
