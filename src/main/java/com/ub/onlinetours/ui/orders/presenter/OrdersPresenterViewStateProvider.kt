/*
 * Gives Moxy a fresh OrdersView$$State object, which records and replays the presenter's view
 * commands.
 */
package com.ub.onlinetours.ui.orders.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrdersView$$State`()
    }

}
