/*
 * Suspends while it collects the dialog presenter's state flow, passing each emitted state to a
 * UiStateCollector that targets the dialog.
 */
package com.ub.onlinetours.ui.booking.dialogs.passport

import app.profile.state.UiStateCollector
import kotlinx.coroutines.CoroutineScope

class PassportStateCollector(
    private val dialog: TouristPassportFieldsDialog
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.dialog.presenter.state
            .collect(UiStateCollector(6, this.dialog))
    }
}
