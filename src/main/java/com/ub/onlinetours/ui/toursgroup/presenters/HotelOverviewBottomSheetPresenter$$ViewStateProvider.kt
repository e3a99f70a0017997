/*
 * Tells Moxy which view state to create for HotelOverviewBottomSheetPresenter.
 */
package com.ub.onlinetours.ui.toursgroup.presenters

import com.ub.onlinetours.ui.toursgroup.dialogs.`HotelOverviewDialogView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelOverviewBottomSheetPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    /**
     * Builds a new HotelOverviewDialogView$$State on each call and returns it as a generic Moxy
     * view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `HotelOverviewDialogView$$State`()
    }
}
