/*
 * Binds the popup_secure_cert_information layout, whose root is a ConstraintLayout, and holds
 * eight descendant views in final fields. inflate creates the tree and delegates to bind. bind
 * finds each descendant by id in a fixed order and throws a NullPointerException naming the first
 * id not found. bind may also be given a view that was inflated from this layout by other means.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

public final class PopupSecureCertInformationBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout, returned by getRoot with its concrete type;
   * constraintConnectionStatus is a separate, nested ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintConnectionStatus;

  @NonNull
  public final ImageView imgFavIcon;

  @NonNull
  public final ImageView imgSecuredConnection;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final TextView txtCertificateInformation;

  @NonNull
  public final TextView txtConnectionStatus;

  @NonNull
  public final TextView txtHostname;

  @NonNull
  public final TextView txtIssuedCommonName;

  private PopupSecureCertInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintConnectionStatus, @NonNull ImageView imgFavIcon,
      @NonNull ImageView imgSecuredConnection, @NonNull LinearLayout llWebsite,
      @NonNull TextView txtCertificateInformation, @NonNull TextView txtConnectionStatus,
      @NonNull TextView txtHostname, @NonNull TextView txtIssuedCommonName) {
    this.rootView = rootView;
    this.constraintConnectionStatus = constraintConnectionStatus;
    this.imgFavIcon = imgFavIcon;
    this.imgSecuredConnection = imgSecuredConnection;
    this.llWebsite = llWebsite;
    this.txtCertificateInformation = txtCertificateInformation;
    this.txtConnectionStatus = txtConnectionStatus;
    this.txtHostname = txtHostname;
    this.txtIssuedCommonName = txtIssuedCommonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSecureCertInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSecureCertInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that the optional addView below controls attachment;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.popup_secure_cert_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSecureCertInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every step assigns id before searching, so the break carries out the id that failed. Search
    // order sets what is reported: with img_fav_icon and txt_hostname both missing, the message
    // names img_fav_icon.
    missingId: {
      id = R.id.constraint_connection_status;
      // The search covers descendants of the root, not the root itself, so this id must belong to
      // an inner layout.
      ConstraintLayout constraintConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (constraintConnectionStatus == null) {
        break missingId;
      }

      id = R.id.img_fav_icon;
      ImageView imgFavIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFavIcon == null) {
        break missingId;
      }

      id = R.id.img_secured_connection;
      ImageView imgSecuredConnection = ViewBindings.findChildViewById(rootView, id);
      if (imgSecuredConnection == null) {
        break missingId;
      }

      id = R.id.ll_website;
      LinearLayout llWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llWebsite == null) {
        break missingId;
      }

      id = R.id.txt_certificate_information;
      TextView txtCertificateInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificateInformation == null) {
        break missingId;
      }

      id = R.id.txt_connection_status;
      TextView txtConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionStatus == null) {
        break missingId;
      }

      id = R.id.txt_hostname;
      TextView txtHostname = ViewBindings.findChildViewById(rootView, id);
      if (txtHostname == null) {
        break missingId;
      }

      id = R.id.txt_issued_common_name;
      TextView txtIssuedCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedCommonName == null) {
        break missingId;
      }

      // All eight views are found before the root is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException only at this point.
      return new PopupSecureCertInformationBinding((ConstraintLayout) rootView,
          constraintConnectionStatus, imgFavIcon, imgSecuredConnection, llWebsite,
          txtCertificateInformation, txtConnectionStatus, txtHostname, txtIssuedCommonName);
    }
    // Turns the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
