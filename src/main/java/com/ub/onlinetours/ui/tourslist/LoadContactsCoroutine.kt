package com.ub.onlinetours.ui.tourslist

import utils.BundleUtils

class LoadContactsCoroutine(private val presenter: ToursListPresenter) {

    suspend operator fun invoke(): Any? {
        val sessionId = BundleUtils.sessionId()
        // The key is built from the same session id sent with the request.
        val key = BundleUtils.buildKey("user_account", sessionId)
        return presenter.apiService.tourApi.getContactsAsync(sessionId, key)
    }
}
