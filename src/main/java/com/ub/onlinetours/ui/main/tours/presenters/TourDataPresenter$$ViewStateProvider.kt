/*
 * Supplies Moxy with a new ITourDataView$$State on every getViewState call, which holds the view
 * commands issued by TourDataPresenter.
 */
package com.ub.onlinetours.ui.main.tours.presenters

import com.ub.onlinetours.ui.main.tours.interfaces.`ITourDataView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TourDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ITourDataView$$State`()
}
