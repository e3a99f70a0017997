/*
 * Gives Moxy the view state for DeparturePresenter, creating a new IDepartureView$$State object on
 * each getViewState call.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.interfaces.`IDepartureView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DeparturePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IDepartureView$$State`()
    }
}
