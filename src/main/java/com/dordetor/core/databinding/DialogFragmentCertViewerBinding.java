/*
 * Connects the certificate-viewer layout to typed view references. The inflate methods build the
 * view tree from R.layout.dialog_fragment_cert_viewer, and bind looks up 31 TextViews under the
 * root by id. bind then hands those views, with the root cast to ScrollView, to the private
 * constructor. Both inflate overloads end in bind, so every instance a caller gets has passed the
 * same checks. Lookups run in a fixed order and stop at the first missing view, which is reported
 * by its resource name in a NullPointerException. All fields are final, so after creation the
 * object never searches the tree again and never changes which views it points to.
 */
package com.dordetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordetor.core.R;

/**
 * A view binding class for the view layout file named {@code R.layout.dialog_fragment_cert_viewer}.
 *
 * This class instance have references to the child views declared in the given layout file with
 * {@code android:id}.
 */
public final class DialogFragmentCertViewerBinding implements ViewBinding {
  /**
   * The inflated or supplied root itself, kept as a ScrollView so getRoot can return that type
   * without a cast at each call site.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The By group is three value/title pairs (common name, organization, organizational unit), each
   * half found by its own id. The binding only holds these views and sets no text on any of them.
   */
  @NonNull
  public final TextView txtByCommonName;

  @NonNull
  public final TextView txtByCommonNameTitle;

  @NonNull
  public final TextView txtByOrganization;

  @NonNull
  public final TextView txtByOrganizationTitle;

  @NonNull
  public final TextView txtByOrganizationalUnit;

  @NonNull
  public final TextView txtByOrganizationalUnitTitle;

  /**
   * This view is not part of any value/title pair; its id is the seventh lookup in bind.
   */
  @NonNull
  public final TextView txtCertificateViewer;

  @NonNull
  public final TextView txtExtensionsCertSubjectAltName;

  @NonNull
  public final TextView txtExtensionsCertSubjectAltNameTitle;

  @NonNull
  public final TextView txtExtensionsTitle;

  /**
   * Fingerprint views come as value/title pairs for SHA-1 and SHA-256, plus a separate
   * txtFingerprintTitle that has no value partner.
   */
  @NonNull
  public final TextView txtFingerprintSha1;

  @NonNull
  public final TextView txtFingerprintSha1Title;

  @NonNull
  public final TextView txtFingerprintSha256;

  @NonNull
  public final TextView txtFingerprintSha256Title;

  @NonNull
  public final TextView txtFingerprintTitle;

  /**
   * This view has no Title partner; it is the 16th of the 31 lookups in bind.
   */
  @NonNull
  public final TextView txtHostname;

  @NonNull
  public final TextView txtIssuedByTitle;

  @NonNull
  public final TextView txtIssuedToTitle;

  /**
   * The To group mirrors the By group and adds a serial-number pair, giving four value/title
   * pairs.
   */
  @NonNull
  public final TextView txtToCommonName;

  @NonNull
  public final TextView txtToCommonNameTitle;

  @NonNull
  public final TextView txtToOrganization;

  @NonNull
  public final TextView txtToOrganizationTitle;

  @NonNull
  public final TextView txtToOrganizationalUnit;

  @NonNull
  public final TextView txtToOrganizationalUnitTitle;

  @NonNull
  public final TextView txtToSerialNumber;

  @NonNull
  public final TextView txtToSerialNumberTitle;

  /**
   * The validity views are two value/title pairs plus txtValidityPeriodTitle, which is the last id
   * bind looks up.
   */
  @NonNull
  public final TextView txtValidityExpiresOn;

  @NonNull
  public final TextView txtValidityExpiresOnTitle;

  @NonNull
  public final TextView txtValidityIssuedOn;

  @NonNull
  public final TextView txtValidityIssuedOnTitle;

  @NonNull
  public final TextView txtValidityPeriodTitle;

