package com.ub.onlinetours.ui.tourslist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds the tours list presenter's view state under this name; each call builds a new one.
 */
class `ToursListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ToursListView$$State`()
}
