/*
 * Binds a dialog layout whose LinearLayout root holds a ListView, an ImageButton and an EditText,
 * and exposes them as final fields. inflate builds the tree and passes it to bind, which looks up
 * the three ids in order. At the first absent id it throws a NullPointerException with that
 * resource's name; otherwise it returns the filled binding.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FavorproductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView directoryList;

  @NonNull
  public final ImageButton imageBtnAdd;

  @NonNull
  public final EditText newDirectoryET;

  /**
   * Reached only from bind, so each field is guaranteed to be non-null.
   */
  private FavorproductDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView directoryList, @NonNull ImageButton imageBtnAdd,
      @NonNull EditText newDirectoryET) {
    this.rootView = rootView;
    this.directoryList = directoryList;
    this.imageBtnAdd = imageBtnAdd;
    this.newDirectoryET = newDirectoryET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavorproductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavorproductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only guides layout params. The root is returned unattached so bind sees the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.favorproduct_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavorproductDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With imageBtnAdd and newDirectoryET both absent, the break happens at imageBtnAdd, so only
    // that name is reported.
    missingId: {
      id = R.id.directoryList;
      ListView directoryList = ViewBindings.findChildViewById(rootView, id);
      if (directoryList == null) {
        break missingId;
      }

      id = R.id.imageBtnAdd;
      ImageButton imageBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnAdd == null) {
        break missingId;
      }

      id = R.id.newDirectoryET;
      EditText newDirectoryET = ViewBindings.findChildViewById(rootView, id);
      if (newDirectoryET == null) {
        break missingId;
      }

      return new FavorproductDialogBinding((LinearLayout) rootView, directoryList, imageBtnAdd,
          newDirectoryET);
    }
    // Runs only after a break, when id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
