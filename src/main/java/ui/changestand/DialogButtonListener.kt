/*
 * Handles clicks in the stand dialog by the action code given at construction. Codes 0 to 3 close
 * the dialog, 4 and 5 toggle the stage list and the SSL radio group, 6 saves the token text, and
 * any other code toggles the token editor.
 */
package ui.changestand

import android.view.View
import app.prefs.PreferenceService

class DialogButtonListener(val dialog: ChangeStandDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = dialog
        when (action) {
            0, 1, 2, 3 -> {
                // onConfirm runs before dismiss; if it is null, the dialog still dismisses.
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            4 -> {
                if (dialog.binding.rvOuterBannerInfo.visibility==View.GONE) {
                    dialog.binding.rvOuterBannerInfo.visibility=View.VISIBLE
                } else {
                    dialog.binding.rvOuterBannerInfo.visibility=View.GONE
                }
            }
            5 -> {
                if (dialog.binding.rgSslPinning.visibility==View.GONE) {
                    dialog.binding.rgSslPinning.visibility=View.VISIBLE
                } else {
                    dialog.binding.rgSslPinning.visibility=View.GONE
                }
            }
            6 -> {
                val token = dialog.binding.changeTokenArea.text.toString()
                // The text is stored as typed under PREF_TOKEN, with no trimming or check.
                val editor = PreferenceService(dialog.requireContext()).getPreferences().edit()
                editor.putString("PREF_TOKEN", token)
                editor.apply()
            }
            else -> {
                // Only the field's visibility is read; the apply button is set to match it.
                if (dialog.binding.changeTokenArea.visibility==View.GONE) {
                    dialog.binding.changeTokenArea.visibility=View.VISIBLE
                    dialog.binding.btnChangeTokenApply.visibility=View.VISIBLE
                } else {
                    dialog.binding.changeTokenArea.visibility=View.GONE
                    dialog.binding.btnChangeTokenApply.visibility=View.GONE
                }
            }
        }
    }
}
