/*
 * Builds a titled alert with a bare progress bar and no buttons, so whoever shows it must dismiss
 * it.
 */
package common

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ub.onlinetours.R

/**
 * Shown while a flexible update downloads.
 */
class ProgressUpdateDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Blocks back presses and outside taps from closing it.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.update_downloading)
            .setView(ProgressBar(requireContext()))
            .create()
    }
}
