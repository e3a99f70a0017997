/*
 * Gives Moxy the view state for HelpPresenter: each getViewState call returns a new
 * HelpView$$State.
 */
package com.ub.onlinetours.ui.main.help.presenter

import com.ub.onlinetours.ui.main.help.interfaces.`HelpView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HelpPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `HelpView$$State`()
    }
}
