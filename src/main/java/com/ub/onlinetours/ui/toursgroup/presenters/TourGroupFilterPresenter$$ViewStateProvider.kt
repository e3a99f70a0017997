package com.ub.onlinetours.ui.toursgroup.presenters

import com.ub.onlinetours.ui.hotelsearch.interfaces.`HotelSearchFastFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds the variants filter presenter's view state under this name; each call builds a new one.
 */
class `TourGroupFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `HotelSearchFastFilterView$$State`()
}
