/*
 * Supplies Moxy with a fresh ToursGroupView$$State whenever this presenter's view state is needed.
 */
package com.ub.onlinetours.ui.toursgroup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ToursGroupPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ToursGroupView$$State`()
    }
}
