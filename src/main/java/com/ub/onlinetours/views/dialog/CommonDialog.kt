/*
 * A reusable dialog whose title, subtitle and three optional button labels come from its arguments
 * bundle, built by newInstance. A null or empty label hides its button, and likewise for the
 * subtitle. The primary, delete and close buttons each post an empty fragment result under their
 * own request key and then dismiss, while the secondary button dismisses without a result. Callers
 * listen for these keys on the parent fragment manager.
 */
package com.ub.onlinetours.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogCommonBinding

class CommonDialog : DialogFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it should be read only after that view
     * exists.
     */
    val binding by viewBinding(DialogCommonBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_common, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside taps and back presses cannot close the dialog, so the user closes it with its
        // buttons.
        dialog?.setCancelable(false)
        // Full width, with height wrapping the content, and a background drawable replacing the
        // window default.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog)

        val subtitle = arguments?.getString(EXTRA_SUBTITLE)

        if (!subtitle.isNullOrEmpty()) {
            binding.subtitle.setText(subtitle)
        } else {
            binding.subtitle.visibility = View.GONE
        }
        val primaryButton = arguments?.getString(EXTRA_BUTTON_TEXT)
        if (!primaryButton.isNullOrEmpty()) {
            binding.primaryButton.setText(primaryButton)
            binding.primaryButton.setOnClickListener {
                // The result bundle is empty; listeners learn which button was pressed only from
                // the request key.
                setFragmentResult(REQUEST_KEY_COMMON_DIALOG, Bundle())
                dismiss()
            }
        } else {
            binding.primaryButton.visibility = View.GONE
        }

        val deleteButton = arguments?.getString(EXTRA_BUTTON_DELETE_TEXT)
        if (!deleteButton.isNullOrEmpty()) {
            // Visibility is set explicitly in both branches, so the layout's default for this
            // button does not matter.
            binding.deleteButton.visibility = View.VISIBLE
            binding.deleteButton.setText(deleteButton)
            binding.deleteButton.setOnClickListener {
                setFragmentResult(REQUEST_KEY_DELETE, Bundle())
                dismiss()
            }
        } else {
            binding.deleteButton.visibility = View.GONE
        }


        val secondaryButton = arguments?.getString(EXTRA_BUTTON_SECONDARY_TEXT)
        if (!secondaryButton.isNullOrEmpty()) {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.setText(secondaryButton)
            binding.secondaryButton.setOnClickListener {
                // No result is posted, so callers are not notified when this button closes the
                // dialog.
                dismiss()
            }
        } else {
            binding.secondaryButton.visibility = View.GONE
        }


        // A missing title leaves the title view empty rather than hiding it.
        binding.title.text = arguments?.getString(EXTRA_TITLE)
        binding.closeButton.setOnClickListener {
            // Closing posts its own key, so callers can tell it apart from the secondary button,
            // which posts nothing.
            setFragmentResult(REQUEST_KEY_CLOSE, Bundle())
            dismiss()
        }
    }

    companion object {
        /**
         * Argument keys are written by newInstance and read in onViewCreated; the REQUEST_KEY
         * values are the fragment result keys callers register for.
         */
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_SUBTITLE = "SUBTITLE"
        const val EXTRA_BUTTON_TEXT = "BUTTON_TEXT"
        const val EXTRA_BUTTON_DELETE_TEXT = "BUTTON_DELETE_TEXT"
        const val EXTRA_BUTTON_SECONDARY_TEXT = "BUTTON_SECONDARY_TEXT"
        const val REQUEST_KEY_COMMON_DIALOG = "ACTION_COMMON_DIALOG"
        const val REQUEST_KEY_DELETE = "ACTION_DELETE"
        const val REQUEST_KEY_CLOSE = "CLOSE_COMMON_DIALOG"

        /**
         * A dialog with a [title], a [message] and up to three buttons: [successText] posts
         * REQUEST_KEY_COMMON_DIALOG, [textAction] posts REQUEST_KEY_DELETE, [cancelText] only closes.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            successText: String? = null,
            cancelText: String? = null,
            textAction: String? = null,
        ): CommonDialog = CommonDialog().apply {
            // Every key is written even when its value is null; getString then returns null, and
            // the matching view is hidden, or left empty for the title.
            arguments = bundleOf(
                EXTRA_TITLE to title,
                EXTRA_SUBTITLE to message,
                EXTRA_BUTTON_TEXT to successText,
                EXTRA_BUTTON_SECONDARY_TEXT to cancelText,
                EXTRA_BUTTON_DELETE_TEXT to textAction,
            )
        }

    }
}
