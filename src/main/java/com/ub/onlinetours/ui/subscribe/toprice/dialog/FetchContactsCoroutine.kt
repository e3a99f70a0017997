package com.ub.onlinetours.ui.subscribe.toprice.dialog

import utils.BundleUtils

class FetchContactsCoroutine(
    private val presenter: SubscribeToPriceDialogPresenter
) {
    /**
     * The same token is passed both directly and inside the "user_account" query.
     */
    suspend fun fetch() =
        BundleUtils.getToken().let { token ->
            val query = BundleUtils.buildQuery("user_account", token)
            presenter.apiService.tourApi.getContactsAsync(token, query)
        }
}
