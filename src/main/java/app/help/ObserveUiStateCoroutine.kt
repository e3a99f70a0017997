package app.help

import app.profile.state.UiStateCollector
import com.ub.onlinetours.ui.main.help.presenter.HelpPresenter

internal class ObserveUiStateCoroutine(
    private val presenter: HelpPresenter,
) {

    suspend operator fun invoke() {
        presenter.uiState.collect(
            collector = UiStateCollector {
                // A state emitted while no view is attached is skipped, not queued.
                presenter.view?.render(it)
            },
        )
    }
}
