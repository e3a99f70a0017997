package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.interfaces.`IArrivalView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this by the presenter's name and takes from it the view state of the destination list.
 */
class `ArrivalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IArrivalView$$State`()
}
