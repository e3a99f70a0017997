/*
 * Wraps presenter.cacheContact as a callable object that supplies the stored first and last name.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

class CacheContactCoroutine(private val presenter: BookingPresenter, private val firstName: String, private val lastName: String) {

    suspend operator fun invoke() = presenter.cacheContact(firstName, lastName)
}
