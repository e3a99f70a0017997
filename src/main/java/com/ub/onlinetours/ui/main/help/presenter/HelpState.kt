package com.ub.onlinetours.ui.main.help.presenter

import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse

/**
 * Each section in Data is nullable on its own, so any of them may be absent.
 */
sealed class HelpState {

    data object Loading : HelpState()
    data class Data(
        val faq: FaqMainResponse?,
        val contacts: List<Link>?,
        val socials: List<SocialNetwork>?
    ) : HelpState()
}
