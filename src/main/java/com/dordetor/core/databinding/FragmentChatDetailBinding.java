/*
 * Wraps the views of the fragment_chat_detail layout, rooted in a LinearLayout, in typed fields.
 * inflate creates the tree, optionally adds it to a parent, then hands it to bind. bind finds each
 * of nine child views by id in declared order and passes them to the private constructor. A
 * missing id ends the search and throws with that id's name, so a returned binding has no null
 * field.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class FragmentChatDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; obtained by casting the view given to bind rather than by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDetail;

  /**
   * The three container layouts are found by id like the widgets; none of them is the root.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout itemIDContainer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind once all nine views have been found.
   */
  private FragmentChatDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnDetail, @NonNull LinearLayout buttonContainer,
      @NonNull LinearLayout imageContainer, @NonNull ImageView imgProduct,
      @NonNull LinearLayout itemIDContainer, @NonNull TextView txtDesc, @NonNull TextView txtPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
    this.buttonContainer = buttonContainer;
    this.imageContainer = imageContainer;
    this.imgProduct = imgProduct;
    this.itemIDContainer = itemIDContainer;
    this.txtDesc = txtDesc;
    this.txtPrice = txtPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root gets no layout params from a parent and the caller must
   * attach it.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the inflater returns the root itself; when asked, the root is added
    // to parent by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a full binding or throws NullPointerException naming the first missing id; a root that
   * is not a LinearLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the id just tried; for example, if
    // imgProduct is absent, the message names that id.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.itemIDContainer;
      LinearLayout itemIDContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemIDContainer == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast of the root happens only here.
      return new FragmentChatDetailBinding((LinearLayout) rootView, btnClose, btnDetail,
          buttonContainer, imageContainer, imgProduct, itemIDContainer, txtDesc, txtPrice,
          txtTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
