/*
 * Subscribes to price updates for one hotel through the presenter's subscription repository, then
 * reports the outcome to the presenter's view on success or to its error handling on failure.
 */
package app.hotelsearch.coroutines

import app.account.sync.SubscriptionRepository
import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

class SubscribeToPriceCoroutine(
    private val presenter: HotelSearchPresenter,
    private val hotelId: Int
) {

    suspend fun run() {
        val subscribeRepository = presenter.subscribeRepository as SubscriptionRepository
        val result = subscribeRepository.subscribeToPrice(
                presenter.getSubscribeToPriceBody(hotelId)
            )
        result
            .onSuccess { response ->
                presenter.viewState.successSubscribe(
                    response.payload?.notification?.title ?: "",
                    response.payload?.notification?.message ?: ""
                )
            }
        val subscribeThrowable = result.exceptionOrNull()
        // Only a failed result reaches this branch, so success reporting and error reporting never
        // both run.
        if (subscribeThrowable != null) {
            presenter.setError(subscribeThrowable)
        }
    }
}
