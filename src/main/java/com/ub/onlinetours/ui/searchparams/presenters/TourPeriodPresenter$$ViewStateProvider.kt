/*
 * Gives Moxy its view state by returning a new TourPeriodView$$State on every call to
 * getViewState.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.fragments.interfaces.`TourPeriodView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TourPeriodPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `TourPeriodView$$State`()
}
