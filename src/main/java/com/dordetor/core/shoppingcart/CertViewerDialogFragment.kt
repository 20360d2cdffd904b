/*
 * Shows a certificate's details in a centered dialog that is 80% of the screen wide. Callers
 * create it through newInstance, which packs each field into the arguments Bundle under private
 * keys. After onCreateView inflates the layout, onViewCreated reads that Bundle back and fills the
 * text views. Blank or missing name and fingerprint fields show a placeholder, and absent dates
 * show "<Not valid>".
 */
package com.dordetor.core.shoppingcart

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dordetor.core.databinding.DialogFragmentCertViewerBinding
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

class CertViewerDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and read through binding. It must be non-null whenever binding is
     * accessed, or the !! throws.
     */
    private var _binding : DialogFragmentCertViewerBinding? = null

    private val binding : DialogFragmentCertViewerBinding
        get() = _binding!!

    /**
     * Copies the arguments into the views and does nothing if no arguments were set. It must run
     * after onCreateView, because binding throws while _binding is null.
     */
    private fun bindCertViewer() {
        arguments?.let {
            val hostNameArg = it.getString(HOSTNAME_KEY)
            val sha1Thumbprint = it.getString(SHA1_KEY)
            val sha256Thumbprint = it.getString(SHA256_KEY)
            val serialNumber = it.getString(SERIAL_NUMBER_KEY)
            val issuedToCN = it.getString(ISSUED_TO_CN_KEY)
            val issuedToO = it.getString(ISSUED_TO_O_KEY)
            val issuedToOU = it.getString(ISSUED_TO_OU_KEY)
            val issuedByCN = it.getString(ISSUED_BY_CN_KEY)
            val issuedByO = it.getString(ISSUED_BY_O_KEY)
            val issuedByOU = it.getString(ISSUED_BY_OU_KEY)
            // Dates are stored as epoch milliseconds, and only when newInstance got a non-null
            // Date. containsKey therefore separates a missing date from any stored value,
            // including 0.
            val issuedOn = if (it.containsKey(ISSUED_ON_KEY)) Date(it.getLong(ISSUED_ON_KEY)) else null
            val expiresOn = if (it.containsKey(EXPIRES_ON_KEY)) Date(it.getLong(EXPIRES_ON_KEY)) else null
            val subjectAltNames = it.getStringArrayList(SUBJECT_ALT_NAMES_KEY)?.toList()

            binding.txtHostname.text = hostNameArg
            // Null, empty or whitespace-only values show the placeholder. For example, issuedToCN
            // "  " displays "<Not part of certificate>".
            binding.txtToCommonName.text = if (!issuedToCN.isNullOrBlank()) issuedToCN else "<Not part of certificate>"
            binding.txtToOrganization.text = if (!issuedToO.isNullOrBlank()) issuedToO else "<Not part of certificate>"
            binding.txtToOrganizationalUnit.text = if (!issuedToOU.isNullOrBlank()) issuedToOU else "<Not part of certificate>"
            binding.txtByCommonName.text = if (!issuedByCN.isNullOrBlank()) issuedByCN else "<Not part of certificate>"
            binding.txtByOrganization.text = if (!issuedByO.isNullOrBlank()) issuedByO else "<Not part of certificate>"
            binding.txtByOrganizationalUnit.text = if (!issuedByOU.isNullOrBlank()) issuedByOU else "<Not part of certificate>"

            // Uses a full date with medium time, in the device's default locale and time zone.
            val dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM)
            val formattedIssuedOn = issuedOn?.let { dateFormat.format(it) } ?: "<Not valid>"
            val formattedExpiresOn = expiresOn?.let { dateFormat.format(it) } ?: "<Not valid>"
            binding.txtValidityIssuedOn.text = formattedIssuedOn
            binding.txtValidityExpiresOn.text = formattedExpiresOn
            binding.txtFingerprintSha256.text = if (!sha256Thumbprint.isNullOrBlank()) sha256Thumbprint else "<Not part of certificate>"
            binding.txtFingerprintSha1.text = if (!sha1Thumbprint.isNullOrBlank()) sha1Thumbprint else "<Not part of certificate>"
            // Each alternative name goes on its own line. With no list stored, the text is null
            // and the view stays empty.
            binding.txtExtensionsCertSubjectAltName.text = subjectAltNames?.joinToString(separator = "\n")
            // Unlike the name fields, the serial number has no placeholder, so a missing value
            // leaves the view empty.
            binding.txtToSerialNumber.text = serialNumber
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before the dialog's content view is set. That is why
        // the title bar is removed here, before the layout is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        _binding = DialogFragmentCertViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window

        val displayMetrics = this.resources.displayMetrics
        // Applied on every start, once the dialog exists. For example, a 1080-pixel-wide display
        // gives (1080 * 0.80).toInt() = 864 pixels of width, while the height wraps the content.
        window?.setLayout(
            (displayMetrics.widthPixels * 0.80).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding here guarantees the views exist before the arguments are written into them.
        bindCertViewer()
    }

    /**
     * These Bundle keys are used both when newInstance writes the arguments and when
     * bindCertViewer reads them, which keeps the two sides in step.
     */
    companion object {
        private const val HOSTNAME_KEY = "HOSTNAME"
        private const val SERIAL_NUMBER_KEY = "SERIAL_NUMBER"
        private const val SHA256_KEY = "SHA256"
        private const val SHA1_KEY = "SHA1"
        private const val ISSUED_TO_CN_KEY = "ISSUED_TO_COMMON_NAME"
        private const val ISSUED_TO_O_KEY = "ISSUED_TO_ORGANISATION"
        private const val ISSUED_TO_OU_KEY = "ISSUED_TO_ORGANISATIONAL_UNIT"
        private const val ISSUED_BY_CN_KEY = "ISSUED_BY_COMMON_NAME"
        private const val ISSUED_BY_O_KEY = "ISSUED_BY_ORGANISATION"
        private const val ISSUED_BY_OU_KEY = "ISSUED_BY_ORGANISATIONAL_UNIT"
        private const val ISSUED_ON_KEY = "ISSUED_ON"
        private const val EXPIRES_ON_KEY = "EXPIRES_ON"
        private const val SUBJECT_ALT_NAMES_KEY = "SUBJECT_ALTERNATE_NAMES"

        /**
         * Puts every certificate field into the arguments, so the values come back when the system
         * recreates the fragment. Null strings are stored as null, while the dates and the name
         * list are stored only when non-null.
         */
        @JvmStatic
        fun newInstance(hostName: String?, serialNumber: String?,
                        sha256Hash: String?, sha1Hash: String?,
                        issuedToCN: String?, issuedToO: String?,
                        issuedToOU: String?, issuedByCN: String?,
                        issuedByO: String?, issuedByOU: String?,
                        issuedOn: Date?, expiresOn: Date?,
                        subjectAltNames: List<String>?) =
            CertViewerDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(HOSTNAME_KEY, hostName)
                    putString(SERIAL_NUMBER_KEY, serialNumber)
                    putString(SHA256_KEY, sha256Hash)
                    putString(SHA1_KEY, sha1Hash)
                    putString(ISSUED_TO_CN_KEY, issuedToCN)
                    putString(ISSUED_TO_O_KEY, issuedToO)
                    putString(ISSUED_TO_OU_KEY, issuedToOU)
                    putString(ISSUED_BY_CN_KEY, issuedByCN)
                    putString(ISSUED_BY_O_KEY, issuedByO)
                    putString(ISSUED_BY_OU_KEY, issuedByOU)
                    // Skipping the key when the date is null is what makes bindCertViewer show
                    // "<Not valid>".
                    if (issuedOn != null) {
                        putLong(ISSUED_ON_KEY, issuedOn.time)
                    }
                    if (expiresOn != null) {
                        putLong(EXPIRES_ON_KEY, expiresOn.time)
                    }
                    if (subjectAltNames != null) {
                        // Copied into an ArrayList because putStringArrayList accepts only that
                        // type.
                        putStringArrayList(SUBJECT_ALT_NAMES_KEY, ArrayList(subjectAltNames))
                    }
                }
            }
    }
}
