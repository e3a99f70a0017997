/*
 * Calls the tour API's finalize-order request with the presenter's order id, given currency and
 * payment method, plus two fixed 1 arguments.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

class FinalizeOrderCoroutine(private val presenter: BookingPresenter, private val currency: String, private val paymentMethod: String) {

    /**
     * завершение заказа
     */

    suspend operator fun invoke() = presenter.getApiService().tourApi.finalizeOrderAsync(presenter.orderId, currency, paymentMethod, 1, 1)
}
