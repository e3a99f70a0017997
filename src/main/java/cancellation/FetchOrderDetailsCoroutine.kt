/*
 * Asks the presenter's order repository to cancelOrder for the id and sends the payload title and
 * text to setUiState, or the failure to setError. The shimmer is turned off afterwards, or at once
 * for an empty id.
 */
package cancellation

import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter

suspend fun fetchOrderDetails(
    presenter: CancellationBookingPresenter,
    orderId: String
) {
    if (orderId.isEmpty()) {
        presenter.viewState.setShimmer(false)
        return
    }
    val orderDetails = presenter.orderDetailsRepository.cancelOrder(orderId)
    orderDetails.onSuccess {
        with(presenter) { setUiState(it.payload.title, it.payload.text) }
    }
    orderDetails.exceptionOrNull()?.let {
        presenter.setError(it)
    }
    presenter.viewState.setShimmer(false)
}
