/*
 * Gives Moxy a new TouristsDataView$$State instance each time the presenter's view state is
 * requested.
 */
package com.ub.onlinetours.ui.touristsdata

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TouristsDataPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TouristsDataView$$State`()
    }
}
