/*
 * Sends the price subscription request, then shows the notification title and message or hands the
 * failure to setError.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

internal suspend fun SubscribeToPriceDialogPresenter.subscribeToPriceCoroutine() {
    subscribeRepository.subscribeToPrice(getSubscribeToPriceBody())
        .onSuccess {
            viewState.success(
                it.payload?.notification?.title.orEmpty(),
                it.payload?.notification?.message.orEmpty()
            )
        }
        .exceptionOrNull()?.let {
            setError(it)
        }
    // Runs after success or failure alike.
    viewState.setStateButton(true)
}
