/*
 * Supplies Moxy with the view state for the fast-filter presenter: each call to getViewState
 * returns a new HotelSearchFastFilterView$$State.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters

import com.ub.onlinetours.ui.hotelsearch.interfaces.`HotelSearchFastFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelSearchFastFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `HotelSearchFastFilterView$$State`()
    }
}
