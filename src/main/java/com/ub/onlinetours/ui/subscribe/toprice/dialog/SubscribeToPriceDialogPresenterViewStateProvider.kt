/*
 * Gives Moxy the view state for SubscribeToPriceDialogPresenter, creating a new
 * SubscribeToPriceDialogView$$State on each call.
 */
package com.ub.onlinetours.ui.subscribe.toprice.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SubscribeToPriceDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SubscribeToPriceDialogView$$State`()
}