  /**
   * Only bind calls this constructor. Every parameter after rootView is a TextView, so the
   * compiler cannot catch swapped arguments. For example, passing txtByCommonNameTitle where
   * txtByCommonName belongs would compile and silently point each field at the other view. The
   * argument order here must stay in step with the call in bind.
   */
  private DialogFragmentCertViewerBinding(@NonNull ScrollView rootView,
      @NonNull TextView txtByCommonName, @NonNull TextView txtByCommonNameTitle,
      @NonNull TextView txtByOrganization, @NonNull TextView txtByOrganizationTitle,
      @NonNull TextView txtByOrganizationalUnit, @NonNull TextView txtByOrganizationalUnitTitle,
      @NonNull TextView txtCertificateViewer, @NonNull TextView txtExtensionsCertSubjectAltName,
      @NonNull TextView txtExtensionsCertSubjectAltNameTitle, @NonNull TextView txtExtensionsTitle,
      @NonNull TextView txtFingerprintSha1, @NonNull TextView txtFingerprintSha1Title,
      @NonNull TextView txtFingerprintSha256, @NonNull TextView txtFingerprintSha256Title,
      @NonNull TextView txtFingerprintTitle, @NonNull TextView txtHostname,
      @NonNull TextView txtIssuedByTitle, @NonNull TextView txtIssuedToTitle,
      @NonNull TextView txtToCommonName, @NonNull TextView txtToCommonNameTitle,
      @NonNull TextView txtToOrganization, @NonNull TextView txtToOrganizationTitle,
      @NonNull TextView txtToOrganizationalUnit, @NonNull TextView txtToOrganizationalUnitTitle,
      @NonNull TextView txtToSerialNumber, @NonNull TextView txtToSerialNumberTitle,
      @NonNull TextView txtValidityExpiresOn, @NonNull TextView txtValidityExpiresOnTitle,
      @NonNull TextView txtValidityIssuedOn, @NonNull TextView txtValidityIssuedOnTitle,
      @NonNull TextView txtValidityPeriodTitle) {
    // References are stored as given; the binding does not own or detach these views, and their
    // lifetime follows the view tree.
    this.rootView = rootView;
    this.txtByCommonName = txtByCommonName;
    this.txtByCommonNameTitle = txtByCommonNameTitle;
    this.txtByOrganization = txtByOrganization;
    this.txtByOrganizationTitle = txtByOrganizationTitle;
    this.txtByOrganizationalUnit = txtByOrganizationalUnit;
    this.txtByOrganizationalUnitTitle = txtByOrganizationalUnitTitle;
    this.txtCertificateViewer = txtCertificateViewer;
    this.txtExtensionsCertSubjectAltName = txtExtensionsCertSubjectAltName;
    this.txtExtensionsCertSubjectAltNameTitle = txtExtensionsCertSubjectAltNameTitle;
    this.txtExtensionsTitle = txtExtensionsTitle;
    this.txtFingerprintSha1 = txtFingerprintSha1;
    this.txtFingerprintSha1Title = txtFingerprintSha1Title;
    this.txtFingerprintSha256 = txtFingerprintSha256;
    this.txtFingerprintSha256Title = txtFingerprintSha256Title;
    this.txtFingerprintTitle = txtFingerprintTitle;
    this.txtHostname = txtHostname;
    this.txtIssuedByTitle = txtIssuedByTitle;
    this.txtIssuedToTitle = txtIssuedToTitle;
    this.txtToCommonName = txtToCommonName;
    this.txtToCommonNameTitle = txtToCommonNameTitle;
    this.txtToOrganization = txtToOrganization;
    this.txtToOrganizationTitle = txtToOrganizationTitle;
    this.txtToOrganizationalUnit = txtToOrganizationalUnit;
    this.txtToOrganizationalUnitTitle = txtToOrganizationalUnitTitle;
    this.txtToSerialNumber = txtToSerialNumber;
    this.txtToSerialNumberTitle = txtToSerialNumberTitle;
    this.txtValidityExpiresOn = txtValidityExpiresOn;
    this.txtValidityExpiresOnTitle = txtValidityExpiresOnTitle;
    this.txtValidityIssuedOn = txtValidityIssuedOn;
    this.txtValidityIssuedOnTitle = txtValidityIssuedOnTitle;
    this.txtValidityPeriodTitle = txtValidityPeriodTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, which is allowed by Java's
   * covariant return types.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so LayoutInflater ignores the layout_* attributes on the layout's root
   * element and the caller must add the view to a container itself.
   */
  @NonNull
  public static DialogFragmentCertViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogFragmentCertViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent rather than the new view, and bind would then be handed the wrong root. Passing
    // parent still lets it generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_fragment_cert_viewer, parent, false);
    if (attachToParent) {
      // The view is added before bind checks it, so if bind throws, the partly valid view is
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches only beneath rootView.
   * If one id, such as txt_hostname, is absent, the first 15 lookups succeed, the 16th finds
   * nothing, and the exception names that id alone even if later ids are also missing.
   */
  @NonNull
  public static DialogFragmentCertViewerBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that was not found.
    int id;
    // The labeled block is the only exit to the error path; the success path leaves through the
    // return at its end.
    missingId: {
      // Lookups follow the alphabetical order of the field names, and that order decides which id
      // is reported when several views are missing.
      id = R.id.txt_by_common_name;
      TextView txtByCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtByCommonName == null) {
        break missingId;
      }

      id = R.id.txt_by_common_name_title;
      TextView txtByCommonNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtByCommonNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_by_organization;
      TextView txtByOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtByOrganization == null) {
        break missingId;
      }

      id = R.id.txt_by_organization_title;
      TextView txtByOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtByOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.txt_by_organizational_unit;
      TextView txtByOrganizationalUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtByOrganizationalUnit == null) {
        break missingId;
      }

