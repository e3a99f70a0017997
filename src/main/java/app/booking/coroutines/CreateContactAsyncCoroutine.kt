/*
 * Starts contact creation as an async child of the given scope and suspends until its result
 * arrives.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CreateContactAsyncCoroutine(private val scope: CoroutineScope, private val presenter: BookingPresenter) {

    suspend operator fun invoke() = scope.async {CreateContactCoroutine(presenter)()}.await()
}
