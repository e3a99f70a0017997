/*
 * Gives Moxy a new PaymentView$$State whenever PaymentPresenter needs a view state.
 */
package com.ub.onlinetours.ui.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `PaymentView$$State`()
    }
}
