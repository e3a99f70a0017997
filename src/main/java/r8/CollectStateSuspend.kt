/*
 * Collects the presenter's uiState flow and renders each emitted state on the presenter's view.
 */
package r8

import com.ub.onlinetours.ui.subscribe.toprice.presenter.SubscribeToPricePresenter

internal suspend fun collectState(presenter: SubscribeToPricePresenter) {
    presenter.uiState.collect { viewState -> presenter.getViewState().renderSubscribeState(viewState.toUiModel()) }
}
