/*
 * Binds the views of the address_item_list layout to typed fields, so callers reach the card, five
 * icons and seven text views without repeated lookups. Both inflate overloads load the layout and
 * hand its root to bind. bind looks up each child by ID in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first ID it could not find.
 * The instance holds only final references, so it reflects the view tree as it was at bind time
 * and shares those views with whoever holds the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class AddressItemListBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout in bind and returned by getRoot; it is set once and
   * cannot change afterwards.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSetDefault;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private AddressItemListBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgAddress, @NonNull ImageView imgDelete, @NonNull ImageView imgEmail,
      @NonNull ImageView imgName, @NonNull ImageView imgPhone, @NonNull TextView txtAddress,
      @NonNull TextView txtEdit, @NonNull TextView txtEmail, @NonNull TextView txtLabel,
      @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull TextView txtSetDefault) {
    this.rootView = rootView;
    this.card = card;
    this.imgAddress = imgAddress;
    this.imgDelete = imgDelete;
    this.imgEmail = imgEmail;
    this.imgName = imgName;
    this.imgPhone = imgPhone;
    this.txtAddress = txtAddress;
    this.txtEdit = txtEdit;
    this.txtEmail = txtEmail;
    this.txtLabel = txtLabel;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtSetDefault = txtSetDefault;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; attaching is done separately below. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.address_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that was
    // missing. For example, if card and img_address are found but img_delete is not, the block
    // exits with id equal to R.id.img_delete and the later lookups are skipped.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_set_default;
      TextView txtSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (txtSetDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout, even when all children
      // were found.
      return new AddressItemListBinding((FrameLayout) rootView, card, imgAddress, imgDelete,
          imgEmail, imgName, imgPhone, txtAddress, txtEdit, txtEmail, txtLabel, txtName, txtPhone,
          txtSetDefault);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name, so the message shows the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
