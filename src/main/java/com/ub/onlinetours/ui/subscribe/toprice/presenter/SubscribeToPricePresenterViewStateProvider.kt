/*
 * Gives Moxy a new SubscribeToPriceView$$State that holds and replays view commands for this
 * presenter.
 */
package com.ub.onlinetours.ui.subscribe.toprice.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscribeToPricePresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SubscribeToPriceView$$State`()
    }

}
