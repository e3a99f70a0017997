/*
 * Shows a rating prompt as an AlertDialog wrapped around an inflated layout and saves the user's
 * answer as a boolean under the "is_rate_dialog_showed" preference key. The preference service is
 * injected by hand at the start of onCreateDialog, so it is set before either button handler can
 * run.
 */
package com.ub.onlinetours.ui.payment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.di.component.AppComponentRegistry
import com.ub.onlinetours.R
import javax.inject.Inject
import app.prefs.PreferenceService
import app.tracking.AppUtils

class MarketRateDialog : DialogFragment() {

    @Inject
    lateinit var preferenceService: PreferenceService

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both button listeners read the lateinit preferenceService, so this injection must come
        // before the dialog is built.
        MarketRateDialog_MembersInjector.injectPreferenceService(this, AppComponentRegistry.appComponent.preferenceServiceProvider.get() as PreferenceService)
        val contentView = View.inflate(requireContext(), R.layout.market_dialog_layout, null)
        val builder = AlertDialog.Builder(contentView.context)
            .setPositiveButton(R.string.ok) { _, _ ->
                val context = contentView.context
                AppUtils.openPlayStore(context)
                // OK stores true and Cancel stores false, so the flag is true only after the
                // prompt was accepted.
                preferenceService.getPreferences().edit().putBoolean("is_rate_dialog_showed", true).apply()
            }
            .setNegativeButton(R.string.cancel) { _, _ ->
                preferenceService.getPreferences().edit().putBoolean("is_rate_dialog_showed", false).apply()
            }
            .setView(contentView)

        return builder.create()
    }
}
