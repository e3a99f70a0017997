/*
 * Refreshes SSL pins from the server, then syncs settings and reports the outcome to the
 * presenter's view, passing the saved bundle along in either case.
 */
package com.ub.onlinetours.ui.main

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope

class SettingsLoadLambda(
    private val presenter: MainPresenter,
    private val bundle: Bundle?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both calls are sequential suspending calls, so the pin update finishes before
        // syncSettings starts.
        presenter.sslPinningManager.updatePinsFromServer()
        val settingsResult = presenter.settingsRepository.syncSettings()
        // On failure the error value is dropped; the view gets only the bundle, which may be null.
        settingsResult.fold(onSuccess = { settings ->
            presenter.viewState.onSettingsLoaded(bundle, settings)
        }, onFailure = { error ->
            presenter.viewState.onSettingsLoadError(bundle)
        })
    }
}
