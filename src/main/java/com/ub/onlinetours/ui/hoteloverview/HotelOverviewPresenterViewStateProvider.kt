/*
 * Gives Moxy a fresh HotelOverviewView$$State on each call, to back the presenter's viewState.
 */
package com.ub.onlinetours.ui.hoteloverview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HotelOverviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HotelOverviewView$$State`()
    }
}
