/*
 * Maps every state collected from the presenter's uiState to a HelpViewModel and pushes it to
 * viewState, suspending while collection runs.
 */
package app.help

import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter

internal class ObserveUiStateCoroutine(
    private val presenter: HelpPresenter,
) {

    suspend operator fun invoke() {
        presenter.uiState.collect {
            presenter.viewState.update(HelpViewModelMapper.toViewModel(it))
        }
    }
}
