/*
 * A Moxy ViewStateProvider. Each call to getViewState returns a new IHotelSearchFilterView$$State,
 * typed as an MvpViewState of an MvpView.
 */
package com.ub.onlinetours.ui.filters.presenters

import com.ub.onlinetours.ui.hotelsearch.interfaces.`IHotelSearchFilterView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelSearchFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IHotelSearchFilterView$$State`()
    }
}
