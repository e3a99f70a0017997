/*
 * Callable wrapper that forwards to presenter.createContact and returns its result.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

class CreateContactCoroutine(private val presenter: BookingPresenter) {

    suspend operator fun invoke() = presenter.createContact()
}
