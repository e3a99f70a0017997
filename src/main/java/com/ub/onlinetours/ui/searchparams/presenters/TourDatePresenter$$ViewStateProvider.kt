/*
 * Gives Moxy its view state by returning a new TourDateView$$State on every call to getViewState.
 */
package com.ub.onlinetours.ui.searchparams.presenters

import com.ub.onlinetours.ui.searchparams.fragments.interfaces.`TourDateView$$State`
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TourDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `TourDateView$$State`()
}
