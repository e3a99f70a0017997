/*
 * Lets Moxy obtain the cancellation view's state holder. Each getViewState call returns a new
 * `CancellationBookingView$$State`.
 */
package com.ub.onlinetours.views.cancellation.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CancellationBookingPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CancellationBookingView$$State`()
    }
}
