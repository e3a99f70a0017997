/*
 * Shows a centered, untitled progress dialog that touches outside cannot dismiss, with an optional
 * message given as a string resource id in the arguments.
 */
package app.account

import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.DialogProgressBarBinding
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

class ProgressDialogFragment : DialogFragment() {

    private val binding by viewBinding(DialogProgressBarBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawableResource(R.drawable.bg_progress_dialog)
            // Requested while the dialog has no content yet, since window features cannot be
            // requested once content is set.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_progress_bar, container, false)
        arguments?.let {
            // Expects KEY_TEXT to hold a string resource id; getInt returns 0 when the key is
            // absent.
            val idString = it.getInt("KEY_TEXT")
            DialogProgressBarBinding.bind(view).tvDialogText.setText(idString)
        }
        return view
    }

}
