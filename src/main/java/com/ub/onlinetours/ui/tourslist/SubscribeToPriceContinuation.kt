/*
 * Sends a price-subscription request built by the presenter and reports the outcome. On success
 * the notification title and message go to the view, with missing parts as empty strings; errors
 * go to setError.
 */
package com.ub.onlinetours.ui.tourslist

import app.account.sync.SubscriptionRepository

internal class SubscribeToPriceContinuation(private val presenter: ToursListPresenter) {
    suspend operator fun invoke() {
        val result = (presenter.subscribeRepository as SubscriptionRepository).subscribeToPrice(presenter.getSubscribeToPriceBody())

        result.fold(
            onSuccess = { response ->
                presenter.viewState.successSubscribe(
                    response.payload?.notification?.title.orEmpty(),
                    response.payload?.notification?.message.orEmpty()
                )
            },
            onFailure = {
                presenter.setError(it)
            }
        )
    }
}
