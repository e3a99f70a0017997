/*
 * Sends the presenter's prepared price-subscription body through the subscribe repository, then
 * either shows a success notice or hands the error to the presenter.
 */
package com.ub.onlinetours.ui.hoteloverview

/** Отправляет запрос подписки на изменение цены и показывает результат. */
internal class SubscribeToPriceAction(
    private val presenter: HotelOverviewPresenter
) {
    suspend fun run() {
        // A missing payload, notification, title or message becomes an empty string instead of
        // failing.
        presenter.subscribeRepository.subscribeToPrice(presenter.subscribeToPriceBody)
            .onSuccess { response ->
                presenter.viewState.successSubscribe(
                    title = response.payload?.notification?.title.orEmpty(),
                    text = response.payload?.notification?.message.orEmpty()
                )
            }
            .onFailure { presenter.setError(it) }
    }
}
