/*
 * Shows an alert whose only button asks the Play update manager to complete the downloaded
 * flexible update, restarting the app to install it.
 */
package update

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.ub.onlinetours.R

/**
 * Shown when a flexible update has been downloaded: restarting installs it.
 */
class RestartDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back and outside taps cannot close the dialog.
        isCancelable = false
        // The tap builds a new update manager from the context.
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.update_downloaded)
            .setPositiveButton(R.string.update_restart) { _, _ ->
                AppUpdateManagerFactory.create(requireContext()).completeUpdate()
            }
            .create()
    }
}
