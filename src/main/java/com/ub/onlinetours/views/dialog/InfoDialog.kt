/*
 * A dialog fragment that shows a title, an optional subtitle and an optional secondary button, all
 * read from the arguments bundle that newInstance builds. The primary button only dismisses. The
 * secondary button first posts an empty fragment result under ACTION_INFO_DIALOG, so a host
 * listening for that key can react, then dismisses.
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
import com.ub.onlinetours.databinding.DialogInfoBinding

class InfoDialog : DialogFragment() {
    /**
     * Binds to the view returned by onCreateView, so it is usable only from onViewCreated on.
     */
    val binding: DialogInfoBinding by viewBinding(DialogInfoBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press and outside taps are turned off, so the buttons are meant to close the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_info_dialog)

        // A missing or empty subtitle hides the view rather than leaving a blank line.
        if (arguments?.getString(SUBTITLE).isNullOrEmpty()) {
            binding.subtitle.visibility = View.GONE
        } else {
            binding.subtitle.text = arguments?.getString(SUBTITLE)
        }

        // A missing flag reads as false, so the button is hidden by default.
        if (arguments?.getBoolean(VISIBLE_SECONDARY_BUTTON) == true) {
            binding.secondaryButton.visibility = View.VISIBLE
        } else {
            binding.secondaryButton.visibility = View.GONE
        }

        binding.secondaryButton.setText(this.getString(R.string.order_details_call_support))

        binding.secondaryButton.setOnClickListener {
            // The result bundle is empty: listeners learn only that the button was pressed.
            setFragmentResult(ACTION_INFO_DIALOG, bundleOf())
            dismiss()
        }
        binding.title.text = arguments?.getString(TITLE)

        binding.primaryButton.setText(getString(R.string.dialog_ok_button))
        binding.primaryButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        const val VISIBLE_SECONDARY_BUTTON = "VISIBLE_SECONDARY_BUTTON"
        const val TITLE = "TITLE"
        const val SUBTITLE = "SUBTITLE"
        const val ACTION_INFO_DIALOG = "Action_InfoDialog"

        /** The dialog with its title, text and, when asked, the secondary (support) button. */
        fun newInstance(title: String?, subtitle: String?, visibleSecondaryButton: Boolean) = InfoDialog().apply {
            // Keys match those read in onViewCreated; a null title or subtitle is stored as null.
            arguments = androidx.core.os.bundleOf(
                TITLE to title,
                SUBTITLE to subtitle,
                VISIBLE_SECONDARY_BUTTON to visibleSecondaryButton,
            )
        }
    }
}
