package com.ub.onlinetours.ui.orderdetail.presenter.travelles

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** The view state Moxy gives the passport sheet's presenter. */
open class `OrderDetailsTravellersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderDetailsTravellersView$$State`()
    }
}
