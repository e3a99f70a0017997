/*
 * Supplies Moxy with a new HotelSearchView$$State each time it asks for the view state of the
 * hotel search presenter.
 */
package com.ub.onlinetours.ui.hotelsearch.presenters

import com.ub.onlinetours.ui.hotelsearch.`HotelSearchView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HotelSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `HotelSearchView$$State`()
}
