// Stand-in for the card-payment SDK's 3-D Secure dialog, which no registry serves: instead of the bank's page at
// the ACS address it asks the user to confirm the payment; confirming hands the request back as the bank's answer
// (PaRes) to the host's listener, cancelling reports a failure.
package ru.cloudpayments.sdk.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

class ThreeDsDialogFragment : DialogFragment() {

    interface ThreeDSDialogListener {
        fun onAuthorizationCompleted(md: String, paRes: String)
        fun onAuthorizationFailed(html: String?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val listener = activity as? ThreeDSDialogListener
        return AlertDialog.Builder(requireContext())
            .setTitle("3-D Secure")
            .setMessage(args.getString(ARG_ACS_URL))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener?.onAuthorizationCompleted(args.getString(ARG_MD).orEmpty(), args.getString(ARG_PA_REQ).orEmpty())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onAuthorizationFailed(null) }
            .create()
    }

    companion object {
        private const val ARG_ACS_URL = "acs_url"
        private const val ARG_PA_REQ = "pa_req"
        private const val ARG_MD = "md"

        fun newInstance(acsUrl: String, paReq: String, md: String) = ThreeDsDialogFragment().apply {
            arguments = bundleOf(ARG_ACS_URL to acsUrl, ARG_PA_REQ to paReq, ARG_MD to md)
        }
    }
}
