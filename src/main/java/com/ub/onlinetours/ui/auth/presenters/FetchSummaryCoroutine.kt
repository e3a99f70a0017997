/*
 * Clears the stored refId and referral, then loads the profile summary. On success it caches the
 * favorites count and bonus balance and passes on the summary. The listener is told the code is
 * confirmed either way.
 */
package com.ub.onlinetours.ui.auth.presenters

internal suspend fun AuthPresenter.fetchSummary() {
    getPreferenceService().clearRefId()
    clearReferral()

    val req = getTalnoTroRepository().loadProfileSummary()
    if (req.isSuccess) {
        val response = req.getOrNull()!!
        profileSummaryService.favoritesCount = response.favoriteCount
        profileSummaryService.milesBalance = response.bonusBalance

        listener?.onGetSummary(response)
    }

    listener?.onConfirmCode()
}
