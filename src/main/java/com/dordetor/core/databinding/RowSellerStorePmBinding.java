/*
 * Binds the row_seller_store_pm layout: a LinearLayout root with two TextViews, a Button and a
 * RelativeLayout container. bind resolves the four children by id and returns an instance holding
 * them along with the root. If any id cannot be found, bind throws a NullPointerException naming
 * the first missing one. Both inflate overloads route through bind, so every instance comes from a
 * completed lookup.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class RowSellerStorePmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailText2;

  /**
   * Declared as Button, so the view with id imageViewBtnPM must be a Button or subclass. If it is
   * of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button imageViewBtnPM;

  @NonNull
  public final TextView sellerStoreTV;

  @NonNull
  public final RelativeLayout storeWrapper;

  private RowSellerStorePmBinding(@NonNull LinearLayout rootView, @NonNull TextView emailText2,
      @NonNull Button imageViewBtnPM, @NonNull TextView sellerStoreTV,
      @NonNull RelativeLayout storeWrapper) {
    this.rootView = rootView;
    this.emailText2 = emailText2;
    this.imageViewBtnPM = imageViewBtnPM;
    this.sellerStoreTV = sellerStoreTV;
    this.storeWrapper = storeWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSellerStorePmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSellerStorePmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_seller_store_pm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSellerStorePmBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    // Lookups run in the order email_text2, imageViewBtnPM, sellerStoreTV, storeWrapper. If
    // imageViewBtnPM is missing, for instance, the block ends with id equal to R.id.imageViewBtnPM
    // and the later two lookups are skipped.
    missingId: {
      id = R.id.email_text2;
      TextView emailText2 = ViewBindings.findChildViewById(rootView, id);
      if (emailText2 == null) {
        break missingId;
      }

      id = R.id.imageViewBtnPM;
      Button imageViewBtnPM = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBtnPM == null) {
        break missingId;
      }

      id = R.id.sellerStoreTV;
      TextView sellerStoreTV = ViewBindings.findChildViewById(rootView, id);
      if (sellerStoreTV == null) {
        break missingId;
      }

      id = R.id.storeWrapper;
      RelativeLayout storeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storeWrapper == null) {
        break missingId;
      }

      return new RowSellerStorePmBinding((LinearLayout) rootView, emailText2, imageViewBtnPM,
          sellerStoreTV, storeWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
