/*
 * Tells Moxy which view state backs OrderDetailsPresenter, creating a new OrderDetailsView$$State
 * on each request.
 */
package com.ub.onlinetours.ui.orderdetail.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderDetailsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderDetailsView$$State`()
}
