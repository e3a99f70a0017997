/*
 * Gives Moxy the view state for SettingsDialogPresenter: each call returns a new
 * SettingsDialogView$$State.
 */
package com.ub.onlinetours.ui.main.profile.dialogs.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SettingsDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `SettingsDialogView$$State`()
    }
}
