/*
 * Feeds the view model's state flow into the type 0 collector, which shows pending notifications
 * as snackbars.
 */
package app.booking.coroutines

import app.favorites.FavoriteHotelsState2
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import kotlinx.coroutines.yield

suspend fun notificationCollectCoroutine(viewModel: FavoriteHotelsState2, presenter: BookingPresenter) {
    yield()
    viewModel.stateFlowView.collect(BookingFlowCollector(0, presenter, viewModel))
}
