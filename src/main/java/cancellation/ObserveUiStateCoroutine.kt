/*
 * Suspends while collecting the presenter's uiState with a UiStateCollector that is given 4 and
 * this presenter.
 */
package cancellation

import app.profile.state.UiStateCollector
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter

suspend fun CancellationBookingPresenter.observeUiState() {
    uiState.collect(UiStateCollector(4, this))
}
