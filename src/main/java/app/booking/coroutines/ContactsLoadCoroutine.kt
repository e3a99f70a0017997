/*
 * A suspending wrapper that returns the result of presenter.getContacts.
 */
package app.booking.coroutines

import com.ub.onlinetours.ui.booking.presenters.BookingPresenter

suspend fun contactsLoadCoroutine(presenter: BookingPresenter) = presenter.getContacts()
