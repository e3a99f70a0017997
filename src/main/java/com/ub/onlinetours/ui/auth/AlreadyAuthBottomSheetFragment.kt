/*
 * Shows a non-cancelable, full-height bottom sheet with three buttons. The action button runs the
 * callback handed to the constructor and then closes the sheet, while the close button and the
 * second button only close it. The companion's static functions forward to the private click
 * handlers, and onDialogShow resizes the sheet once its dialog is shown. A system re-creation
 * closes the sheet at once.
 */
package com.ub.onlinetours.ui.auth

import by.kirich1409.viewbindingdelegate.viewBinding
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogAuthAlredyBinding

import app.account.BaseBottomSheetFragment

import moxy.MvpView

class AlreadyAuthBottomSheetFragment(private val onButtonClick: () -> Unit) : BaseBottomSheetFragment(), MvpView {
    // For the system's re-creation only; onCreate then closes the sheet.
    constructor() : this({})

    companion object {
        const val TAG = "AlreadyAuthBottomSheetFragment"

        @JvmStatic
        fun onBackClick(fragment: AlreadyAuthBottomSheetFragment, view: View) = fragment.onBackClick(view)

        @JvmStatic
        fun onActionClick(fragment: AlreadyAuthBottomSheetFragment, view: View) = fragment.onActionClick(view)

        @JvmStatic
        fun onDismissClick(fragment: AlreadyAuthBottomSheetFragment, view: View) = fragment.onDismissClick(view)

        @JvmStatic
        fun onDialogShow(dialog: Dialog, it: DialogInterface) {
            // The material container with this id is the view the sheet behaviour is attached to;
            // if it is not found, nothing is changed and the sheet keeps its default size.
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // MATCH_PARENT stretches the sheet to the screen height; with skipCollapsed and
                // isFitToContents it opens fully expanded, with no half-height step.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                behaviour.isHideable = true
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
                behaviour.isFitToContents = true
            }
        }
    }

    private val binding by viewBinding(DialogAuthAlredyBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore), the sheet has lost
        // the onButtonClick it was handed, so it closes instead of showing without it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and taps outside the sheet do not close it.
            this@AlreadyAuthBottomSheetFragment.isCancelable = false
            setOnShowListener {
                onDialogShow(this, it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_auth_alredy, container, false)
    }

    @SuppressLint("ClickableViewAccessibility", "DiscouragedApi", "InternalInsetResource")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener { onBackClick(it) }
        binding.btnAuth.setOnClickListener { onActionClick(it) }
        binding.btnAuth2.setOnClickListener { onDismissClick(it) }

        // The sheet's content layout is passed to the base class's setupHandler.
        setupHandler(binding.constraintLayout3)
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onActionClick(view: View) {
        // The callback runs before dismiss, while the fragment is still attached.
        onButtonClick()
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }
}
