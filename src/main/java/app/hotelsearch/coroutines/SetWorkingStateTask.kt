/*
 * Marks the presenter state as working: status set to true and serverStatus set to "working".
 */
package app.hotelsearch.coroutines

import com.ub.onlinetours.ui.hotelsearch.presenters.HotelSearchPresenter

suspend fun HotelSearchPresenter.invoke() {
    state = state.copy(status = true, serverStatus = "working")
}