      id = R.id.txt_by_organizational_unit_title;
      TextView txtByOrganizationalUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtByOrganizationalUnitTitle == null) {
        break missingId;
      }

      id = R.id.txt_certificate_viewer;
      TextView txtCertificateViewer = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificateViewer == null) {
        break missingId;
      }

      id = R.id.txt_extensions_cert_subject_alt_name;
      TextView txtExtensionsCertSubjectAltName = ViewBindings.findChildViewById(rootView, id);
      if (txtExtensionsCertSubjectAltName == null) {
        break missingId;
      }

      id = R.id.txt_extensions_cert_subject_alt_name_title;
      TextView txtExtensionsCertSubjectAltNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExtensionsCertSubjectAltNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_extensions_title;
      TextView txtExtensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExtensionsTitle == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_sha_1;
      TextView txtFingerprintSha1 = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintSha1 == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_sha_1_title;
      TextView txtFingerprintSha1Title = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintSha1Title == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_sha_256;
      TextView txtFingerprintSha256 = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintSha256 == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_sha_256_title;
      TextView txtFingerprintSha256Title = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintSha256Title == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_title;
      TextView txtFingerprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintTitle == null) {
        break missingId;
      }

      id = R.id.txt_hostname;
      TextView txtHostname = ViewBindings.findChildViewById(rootView, id);
      if (txtHostname == null) {
        break missingId;
      }

      id = R.id.txt_issued_by_title;
      TextView txtIssuedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedByTitle == null) {
        break missingId;
      }

      id = R.id.txt_issued_to_title;
      TextView txtIssuedToTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuedToTitle == null) {
        break missingId;
      }

      id = R.id.txt_to_common_name;
      TextView txtToCommonName = ViewBindings.findChildViewById(rootView, id);
      if (txtToCommonName == null) {
        break missingId;
      }

      id = R.id.txt_to_common_name_title;
      TextView txtToCommonNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToCommonNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_to_organization;
      TextView txtToOrganization = ViewBindings.findChildViewById(rootView, id);
      if (txtToOrganization == null) {
        break missingId;
      }

      id = R.id.txt_to_organization_title;
      TextView txtToOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.txt_to_organizational_unit;
      TextView txtToOrganizationalUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtToOrganizationalUnit == null) {
        break missingId;
      }

      id = R.id.txt_to_organizational_unit_title;
      TextView txtToOrganizationalUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToOrganizationalUnitTitle == null) {
        break missingId;
      }

      id = R.id.txt_to_serial_number;
      TextView txtToSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtToSerialNumber == null) {
        break missingId;
      }

      id = R.id.txt_to_serial_number_title;
      TextView txtToSerialNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToSerialNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_validity_expires_on;
      TextView txtValidityExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityExpiresOn == null) {
        break missingId;
      }

      id = R.id.txt_validity_expires_on_title;
      TextView txtValidityExpiresOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityExpiresOnTitle == null) {
        break missingId;
      }

      id = R.id.txt_validity_issued_on;
      TextView txtValidityIssuedOn = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityIssuedOn == null) {
        break missingId;
      }

      id = R.id.txt_validity_issued_on_title;
      TextView txtValidityIssuedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityIssuedOnTitle == null) {
        break missingId;
      }

      id = R.id.txt_validity_period_title;
      TextView txtValidityPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtValidityPeriodTitle == null) {
        break missingId;
      }

      // Reached only after all 31 lookups return non-null. The root must be a ScrollView, or this
      // cast throws ClassCastException even though every child was found.
      return new DialogFragmentCertViewerBinding((ScrollView) rootView, txtByCommonName,
          txtByCommonNameTitle, txtByOrganization, txtByOrganizationTitle, txtByOrganizationalUnit,
          txtByOrganizationalUnitTitle, txtCertificateViewer, txtExtensionsCertSubjectAltName,
          txtExtensionsCertSubjectAltNameTitle, txtExtensionsTitle, txtFingerprintSha1,
          txtFingerprintSha1Title, txtFingerprintSha256, txtFingerprintSha256Title,
          txtFingerprintTitle, txtHostname, txtIssuedByTitle, txtIssuedToTitle, txtToCommonName,
          txtToCommonNameTitle, txtToOrganization, txtToOrganizationTitle, txtToOrganizationalUnit,
          txtToOrganizationalUnitTitle, txtToSerialNumber, txtToSerialNumberTitle,
          txtValidityExpiresOn, txtValidityExpiresOnTitle, txtValidityIssuedOn,
          txtValidityIssuedOnTitle, txtValidityPeriodTitle);
    }
    // Only reachable through a break, so id holds the lookup that failed. getResourceName turns it
    // into the full package:type/entry name, which points at the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked exception, so callers
    // are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
