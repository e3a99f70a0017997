/*
 * Runs order finalization as an async child of the given scope and awaits it, so the result
 * returns and failures surface at await.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FinalizeOrderAsyncCoroutine(
    private val scope: CoroutineScope,
    private val presenter: BookingPresenter,
    private val currency: String,
    private val paymentMethod: String
) {
    suspend operator fun invoke() = scope.async {FinalizeOrderCoroutine(presenter, currency, paymentMethod)()}.await()
}
