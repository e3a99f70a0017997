/*
 * Supplies Moxy with a new HotelMapView$$State each time the hotel map presenter's view state is
 * requested.
 */
package com.ub.onlinetours.ui.hotelmap.presenters

import com.ub.onlinetours.ui.hotelmap.`HotelMapView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `HotelMapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `HotelMapView$$State`()
    }
}
