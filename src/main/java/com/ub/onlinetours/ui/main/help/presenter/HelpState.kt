/*
 * Models the help screen as either still loading or loaded, where the FAQ, contacts and socials
 * may each be null.
 */
package com.ub.onlinetours.ui.main.help.presenter

import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse
import com.ub.onlinetours.ui.main.help.models.SettingsElementData

sealed class HelpState {

    data object Loading : HelpState()
    data class Data(
        val faq: FaqMainResponse?,
        val contacts: List<SettingsElementData>?,
        val socials: List<SettingsElementData>?
    ) : HelpState()
}
