package com.ub.onlinetours.ui.auth.presenters

internal suspend fun AuthPresenter.fetchSummary() {
    preferenceService.clear()
    clearReferral()

    // On failure, the cached counts and onGetSummary are skipped, but onConfirmCode still fires.
    val req = talnoTroRepository.loadProfileSummary()
    if (req.isSuccess) {
        val response = req.getOrNull()!!
        profileSummaryService.favoriteCount = response.favoriteCount
        profileSummaryService.bonusBalance = response.bonusBalance

        listener?.onGetSummary(response)
    }

    listener?.onConfirmCode()
}
