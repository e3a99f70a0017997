/*
 * Centered modal loading dialog, which BaseActivity shows and dismisses by tag. Its layout is
 * inflated by hand, and a caption can be passed in the arguments. onCreateDialog gives the window
 * its shape background, removes the title bar, and ignores taps outside.
 */
package com.ub.onlinetours.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogProgressBarBinding

class ProgressDialogFragment: DialogFragment() {
    private val binding by viewBinding(DialogProgressBarBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.dialog_progress_bar, container, false)

        // With no arguments the layout's own caption stays. BaseActivity creates the dialog
        // without arguments.
        val arg = arguments
        arg?.let {
            // KEY_TEXT holds a string resource id, which is passed to setText(Int).
            val text = it.getInt("KEY_TEXT")
            DialogProgressBarBinding.bind(view).tvDialogText.setText(text)
        }

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_progress_dialog)
        // A window feature must be requested before content is set, which is still the case when
        // onCreateDialog runs.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Taps outside do not close the dialog, but Back still cancels it because the fragment
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
